/* Stand-in for AndEngine that draws nothing: writes the engine's log through android.util.Log. */
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
	private static final String TAG = "AndEngine";

	public static void e(final Throwable pThrowable) {
		Log.e(TAG, "", pThrowable);
	}

	public static void e(final String pMessage, final Throwable pThrowable) {
		Log.e(TAG, pMessage, pThrowable);
	}
}
