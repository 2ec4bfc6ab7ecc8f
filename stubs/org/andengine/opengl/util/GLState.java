/* Stand-in for AndEngine that draws nothing: the GL state handed to an entity before it draws; nothing draws, so it keeps no state. */
package org.andengine.opengl.util;

public class GLState {
	public void enableDither() {
	}
}
