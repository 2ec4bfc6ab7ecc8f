/* Stand-in for AndEngine that draws nothing: the orientation the activity asks for. */
package org.andengine.engine.options;

import android.content.pm.ActivityInfo;

public enum ScreenOrientation {
	PORTRAIT_SENSOR(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

	private final int mActivityInfoScreenOrientation;

	ScreenOrientation(final int pActivityInfoScreenOrientation) {
		mActivityInfoScreenOrientation = pActivityInfoScreenOrientation;
	}

	public int getActivityInfoScreenOrientation() {
		return mActivityInfoScreenOrientation;
	}
}
