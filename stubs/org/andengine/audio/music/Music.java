/* Stand-in for AndEngine that draws nothing: a piece of music that keeps whether it plays and loops, and its volume; no sound is made. */
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying, mLooping;
	private float mVolume = 1;

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void setLooping(final boolean pLooping) {
		mLooping = pLooping;
	}

	public boolean isLooping() {
		return mLooping;
	}

	public void setVolume(final float pVolume) {
		mVolume = pVolume;
	}
}
