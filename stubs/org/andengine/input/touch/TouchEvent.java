/* Stand-in for AndEngine that draws nothing: a touch at a point of the scene. */
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;

	private final float mX, mY;
	private final int mAction;

	public TouchEvent(final float pX, final float pY, final int pAction) {
		mX = pX;
		mY = pY;
		mAction = pAction;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public boolean isActionDown() {
		return mAction == ACTION_DOWN;
	}
}
