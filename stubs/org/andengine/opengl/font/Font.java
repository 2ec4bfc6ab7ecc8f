/* Stand-in for AndEngine that draws nothing: a font made from a font asset; loading it loads its texture. */
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

public class Font {
	private final ITexture mTexture;

	public Font(final ITexture pTexture) {
		mTexture = pTexture;
	}

	public void load() {
		mTexture.load();
	}
}
