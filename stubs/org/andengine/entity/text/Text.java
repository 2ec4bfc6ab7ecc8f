/* Stand-in for AndEngine that draws nothing: a text in a font; it keeps its characters. */
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Size stays 0 and setText accepts any length; AndEngine measures the text and caps its
 * characters.
 */
public class Text extends Entity {
	private final Font mFont;
	private CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, new TextOptions(null), pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final TextOptions pTextOptions,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		mText = pText;
	}

	public CharSequence getText() {
		return mText;
	}

	public void setText(final CharSequence pText) {
		mText = pText;
	}
}
