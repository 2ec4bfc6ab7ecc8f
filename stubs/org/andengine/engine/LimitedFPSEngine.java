/* Stand-in for AndEngine that draws nothing: an engine that updates at most the given number of times a second. */
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

public class LimitedFPSEngine extends Engine {
	private final int mFramesPerSecond;

	public LimitedFPSEngine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
		super(pEngineOptions);
		mFramesPerSecond = pFramesPerSecond;
		mFrameMillis = 1000 / pFramesPerSecond;
	}

	public int getFramesPerSecond() {
		return mFramesPerSecond;
	}
}
