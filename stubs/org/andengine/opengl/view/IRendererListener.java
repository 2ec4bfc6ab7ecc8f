/* Stand-in for AndEngine that draws nothing: told when the render surface is made; nothing renders, so it is never told. */
package org.andengine.opengl.view;

public interface IRendererListener {
}
