package com.bravalio.appgameactivememory;

import com.bravalio.appgameactivememory.managers.ManagerScene.SceneType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app under Robolectric and lets it run into the main menu (the README's start command). */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		final Player player = new Player();
		show(player);
		player.waitFor(SceneType.SCENE_LOADING);
		show(player);
		player.waitFor(SceneType.SCENE_MAIN_MENU);
		show(player);
	}

	private static void show(Player player) {
		final StringBuilder line = new StringBuilder().append(player.scene().getSceneType()).append(':');
		for (final String text : Player.texts(player.scene()))
			line.append(" \"").append(text.replace("\n", "\\n")).append('"');
		System.out.println(line);
	}
}
