/*
 * Drives the memory game through Player as a person would, from the level select through rounds of
 * card flips to the level-complete overlay, and checks the board, sounds, HUD, stars and stored
 * rewards along the way. Each test builds a fresh Player, which launches the activity, and reads
 * private fields by reflection to find sprites and which cards share a face. Sound play counts are
 * compared with the count taken just before the action, not with fixed numbers. The level tables
 * come in through the ManagerConstants interface.
 */
package com.bravalio.appgameactivememory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bravalio.appgameactivememory.engine.CompleteGame;
import com.bravalio.appgameactivememory.engine.SceneBase;
import com.bravalio.appgameactivememory.managers.ManagerConstants;
import com.bravalio.appgameactivememory.managers.ManagerData;
import com.bravalio.appgameactivememory.managers.ManagerResources;
import com.bravalio.appgameactivememory.managers.ManagerScene.SceneType;

import java.util.Arrays;
import java.util.List;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest implements ManagerConstants {
	private final ManagerResources resources = ManagerResources.getInstance();

	/** The tiles of the three stars of a level button, or of the level-complete overlay. */
	private static int[] stars(Object owner, int index) {
		// As the tests read it, tile 0 is an earned star and tile 1 an unearned one, so three
		// minus the sum of the tiles gives the count earned: {0, 0, 1} means two.
		final int[] tiles = new int[3];
		for (int star = 0; star < 3; star++) {
			final Object field = Player.field(owner, "star" + (star + 1));
			// Level buttons keep each star in an array indexed by level, while the overlay has a
			// single sprite per star, for which index is ignored.
			tiles[star] = (field instanceof TiledSprite[] ? ((TiledSprite[]) field)[index] : (TiledSprite) field).getCurrentTileIndex();
		}
		return tiles;
	}

	/**
	 * Score and turn texts live on the camera's HUD, not in the game scene, so they are collected
	 * from there.
	 */
	private static List<String> hud(Player player) {
		return Player.texts(player.activity.getEngine().getEngineOptions().getCamera().getHUD());
	}

	/**
	 * Level index 2 is given two stars, so button "3" shows {0, 0, 1}, and every other button,
	 * with nothing stored, shows {1, 1, 1}.
	 */
	@Test
	public void levelSelectShowsSixteenLevelsWithTheirStoredStars() {
		final Player player = new Player();
		ManagerData.setAnimalRewards(2, 2);
		final SceneBase select = player.toLevelSelect().scene();
		final AnimatedSprite[] buttons = Player.field(select, "btn");
		assertEquals(16, buttons.length);
		for (int i = 0; i < 16; i++) {
			assertEquals(posX[i], buttons[i].getX(), 0);
			assertEquals(posY[i], buttons[i].getY(), 0);
			assertEquals(String.valueOf(i + 1), Player.texts(buttons[i]).get(0));
			assertArrayEquals(i == 2 ? new int[] { 0, 0, 1 } : new int[] { 1, 1, 1 }, stars(select, i));
		}

		// Back from the select leads to the game menu, where (240, 480) opens the select again,
		// and (120, 80) in the select returns to the game menu, so both ways out of the select are
		// walked.
		player.back();
		player.waitFor(SceneType.SCENE_GAME_MENU);
		player.tap(240, 480);
		player.waitFor(SceneType.SCENE_GAME_SELECT);
		player.tap(120, 80);
		player.waitFor(SceneType.SCENE_GAME_MENU);
		player.tap(240, 480);
		player.waitFor(SceneType.SCENE_GAME_SELECT);
		// Two buttons are tapped with no time between them, before the scene can change; the level
		// and card count checked below show that only the first tap, level index 2, takes effect.
		player.tap(posX[2], posY[2]);
		player.tap(posX[3], posY[3]);
		player.waitFor(SceneType.SCENE_GAME);
		assertEquals(2, ManagerData.getCurrentLevel());
		assertEquals(LEVEL[2], ((Object[]) Player.field(player.scene(), "card")).length);
	}

	@Test
	public void aRoundFlipsCardsAndJudgesTheSecondFlipASecondLater() {
		final Player player = new Player();
		final SceneBase game = player.toLevel(0);
		final Sprite[] faces = Player.field(game, "cardList"), backs = Player.field(game, "cardBack");
		assertEquals(LEVEL[0], faces.length);
		for (int i = 0; i < faces.length; i++) {
			// The backs' x and y are their centres, so each sits at the card's corner from the
			// tables plus half its width and height.
			assertEquals(positionX[0][i] + WIDTH[0] / 2, backs[i].getX(), 0);
			assertEquals(positionY[0][i] + HEIGHT[0] / 2, backs[i].getY(), 0);
			assertEquals(WIDTH[0], backs[i].getWidth(), 0);
			assertEquals(HEIGHT[0], backs[i].getHeight(), 0);
			assertTrue(backs[i].isVisible());
		}
		final int[] pairs = Player.pairs(game);
		// other is a card that is not card 0's partner: card 1, unless 1 is that partner, then
		// card 2.
		final int other = pairs[0] == 1 ? 2 : 1;
		// Music is paused when the game scene loads, so it must not be playing here.
		assertFalse(resources.vGameMusic.isPlaying());
		assertEquals(Arrays.asList("Score: 0", "Turn: 0"), hud(player));

		final Sound flip = resources.vFlipCard, fail = resources.vFail, success = resources.vSucc;
		final int flips = flip.getPlayCount(), fails = fail.getPlayCount(), successes = success.getPlayCount();
		// Both taps turn their cards at once, each with a flip sound; the judgement comes about a
		// second later.
		player.tapCard(0, 0);
		player.tapCard(0, other);
		assertFalse(backs[0].isVisible() || backs[other].isVisible());
		assertEquals(flips + 2, flip.getPlayCount());
		// At 900 ms the mismatch is still face up; by 1100 ms both backs show again, one fail
		// sound has played, and the turn counts though the score does not.
		player.idle(900);
		assertFalse(backs[0].isVisible());
		player.idle(200);
		assertTrue(backs[0].isVisible() && backs[other].isVisible());
		assertEquals(fails + 1, fail.getPlayCount());
		assertEquals(Arrays.asList("Score: 0", "Turn: 1"), hud(player));

		// A matched pair leaves the board entirely: face and back both hidden, and score and turn
		// both rise by one.
		player.tapCard(0, 0);
		player.tapCard(0, pairs[0]);
		player.idle(1100);
		assertFalse(faces[0].isVisible() || backs[0].isVisible() || faces[pairs[0]].isVisible() || backs[pairs[0]].isVisible());
		assertEquals(successes + 1, success.getPlayCount());
		assertEquals(Arrays.asList("Score: 1", "Turn: 2"), hud(player));

		// Back from a level returns to the level select, not to the game menu.
		player.back();
		player.waitFor(SceneType.SCENE_GAME_SELECT);
	}

	/**
	 * A second tap on a card already face up neither turns it back nor counts as a turn.
	 */
	@Test
	public void tapsWaitWhileTwoCardsAreUpAndTheSameCardTwiceDoesNothing() {
		final Player player = new Player();
		final SceneBase game = player.toLevel(0);
		final Sprite[] backs = Player.field(game, "cardBack");
		final int[] pairs = Player.pairs(game);
		final int other = pairs[0] == 1 ? 2 : 1;

		player.tapCard(0, 0);
		player.tapCard(0, 0);
		player.idle(1100);
		assertFalse(backs[0].isVisible());
		assertEquals(Arrays.asList("Score: 0", "Turn: 0"), hud(player));

		// With card 0 and other face up, a third card tapped before the judgement keeps its back
		// showing, and only one turn is counted.
		player.tapCard(0, other);
		player.tapCard(0, pairs[0]);
		assertTrue(backs[pairs[0]].isVisible());
		player.idle(1100);
		assertEquals(Arrays.asList("Score: 0", "Turn: 1"), hud(player));
	}

	@Test
	public void theLastPairCompletesTheLevelAndItsStarsAreKept() {
		final Player player = new Player();
		final SceneBase game = player.toLevel(0);
		final int fanfares = resources.vLvlComplete.getPlayCount();
		// Only matching pairs are tapped, each followed by 1100 ms, so score equals turns and the
		// result is 100%.
		player.clearBoard(0, game);
		// The overlay is delayed: 200 ms after the last judgement the game shows no CompleteGame
		// child, yet by 500 ms the overlay is up and the fanfare has played once.
		player.idle(200);
		assertSame(player.scene(), game);
		assertFalse(game.getChildScene() instanceof CompleteGame);
		player.idle(300);
		final Scene complete = game.getChildScene();
		assertTrue(complete instanceof CompleteGame);
		assertEquals(fanfares + 1, resources.vLvlComplete.getPlayCount());
		assertTrue(Player.texts(complete).containsAll(Arrays.asList("  \nLevel\nComplete", "100%")));
		// 100% earns all three stars, so every tile is 0, and three are stored for level 0.
		assertArrayEquals(new int[] { 0, 0, 0 }, stars(complete, 0));
		assertEquals(3, ManagerData.getAnimalRewards(0));

		// (240, 180) on the overlay leads to the level select, whose first button then shows the
		// three stars just stored.
		player.tap(240, 180);
		final SceneBase select = player.waitFor(SceneType.SCENE_GAME_SELECT);
		assertArrayEquals(new int[] { 0, 0, 0 }, stars(select, 0));
	}

	@Test
	public void replayBuildsTheSameLevelAgainAndNextTheNextLevel() {
		final Player player = new Player();
		final SceneBase first = player.toLevel(0);
		player.clearBoard(0, first);
		player.idle(600);
		// The face array is kept before replay so the test can check that the rebuilt level still
		// uses that same array.
		final Object[] faces = resources.qAnimalCards;
		// (130, 258) is the overlay's replay; it rebuilds level 0 with score and turn back at
		// zero.
		player.tap(130, 258);
		final SceneBase again = player.next(SceneType.SCENE_GAME);
		assertSame(faces, resources.qAnimalCards);
		assertEquals(0, ManagerData.getCurrentLevel());
		assertEquals(LEVEL[0], ((Object[]) Player.field(again, "card")).length);
		assertEquals(Arrays.asList("Score: 0", "Turn: 0"), hud(player));

		player.clearBoard(0, again);
		player.idle(600);
		// (350, 258) is next; tapped twice, it still advances only one level, to index 1.
		player.tap(350, 258);
		player.tap(350, 258);
		final SceneBase next = player.next(SceneType.SCENE_GAME);
		assertEquals(1, ManagerData.getCurrentLevel());
		assertEquals(LEVEL[1], ((Object[]) Player.field(next, "card")).length);
	}

	/**
	 * Index 15 is the last of the 16 level buttons; levels 16 to 19 are reached only through next,
	 * and next on the last of the 20 levels builds that same level again.
	 */
	@Test
	public void nextLeadsFromTheLastSelectableLevelToLevelNineteenAndStaysThere() {
		final Player player = new Player();
		SceneBase game = player.toLevel(15);
		for (int level = 15; level < 19; level++) {
			player.clearBoard(level, game);
			player.idle(600);
			player.tap(350, 258);
			game = player.next(SceneType.SCENE_GAME);
			assertEquals(level + 1, ManagerData.getCurrentLevel());
		}
		player.clearBoard(19, game);
		player.idle(600);
		// The overlay on the last level still offers Next, as its full list of texts shows.
		assertEquals(Arrays.asList("  \nLevel\nComplete", "  \nLevel\nComplete", "100%", "100%", "Replay", "Next", "Menu", " ", " "),
				Player.texts(game.getChildScene()));
		assertEquals(3, ManagerData.getAnimalRewards(19));
		player.tap(350, 258);
		game = player.next(SceneType.SCENE_GAME);
		assertEquals(19, ManagerData.getCurrentLevel());
		assertEquals(LEVEL[19], ((Object[]) Player.field(game, "card")).length);
	}

	@Test
	public void starsFollowTheRoundedPercentOfScoreByTurnsAtTheEdgesOfTheirBands() {
		final Player player = new Player();
		player.toMainMenu();
		// The overlay's resources are loaded by hand so CompleteGame can be built without playing
		// a game; reaching the main menu first ensures the app has started.
		resources.loadLevelCompleteResources();
		ManagerData.setCurrentLevel(5);
		// Cases sit on both sides of each band edge: 99 of 200 is 49.5%, which rounds to 50 and
		// earns three, while 49 of 100 earns two; 25% earns two and 24% one; 10% earns one and 9%
		// none.
		final int[][] cases = { // score, turns, stars
				{ 1, 2, 3 }, { 99, 200, 3 }, { 49, 100, 2 }, { 1, 4, 2 }, { 6, 25, 1 }, { 1, 10, 1 }, { 9, 100, 0 } };
		for (final int[] c : cases) {
			ManagerData.setScore(c[0]);
			ManagerData.setTrys(c[1]);
			final CompleteGame complete = new CompleteGame();
			final int[] shown = stars(complete, 0);
			assertEquals(c[2], 3 - shown[0] - shown[1] - shown[2]);
			// The stored count follows each new overlay even when it drops below an earlier one,
			// since the cases run from three down to none.
			assertEquals(c[2], ManagerData.getAnimalRewards(5));
		}
	}

	@Test
	public void everyLevelLaysOutTwoOfEachFaceInsideTheBoardWithoutOverlap() {
		assertEquals(20, LEVEL.length);
		for (int level = 0; level < LEVEL.length; level++) {
			final int cards = LEVEL[level];
			assertTrue(cards >= 4 && cards <= 40 && cards % 2 == 0);
			for (int i = 0; i < cards; i++) {
				final float x = positionX[level][i], y = positionY[level][i];
				// Table positions are card corners: each card must lie within the 480 x 800 scene
				// and start above y = 110.
				assertTrue(x >= 0 && x + WIDTH[level] <= 480 && y > 110 && y + HEIGHT[level] <= 800);
				// Two cards of the same size overlap only when their corners are less than a width
				// apart in x and less than a height apart in y.
				for (int j = 0; j < i; j++)
					assertFalse(Math.abs(x - positionX[level][j]) < WIDTH[level] && Math.abs(y - positionY[level][j]) < HEIGHT[level]);
			}
		}
	}

	@Test
	public void aSecondLaunchReadsBackTheSettingsAndTheRewards() {
		final Player first = new Player();
		// (390, 30) and (450, 30) are the music and sound toggles; both are turned off before the
		// level is cleared.
		first.toMainMenu().tap(390, 30);
		first.tap(450, 30);
		final SceneBase game = first.toLevel(0);
		first.clearBoard(0, game);
		first.idle(600);
		first.quit();
		// Rewards for two other games are written straight into the stored preferences, so the
		// second launch shows that rewards are read back from there.
		first.activity.getSharedPreferences("com.bravalio.appgameactivememory.data", Context.MODE_PRIVATE).edit()
				.putInt("NumberRewards_3", 2).putInt("LetterRewards_25", 1).commit();

		final Player second = new Player().toMainMenu();
		// Both flags come back off, which is why the music does not start on reaching the main
		// menu.
		assertFalse(ManagerData.isMusic() || ManagerData.isSound());
		assertEquals(2, ManagerData.getNumberRewards(3));
		assertEquals(1, ManagerData.getLetterRewards(25));
		assertFalse(resources.vGameMusic.isPlaying());
		second.toLevelSelect();
		assertArrayEquals(new int[] { 0, 0, 0 }, stars(second.scene(), 0));
	}
}
