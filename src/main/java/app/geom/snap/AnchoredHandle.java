/*
 * Keeps a Track resolved through lookup.find(key) and exposed statically, and adds Handles bound
 * to this instance.
 */
package app.geom.snap;

class AnchoredHandle extends AnchoredBase {

	/**
	 * Evaluated after super(...) returns, so it sees whatever the base constructor has set.
	 */
	private final Z.core.Track anchorNode = lookup.find(key);

	AnchoredHandle(Graph graph, Z.B.group.TrackGroup groups, int location) {
		super(graph, groups, location);
	}

	/**
	 * adds a handle for this instance
	 */
	void addHandle() {
		handles.add(new Handle(this, null));
	}

	static Z.core.Track getAnchorNode(AnchoredHandle anch) {
		return anch.anchorNode;
	}

}
