package Z.core;

import java.util.HashMap;

/**
 * A count per node, 0 for a node never set.
 */
public class TrackCounts extends HashMap {
    public int getInt(Track track) {
        Integer count = (Integer) get(track);
        return count == null ? 0 : count.intValue();
    }

    public void setInt(Track track, int count) {
        put(track, Integer.valueOf(count));
    }
}
