/* Stand-in for AndEngine that draws nothing: the engine's holder of textures, which atlases are given; nothing is drawn, so it holds none. */
package org.andengine.opengl.texture;

public class TextureManager {
}
