package app.geom.snap;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Re-sends action events as its own to the listener it was given.
 */
class EventForwarder {
    private final ActionListener listener;

    EventForwarder(ActionListener listener) {
        this.listener = listener;
    }

    /** A copy of e with this forwarder as its source. */
    ActionEvent convert(ActionEvent e) {
        return new ActionEvent(this, e.getID(), e.getActionCommand(), e.getWhen(), e.getModifiers());
    }

    void forward(ActionEvent e) {
        listener.actionPerformed(e);
    }
}
