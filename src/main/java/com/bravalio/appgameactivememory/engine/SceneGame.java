/*
 * Runs one round of a pair-matching memory game. createScene reads the current game and level,
 * builds a shuffled board of paired card faces each covered by a back sprite, and registers the
 * scene as its own touch listener. A touch reveals a card and records its index in flippedCards,
 * and the second distinct card starts a one-second timer in checkCards that either removes and
 * scores the pair or turns both cards face down again. Each compared pair adds one turn, and once
 * score reaches half the card count a completion child scene appears after half a second.
 */
package com.bravalio.appgameactivememory.engine;

import com.bravalio.appgameactivememory.managers.ManagerConstants;
import com.bravalio.appgameactivememory.managers.ManagerData;
import com.bravalio.appgameactivememory.managers.ManagerLanguage;
import com.bravalio.appgameactivememory.managers.ManagerResources;
import com.bravalio.appgameactivememory.managers.ManagerScene;
import com.bravalio.appgameactivememory.managers.ManagerScene.SceneType;

import java.util.Arrays;
import java.util.Collections;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;

public class SceneGame extends SceneBase implements IOnSceneTouchListener, ManagerConstants, ManagerLanguage {
	private Sprite[] cardList, cardBack;
	
	private int level, elements;
	SceneBase completeGame;
	private HUD gameHUD;
	private Text scoreText, tryText;
	/**
	 * card holds the face shown in each board slot; buffer is the whole deck of faces for the
	 * chosen game.
	 */
	private ITextureRegion[] card, buffer;
	/**
	 * Indices of the up to two face-up cards this turn, -1 for an empty slot; while both are set a
	 * comparison is pending and touches are ignored.
	 */
	private int[] flippedCards = {-1, -1}; 
	/**
	 * Lower-left corners of each card's hit box; a matched card's entry is moved to -200.
	 */
	private float[] spriteX, spriteY;
	private float spriteW, spriteH;
	private int gameNumber, score = 0, trys = 0;
	/**
	 * Set by the back key so a comparison timer that is still pending does nothing to the scene.
	 */
	private boolean exitNow;
	
	@Override	// Creates the scene
	public void createScene() {
		exitNow = false;
		gameNumber = ManagerData.getCurGame();
		createBackground();
		createHUD();
		createSprites();
		attachSprites();
		this.setOnSceneTouchListener(this);
		this.setChildScene(ManagerScene.getInstance().soundControl);
	}
	
	@Override	// Back button pressed
	public void onBackKeyPressed() {
		exitNow = true;
		ManagerScene.getInstance().createScene(SceneGame.this, ManagerScene.SceneType.SCENE_GAME_SELECT, engine);
	}

	@Override	// Get current scene type
	public SceneType getSceneType() { return SceneType.SCENE_GAME; }

	@Override	// Disposes all scene objects
	public void disposeScene() {
		// completeGame exists only once the round has been finished.
		if (completeGame != null)
			detachChild(completeGame);
		
		gameHUD.detachChildren();
		gameHUD.dispose(); scoreText.dispose();	tryText.dispose();

		card = null;	buffer = null;
		cardList = null;	cardBack = null;
		spriteX = null;	spriteY = null;	flippedCards = null;

		spriteW = 0; spriteH = 0; gameNumber = 0;	level = 0; elements = 0; score = 0; trys = 0;

		this.detachSelf();
		this.dispose();
		
		ManagerResources.getInstance().unloadGameResources();
		ManagerResources.getInstance().unloadLevelCompleteResources();
	}

