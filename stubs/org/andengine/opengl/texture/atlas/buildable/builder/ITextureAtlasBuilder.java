/* Stand-in for AndEngine that draws nothing: places the sources of an atlas, or fails when they do not fit. */
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

public interface ITextureAtlasBuilder<S, T> {
	void build(T pTextureAtlas, List<S> pSources) throws TextureAtlasBuilderException;

	class TextureAtlasBuilderException extends Exception {
		public TextureAtlasBuilderException(final String pMessage) {
			super(pMessage);
		}
	}
}
