/* Stand-in for AndEngine that draws nothing: the engine's holder of sounds, made when the engine options ask for sound. */
package org.andengine.audio.sound;

public class SoundManager {
}
