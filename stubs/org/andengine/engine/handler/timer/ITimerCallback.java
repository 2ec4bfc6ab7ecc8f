/* Stand-in for AndEngine that draws nothing: what a timer calls when its time has passed. */
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
