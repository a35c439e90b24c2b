/*
 * Swing action, labelled with the given action string, that runs each ActionEvent through its
 * forwarder's convert and hands the result to that same forwarder's forward.
 */
package app.geom.snap;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class EventForwardAction extends AbstractAction {
    private final EventForwarder owner;

    EventForwardAction(EventForwarder forwarder, String action) {
        super(action);
        this.owner = forwarder;
    }

    public void actionPerformed(ActionEvent e) {
        this.owner.forward(this.owner.convert(e));
    }
}
