/* Stand-in for AndEngine that draws nothing: what a scene tells of a touch that no touch area took. */
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface IOnSceneTouchListener {
	boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
}
