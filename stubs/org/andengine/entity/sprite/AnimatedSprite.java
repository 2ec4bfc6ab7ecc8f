/* Stand-in for AndEngine that draws nothing: a tiled sprite that can cycle through its tiles as the engine updates. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends TiledSprite {
	private long mFrameDurationMillis, mAnimationMillis;
	private boolean mAnimationRunning;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	/** Loops through all the tiles, each shown for the given milliseconds. */
	public void animate(final long pFrameDurationEach) {
		mFrameDurationMillis = pFrameDurationEach;
		mAnimationMillis = 0;
		mAnimationRunning = true;
		setCurrentTileIndex(0);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (mAnimationRunning) {
			mAnimationMillis += Math.round(pSecondsElapsed * 1000);
			setCurrentTileIndex((int) (mAnimationMillis / mFrameDurationMillis % getTiledTextureRegion().getTileCount()));
		}
	}
}
