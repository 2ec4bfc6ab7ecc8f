/* Stand-in for AndEngine that draws nothing: the view the game shows in; it renders nothing and hands its touches to the engine. */
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;

public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	public void setRenderer(final Engine pEngine, final IRendererListener pRendererListener) {
		mEngine = pEngine;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pEvent) {
		return mEngine.onTouch(this, pEvent);
	}
}
