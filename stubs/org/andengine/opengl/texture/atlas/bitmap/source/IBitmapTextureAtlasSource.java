/* Stand-in for AndEngine that draws nothing: a source of pixels placed in a bitmap texture atlas. */
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.Bitmap;

public interface IBitmapTextureAtlasSource {
	int getTextureWidth();

	int getTextureHeight();

	/** Paints the source's pixels into a new bitmap. */
	Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig);
}
