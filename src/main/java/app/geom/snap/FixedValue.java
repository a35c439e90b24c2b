package app.geom.snap;

/**
 * setValue is ignored, so getValue always returns the constructor value and ZERO and ONE can be
 * shared.
 */
final class FixedValue implements app.geom.value.DoubleValue {

	public static final FixedValue ZERO=new FixedValue(0);
	
	public static final FixedValue ONE=new FixedValue(1);
	
	private final double value;

	public FixedValue(double value) {
		this.value=value;
	}

	/* (non-Javadoc)
	 * @see app.geom.value.DoubleValue#setValue(double)
	 */
	public void setValue(double value) {
		// the value is fixed
	}

	/* (non-Javadoc)
	 * @see app.geom.value.DoubleValue#getValue()
	 */
	public double getValue() {
		return value;
	}
}
