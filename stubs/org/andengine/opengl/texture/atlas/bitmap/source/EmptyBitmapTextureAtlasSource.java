/* Stand-in for AndEngine that draws nothing: a source of blank pixels. */
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.Bitmap;

public class EmptyBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
	private final int mWidth, mHeight;

	public EmptyBitmapTextureAtlasSource(final int pWidth, final int pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public int getTextureWidth() {
		return mWidth;
	}

	@Override
	public int getTextureHeight() {
		return mHeight;
	}

	@Override
	public Bitmap onLoadBitmap(final Bitmap.Config pBitmapConfig) {
		return Bitmap.createBitmap(mWidth, mHeight, pBitmapConfig);
	}
}
