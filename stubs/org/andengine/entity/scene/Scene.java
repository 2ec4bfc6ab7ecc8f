/* Stand-in for AndEngine that draws nothing: the root of a tree of entities, with a child scene over it, touch areas and a touch listener. */
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private Scene mChildScene;
	private final List<ITouchArea> mTouchAreas = new ArrayList<>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private Background mBackground;
	private boolean mBackgroundEnabled = true;

	public Scene getChildScene() {
		return mChildScene;
	}

	public void setChildScene(final Scene pChildScene) {
		mChildScene = pChildScene;
	}

	public void setBackground(final Background pBackground) {
		mBackground = pBackground;
	}

	public void setBackgroundEnabled(final boolean pEnabled) {
		mBackgroundEnabled = pEnabled;
	}

	public void registerTouchArea(final ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	/**
	 * The touch goes to the child scene, then to each touch area that holds it, then to the
	 * listener, and stops at the first that takes it (returns true).
	 */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		if (mChildScene != null && mChildScene.onSceneTouchEvent(pSceneTouchEvent))
			return true;
		final float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		for (final ITouchArea area : new ArrayList<>(mTouchAreas)) {
			if (area.contains(x, y)) {
				final float[] local = area.convertSceneCoordinatesToLocalCoordinates(x, y);
				if (area.onAreaTouched(pSceneTouchEvent, local[0], local[1]))
					return true;
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (mChildScene != null)
			mChildScene.onUpdate(pSecondsElapsed);
	}
}
