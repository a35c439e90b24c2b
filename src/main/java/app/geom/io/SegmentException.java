package app.geom.io;

import java.io.IOException;

/**
 * Thrown when stored edge data has an unknown format.
 */
public class SegmentException extends IOException {
}
