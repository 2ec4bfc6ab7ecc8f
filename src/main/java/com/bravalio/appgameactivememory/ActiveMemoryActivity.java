/*
 * Boots the AndEngine game: it fixes a 480 by 800 portrait camera, caps the engine at 60 frames
 * per second, lays a Google Mobile Ads banner over the render surface, builds the shared resource
 * and data managers, shows the splash scene and after two seconds swaps in the main menu.
 * AndEngine calls the callbacks in a fixed order (engine options, engine, resources, scene,
 * populate), and each resource, scene and populate step must report itself finished before the
 * next one runs. Back-key presses are forwarded to whatever scene ManagerScene holds as current.
 */
package com.bravalio.appgameactivememory;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bravalio.appgameactivememory.managers.ManagerConstants;
import com.bravalio.appgameactivememory.managers.ManagerData;
import com.bravalio.appgameactivememory.managers.ManagerResources;
import com.bravalio.appgameactivememory.managers.ManagerScene;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;

public class ActiveMemoryActivity extends BaseGameActivity implements
		ManagerConstants {

	// Cameras
	private Camera camera;

	// resource managers
	public	ManagerResources resourcesManager = null;
	public ManagerData dataManager = null;

	  private AdView adView;
	  /**
	   * Ad unit the banner asks for; it must be set on the AdView before loadAd is called.
	   */
	  private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

	//*****************************************************************
	
	   @Override
	    public void onSetContentView() {
	        // The content view set by super is replaced below by one FrameLayout that holds both
	        // the render surface and the banner.
	        super.onSetContentView();

	        // Create the ad
	        final FrameLayout frameLayout = new FrameLayout(this);
	        final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);

	        adView = new AdView(this);
	        adView.setAdUnitId(AD_UNIT_ID);

	        // SMART_BANNER sizes the banner to the screen width.
	        adView.setAdSize(AdSize.SMART_BANNER);
	        adView.refreshDrawableState();
                    
	        final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);

	        adView.setVisibility(View.VISIBLE);
	        
	        // A default request with no extra settings; loading starts before the view is attached
	        // to the layout.
	        final AdRequest adRequest = new AdRequest.Builder().build();
	        adView.loadAd(adRequest);
	          
	        // Create the render surface
	        this.mRenderSurfaceView = new RenderSurfaceView(this);
	        // Binds the new surface to mEngine, which AndEngine has already built by the time the
	        // content view is set.
	        mRenderSurfaceView.setRenderer(mEngine, this);
	        final android.widget.RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(BaseGameActivity.createSurfaceViewLayoutParams());
	        // FrameLayout children stack in the order they are added, so the game surface goes
	        // first and the banner, added second, sits over its top centre.
	        frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
	        frameLayout.addView(adView, adViewLayoutParams);
	        this.setContentView(frameLayout, frameLayoutLayoutParams);
	    }
	
	  
	//*****************************************************************
	
	@Override
	public EngineOptions onCreateEngineOptions() {
		
		// Creates the main camera
	    camera = new Camera(0, 0, 480f, 800f);
	    // The first argument asks for full screen; FillResolutionPolicy stretches the 480 by 800
	    // camera over the whole screen, and PORTRAIT_SENSOR lets the sensor pick either portrait
	    // direction.
	    final EngineOptions engineOptions = 
	    		new EngineOptions(true, ScreenOrientation.PORTRAIT_SENSOR, new FillResolutionPolicy(),camera);
	    engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
	    // Keeps the screen on while the game runs.
	    engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
	    return engineOptions;
	    
		} // end onCreateEngineOptions
	
	@Override
	public void onCreateResources(
			OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws IOException {

		// Creates the managers
	    ManagerResources.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
	    // The resource manager is prepared with the engine, this activity, the camera and the
	    // vertex buffer manager, and only then is its shared instance fetched.
	    resourcesManager = ManagerResources.getInstance();
	    dataManager = new ManagerData();
	    // AndEngine waits for this call before it moves on to onCreateScene.
	    pOnCreateResourcesCallback.onCreateResourcesFinished();
		
	} // end onCreateResources
	
	// *****************************************
	
	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
			throws IOException {

		// The scene manager builds the splash scene and hands it to the callback, which makes it
		// the first scene shown.
		ManagerScene.getInstance().createSplashScene(pOnCreateSceneCallback);

		} // end onCreateScene

	
	@Override
	public void onPopulateScene(Scene pScene,
			OnPopulateSceneCallback pOnPopulateSceneCallback)
			throws IOException {

		// One-shot timer: after 2 seconds it unregisters itself so it never fires again, then
		// replaces the splash with the main menu, passing null where the overlays pass the current
		// scene.
		mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() 
		{													
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) 
			{
				mEngine.unregisterUpdateHandler(pTimerHandler);
				ManagerScene.getInstance().createScene(null, ManagerScene.SceneType.SCENE_MAIN_MENU, mEngine);	
			}
		}));
		// Populating is reported done at once; the timer keeps running on the engine afterwards.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
		
		} // end onPopulateScene

	
	  @Override
	  public Engine onCreateEngine(EngineOptions pEngineOptions)
	{
		
		  // LimitedFPSEngine caps engine updates at 60 per second.
		  return new LimitedFPSEngine(pEngineOptions, 60);
	}
	  
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
		finish();
		// After finishing, System.exit ends the whole process, so static state held by the
		// managers does not outlive the activity.
		System.exit(0);
		
		} // end onDestroy
	

	
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is forwarded to the current scene; every key, the back key included,
        // is then reported as not handled by returning false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
                ManagerScene.getInstance().getCurrentScene().onBackKeyPressed();
        }
        return false;
 }


	
} // end ActiveMemoryActivity
