/*
 * Offers two toggle buttons near the bottom right, one for music and one for sound effects, that
 * flip the on/off flags kept in ManagerData. Tile 0 shows on and tile 1 shows off. attachSprites
 * sets each tile from the stored flag when the scene is built, and each touch flips the flag and
 * the tile together. Only the flags change here.
 */
package com.bravalio.appgameactivememory.engine;

import javax.microedition.khronos.opengles.GL10;

import com.bravalio.appgameactivememory.managers.ManagerConstants;
import com.bravalio.appgameactivememory.managers.ManagerData;
import com.bravalio.appgameactivememory.managers.ManagerScene;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;

public class ControlSound extends SceneBase implements ManagerConstants 
{
	private TiledSprite music1;
	private TiledSprite sound1;
	
	private Entity bgLayer;
	
	@Override
	public void createScene() 
	
	{

		createBackground();
		createSprites();
		attachSprites();
		// Touch areas are registered only after createSprites has built the two buttons.
		registerTouchArea(music1);
		registerTouchArea(sound1);
		

		
	}
	
	@Override
	public void onBackKeyPressed() 
	
	{
		
		// The back key just closes this overlay.
		this.disposeScene();
		
	}
	

	@Override
	public ManagerScene.SceneType getSceneType() 
	
	{
		
		return null;
	}
	
	@Override
	public void disposeScene() 
			 
	{

		// bgLayer, which holds both buttons, is disposed before the scene detaches and disposes
		// itself.
		bgLayer.dispose();
		this.detachSelf();
		this.dispose();
		
	}
	
	private void createBackground() 
		
	{
		
		// Same see-through layer as the level-complete overlay: its own background is off, and a
		// full-screen sprite at 10% alpha tints the scene beneath.
		setBackgroundEnabled(false);
		Sprite spriteBG = new Sprite(240f, 400f, 480f, 800f, resourcesManager.qTbackTextrue, vbom);
	    spriteBG.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	    spriteBG.setAlpha(0.1f);
	    attachChild(spriteBG);
		bgLayer = new Entity();

	}
	
	private void createSprites() 
			    
	{	    
	    
		//music button
		
			music1 = new TiledSprite(390f, 30f, 50f, 50f, resourcesManager.qMusicBug, vbom)
			{
			    @Override
			    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
		        {
		        if (pSceneTouchEvent.isActionDown()) 
		        {
		        	// A press flips the music flag and shows the matching tile (0 for on, 1 for
		        	// off); it returns false, so the touch is not consumed.
		        	if(ManagerData.isMusic())
		        	{
		        		ManagerData.setMusic(false);
		        		setCurrentTileIndex(1);
		        	}
		        	else
		        	{
		        		ManagerData.setMusic(true);
						setCurrentTileIndex(0);

		        	}
		    			        	
		        }
		    	return false;
		        }
			};
	    
		//sfx button
		
			sound1 = new TiledSprite(450f, 30f, 50f, 50f, resourcesManager.qSoundBug, vbom)
			{
			    @Override
			    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
		        {
		        if (pSceneTouchEvent.isActionDown()) 
		        {
		        	// The same toggle for sound effects; the button click sounds in other scenes
		        	// check this flag.
		        	if(ManagerData.isSound())
		        	{
		        		ManagerData.setSound(false);
		        		setCurrentTileIndex(1);
		        	}
		        	else
		        	{
		        		ManagerData.setSound(true);
		        		setCurrentTileIndex(0);
		        	}

		    			        	
		        }
		    	return false;
		        }
			};
	    
	    
	}
	
	private void attachSprites() 
	
	{
		
		 attachChild(bgLayer);
			
		// The starting tile follows the stored flag, so the button matches the setting the player
		// chose earlier.
		if(ManagerData.isMusic())
		{		
		   music1.setCurrentTileIndex(0);
		}
		else 
			
		{	   music1.setCurrentTileIndex(1);
		}
		   
		 bgLayer.attachChild(music1);
		
		if(ManagerData.isSound())
		{		
		   sound1.setCurrentTileIndex(0);
		}
		else 
			
		{	   sound1.setCurrentTileIndex(1);
		}
		   
		 bgLayer.attachChild(sound1);
		
	}
} // end ControlSound
