package app.geom.snap;

/**
 * A handler made by a RealizerFactory for a node, an edge or as the default.
 */
interface RealizerHandler {
}
