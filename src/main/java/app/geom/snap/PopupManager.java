package app.geom.snap;

import java.awt.Component;
import java.awt.EventQueue;

/**
 * Manages a popup's parent: a pending deactivation task, unless locked, re-enables the parent.
 */
class PopupManager {
    private final Component parent;
    private Runnable pendingTask;
    private boolean locked;

    PopupManager(Component parent) {
        this.parent = parent;
    }

    /**
     * Makes a new deactivator for the owner the pending task and runs it later on the event queue.
     */
    void deactivateLater(PopupOwner owner) {
        pendingTask = new PopupDeactivator(owner);
        EventQueue.invokeLater(pendingTask);
    }

    void setLocked(boolean locked) {
        this.locked = locked;
    }

    void reactivateParent() {
        parent.setEnabled(true);
    }

    static Runnable pendingTask(PopupManager m) {
        return m.pendingTask;
    }

    static void setPendingTask(PopupManager m, Runnable task) {
        m.pendingTask = task;
    }

    static boolean isLocked(PopupManager m) {
        return m.locked;
    }
}
