/* Stand-in for AndEngine that draws nothing: makes texture regions from assets, read under the base path, and from sources. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.content.res.AssetManager;

import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Each region spans its whole source at the size read from the asset, and no position is kept.
 * Unlike AndEngine, nothing checks that a source fits within its atlas.
 */
public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath) {
		return createFromAsset(pAtlas, pContext.getAssets(), pAssetPath);
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pAtlas, final AssetManager pAssetManager, final String pAssetPath) {
		return createFromSource(pAtlas, new AssetBitmapTextureAtlasSource(pAssetManager, sAssetBasePath + pAssetPath), 0, 0);
	}

	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pColumns, final int pRows) {
		return createTiledFromAsset(pAtlas, pContext.getAssets(), pAssetPath, pColumns, pRows);
	}

	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pAtlas, final AssetManager pAssetManager, final String pAssetPath, final int pColumns, final int pRows) {
		final IBitmapTextureAtlasSource source = new AssetBitmapTextureAtlasSource(pAssetManager, sAssetBasePath + pAssetPath);
		pAtlas.addTextureAtlasSource(source);
		return new TiledTextureRegion(pAtlas, source.getTextureWidth(), source.getTextureHeight(), pColumns, pRows);
	}

	/** The position is where a plain atlas holds the source; nothing is drawn, so it is not kept. */
	public static TextureRegion createFromSource(final BitmapTextureAtlas pAtlas, final IBitmapTextureAtlasSource pSource, final int pX, final int pY) {
		pAtlas.addTextureAtlasSource(pSource);
		return new TextureRegion(pAtlas, pSource.getTextureWidth(), pSource.getTextureHeight());
	}
}
