/* Stand-in for AndEngine that draws nothing: a rectangle showing a texture region, of the region's size unless one is given; a touch area. */
package org.andengine.entity.sprite;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Hit tests treat the sprite as an unscaled, unrotated box of its width and height around its
 * scene centre. AndEngine tests the transformed sprite.
 */
public class Sprite extends Entity implements ITouchArea {
	private final ITextureRegion mTextureRegion;
	private int mBlendFunctionSource, mBlendFunctionDestination;

	public Sprite(final float pX, final float pY, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion, pVertexBufferObjectManager);
	}

	public Sprite(final float pX, final float pY, final float pWidth, final float pHeight, final ITextureRegion pTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
		mTextureRegion = pTextureRegion;
	}

	public ITextureRegion getTextureRegion() {
		return mTextureRegion;
	}

	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
		mBlendFunctionSource = pSourceBlendFunction;
		mBlendFunctionDestination = pDestinationBlendFunction;
	}

	/** Called before the sprite draws; nothing draws here, so it is never called. */
	protected void preDraw(final GLState pGLState, final Camera pCamera) {
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		final float[] centre = getSceneCenterCoordinates();
		return Math.abs(pX - centre[0]) <= mWidth / 2 && Math.abs(pY - centre[1]) <= mHeight / 2;
	}

	@Override
	public float[] convertSceneCoordinatesToLocalCoordinates(final float pX, final float pY) {
		final float[] centre = getSceneCenterCoordinates();
		return new float[] { pX - centre[0] + mWidth / 2, pY - centre[1] + mHeight / 2 };
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
