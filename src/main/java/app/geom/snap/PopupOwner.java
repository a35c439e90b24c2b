package app.geom.snap;

/**
 * Owns a popup and the manager that deactivates it.
 */
class PopupOwner {
    private final PopupManager manager;

    PopupOwner(PopupManager manager) {
        this.manager = manager;
    }

    static PopupManager manager(PopupOwner owner) {
        return owner.manager;
    }
}
