package app.geom.snap;

import app.geom.graph.TrackCursor;
import java.util.ArrayList;

/**
 * Prepares the edges of new hub nodes: each hub moves to the centre of its neighbours.
 */
final class EdgePreparer {
    private EdgePreparer() {
    }

    /**
     * Places each hub at the average centre of the nodes its edges lead to, so the edges have
     * length; a hub without neighbours stays where it is.
     */
    static void prepare(Graph graph, Z.core.TrackSet hubs) {
        for (Z.core.TrackIterator it = hubs.cursor(); it.ok(); it.advance()) {
            DrawState hub = graph.getEdgeRealizer(it.track());
            ArrayList realizers = new ArrayList();
            double sumX = 0;
            double sumY = 0;
            for (TrackCursor ec = graph.edgeCursor(); ec.valid(); ec.next()) {
                NodeRealizer r = graph.getNodeRealizer(ec.current());
                DrawState other = r.getStartState() == hub ? r.getEndState()
                        : r.getEndState() == hub ? r.getStartState() : null;
                if (other != null && other != hub) {
                    realizers.add(r);
                    sumX += other.getX() + other.getWidth() / 2;
                    sumY += other.getY() + other.getHeight() / 2;
                }
            }
            int n = realizers.size();
            if (n > 0) {
                hub.setLocation(sumX / n - hub.getWidth() / 2, sumY / n - hub.getHeight() / 2);
                for (int i = 0; i < n; i++) {
                    ((NodeRealizer) realizers.get(i)).pathChanged();
                }
            }
        }
    }
}
