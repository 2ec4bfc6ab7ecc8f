/* Stand-in for AndEngine that draws nothing: how a Text lays out its lines. */
package org.andengine.entity.text;

import org.andengine.util.adt.align.HorizontalAlign;

public class TextOptions {
	private final HorizontalAlign mHorizontalAlign;

	public TextOptions(final HorizontalAlign pHorizontalAlign) {
		mHorizontalAlign = pHorizontalAlign;
	}
}
