/* Stand-in for AndEngine that draws nothing: a colour of red, green, blue and alpha from 0 to 1. */
package org.andengine.util.adt.color;

public class Color {
	public static final Color WHITE = new Color(1, 1, 1);
	public static final Color BLACK = new Color(0, 0, 0);

	public static final int WHITE_ABGR_PACKED_INT = 0xFFFFFFFF;
	public static final int BLACK_ARGB_PACKED_INT = 0xFF000000;

	private final float mRed, mGreen, mBlue;

	public Color(final float pRed, final float pGreen, final float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}
}
