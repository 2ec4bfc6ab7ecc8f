/* Stand-in for AndEngine that draws nothing: the engine's holder of fonts, which fonts are given. */
package org.andengine.opengl.font;

public class FontManager {
}
