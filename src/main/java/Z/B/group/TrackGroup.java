package Z.B.group;

import Z.core.Track;
import Z.core.TrackIterator;
import Z.core.TrackSet;
import java.util.HashMap;

/**
 * The group structure of a graph: each grouped node has a group node as its parent.
 */
public class TrackGroup {
    private final HashMap parents = new HashMap();

    /**
     * The group node holding the node, or null for an ungrouped node.
     */
    public Track getParent(Track track) {
        return (Track) parents.get(track);
    }

    /**
     * Puts the nodes into the group.
     */
    public void assign(TrackSet tracks, Track group) {
        for (TrackIterator it = tracks.cursor(); it.ok(); it.advance()) {
            parents.put(it.track(), group);
        }
    }
}
