/*
 * Shows a static loading screen: a full-screen backdrop drawn with dithering and a "Loading..."
 * title over a faint blue shadow copy. The back key is ignored, and disposeScene frees the three
 * entities and detaches the scene.
 */
package com.bravalio.appgameactivememory.engine;

import com.bravalio.appgameactivememory.managers.ManagerConstants;
import com.bravalio.appgameactivememory.managers.ManagerScene.SceneType;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.util.GLState;
import org.andengine.util.adt.color.Color;

public class SceneLoader extends SceneBase implements ManagerConstants {
	private Text titleFore, titleBack;
	private Sprite back;
	
	@Override	// Creates the scene
	public void createScene() {
		createBackground();
		createSprites();
		attachSprites();
	}
	
	@Override	// Back button pressed
	public void onBackKeyPressed() { /* do nothing */ }
	
	@Override	// Get current scene type
	public SceneType getSceneType() { return SceneType.SCENE_LOADING; }
	
	@Override	// Disposes all scene objects
	public void disposeScene() {
		back.dispose(); titleFore.dispose(); titleBack.dispose();
		
		this.detachSelf();
		this.dispose();
	}
	
	private void createBackground() {	// Black background and back sprite
		setBackground(new Background(Color.BLACK));
		// Stretched to 480 by 800 around the point 240,400; preDraw turns on GL dithering each
		// time the backdrop is drawn.
		back = new Sprite(240.0f, 400.0f, 480.0f, 800.0f, resourcesManager.qLoadBack, vbom) {
			@Override protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
		        pGLState.enableDither();
			}
		};
	}
	
	private void createSprites() {	// Creates various game objects
		titleFore = new Text(240.0f, 400.0f, resourcesManager.qMainFont, "Loading...", vbom);
		// Offset by 4.8 and -8 from the foreground title so it shows as a shadow.
		titleBack = new Text(244.8f, 392.0f, resourcesManager.qMainFont, "Loading...", vbom);
	}
	
	private void attachSprites() {	// Attaches various game objects to board
		// Attach order sets draw order: backdrop first, then the translucent blue shadow, then the
		// black title on top.
		this.attachChild(back);
		titleBack.setColor(0, 0, 1, 0.2f); titleFore.setColor(0, 0, 0, 1);
		titleBack.setScale(1.17f); titleFore.setScale(1.17f);
		attachChild(titleBack); attachChild(titleFore);
	}
	
}
