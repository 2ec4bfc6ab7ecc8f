/* Stand-in for AndEngine that draws nothing: the engine's holder of music, made when the engine options ask for music. */
package org.andengine.audio.music;

public class MusicManager {
}
