/*
 * Shows the level-complete overlay: it reads score and tries from ManagerData, turns them into a
 * rounded percentage, shows zero to three stars and that percentage, stores the star count as the
 * reward for the current game and level, and offers Replay, Next and Menu buttons. createScene
 * builds the translucent background, then the sprites, then attaches them. setStarTiles runs
 * inside createSprites after the stars exist and before the percentage text, because that text is
 * built from perc. Each button press flashes its tile, plays the click if sound is on, and acts
 * 0.1 seconds later through ManagerScene. Disposing detaches the overlay and unloads its
 * resources.
 */
package com.bravalio.appgameactivememory.engine;

import javax.microedition.khronos.opengles.GL10;

import com.bravalio.appgameactivememory.managers.ManagerConstants;
import com.bravalio.appgameactivememory.managers.ManagerData;
import com.bravalio.appgameactivememory.managers.ManagerLanguage;
import com.bravalio.appgameactivememory.managers.ManagerResources;
import com.bravalio.appgameactivememory.managers.ManagerScene;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class CompleteGame extends SceneBase implements IOnSceneTouchListener, ManagerConstants, ManagerLanguage 
{
	private Sprite bgWindow;
	
	private TiledSprite star1;
	private TiledSprite star2;
	private TiledSprite star3;
	private Text titleCompleteF;
	private Text titleCompleteB;
	private Text perCentB;
	private Text perCentF;
	private Text byLineFore;
	private Text byLineBack;
	private Entity bgLayer;
	private AnimatedSprite btnReplay;
	private AnimatedSprite btnNext;
	private AnimatedSprite btnMenu;
	private Text txtReplay;
	private Text txtMenu;
	private Text txtNext;

	/**
	 * score and trys are copied from ManagerData by setStarTiles, which also fills perc with score
	 * divided by tries, as a percentage.
	 */
	private int score;
	private int trys;
	private double perc;
	private String percText;
	/**
	 * Read by setStarTiles to pick which reward table gets the star count.
	 */
	private int level;
	private int gameNumber;
	
    
	@Override
	public ManagerScene.SceneType getSceneType() 
	
	{
		return null;
	}

	@Override
	public void disposeScene() 
	
	{
		
		// The overlay is detached from its parent before it frees itself; its level-complete
		// textures are unloaded last.
		this.detachSelf();
		this.dispose();
		ManagerResources.getInstance().unloadLevelCompleteResources();
	}

	
	//-------------------------------------------------------
	
	@Override
	public void onBackKeyPressed() 
	
	{
		
		// The back key only closes this overlay and asks for no new scene.
		this.disposeScene();
		
	}
	
	//---------------------------------------------------------------
	
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) 
	
	{
		
		return false;
	}

	//---------------------------------------------------------------
	
	@Override
	public void createScene() 
	
	{
		
		// Order matters: attachSprites uses every sprite and text that createBackground and
		// createSprites build.
		createBackground();
        createSprites();
        attachSprites();
		
	}
	
	private void createBackground() 
	
	{
		
		// With its own background off, the scene underneath stays visible; the full-screen sprite
		// at 10% alpha only tints it. Its 240, 400 is the centre of the 480 by 800 camera, because
		// AndEngine places sprites by their centre.
		setBackgroundEnabled(false);
		Sprite spriteBG = new Sprite(240f, 400f, 480f, 800f, resourcesManager.qTbackTextrue, vbom);
	    spriteBG.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	    spriteBG.setAlpha(0.1f);
	    attachChild(spriteBG);
		// bgLayer holds the window and is attached before the texts, stars and buttons, so it
		// draws beneath them.
		bgLayer = new Entity();

	   
	    bgWindow = new Sprite(240f, 400f, resourcesManager.qCompleteWindowTexture, vbom);

	}


	private void createSprites() 
	
	{
		
		titleCompleteF = new Text(242f, 681f, resourcesManager.qMainFont, TXT_LEVEL, vbom);
		// The back copy sits 2.4 right of and 4 below the front copy; it is coloured faint blue
		// and drawn first, which makes it a shadow. The same pattern is used for the percentage
		// and the by-line.
		titleCompleteB = new Text(244.4f, 677f, resourcesManager.qMainFont, TXT_LEVEL, vbom);

			// Three stars spaced 120 apart across the 480-wide screen.
			star1 = new TiledSprite(120f, 500f, resourcesManager.qStarComplete, vbom);
			star2 = new TiledSprite(240f, 500f, resourcesManager.qStarComplete, vbom);
			star3 = new TiledSprite(360f, 500f, resourcesManager.qStarComplete, vbom);
			
			// Must run here, after the stars are created and before percText, which reads perc.
			setStarTiles();
			
		  // Example: 6 hits out of 20 tries gives perc 30.0, shown as "30%".
		  percText = String.valueOf(Math.round(perc))+ "%";	
		  
			perCentF = new Text(250f, 370f, resourcesManager.qMainFont,percText,vbom);
			perCentB = new Text(252.4f, 366f, resourcesManager.qMainFont,percText,vbom);
			
		
		
		// The buttons and their labels must exist before attachSprites hangs the labels on them.
		createThreeButtons();
		
		// Credit line near the bottom edge, shrunk to 0.34 in attachSprites.
		byLineFore = new Text(240f, 24f, resourcesManager.qMainFont,BY_LINE,vbom);
		byLineBack = new Text(242.4f, 20f, resourcesManager.qMainFont,BY_LINE,vbom);

	} // end createSprites
	
	//--------------------------------------------------------------------------
	
	private void attachSprites() 
	
	{
		
              // set up the complete window
			 attachChild(bgLayer);
		     bgLayer.attachChild(bgWindow);
		     
		// set up the text
			titleCompleteB.setColor(0, 0, 1, 0.2f);
			titleCompleteF.setColor(0, 0, 0, 1);
			// Children draw in the order they are attached, so the shadow is attached before the
			// front text.
			attachChild(titleCompleteB);
			attachChild(titleCompleteF);
			
         //Stars 

			
		   attachChild(star1);
		   attachChild(star2);
		   attachChild(star3);

		   // percent
		   perCentB.setColor(0, 0, 1, 0.2f);
		   perCentF.setColor(0, 0, 0, 1);
		   // Both copies get the same scale so the shadow offset keeps its look.
		   perCentB.setScale(1.5f);
		   perCentF.setScale(1.5f);
		   attachChild(perCentB);
		   attachChild(perCentF);
		   
		   //buttons
		   btnReplay.setCurrentTileIndex(0);
		   btnNext.setCurrentTileIndex(0);
		   btnMenu.setCurrentTileIndex(0);
		   
		   // As children of the buttons, the labels move with them, and their (100, 40) positions
		   // are in each button's local coordinates.
		   btnReplay.attachChild(txtReplay);
		   btnNext.attachChild(txtNext);
		   btnMenu.attachChild(txtMenu);
		   
		   txtReplay.setScale(.9f);
		   // setScale sets both axes to 0.9, then setScaleX narrows only the width, so "Replay"
		   // ends up 0.7 wide and 0.9 tall.
		   txtReplay.setScaleX(.7f);
		   txtNext.setScale(.9f);
		   txtNext.setScaleX(.8f);
		   txtMenu.setScale(.9f);
		   
			attachChild(btnReplay);
			attachChild(btnNext);
			attachChild(btnMenu);
			// Only the three buttons get touch areas; the rest of the overlay takes no touches.
			registerTouchArea(btnReplay);
			registerTouchArea(btnNext);
			registerTouchArea(btnMenu);
			
         //By line at bottom
			byLineBack.setColor(0, 0, 1, 0.2f);
			byLineFore.setColor(0, 0, 0, 1);
			byLineBack.setScale(.34f);
			byLineFore.setScale(.34f);
			 
			
			attachChild(byLineBack);
			attachChild(byLineFore);
			
	}
	
	//-----------------------------------------------------------------------
	
	private void setStarTiles()
	
	{
		
		score = ManagerData.getScore();
		trys = ManagerData.getTrys();
		
		// The cast makes this a double division. Example: score 6, trys 20 gives 30.0, which falls
		// in the two-star band. If trys is 0, a score of 0 gives NaN, which Math.round makes 0 (no
		// stars), and any higher score gives Infinity, which rounds to three stars.
		perc = ((double) score/ trys)*100;
		int stars = 0;
	
		 // Bands on the rounded percentage: 50 and up is three stars, 25 to 49 two, 10 to 24 one,
		 // anything lower none. Tile 0 is a lit star and tile 1 an unlit one, so 49.6 rounds to 50
		 // and shows three lit stars.
		 if(Math.round(perc) >= 50)
		 {
			 stars = 3;
			 
			   star1.setCurrentTileIndex(0);
				star2.setCurrentTileIndex(0);
				star3.setCurrentTileIndex(0);   /// stars showing
		 }
			else if(Math.round(perc) >= 25 &&  Math.round(perc) < 50)
			 {
				stars = 2;
				star1.setCurrentTileIndex(0);
				star2.setCurrentTileIndex(0);
				star3.setCurrentTileIndex(1);
		     }

			else if( Math.round(perc) >= 10 &&  Math.round(perc) < 25)
			{
				 {
					stars = 1;
					star1.setCurrentTileIndex(0);
					star2.setCurrentTileIndex(1);
					star3.setCurrentTileIndex(1);
		        	}
		    }

			else 
			{
				 stars = 0; // No stars
				star1.setCurrentTileIndex(1);
				star2.setCurrentTileIndex(1);
				star3.setCurrentTileIndex(1);
		    }
			
			// store the reward for the current game and level
			{	 
				// Game 2 stores letter rewards, game 1 number rewards, and any other game number
				// animal rewards, all keyed by the current level.
				gameNumber = ManagerData.getCurGame() ;
				level = ManagerData.getCurrentLevel();
				
				if(gameNumber == 2)
				{
					ManagerData.setLetterRewards(level, stars);
				}
				else if(gameNumber == 1)
				{
					ManagerData.setNumberRewards(level, stars);
				}
				else 
				{
					ManagerData.setAnimalRewards( level, stars );
				}  // end if gNum				
			}
			
			return;
			
   }// end setStarTiles
	
	//-------------------------------------------------------------------------
	
	private void createThreeButtons()
	
	{
		
			// start top button row
			//	
			btnReplay = new AnimatedSprite(130f, 258f, resourcesManager.qBtnBack, vbom)
			{
			    @Override
			    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
		        {
		        // Only the down action is handled; other touch actions do nothing. The button
		        // shows its pressed tile at once.
		        if (pSceneTouchEvent.isActionDown()) 
		        {
		        	
		        	setCurrentTileIndex(1);

		        	//  Make a sound if we are playing sound 
		        	if(ManagerData.isSound())
			        {
			        	resourcesManager.vBtn.play();
			        }
		    		// The action waits 0.1 seconds so the pressed tile can be seen; the handler
		    		// unregisters itself first so it runs only once.
		    		engine.registerUpdateHandler(new TimerHandler(.1f, new ITimerCallback() 
					{													
						@Override
						public void onTimePassed(final TimerHandler pTimerHandler) 
						{
							setCurrentTileIndex(0);
							engine.unregisterUpdateHandler(pTimerHandler);
							// A second tap's timer finds the overlay already left and does nothing.
							if (ManagerScene.getInstance().getCurrentScene().getChildScene() != CompleteGame.this) return;
							// The level in ManagerData is left alone, so the game scene rebuilt
							// here replays the same level.
							ManagerScene.getInstance().createScene(ManagerScene.getInstance().getCurrentScene(), ManagerScene.SceneType.SCENE_GAME, engine);
						}
					}));
		        }
		    	// The touch is never consumed, even on a press.
		    	return false;
		        }
			};
			
		//*********************************************
			
			btnNext = new AnimatedSprite(350f, 258f, resourcesManager.qBtnBack, vbom)
			{
			    @Override
			    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
		        {
		        if (pSceneTouchEvent.isActionDown()) 
		        {
		        	
		        	setCurrentTileIndex(1);

		        	//  Make a sound if we are playing sound
		        	if(ManagerData.isSound())
			        {
			        	resourcesManager.vBtn.play();
			        }
		        	engine.registerUpdateHandler(new TimerHandler(.1f, new ITimerCallback() 
					{													
						@Override
						public void onTimePassed(final TimerHandler pTimerHandler) 
						{
							setCurrentTileIndex(0);
							engine.unregisterUpdateHandler(pTimerHandler);
							if (ManagerScene.getInstance().getCurrentScene().getChildScene() != CompleteGame.this) return;
							// Next raises the stored current level before the game scene is
							// rebuilt, so the new scene starts on that level.
							int cl = ManagerData.getCurrentLevel();
							cl++;
							// Example: level 5 becomes 6; level 19 is the last, so Next on it
							// plays 19 again.
							if(cl >= 19)
							{
								cl = 19;
							}
							ManagerData.setCurrentLevel(cl);  // Increment Level
							
							ManagerScene.getInstance().createScene(ManagerScene.getInstance().getCurrentScene(), ManagerScene.SceneType.SCENE_GAME, engine);
						}
					}));
		        }
		    	return false;
		        }
			};
			
			// end top button row
			
			// start bottom row
			//	
			btnMenu = new AnimatedSprite(240f, 180f, resourcesManager.qBtnBack, vbom)
			{
			    @Override
			    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
		        {
		    	
		        if (pSceneTouchEvent.isActionDown()) 
		        {
		        	
		        	setCurrentTileIndex(1);

		        	//  Make a sound if we are playing sound
		        	if(ManagerData.isSound())
			        {
			        	resourcesManager.vBtn.play();
			        }
		        	
		        	engine.registerUpdateHandler(new TimerHandler(.1f, new ITimerCallback() 
					{													
						@Override
						public void onTimePassed(final TimerHandler pTimerHandler) 
						{
							setCurrentTileIndex(0);
							engine.unregisterUpdateHandler(pTimerHandler);
							if (ManagerScene.getInstance().getCurrentScene().getChildScene() != CompleteGame.this) return;

							// Menu leads to the game-select scene, with the level left as it was.
							ManagerScene.getInstance().createScene(ManagerScene.getInstance().getCurrentScene(), ManagerScene.SceneType.SCENE_GAME_SELECT, engine);
						}
					}));
		        }
		    	return false;
		        }
			};

		//	
		//********************************************* 				
			//	
			txtReplay = new Text(100,40, resourcesManager.qMainFont, "Replay",vbom);
			txtNext = new Text(100,40, resourcesManager.qMainFont, "Next",vbom);
			txtMenu= new Text(100,40, resourcesManager.qMainFont, "Menu",vbom);
			
	 }

} // end CompleteGame
