package app.geom.model;

/**
 * A cell of a track; a forced cell is taken even when its owner is marked.
 */
public class Cell {
    private final Track owner;
    private final boolean forced;

    Cell(Track owner, boolean forced) {
        this.owner = owner;
        this.forced = forced;
    }

    public Track getOwner() {
        return owner;
    }

    public boolean isForced() {
        return forced;
    }
}
