/* Stand-in for AndEngine that draws nothing: the activity that sets up the engine and the game when it is created. */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface, IRendererListener {
	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = onCreateEngine(onCreateEngineOptions());
		applyEngineOptions(mEngine.getEngineOptions());
		onSetContentView();
		// Runs all three steps here in onCreate, each whether or not the previous callback was
		// called, and rethrows an IOException unchecked; AndEngine starts them once the render
		// surface is made and runs each from the previous step's callback.
		try {
			onCreateResources(() -> { });
			onCreateScene(pScene -> mEngine.setScene(pScene));
			onPopulateScene(mEngine.getScene(), () -> mEngine.start());
		} catch (final IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private void applyEngineOptions(final EngineOptions pEngineOptions) {
		if (pEngineOptions.isFullscreen()) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		if (pEngineOptions.getWakeLockOptions() == WakeLockOptions.SCREEN_ON)
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setRequestedOrientation(pEngineOptions.getScreenOrientation().getActivityInfoScreenOrientation());
	}

	protected void onSetContentView() {
		mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine, this);
		setContentView(mRenderSurfaceView, createSurfaceViewLayoutParams());
	}

	protected static FrameLayout.LayoutParams createSurfaceViewLayoutParams() {
		return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mEngine.stop();
	}

	public Engine getEngine() {
		return mEngine;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}

	public TextureManager getTextureManager() {
		return mEngine.getTextureManager();
	}

	public FontManager getFontManager() {
		return mEngine.getFontManager();
	}
}
