/*
 * Builds a level-select screen with a background, a title and by-line, a back button, and a grid
 * of numbered level buttons that each carry three star sprites. Each text is drawn twice, a faint
 * blue offset copy under a black one, to give a shadow. createScene records the current game index
 * and button positions, then calls createBackground, createSprites and attachSprites in that
 * order, since each step uses entities built by the one before. Touching a level button stores
 * that level and opens the game scene, while the back button and back key return to the game menu.
 * disposeScene frees every entity and then unloads the select-screen resources.
 */
package com.bravalio.appgameactivememory.engine;

import com.bravalio.appgameactivememory.managers.ManagerConstants;
import com.bravalio.appgameactivememory.managers.ManagerData;
import com.bravalio.appgameactivememory.managers.ManagerLanguage;
import com.bravalio.appgameactivememory.managers.ManagerResources;
import com.bravalio.appgameactivememory.managers.ManagerScene;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.util.adt.color.Color;

public class SelectSceneGame extends SceneBase implements ManagerConstants, ManagerLanguage {

	/**
	 * Game index from ManagerData.getCurGame(); setStarTiles uses it to choose which saved reward
	 * table sets the stars.
	 */
	private int				titleNumber;
	private Sprite 			back;
	private AnimatedSprite	btnBack;
	private Text 			titleFore;
	private Text 			titleBack;
	private Text 			byLineFore;
	private Text 			byLineBack;
	private Text 			txtBackF;
	private Text 			txtBackB;
	private AnimatedSprite[]btn;
	private Text[]			txt;
	private TiledSprite[] 	star1;
	private TiledSprite[]	star2;
	private TiledSprite[]	star3;
	private String 			titleName;
	/**
	 * Sized 26, but only the first numberOfBtns entries are filled from posX/posY.
	 */
	private float[] 		btnPosX;
	private float[]			btnPosY;
	/**
	 * Sets the length of btn, txt and the three star arrays, so it must not exceed 26 or the
	 * length of posX/posY.
	 */
	private int				numberOfBtns;
	
	
	@Override
	public void createScene() {
		
		this.setChildScene(ManagerScene.getInstance().soundControl);
		titleNumber = ManagerData.getCurGame();
		btnPosX = new float[26];
		btnPosY = new float[26];
		titleName = BTN_ANIMAL;
		numberOfBtns = 16;
		// Copies exactly 16 positions and throws if posX or posY holds fewer.
		System.arraycopy(posX, 0, btnPosX, 0, numberOfBtns);
		System.arraycopy(posY, 0, btnPosY, 0, numberOfBtns);
		
		createBackground();
		createSprites();
		attachSprites();
	}
	
	@Override
	public void onBackKeyPressed() {		
		// Goes to the same scene as the on-screen back button, but at once, with no 0.1 s delay
		// and no current-scene check.
		ManagerScene.getInstance().createScene(this, ManagerScene.SceneType.SCENE_GAME_MENU, engine);
	}

	@Override
	public ManagerScene.SceneType getSceneType() {
		return ManagerScene.SceneType.SCENE_GAME_SELECT;
	}

	@Override
	public void disposeScene() {
		back.dispose();
		btnBack.dispose();
		titleFore.dispose();
		titleBack.dispose();
		byLineFore.dispose();
		byLineBack.dispose();
		txtBackB.dispose();
		txtBackF.dispose();
		titleName = null;
		// Depends on txt and the star arrays having the same length as btn, which createSprites
		// ensures.
		for (int i = 0; i < btn.length; i++) {
			btn[i].dispose(); txt[i].dispose(); star1[i].dispose(); star2[i].dispose(); star3[i].dispose();
		}
		btnPosX = null;
		btnPosY = null;
		btn = null;
		star1 = null;
		star2 = null;
		star3 = null;
		txt = null;
		titleNumber = 0;
		numberOfBtns = 0;
		// The scene is detached and disposed before its resources are unloaded, so nothing still
		// attached uses them when they are freed.
		detachSelf();
		dispose();
		ManagerResources.getInstance().unloadGameSelectResources();	
	}

	private void createBackground() {
		this.setBackground(new Background(Color.BLACK));
		// Centred at (240, 400) with size 480×800, so the sprite spans the whole 480 by 800 layout
		// the other positions assume.
		back = new Sprite(240.0f, 400.0f, 
			480.0f, 800.0f, 
			resourcesManager.qGameMenuBack, vbom)
		{
			@Override
		    protected void preDraw(GLState pGLState, Camera pCamera) {
		        super.preDraw(pGLState, pCamera);
		        pGLState.enableDither();
		    }
		};
	}
	
