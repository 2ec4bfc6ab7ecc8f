/* Stand-in for AndEngine that draws nothing: a texture region cut into tiles; its width and height are a tile's. */
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	int getTileCount();

	@Override
	ITiledTextureRegion deepCopy();
}
