/*
 * A SelectionAction fixed to bidirectional mode on the given Viewport.
 */
package app.geom.snap;

public class ConnectAllAction extends SelectionAction {
	public ConnectAllAction(Viewport view) {
		super(view, true);
	}
}
