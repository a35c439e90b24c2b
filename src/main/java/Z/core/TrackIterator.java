/*
 * Steps through a node list held by reference, starting at index 0; ok must hold before track,
 * which casts each element to Track.
 */
package Z.core;

import java.util.List;

/**
 * Walks a list of nodes.
 */
public class TrackIterator {
    private final List tracks;
    private int index;

    public TrackIterator(List tracks) {
        this.tracks = tracks;
    }

    public boolean ok() {
        return index < tracks.size();
    }

    public Track track() {
        return (Track) tracks.get(index);
    }

    public void advance() {
        index++;
    }
}