	private void createSprites() {
		titleFore = new Text(240.0f, 720.0f, 
			resourcesManager.qMainFont, titleName, vbom);
		// The shadow copy sits at an offset of (+4.8, −8) from titleFore; the by-line shadow below
		// uses (+2.4, −4).
		titleBack = new Text(244.8f, 
				712.0f, 
				resourcesManager.qMainFont, titleName, vbom);
		byLineFore = new Text(240.0f, 24.0f, 
			resourcesManager.qMainFont, BY_LINE, vbom);
		byLineBack = new Text(242.4f, 20.0f,
			resourcesManager.qMainFont, BY_LINE, vbom);
		btn = new AnimatedSprite[numberOfBtns];
		star1 = new TiledSprite[numberOfBtns];
		star2 = new TiledSprite[numberOfBtns];
		star3 = new TiledSprite[numberOfBtns];
		txt = new Text[numberOfBtns];
		for (int i = 0; i < btn.length; i++) {
			// A final copy of i so the anonymous touch handler can capture it. Levels are stored
			// zero-based while the label shows i+1, so the button labelled "1" stores level 0.
			final int id = i;
			btn[i] = new AnimatedSprite(btnPosX[i], btnPosY[i], 
				resourcesManager.qBtnSmall.deepCopy(), vbom)
			{
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
						float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionDown()){
						setCurrentTileIndex(1);
						if (ManagerData.isSound()) {
							resourcesManager.vSelect.play();
						}
						// The 0.1 s delay keeps the pressed tile visible before the scene changes.
						// The handler unregisters itself so it fires once. Every action-down
						// registers a new timer, so one that fires after the scene was left does
						// nothing.
						engine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
							@Override
							public void onTimePassed(final TimerHandler pTimerHandler) 
							{
								engine.unregisterUpdateHandler(pTimerHandler);								
								if (ManagerScene.getInstance().getCurrentScene() != SelectSceneGame.this) return;
								setCurrentTileIndex(0);	
								ManagerData.setCurrentLevel(id);
								ManagerScene.getInstance().createScene(SelectSceneGame.this, ManagerScene.SceneType.SCENE_GAME, engine);
							}
						}));
						
					}
					// Returning false leaves the event unhandled. Only action-down is acted on;
					// move and up events are ignored.
					return false;
				}
			};
			// These coordinates are local to the button they are attached to: the number at (40,
			// 50) and the three stars at x 20, 45 and 70 along y 15.
			txt[i] = new Text(40.0f, 50.0f, 
				resourcesManager.qMainFont, String.valueOf(i+1), vbom);
			star1[i] = new TiledSprite(20.0f, 15.0f, 
				resourcesManager.qStars, vbom);
			star2[i] = new TiledSprite(45.0f, 15.0f, 
				resourcesManager.qStars, vbom);
			star3[i] = new TiledSprite(70.0f, 15.0f, 
				resourcesManager.qStars, vbom);
		}
		btnBack = new AnimatedSprite(120.0f, 80.0f, 
			resourcesManager.qBtnBack, vbom)
		{	
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()){
					setCurrentTileIndex(1);
					if (ManagerData.isSound()) {
						resourcesManager.vBtn.play();
					}
					// Same delayed, self-unregistering pattern as the level buttons, but the
					// target is the game menu.
					engine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
						@Override
						public void onTimePassed(final TimerHandler pTimerHandler) 
						{
							engine.unregisterUpdateHandler(pTimerHandler);								
							if (ManagerScene.getInstance().getCurrentScene() != SelectSceneGame.this) return;
							setCurrentTileIndex(0);
							ManagerScene.getInstance().createScene(SelectSceneGame.this, ManagerScene.SceneType.SCENE_GAME_MENU, engine);
						}
					}));					
				}
				return false;
			}
		};
		txtBackF = new Text(btnBack.getWidth() * 0.5f, btnBack.getHeight() * 0.5f, 
			resourcesManager.qMainFont, BTN_BACK, vbom);
		// Shadow offset is proportional to button size. For a 200×100 button, txtBackF sits at
		// (100, 50) and txtBackB at (104, 47).
		txtBackB = new Text(btnBack.getWidth() * 0.5f + (btnBack.getWidth() * 0.02f), 
			btnBack.getHeight() * 0.5f - (btnBack.getHeight() * 0.03f), 
			resourcesManager.qMainFont, BTN_BACK, vbom);
	}
	
	private void attachSprites() {
		this.attachChild(back);
		// Each shadow is attached before its black copy, so the black text draws on top of the
		// faint blue one (alpha 0.2).
		titleBack.setColor(0, 0, 1, 0.2f);
		titleFore.setColor(0, 0, 0, 1);
		titleBack.setScale(1.17f);
		titleFore.setScale(1.17f);
		this.attachChild(titleBack);
		this.attachChild(titleFore);
		byLineBack.setColor(0, 0, 1, 0.2f);
		byLineFore.setColor(0, 0, 0, 1);
		byLineBack.setScale(0.34f);
		byLineFore.setScale(0.34f);
		this.attachChild(byLineBack);
		this.attachChild(byLineFore);
		btnBack.setCurrentTileIndex(0);
		this.attachChild(btnBack);
		// onAreaTouched is only called for entities registered as touch areas, so a button
		// attached without this call would not react.
		this.registerTouchArea(btnBack);
		txtBackB.setScale(0.8f);
		txtBackF.setScale(0.8f);
		txtBackB.setColor(0, 0, 1, 0.2f);
		txtBackF.setColor(0, 0, 0, 1);
		btnBack.attachChild(txtBackB);
		btnBack.attachChild(txtBackF);
		for (int i = 0; i < btn.length; i++) {
			btn[i].setCurrentTileIndex(0);	
			setStarTiles();
			txt[i].setScale(0.7f);
			btn[i].attachChild(txt[i]);
			btn[i].attachChild(star1[i]);
			btn[i].attachChild(star2[i]);
			btn[i].attachChild(star3[i]);
			this.attachChild(btn[i]);
			this.registerTouchArea(btn[i]);
		}
	}
	
	// Star tile 0 is an earned star, tile 1 an empty one; the reward grade (0-3) sets how many are earned.
	private void setStarTiles() {
		// Game 0 reads the animal rewards, 1 the number rewards and 2 the letter rewards, one
		// grade per level index. Grade 2, for example, gives star1 and star2 tile 0 and star3 tile
		// 1. A grade outside 0–3 matches no branch and leaves that level's stars unchanged.
		switch (titleNumber) {
		case 0:
			for (int i = 0; i < btn.length; i++) {
				if (ManagerData.getAnimalRewards(i) == 3) {
						star1[i].setCurrentTileIndex(0);
						star2[i].setCurrentTileIndex(0);
						star3[i].setCurrentTileIndex(0);
				} 
				if (ManagerData.getAnimalRewards(i) == 2) {
					star1[i].setCurrentTileIndex(0);
					star2[i].setCurrentTileIndex(0);
					star3[i].setCurrentTileIndex(1);
				}
				if (ManagerData.getAnimalRewards(i) == 1) {
					star1[i].setCurrentTileIndex(0);
					star2[i].setCurrentTileIndex(1);
					star3[i].setCurrentTileIndex(1);
				}
				if (ManagerData.getAnimalRewards(i) == 0) {
					star1[i].setCurrentTileIndex(1);
					star2[i].setCurrentTileIndex(1);
					star3[i].setCurrentTileIndex(1);
				}
			}
			break;
		case 1:
			for (int i = 0; i < btn.length; i++) {
				if (ManagerData.getNumberRewards(i) == 3) {
						star1[i].setCurrentTileIndex(0);
						star2[i].setCurrentTileIndex(0);
						star3[i].setCurrentTileIndex(0);
				} 
				if (ManagerData.getNumberRewards(i) == 2) {
					star1[i].setCurrentTileIndex(0);
					star2[i].setCurrentTileIndex(0);
					star3[i].setCurrentTileIndex(1);
				}
				if (ManagerData.getNumberRewards(i) == 1) {
					star1[i].setCurrentTileIndex(0);
					star2[i].setCurrentTileIndex(1);
					star3[i].setCurrentTileIndex(1);
				}
				if (ManagerData.getNumberRewards(i) == 0) {
					star1[i].setCurrentTileIndex(1);
					star2[i].setCurrentTileIndex(1);
					star3[i].setCurrentTileIndex(1);
				}
			}
			break;
		case 2:
			for (int i = 0; i < btn.length; i++) {
				if (ManagerData.getLetterRewards(i) == 3) {
						star1[i].setCurrentTileIndex(0);
						star2[i].setCurrentTileIndex(0);
						star3[i].setCurrentTileIndex(0);
				} 
				if (ManagerData.getLetterRewards(i) == 2) {
					star1[i].setCurrentTileIndex(0);
					star2[i].setCurrentTileIndex(0);
					star3[i].setCurrentTileIndex(1);
				}
				if (ManagerData.getLetterRewards(i) == 1) {
					star1[i].setCurrentTileIndex(0);
					star2[i].setCurrentTileIndex(1);
					star3[i].setCurrentTileIndex(1);
				}
				if (ManagerData.getLetterRewards(i) == 0) {
					star1[i].setCurrentTileIndex(1);
					star2[i].setCurrentTileIndex(1);
					star3[i].setCurrentTileIndex(1);
				}
			}
			break;
		// Any other game index shows all three stars as earned on every level.
		default:
			for (int i = 0; i < btn.length; i++) {
				star1[i].setCurrentTileIndex(0);
				star2[i].setCurrentTileIndex(0);
				star3[i].setCurrentTileIndex(0);
			}
			break;
		}
	}
}
