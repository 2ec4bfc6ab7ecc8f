/* Stand-in for AndEngine that draws nothing: an image asset as a source of pixels; its size is read from the asset, which must exist. */
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * onLoadBitmap ignores the requested Bitmap.Config and decodes with the default, unlike AndEngine,
 * which decodes with the given config.
 */
public class AssetBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
	private final AssetManager mAssetManager;
	private final String mAssetPath;
	private final int mWidth, mHeight;

	public AssetBitmapTextureAtlasSource(final AssetManager pAssetManager, final String pAssetPath) {
		mAssetManager = pAssetManager;
		mAssetPath = pAssetPath;
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pAssetManager.open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading Bitmap asset: " + pAssetPath, e);
		}
		mWidth = options.outWidth;
		mHeight = options.outHeight;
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
		try (InputStream in = mAssetManager.open(mAssetPath)) {
			return BitmapFactory.decodeStream(in);
		} catch (final IOException e) {
			throw new IllegalStateException("Failed loading Bitmap asset: " + mAssetPath, e);
		}
	}

	@Override
	public String toString() {
		return mAssetPath;
	}
}
