/* Stand-in for AndEngine that draws nothing: the options the activity and the engine are set up with. */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

public class EngineOptions {
	private final boolean mFullscreen;
	private final ScreenOrientation mScreenOrientation;
	private final IResolutionPolicy mResolutionPolicy;
	private final Camera mCamera;
	private final AudioOptions mAudioOptions = new AudioOptions();
	private WakeLockOptions mWakeLockOptions;

	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final IResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		mFullscreen = pFullscreen;
		mScreenOrientation = pScreenOrientation;
		mResolutionPolicy = pResolutionPolicy;
		mCamera = pCamera;
	}

	public boolean isFullscreen() {
		return mFullscreen;
	}

	public ScreenOrientation getScreenOrientation() {
		return mScreenOrientation;
	}

	public IResolutionPolicy getResolutionPolicy() {
		return mResolutionPolicy;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public AudioOptions getAudioOptions() {
		return mAudioOptions;
	}

	public WakeLockOptions getWakeLockOptions() {
		return mWakeLockOptions;
	}

	public EngineOptions setWakeLockOptions(final WakeLockOptions pWakeLockOptions) {
		mWakeLockOptions = pWakeLockOptions;
		return this;
	}
}
