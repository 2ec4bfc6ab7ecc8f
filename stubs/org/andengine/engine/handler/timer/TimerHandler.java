/* Stand-in for AndEngine that draws nothing: calls back once when the given seconds of updates have passed. */
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private final float mTimerSeconds;
	private final ITimerCallback mTimerCallback;
	private float mSecondsPassed;
	private boolean mTimerCallbackTriggered;

	public TimerHandler(final float pTimerSeconds, final ITimerCallback pTimerCallback) {
		mTimerSeconds = pTimerSeconds;
		mTimerCallback = pTimerCallback;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (mTimerCallbackTriggered)
			return;
		mSecondsPassed += pSecondsElapsed;
		if (mSecondsPassed >= mTimerSeconds) {
			mTimerCallbackTriggered = true;
			mTimerCallback.onTimePassed(this);
		}
	}
}
