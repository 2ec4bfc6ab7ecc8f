/* Stand-in for AndEngine that draws nothing: a source whose pixels are painted over those of another source. */
package org.andengine.opengl.texture.atlas.bitmap.source.decorator;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.util.debug.Debug;

public abstract class BaseBitmapTextureAtlasSourceDecorator implements IBitmapTextureAtlasSource {
	protected final IBitmapTextureAtlasSource mBitmapTextureAtlasSource;
	protected final Paint mPaint = new Paint();

	public BaseBitmapTextureAtlasSourceDecorator(final IBitmapTextureAtlasSource pBitmapTextureAtlasSource) {
		mBitmapTextureAtlasSource = pBitmapTextureAtlasSource;
	}

	protected abstract void onDecorateBitmap(Canvas pCanvas) throws Exception;

	public abstract BaseBitmapTextureAtlasSourceDecorator deepCopy();

	@Override
	public int getTextureWidth() {
		return mBitmapTextureAtlasSource.getTextureWidth();
	}

	@Override
	public int getTextureHeight() {
		return mBitmapTextureAtlasSource.getTextureHeight();
	}

	@Override
	public Bitmap onLoadBitmap(final Bitmap.Config pBitmapConfig) {
		// Always copies and never recycles the loaded bitmap, unlike AndEngine, which copies only
		// an immutable one and recycles that.
		final Bitmap bitmap = mBitmapTextureAtlasSource.onLoadBitmap(pBitmapConfig).copy(pBitmapConfig, true);
		try {
			onDecorateBitmap(new Canvas(bitmap));
		} catch (final Exception e) {
			Debug.e(e);
		}
		return bitmap;
	}
}
