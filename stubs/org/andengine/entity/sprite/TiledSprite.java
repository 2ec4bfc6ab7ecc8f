/* Stand-in for AndEngine that draws nothing: a sprite that shows one tile of a tiled region. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Setting the tile index only stores it; unlike in AndEngine, it updates no vertices.
 */
public class TiledSprite extends Sprite {
	private int mCurrentTileIndex;

	public TiledSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public TiledSprite(final float pX, final float pY, final float pWidth, final float pHeight, final ITiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public ITiledTextureRegion getTiledTextureRegion() {
		return (ITiledTextureRegion) getTextureRegion();
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	public void setCurrentTileIndex(final int pCurrentTileIndex) {
		mCurrentTileIndex = pCurrentTileIndex;
	}
}
