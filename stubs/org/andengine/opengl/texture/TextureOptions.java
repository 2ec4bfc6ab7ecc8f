/* Stand-in for AndEngine that draws nothing: how a texture is filtered and wrapped; nothing is drawn, so the options only name themselves. */
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
	public static final TextureOptions REPEATING_BILINEAR = new TextureOptions();

	private TextureOptions() {
	}
}
