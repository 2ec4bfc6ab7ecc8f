/*
 * Launches the activity through Player and checks the first seconds: an engine set up for a 480 x
 * 800 portrait camera with music, sound and a 60 fps limit, a frame holding the render surface and
 * an ad view, the splash with its animated bar, and the change through the loading scene to the
 * main menu with its looping music.
 */
package com.bravalio.appgameactivememory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.bravalio.appgameactivememory.engine.SceneBase;
import com.bravalio.appgameactivememory.managers.ManagerResources;
import com.bravalio.appgameactivememory.managers.ManagerScene.SceneType;
import com.google.android.gms.ads.AdView;

import java.util.Arrays;

import org.andengine.audio.music.Music;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.view.RenderSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launchSetsUpTheEngineAndShowsTheSplash() {
		final Player player = new Player();
		final ActiveMemoryActivity activity = player.activity;
		final EngineOptions options = activity.getEngine().getEngineOptions();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
		assertEquals(480, options.getCamera().getWidth(), 0);
		assertEquals(800, options.getCamera().getHeight(), 0);
		assertTrue(options.getResolutionPolicy() instanceof FillResolutionPolicy);
		assertTrue(options.getAudioOptions().needsMusic() && options.getAudioOptions().needsSound());
		assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		assertEquals(60, ((LimitedFPSEngine) activity.getEngine()).getFramesPerSecond());

		// The content view holds one frame, whose first child is the render surface and second the
		// ad view; Player.tap finds the surface the same way.
		final ViewGroup frame = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(frame.getChildAt(0) instanceof RenderSurfaceView);
		assertTrue(frame.getChildAt(1) instanceof AdView);
		assertNotNull(activity.resourcesManager);
		assertNotNull(activity.dataManager);

		final SceneBase splash = player.scene();
		assertSame(splash, activity.getEngine().getScene());
		assertEquals(SceneType.SCENE_SPLASH, splash.getSceneType());
		assertEquals(Arrays.asList("\n\nActive\nMemory", "\n\nActive\nMemory", " ", " "), Player.texts(splash));
		// The last AnimatedSprite child of the splash is taken as the load bar; its tile must move
		// from 0 to 1 within 350 ms.
		AnimatedSprite bar = null;
		for (int i = 0; i < splash.getChildCount(); i++)
			if (splash.getChildByIndex(i) instanceof AnimatedSprite)
				bar = (AnimatedSprite) splash.getChildByIndex(i);
		assertEquals(0, bar.getCurrentTileIndex());
		player.idle(350);
		assertEquals(1, bar.getCurrentTileIndex());
	}

	@Test
	public void afterTwoSecondsTheSplashGivesWayToTheMainMenu() {
		final Player player = new Player();
		final SceneBase splash = player.scene();
		// The splash still holds at 1950 ms, so the change comes only after that.
		player.idle(1950);
		assertSame(splash, player.scene());

		// ManagerScene shows the loading scene before it disposes the splash, and by then the
		// splash load bar has been released from ManagerResources.
		final SceneBase loading = player.waitFor(SceneType.SCENE_LOADING);
		assertEquals(Arrays.asList("Loading...", "Loading..."), Player.texts(loading));
		assertTrue(splash.isDisposed());
		assertNull(ManagerResources.getInstance().qSplashLoadBar);

		final SceneBase menu = player.waitFor(SceneType.SCENE_MAIN_MENU);
		assertSame(menu, player.activity.getEngine().getScene());
		assertTrue(Player.texts(menu).containsAll(Arrays.asList("PLAY", "EXIT")));
		final Music music = ManagerResources.getInstance().vGameMusic;
		// Music starts when any scene other than the game loads, and on the main menu it must
		// loop.
		assertTrue(music.isPlaying() && music.isLooping());
	}
}
