package Z.core;

import java.util.ArrayList;

/**
 * An ordered set of nodes.
 */
public class TrackSet extends ArrayList {
    public TrackIterator cursor() {
        return new TrackIterator(this);
    }
}
