/* Stand-in for AndEngine that draws nothing: a region of a texture cut into columns and rows of equal tiles. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	private final int mColumns, mRows;

	public TiledTextureRegion(final ITexture pTexture, final float pWidth, final float pHeight, final int pColumns, final int pRows) {
		super(pTexture, pWidth, pHeight);
		mColumns = pColumns;
		mRows = pRows;
	}

	@Override
	public float getWidth() {
		return mWidth / mColumns;
	}

	@Override
	public float getHeight() {
		return mHeight / mRows;
	}

	@Override
	public int getTileCount() {
		return mColumns * mRows;
	}

	@Override
	public TiledTextureRegion deepCopy() {
		return new TiledTextureRegion(mTexture, mWidth, mHeight, mColumns, mRows);
	}
}
