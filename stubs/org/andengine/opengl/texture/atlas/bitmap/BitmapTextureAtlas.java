/* Stand-in for AndEngine that draws nothing: a texture of a given size that holds bitmap sources; loading it has each source paint its bitmap. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BitmapTextureAtlas implements ITexture {
	private final int mWidth, mHeight;
	protected final List<IBitmapTextureAtlasSource> mSources = new ArrayList<>();

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}

	public void addTextureAtlasSource(final IBitmapTextureAtlasSource pSource) {
		mSources.add(pSource);
	}

	@Override
	public void load() {
		for (final IBitmapTextureAtlasSource source : mSources)
			source.onLoadBitmap(Bitmap.Config.ARGB_8888);
	}

	/** Loading keeps no bitmap here, so unloading has nothing to free. */
	@Override
	public void unload() {
	}
}