	@Override	// Processes player touches
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.isActionDown()) {
			float sx = pSceneTouchEvent.getX(), sy = pSceneTouchEvent.getY();
			for (int j = 0; j < cardList.length; j++) {
				// A touch counts only while a slot is free and the point lies strictly inside card
				// j's box, which runs from spriteX to spriteX + spriteW because the sprites are
				// centred at spriteX + spriteW / 2.
				if ((flippedCards[0] == -1 || flippedCards[1] == -1)
						&& sx > spriteX[j] && sx < (spriteX[j] + spriteW) && sy > spriteY[j] && sy < (spriteY[j] + spriteH))	{
					cardList[j].setVisible(true);	cardBack[j].setVisible(false);
					// Touching the first card again leaves both slots unchanged, so a card can
					// never be paired with itself.
					if (flippedCards[0] != j) {
						if (flippedCards[0] == -1) {
							flippedCards[0] = j;
							if (ManagerData.isSound()) { resourcesManager.vFlipCard.play(); }
						}
						else {
							flippedCards[1] = j;
							if (ManagerData.isSound())	{ resourcesManager.vFlipCard.play(); }
							checkCards();
						}
					}
				}
			}
			return true;
		}
		return true;
	}
	
	private void createBackground() {	// Black background and game backdrop
		setBackground(new Background(Color.BLACK));
        Sprite gameBack = new Sprite(240.0f, 400.0f, resourcesManager.qGameBack, vbom);
		this.attachChild(gameBack);
	}

	private void createHUD() {	// Create heads-up display
		gameHUD = new HUD();
		// The long initial strings size each Text's character capacity so later counts fit; the
		// zero values replace them on the next line.
		scoreText = new Text(100, 80, resourcesManager.qMainFont, "Score: 0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
		tryText = new Text(300, 80, resourcesManager.qMainFont, "Turn: 0123456789", new TextOptions(HorizontalAlign.RIGHT), vbom);
		scoreText.setScale(0.7f); scoreText.setText("Score: 0");	tryText.setScale(0.7f); tryText.setText("Turn: 0");
		gameHUD.attachChild(scoreText);	gameHUD.attachChild(tryText);
		camera.setHUD(gameHUD);
	}
	
	private void addToScore(int i) {	// Add/Subtract from score
		score += i;
		scoreText.setText("Score: " + score);

		// Each match adds one, so with 12 cards the round ends when score reaches 6.
		if (score == elements / 2) {	// Scene complete
            // After half a second this stores score and turns in ManagerData and shows the
            // completion scene as a child.
            engine.registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
                @Override
                public void onTimePassed(final TimerHandler pTimerHandler) {
		    		ManagerResources.getInstance().loadLevelCompleteResources();
		    		if(ManagerData.isSound())	resourcesManager.vLvlComplete.play();
            		ManagerData.setScore(score);	ManagerData.setTrys(trys);
            		completeGame = new CompleteGame();
            		setChildScene(completeGame);
                }
    		}));
		}
	}
	
	private void addToTry(int i) {	// Add/Subtract from turns
		trys += i; tryText.setText("Turn: " + trys);
	}
	
	private void createSprites() {	// Configures board layout for specific level
		level = ManagerData.getCurrentLevel();
		elements = LEVEL[level];
		cardList = new Sprite[elements]; cardBack = new Sprite[elements]; card = new ITextureRegion[elements];
		spriteX = new float[elements];	spriteY = new float[elements];
		System.arraycopy(positionX[level], 0, spriteX, 0, elements);
		System.arraycopy(positionY[level], 0, spriteY, 0, elements);
		spriteW = WIDTH[level];	spriteH = HEIGHT[level];
		
		// gameNumber 2 picks letter cards, 1 number cards, and any other value animal cards.
		if (gameNumber == 2) { buffer = resourcesManager.qLetterCards; }
		else if (gameNumber == 1) { buffer = resourcesManager.qNumberCards; }
		else { buffer = resourcesManager.qAnimalCards; }
		// Arrays.asList is backed by the array, so this reorders the resource manager's own deck
		// in place and each round draws a random set of faces.
		Collections.shuffle(Arrays.asList(buffer));
		
		// Places each of the first half-count faces twice: with 12 slots, buffer[0..5] fill
		// card[0..5] and again card[6..11]; the second shuffle then scatters the pairs.
		for(int i = 0; i < (card.length / 2); i++) {
			card[i] = buffer[i]; card[(card.length / 2) + i] = buffer[i];
		}
		Collections.shuffle(Arrays.asList(card));
		
		for(int i = 0; i < card.length; i++)	{
			cardList[i] = new Sprite(spriteX[i] + spriteW / 2, spriteY[i] + spriteH / 2, spriteW, spriteH, card[i], vbom);
			// Each back sprite gets its own copy of the card-back region.
			cardBack[i] = new Sprite(spriteX[i] + spriteW / 2, spriteY[i] + spriteH / 2, spriteW, spriteH, resourcesManager.qCardBack.deepCopy(), vbom);
		}
	}

	/**
	 * Each back is attached after its face, so it is drawn on top and hides the face until a touch
	 * hides the back.
	 */
	private void attachSprites() {	// Attaches sprite objects to board
		for(int j = 0; j < cardList.length; j++) {
			if (cardList[j] != null)
				this.attachChild(cardList[j]);
			if (cardBack[j] != null)
				this.attachChild(cardBack[j]);
		}
	}

	private void checkCards() {	// Used to determine if cards are same, discards (hides) if true
		if (flippedCards[0] == -1 || flippedCards[1] == -1)
			return;
		
		// The one-second delay keeps both faces visible; the handler unregisters itself so it
		// fires only once.
		engine.registerUpdateHandler(new TimerHandler(1.0f, new ITimerCallback()	{
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
            	engine.unregisterUpdateHandler(pTimerHandler);
        		if (!exitNow) {
					// Both cards of a pair hold the same region object from buffer, so equal
					// regions mean a match.
					if (card[flippedCards[0]].equals(card[flippedCards[1]])) {
						if (ManagerData.isSound())	resourcesManager.vSucc.play();
						addToScore(1);	addToTry(1);
						cardList[flippedCards[0]].setVisible(false);
						cardList[flippedCards[1]].setVisible(false);
						cardBack[flippedCards[0]].setVisible(false);
						cardBack[flippedCards[1]].setVisible(false);
						// Shifting the matched cards' hit boxes to -200 keeps touches on their old
						// board spots from flipping them.
						spriteX[flippedCards[0]] = -200;
						spriteY[flippedCards[0]] = -200;
						spriteX[flippedCards[1]] = -200;
						spriteY[flippedCards[1]] = -200;
					}
					else {
						if (ManagerData.isSound())	resourcesManager.vFail.play();
						addToTry(1);
						cardList[flippedCards[0]].setVisible(false);
						cardList[flippedCards[1]].setVisible(false);
						cardBack[flippedCards[0]].setVisible(true);
						cardBack[flippedCards[1]].setVisible(true);
					}
					// Clearing both slots lets touches flip cards again.
					flippedCards[0] = -1; flippedCards[1] = -1;
    			}
            }
		}));
	}
}
