/*
 * Checks SelectionAction and ConnectAllAction, which add a hub node and join each selected node to
 * it. hubAfter lays selected nodes 100 apart on the x axis, assigns the first ones to the group
 * node, fires the action from the given source and returns the newest node, the hub. Each test
 * then checks the hub's group, the direction of the edges, the selection or the hub's position.
 */
package app.geom.snap;

import static org.junit.Assert.*;

import Z.core.Track;
import Z.core.TrackSet;
import app.geom.graph.Cell;
import java.awt.event.ActionEvent;
import javax.swing.JButton;
import org.junit.Test;

public class SelectionActionTest {
    Graph graph = new Graph();
    Track group = graph.createNode();

    Track hubAfter(int grouped, int ungrouped, SelectionAction action, Object source) {
        TrackSet inGroup = new TrackSet();
        for (int i = 0; i < grouped + ungrouped; i++) {
            Track t = graph.createNode();
            t.state.setLocation(100 * i, 0);
            graph.setSelected(t, true);
            if (i < grouped) {
                inGroup.add(t);
            }
        }
        graph.getGroups().assign(inGroup, group);
        action.actionPerformed(new ActionEvent(source, 0, "x"));
        // The hub is created last, so it is the final entry of graph.nodes.
        return (Track) graph.nodes.get(graph.nodes.size() - 1);
    }

    @Test
    public void connectAllJoinsSelectedToHub() {
        Viewport view = new Viewport(graph);
        Track hub = hubAfter(2, 1, new ConnectAllAction(view), view);
        // With 2 of 3 selected nodes grouped, the hub joins the group.
        assertSame(group, graph.getGroups().getParent(hub));
        assertEquals(3, graph.edges.size());
        for (int i = 0; i < 3; i++) {
            NodeRealizer r = ((Cell) graph.edges.get(i)).realizer;
            // Edges run from each selected node to the hub in creation order; index 0 of nodes is
            // the group node.
            assertSame(((Track) graph.nodes.get(i + 1)).state, r.getStartState());
            assertSame(hub.state, r.getEndState());
        }
        for (int i = 0; i < graph.nodes.size(); i++) {
            Track t = (Track) graph.nodes.get(i);
            // Afterwards only the hub stays selected.
            assertEquals(t == hub, graph.isSelected(t));
        }
        // nothing selected: nothing changes
        graph.clearSelection();
        new ConnectAllAction(view).actionPerformed(new ActionEvent(view, 0, "x"));
        // 5 nodes are the group node, the three selected nodes and the hub.
        assertEquals(5, graph.nodes.size());
        assertEquals(3, graph.edges.size());
    }

    @Test
    public void tieKeepsHubUngroupedAndOneWayEdgesStartAtHub() {
        Viewport view = new Viewport(graph);
        JButton child = new JButton();
        view.add(child);
        // The action's own viewport holds an empty graph, yet the nodes and edges appear in graph,
        // so the event source, a child of view, decides which graph is used.
        SelectionAction action = new SelectionAction(new Viewport(new Graph()), false);
        Track hub = hubAfter(2, 2, action, child);
        // With 2 of 4 selected nodes grouped, the hub stays ungrouped.
        assertNull(graph.getGroups().getParent(hub));
        assertEquals(4, graph.edges.size());
        NodeRealizer r = ((Cell) graph.edges.get(0)).realizer;
        // With false as the constructor's second argument, the edges start at the hub.
        assertSame(hub.state, r.getStartState());
        assertSame(((Track) graph.nodes.get(1)).state, r.getEndState());
        // the hub sits at the centre of its neighbours
        assertEquals(150, hub.state.getX(), 0);
        assertEquals(0, hub.state.getY(), 0);
    }
}
