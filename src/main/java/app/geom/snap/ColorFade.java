package app.geom.snap;

import app.geom.anim.Animatable;

import java.awt.Color;

/**
 * Animation that temporarily shifts the color and location of a draw state.
 */
final class ColorFade implements Animatable {

	private final DrawState target;
	
	private final Observer callback;

	private final long key;


	private Color baseColor;
	
	private int redDelta;

	private int greenDelta;

	private int blueDelta;
	
	private double originX;

	private double originY;
	
	/**
	 * Creates a new implementation for the specified target, key and callback.
	 */
	ColorFade(DrawState drawState, long key, Observer callback) {
		this.target = drawState;
		this.key = key;
		this.callback = callback;
	}
	
	/* (non-Javadoc)
	 * @see app.geom.anim.Animatable#prepare()
	 */
	public void prepare() {
		// Must run before update and restore, which rely on the base color and origin captured
		// here.
		final boolean guard = DrawState.guard;
		originX = target.getX();
		originY = target.getY();
		baseColor = target.getFillColor();
		
		int red = baseColor.getRed();
		int green = baseColor.getGreen();
		int blue = baseColor.getBlue();
		
		// Each channel moves 100 toward the middle: channels above 128 darken, the others
		// brighten.
		if(red > 128) {
			redDelta = -100;
			if(guard) {
				redDelta = 100;
			}
		} else {
			redDelta = 100;
		}
		if(green > 128) {
			greenDelta = -100;
			if(guard) {
				greenDelta = 100;
			}
		} else {
			greenDelta = 100;
		}
		if(blue > 128) {
			blueDelta = -100;
			if(guard) {
				blueDelta = 100;
			}
		} else {
			blueDelta = 100;
		}
		
		if(callback != null) {
			callback.animationStarted(target);
		}
	}

	/* (non-Javadoc)
	 * @see app.geom.anim.Animatable#update(double)
	 */
	public void update(double percent) {
          // we want to go from the full target color and position back to the original
          // and then back again.
	  if(0.5 <= percent) {
	    // Folds progress into a triangle peaking at 0.5; 0.25 and 0.75 both give 0.25, and 1
	    // returns to the base. Example: red 200 with delta -100 shows 150 at the midpoint.
	    percent = 1d - percent;
	  }
	
		int red = baseColor.getRed() + (int)(percent * redDelta);
		red = clamp(red);
		int green = baseColor.getGreen() + (int)(percent * greenDelta);
		green = clamp(green);
		int blue = baseColor.getBlue() + (int)(percent * blueDelta);
		blue = clamp(blue);

		Color col = new Color(red, green, blue);
		target.setFillColor(col);
		
		// The location shifts by at most 5 in x and y, reached at the midpoint.
		target.setLocation(originX + (percent * 10), originY + (percent * 10));
	}

	/* (non-Javadoc)
	 * @see app.geom.anim.Animatable#restore()
	 */
	public void restore() {
		// The callback is notified before color and location return to the values from prepare.
		if(callback != null) {
			callback.animationFinished(target);
		}
		
		target.setFillColor(baseColor);
		target.setLocation(originX, originY);
	}
	
	/* (non-Javadoc)
	 * @see app.geom.anim.Animatable#getKey()
	 */
	public long getKey() {
		return key;
	}
	
	private int clamp(int x) {
		if(x < 0) {
			return 0;
		}
		if(x > 255) {
			return 255;
		}
		return x;
	}
}
