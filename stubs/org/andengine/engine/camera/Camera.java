/* Stand-in for AndEngine that draws nothing: the part of the scene that is shown, and the HUD shown over it. */
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

public class Camera {
	private final float mXMin, mYMin, mWidth, mHeight;
	private HUD mHUD;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		mXMin = pX;
		mYMin = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getXMin() {
		return mXMin;
	}

	public float getYMin() {
		return mYMin;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public HUD getHUD() {
		return mHUD;
	}

	public void setHUD(final HUD pHUD) {
		mHUD = pHUD;
	}
}
