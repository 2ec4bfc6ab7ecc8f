/* Stand-in for AndEngine that draws nothing: a bitmap texture atlas whose sources a builder places; build it before it loads. */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;

public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {
	private boolean mBuilt;

	public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		super(pTextureManager, pWidth, pHeight, pTextureOptions);
	}

	public void build(final ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> pBuilder) throws TextureAtlasBuilderException {
		pBuilder.build(this, mSources);
		mBuilt = true;
	}

	@Override
	public void load() {
		// Loading an atlas that was never built throws in this stub, whereas AndEngine loads it
		// with no sources placed.
		if (!mBuilt)
			throw new IllegalStateException("Build the atlas before loading it.");
		super.load();
	}
}
