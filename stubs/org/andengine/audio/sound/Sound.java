/* Stand-in for AndEngine that draws nothing: a sound that counts its plays and keeps its volume; no sound is made. */
package org.andengine.audio.sound;

public class Sound {
	private int mPlayCount;
	private float mVolume = 1;

	public void play() {
		mPlayCount++;
	}

	public int getPlayCount() {
		return mPlayCount;
	}

	public void setVolume(final float pVolume) {
		mVolume = pVolume;
	}
}
