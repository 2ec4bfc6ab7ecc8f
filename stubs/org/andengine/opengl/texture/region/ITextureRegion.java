/* Stand-in for AndEngine that draws nothing: a part of a texture, of a size in pixels. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public interface ITextureRegion {
	ITexture getTexture();

	float getWidth();

	float getHeight();

	ITextureRegion deepCopy();
}
