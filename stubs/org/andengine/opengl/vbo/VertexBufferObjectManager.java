/* Stand-in for AndEngine that draws nothing: the engine's holder of vertex buffers, which entities are given; nothing is drawn, so it holds none. */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
