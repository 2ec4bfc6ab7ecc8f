/* Stand-in for AndEngine that draws nothing: runs the update loop on the main looper, holds the scene and hands it the touches on the render view. */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Unlike AndEngine, which runs updates on its own update thread, this stub posts each update to
 * the main looper every mFrameMillis (16 ms unless a subclass changes it). The camera's HUD is
 * never updated or given touches here. Touches are mapped over the whole view whatever the
 * resolution policy.
 */
public class Engine {
	private final EngineOptions mEngineOptions;
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mUpdateRunnable = this::onTick;
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager;
	private final SoundManager mSoundManager;
	private Scene mScene;
	private boolean mRunning;
	private long mLastTickMillis;
	/** Time between two updates. */
	protected long mFrameMillis = 16;

	public Engine(final EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
		mMusicManager = pEngineOptions.getAudioOptions().needsMusic() ? new MusicManager() : null;
		mSoundManager = pEngineOptions.getAudioOptions().needsSound() ? new SoundManager() : null;
	}

	public EngineOptions getEngineOptions() {
		return mEngineOptions;
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTickMillis = SystemClock.uptimeMillis();
			mHandler.postDelayed(mUpdateRunnable, mFrameMillis);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mUpdateRunnable);
	}

	private void onTick() {
		final long now = SystemClock.uptimeMillis();
		final float secondsElapsed = (now - mLastTickMillis) / 1000f;
		mLastTickMillis = now;
		mHandler.postDelayed(mUpdateRunnable, mFrameMillis);
		onUpdate(secondsElapsed);
	}

	/** Handlers registered or unregistered while handlers run take effect from the next update. */
	protected void onUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler handler : new ArrayList<>(mUpdateHandlers))
			if (mUpdateHandlers.contains(handler))
				handler.onUpdate(pSecondsElapsed);
		if (mScene != null)
			mScene.onUpdate(pSecondsElapsed);
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	/** Maps a touch from view pixels (y down) to the camera's scene coordinates (y up). */
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		final Camera camera = mEngineOptions.getCamera();
		final float x = camera.getXMin() + pMotionEvent.getX() / pView.getWidth() * camera.getWidth();
		final float y = camera.getYMin() + (1 - pMotionEvent.getY() / pView.getHeight()) * camera.getHeight();
		if (mScene != null)
			mScene.onSceneTouchEvent(new TouchEvent(x, y, pMotionEvent.getActionMasked()));
		return true;
	}

	public MusicManager getMusicManager() {
		if (mMusicManager == null)
			throw new IllegalStateException("To enable the MusicManager, check the EngineOptions.");
		return mMusicManager;
	}

	public SoundManager getSoundManager() {
		if (mSoundManager == null)
			throw new IllegalStateException("To enable the SoundManager, check the EngineOptions.");
		return mSoundManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}
}
