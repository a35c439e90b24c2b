package app.geom.value;

/**
 * A double value that can be read and set.
 */
public interface DoubleValue {
    void setValue(double value);

    double getValue();
}
