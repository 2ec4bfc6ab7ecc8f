package com.bravalio.appgameactivememory.managers;

import com.bravalio.appgameactivememory.engine.ControlSound;
import com.bravalio.appgameactivememory.engine.MenuSceneGame;
import com.bravalio.appgameactivememory.engine.MenuSceneMain;
import com.bravalio.appgameactivememory.engine.SceneBase;
import com.bravalio.appgameactivememory.engine.SceneGame;
import com.bravalio.appgameactivememory.engine.SceneLoader;
import com.bravalio.appgameactivememory.engine.SceneSplash;
import com.bravalio.appgameactivememory.engine.SelectSceneGame;

import org.andengine.audio.music.Music;
import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;

/**************************************
 * Manager that creates, shows and disposes the scenes.
 *
 */

public class ManagerScene {

	// ===========================================================
	// Constants
	// ===========================================================

	private static final ManagerScene INSTANCE = new ManagerScene();

	public enum SceneType {
		SCENE_SPLASH, SCENE_LOADING, SCENE_MAIN_MENU, SCENE_GAME_MENU, SCENE_GAME_SELECT, SCENE_GAME
	}

	// ===========================================================
	// Fields
	// ===========================================================

	// The music and sound toggles, shared as the child scene of the menus, the select and the game.
	public ControlSound soundControl;

	private SceneBase splashScene;
	private SceneBase loadingScene;
	private SceneBase currentScene;

	public static ManagerScene getInstance() {
		return INSTANCE;
	}

	public void createSplashScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		ManagerResources.getInstance().loadSplashScreen();
		// The toggles draw with the transparent texture and the icons that loadSound has loaded.
		soundControl = new ControlSound();
		splashScene = new SceneSplash();
		currentScene = splashScene;
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}

	/**
	 * Leaves the scene from (the splash when null) for a new scene of the given type. The loading
	 * scene shows while the resources of the new scene load on the engine's next update.
	 */
	public void createScene(SceneBase from, final SceneType type, final Engine engine) {
		if (loadingScene == null)
			loadingScene = new SceneLoader();
		setScene(loadingScene, engine);
		(from == null ? splashScene : from).disposeScene();

		engine.registerUpdateHandler(new TimerHandler(0f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				engine.unregisterUpdateHandler(pTimerHandler);
				setScene(loadScene(type), engine);
				// Music plays only outside the game scene, as ManagerData.setMusic has it.
				final Music music = ManagerResources.getInstance().vGameMusic;
				if (type == SceneType.SCENE_GAME)
					music.pause();
				else if (ManagerData.isMusic() && !music.isPlaying())
					music.play();
			}
		}));
	}

	private SceneBase loadScene(SceneType type) {
		final ManagerResources resources = ManagerResources.getInstance();
		switch (type) {
		case SCENE_MAIN_MENU:
			resources.loadMainMenuResources();
			return new MenuSceneMain();
		case SCENE_GAME_MENU:
			resources.loadGameMenuResources();
			return new MenuSceneGame();
		case SCENE_GAME_SELECT:
			resources.loadGameSelectResources();
			return new SelectSceneGame();
		default:
			resources.loadGameResources();
			return new SceneGame();
		}
	}

	private void setScene(SceneBase scene, Engine engine) {
		engine.setScene(scene);
		currentScene = scene;
	}

	public SceneBase getCurrentScene() {
		return currentScene;
	}

	public SceneType getCurrentSceneType() {
		return currentScene.getSceneType();
	}
}
