/* Stand-in for AndEngine that draws nothing: a node of the scene tree. Its x, y is its centre, measured from its parent's bottom-left corner. */
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The scene centre here is found by adding plain offsets up the parent chain, and scale is
 * ignored. AndEngine instead applies each parent's transformation, so scale and colour are only
 * stored here.
 */
public class Entity {
	protected float mX, mY, mWidth, mHeight;
	private Entity mParent;
	private final List<Entity> mChildren = new ArrayList<>();
	private boolean mVisible = true, mDisposed;
	private float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1, mScaleX = 1, mScaleY = 1;

	public Entity() {
		this(0, 0, 0, 0);
	}

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	/** The centre in the coordinates of the root of the tree (the scene). */
	public float[] getSceneCenterCoordinates() {
		if (mParent == null)
			return new float[] { mX, mY };
		final float[] parent = mParent.getSceneCenterCoordinates();
		return new float[] { parent[0] - mParent.mWidth / 2 + mX, parent[1] - mParent.mHeight / 2 + mY };
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public Entity getChildByIndex(final int pIndex) {
		return mChildren.get(pIndex);
	}

	public void attachChild(final Entity pEntity) {
		if (pEntity.mParent != null)
			throw new IllegalStateException("pEntity already has a parent!");
		mChildren.add(pEntity);
		pEntity.mParent = this;
	}

	public boolean detachChild(final Entity pEntity) {
		if (!mChildren.remove(pEntity))
			return false;
		pEntity.mParent = null;
		return true;
	}

	public void detachChildren() {
		for (final Entity child : mChildren)
			child.mParent = null;
		mChildren.clear();
	}

	public boolean detachSelf() {
		return mParent != null && mParent.detachChild(this);
	}

	public void dispose() {
		mDisposed = true;
	}

	public boolean isDisposed() {
		return mDisposed;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(final boolean pVisible) {
		mVisible = pVisible;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
		mAlpha = pAlpha;
	}

	public void setAlpha(final float pAlpha) {
		mAlpha = pAlpha;
	}

	public void setScale(final float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	public void setScaleX(final float pScaleX) {
		mScaleX = pScaleX;
	}

	public final void onUpdate(final float pSecondsElapsed) {
		onManagedUpdate(pSecondsElapsed);
	}

	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final Entity child : new ArrayList<>(mChildren))
			child.onUpdate(pSecondsElapsed);
	}
}
