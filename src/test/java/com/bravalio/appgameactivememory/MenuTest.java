/*
 * Checks the main and game menus through taps and the Back key: the play button's pressed frame
 * and click, exit by button and by Back, the music and sound toggles with their stored flags, the
 * way from the game menu to the level select, and the loading scene ignoring Back. Exits run under
 * Player.exitStatusOf, so System.exit does not end the test run.
 */
package com.bravalio.appgameactivememory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravalio.appgameactivememory.engine.SceneBase;
import com.bravalio.appgameactivememory.managers.ManagerData;
import com.bravalio.appgameactivememory.managers.ManagerResources;
import com.bravalio.appgameactivememory.managers.ManagerScene;
import com.bravalio.appgameactivememory.managers.ManagerScene.SceneType;

import org.andengine.audio.music.Music;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void playShowsItsPressedFrameThenOpensTheGameMenu() {
		final Player player = new Player().toMainMenu();
		final AnimatedSprite play = Player.field(player.scene(), "btnPlay");
		final int clicks = ManagerResources.getInstance().vBtn.getPlayCount();
		// (240, 380) is PLAY: its tile turns to the pressed frame and the click plays at once, yet
		// the main menu still shows 50 ms later; the old menu is disposed once the game menu is
		// up.
		player.tap(240, 380);
		assertEquals(1, play.getCurrentTileIndex());
		assertEquals(clicks + 1, ManagerResources.getInstance().vBtn.getPlayCount());
		player.idle(50);
		final SceneBase menu = player.scene();
		assertEquals(SceneType.SCENE_MAIN_MENU, menu.getSceneType());
		player.waitFor(SceneType.SCENE_GAME_MENU);
		assertTrue(menu.isDisposed());
	}

	@Test
	public void exitAndTheBackKeyFinishTheActivityAndEndTheProcess() {
		// (240, 180) is EXIT; both it and Back on the main menu finish the activity and ask to
		// exit with status 0.
		final Player exit = new Player().toMainMenu();
		assertEquals(Integer.valueOf(0), Player.exitStatusOf(() -> {
			exit.tap(240, 180);
			exit.idle(200);
		}));
		assertTrue(exit.activity.isFinishing());

		final Player back = new Player().toMainMenu();
		assertEquals(Integer.valueOf(0), Player.exitStatusOf(back::back));
		assertTrue(back.activity.isFinishing());
	}

	@Test
	public void togglesFlipTheStoredFlagsTheirTilesAndTheMusic() {
		final Player player = new Player().toMainMenu();
		// Each getBoolean default is the opposite of the expected value, so a check passes only if
		// the key was actually stored.
		final SharedPreferences stored = player.activity.getSharedPreferences("com.bravalio.appgameactivememory.data", Context.MODE_PRIVATE);
		// The toggles are read once from the ControlSound that ManagerScene shares; the same
		// sprites are checked again later in the game menu.
		final TiledSprite musicToggle = Player.field(ManagerScene.getInstance().soundControl, "music1");
		final TiledSprite soundToggle = Player.field(ManagerScene.getInstance().soundControl, "sound1");
		final Music music = ManagerResources.getInstance().vGameMusic;

		// Tile 1 marks off and tile 0 on; turning music off also pauses it, and turning it on
		// plays it.
		player.tap(390, 30);
		assertFalse(ManagerData.isMusic() || stored.getBoolean("music", true) || music.isPlaying());
		assertEquals(1, musicToggle.getCurrentTileIndex());
		player.tap(390, 30);
		assertTrue(ManagerData.isMusic() && stored.getBoolean("music", false) && music.isPlaying());
		assertEquals(0, musicToggle.getCurrentTileIndex());

		player.tap(450, 30);
		assertFalse(ManagerData.isSound() || stored.getBoolean("sound", true));
		assertEquals(1, soundToggle.getCurrentTileIndex());
		// With sound off, pressing PLAY adds no click.
		final int clicks = ManagerResources.getInstance().vBtn.getPlayCount();
		player.tap(240, 380);
		assertEquals(clicks, ManagerResources.getInstance().vBtn.getPlayCount());

		// In the game menu the same toggles act on the same music and the same sprite.
		player.waitFor(SceneType.SCENE_GAME_MENU);
		player.tap(390, 30);
		assertFalse(music.isPlaying());
		player.tap(390, 30);
		assertTrue(music.isPlaying());
		player.tap(450, 30);
		assertTrue(ManagerData.isSound() && stored.getBoolean("sound", false));
		assertEquals(0, soundToggle.getCurrentTileIndex());
	}

	@Test
	public void activeMOpensTheLevelSelectOfGameZeroAndBackReturnsToTheMainMenu() {
		// Both (120, 300) in the game menu and the Back key lead to the main menu.
		final Player player = new Player().toGameMenu();
		player.tap(120, 300);
		player.waitFor(SceneType.SCENE_MAIN_MENU);

		player.toGameMenu().back();
		player.waitFor(SceneType.SCENE_MAIN_MENU);

		player.toGameMenu();
		// Whatever game was chosen before, (240, 480) opens the level select with the current game
		// set to 0.
		ManagerData.setCurGame(1);
		player.tap(240, 480);
		player.waitFor(SceneType.SCENE_GAME_SELECT);
		assertEquals(0, ManagerData.getCurGame());
	}

	@Test
	public void theLoadingSceneStandsBetweenTwoScenesAndIgnoresTheBackKey() {
		final Player player = new Player().toMainMenu();
		// Back while loading changes nothing: the same loading scene stays current, and on the
		// engine, until the game menu arrives.
		player.tap(240, 380);
		final SceneBase loading = player.waitFor(SceneType.SCENE_LOADING);
		player.back();
		assertSame(loading, player.scene());
		assertSame(loading, player.activity.getEngine().getScene());
		player.waitFor(SceneType.SCENE_GAME_MENU);
	}
}
