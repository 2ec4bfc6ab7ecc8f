/*
 * Builds the splash screen: a dithered backdrop, a title and a by-line each drawn over a faint
 * blue offset copy of itself, and a looping animated load bar set on its frame. The back key is
 * ignored, and disposeScene disposes every entity, detaches the scene and then unloads the splash
 * resources.
 */
package com.bravalio.appgameactivememory.engine;

import com.bravalio.appgameactivememory.managers.ManagerConstants;
import com.bravalio.appgameactivememory.managers.ManagerLanguage;
import com.bravalio.appgameactivememory.managers.ManagerResources;
import com.bravalio.appgameactivememory.managers.ManagerScene.SceneType;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.util.GLState;
import org.andengine.util.adt.color.Color;

public class SceneSplash extends SceneBase implements ManagerConstants, ManagerLanguage {
	private Sprite splash, splashBarBack;
	private AnimatedSprite splashBar;
	private Text titleFore, titleBack, byLineFore, byLineBack;
	
	@Override	// Creates the scene
	public void createScene() {
		createBackground();
		createSprites();
		attachSprites();
	}
	
	@Override	// Back button pressed
	public void onBackKeyPressed() { /* do nothing */ }
	
	@Override	// Get current scene type
	public SceneType getSceneType() { return SceneType.SCENE_SPLASH; }
	
	@Override	// Disposes all scene objects
	public void disposeScene() {
        // Disposes each entity made in createSprites before the splash textures they draw from are
        // unloaded below.
        splash.dispose();
        titleFore.dispose(); titleBack.dispose();
        splashBarBack.dispose(); splashBar.dispose();
        byLineFore.dispose(); byLineBack.dispose();
        this.detachSelf(); this.dispose();
        
        ManagerResources.getInstance().unloadSplashScreen();
	}
	
	private void createBackground() {	// Created background
        setBackground(new Background(Color.BLACK));
	}
	
	private void createSprites() {	// Creates various game objects
        splash = new Sprite(240.0f, 400.0f, resourcesManager.qMenuBack, vbom) {
			// Turns on GL dithering before the backdrop is drawn each frame.
			@Override protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
		        pGLState.enableDither();
			}
		};

		// TITLE_MAIN and BY_LINE come from ManagerLanguage; each Back copy is offset slightly from
		// its foreground text to act as a shadow.
		titleFore = new Text(240.0f, 600.0f, resourcesManager.qMainFont, TITLE_MAIN, vbom);
		titleBack = new Text(244.8f, 592.0f, resourcesManager.qMainFont, TITLE_MAIN, vbom);
    	byLineFore = new Text(240.0f, 24f, resourcesManager.qMainFont, BY_LINE, vbom);
    	byLineBack = new Text(242.4f, 20f, resourcesManager.qMainFont, BY_LINE, vbom);
		
		splashBarBack = new Sprite(240.0f, 80.0f, resourcesManager.qSplashLoadBarBack, vbom);
        // Offset by -9.6 and +8 from the frame's centre at 240,80 so the bar sits inside it.
        splashBar = new AnimatedSprite(230.4f, 88.0f, resourcesManager.qSplashLoadBar, vbom);
	}
	
	private void attachSprites() {	// Attaches various game objects to board
		// Attach order sets draw order, so each shadow is drawn before its text and the bar after
		// its frame.
		attachChild(splash);
		titleBack.setColor(0, 0, 1, 0.2f); titleFore.setColor(0, 0, 0, 1);
		titleBack.setScale(1.17f); titleFore.setScale(1.17f);
		attachChild(titleBack); attachChild(titleFore);
		attachChild(splashBarBack); attachChild(splashBar);
        byLineBack.setColor(0, 0, 1, 0.2f); byLineFore.setColor(0, 0, 0, 1);
        // The by-line is shrunk to 0.34 while the title is enlarged to 1.17.
        byLineBack.setScale(0.34f); byLineFore.setScale(0.34f);
        attachChild(byLineBack); attachChild(byLineFore);
        // Advances the load bar one frame every 300 milliseconds and loops.
        splashBar.animate(300);
	}
	
}
