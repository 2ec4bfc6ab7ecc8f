/* Stand-in for AndEngine that draws nothing: whether the screen is kept on while the game shows. */
package org.andengine.engine.options;

public enum WakeLockOptions {
	SCREEN_ON
}
