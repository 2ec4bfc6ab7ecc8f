/* Stand-in for AndEngine that draws nothing: a region of a texture. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/**
 * Keeps no position within its texture, unlike AndEngine, which keeps one.
 */
public class TextureRegion implements ITextureRegion {
	protected final ITexture mTexture;
	protected final float mWidth, mHeight;

	public TextureRegion(final ITexture pTexture, final float pWidth, final float pHeight) {
		mTexture = pTexture;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public ITexture getTexture() {
		return mTexture;
	}

	@Override
	public float getWidth() {
		return mWidth;
	}

	@Override
	public float getHeight() {
		return mHeight;
	}

	@Override
	public TextureRegion deepCopy() {
		return new TextureRegion(mTexture, mWidth, mHeight);
	}
}
