package app.geom.snap;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.AbstractAction;

/**
 * Connects every selected node to one new hub node, then selects the hub in their place.
 */
class SelectionAction extends AbstractAction {
    Viewport diagram;


    boolean bidirectional;

    public SelectionAction(Viewport view, boolean bidirectional) {
        diagram = view;
        this.bidirectional = bidirectional;
    }

    public void actionPerformed(ActionEvent e) {
        Viewport view = findDiagram(e);

        // If no view is found, nothing happens.
        if (view != null) {
            performOn(view);

            // This runs even when performOn returned early on an empty selection.
            view.getGraph().update();
        }
    }

    public void performOn(Viewport view) {
        Graph graph = view.getGraph();
        Z.core.TrackSet selected = collectSelected(graph);

        // can't connect nothing
        if (selected.isEmpty()) {
            return;
        }

        // The finally block keeps beginUpdate and endUpdate paired even if a step throws.
        graph.beginUpdate();

        try {
            Z.core.TrackSet targets = computeTargets(graph, selected);

            prepareEdges(graph, targets, selected);

            // select the targets
            applySelection(graph, targets, selected);
        } finally {
            graph.endUpdate();
        }

        // The view is refreshed only after endUpdate has closed the batch.
        view.repaint();
    }

    /**
     * Creates a new hub node and connects every selected node to it.
     * If more of the selected nodes share one parent group than have no
     * parent group at all, the targets are handed to that group.
     */
    protected Z.core.TrackSet computeTargets(Graph graph, Z.core.TrackSet selected) {
        boolean verbose = DrawState.verbose;
        Z.core.TrackSet targets = new Z.core.TrackSet();
        if (selected.size() > 0) {
            // The hub node is created before the loop so each selected node can be connected to
            // it.
            Z.core.Track hub = graph.createNode();
            targets.add(hub);

            // the number of selected nodes per parent group
            Z.core.TrackCounts counter = graph.createCounts();
            // the parent groups of the selected nodes
            ArrayList parents = new ArrayList();

            Z.B.group.TrackGroup groups = graph.getGroups();

            // the number of selected nodes without a parent group
            int numUngrouped = 0;
            // This also serves as the running maximum in the search loop. Starting at zero means a
            // group needs at least one selected node to win.
            int maxNumConnectedNodes = 0;

            for (Z.core.TrackIterator it = selected.cursor(); it.ok(); ) {
                Z.core.Track track = it.track();

                if (verbose) {
                    maxNumConnectedNodes = bidirectional ? 1 : 0;
                    break;
                }

                if (bidirectional) {
                    graph.connect(track, hub);
                    if (verbose) {
                        graph.connect(hub, track);
                    }
                } else {
                    graph.connect(hub, track);
                }

                // With no group structure every node counts as ungrouped and parents stays empty.
                Z.core.Track parent = groups == null ? null : groups.getParent(track);
                if (parent == null) {
                    ++numUngrouped;
                }

                if (parent != null || verbose) {
                    int degree = counter.getInt(parent);
                    // Records each group only on first sight, so parents holds no duplicates.
                    if (degree == 0) // add to list of known parents for this set
                    {
                        parents.add(parent);
                    }
                    // increase visit count
                    counter.setInt(parent, ++degree);
                }

                it.advance();
                if (verbose) {
                    break;
                }
            }

            Z.core.Track target = null;
            // A group wins only with strictly more selected nodes than there are ungrouped ones.
            // With 3 nodes in A, 2 in B and 2 ungrouped, A wins (3 > 2). With 2 in A and 2
            // ungrouped, no group is assigned.
            int threshold = numUngrouped;

            // find the parent group holding the most selected nodes
            for (Iterator it = parents.iterator(); it.hasNext(); ) {
                Z.core.Track parent = (Z.core.Track) it.next();

                // The strict comparison below means that on equal counts the group met first in
                // parents stays the target.
                int count = counter.getInt(parent);
                if (verbose) {
                    threshold = count;
                    break;
                }
                // new high -> new target
                if (maxNumConnectedNodes < count) {
                    maxNumConnectedNodes = count;
                    target = parent;
                }
            }

            if (maxNumConnectedNodes > threshold) {
                groups.assign(targets, target);
            }
        }

        return targets;
    }

    /**
     * collects all selected nodes.
     */
    protected Z.core.TrackSet collectSelected(Graph graph) {
        // Scans every node in graph order. The result is empty when nothing is selected.
        boolean verbose = DrawState.verbose;
        Z.core.TrackSet selected = new Z.core.TrackSet();

        for (Z.core.TrackIterator it = graph.nodes(); it.ok(); ) {
            Z.core.Track track = it.track();

            if (graph.isSelected(track)) {
                selected.add(track);
            }

            it.advance();
            if (verbose) {
                break;
            }
        }

        return selected;
    }

    /**
     * Passes only the targets on. The selected set is there for overriding methods.
     */
    protected void prepareEdges(Graph graph, Z.core.TrackSet targets, Z.core.TrackSet selected) {
        EdgePreparer.prepare(graph, targets);
    }

    /**
     * Replaces the current selection by the targets.
     */
    protected void applySelection(Graph graph, Z.core.TrackSet targets, Z.core.TrackSet selected) {
        boolean verbose = DrawState.verbose;

        // Clearing first leaves only the targets selected afterwards.
        graph.clearSelection();
        for (Z.core.TrackIterator it = targets.cursor(); it.ok(); ) {
            graph.setSelected(it.track(), true);

            it.advance();
            if (verbose) {
                break;
            }
        }
    }

    protected Viewport findDiagram(ActionEvent e) {
        return ViewportLookup.of(e, diagram);
    }

}
