/* Stand-in for AndEngine that draws nothing: whether the engine makes its music and sound managers. */
package org.andengine.engine.options;

public class AudioOptions {
	private boolean mNeedsMusic, mNeedsSound;

	public AudioOptions setNeedsMusic(final boolean pNeedsMusic) {
		mNeedsMusic = pNeedsMusic;
		return this;
	}

	public AudioOptions setNeedsSound(final boolean pNeedsSound) {
		mNeedsSound = pNeedsSound;
		return this;
	}

	public boolean needsMusic() {
		return mNeedsMusic;
	}

	public boolean needsSound() {
		return mNeedsSound;
	}
}
