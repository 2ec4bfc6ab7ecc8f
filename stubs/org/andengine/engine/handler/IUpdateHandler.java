/* Stand-in for AndEngine that draws nothing: something the engine updates on each frame. */
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
