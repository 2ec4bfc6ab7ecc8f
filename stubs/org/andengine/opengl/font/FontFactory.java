/* Stand-in for AndEngine that draws nothing: makes fonts from a font asset under the base path; the asset must exist. */
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.io.IOException;

import org.andengine.opengl.texture.ITexture;

public class FontFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Font createStrokeFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager, final String pAssetPath,
			final float pSize, final boolean pAntiAlias, final int pColor, final float pStrokeWidth, final int pStrokeColor) {
		try {
			pAssetManager.open(sAssetBasePath + pAssetPath).close();
		} catch (final IOException e) {
			throw new IllegalArgumentException("Font asset not found: " + sAssetBasePath + pAssetPath, e);
		}
		return new Font(pTexture);
	}
}
