/* Stand-in for AndEngine that draws nothing: checks that each source, with its padding and the border, fits the atlas; nothing is drawn, so places are not kept. */
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends BitmapTextureAtlas> implements ITextureAtlasBuilder<S, T> {
	private final int mBorderSpacing, mPadding;

	public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing, final int pTextureAtlasSourcePadding) {
		mBorderSpacing = pTextureAtlasBorderSpacing;
		mPadding = pTextureAtlasSourcePadding;
	}

	@Override
	public void build(final T pTextureAtlas, final List<S> pSources) throws TextureAtlasBuilderException {
		final int margin = 2 * (mBorderSpacing + mPadding);
		for (final S source : pSources)
			if (source.getTextureWidth() + margin > pTextureAtlas.getWidth() || source.getTextureHeight() + margin > pTextureAtlas.getHeight())
				throw new TextureAtlasBuilderException("Could not build: '" + source + "' does not fit the atlas.");
	}
}
