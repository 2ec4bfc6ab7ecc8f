/*
 * Holds the game's settings and reward progress in static fields backed by a private
 * SharedPreferences file. The single instance is built during class initialisation, and its
 * constructor loads every saved value through the activity taken from ManagerResources. Setters
 * for language, vibrate, sound, music and rewards write to the shared editor and commit at once.
 * Score, tries, current game, level and the exit flag live only in memory for the session.
 */
package com.bravalio.appgameactivememory.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravalio.appgameactivememory.ActiveMemoryActivity;

import java.util.Arrays;

/**************************************
 * Manager to keep track of the saved data.
 *
 */

public class ManagerData {
	private static final String PREFERENCE_FILE_KEY = "com.bravalio.appgameactivememory.data";

	private static SharedPreferences preferences;
	private static SharedPreferences.Editor edit;

	private static String language;
	private static boolean vibrate, sound, music;

	private static int score;
	private static int trys;
	private static int curGame;
	private static int currentLevel;
	private static boolean exitNow;

	// Arrays holding the pocket rewards for animals, numbers and letters

	private static int[] animalRewards = new int[20];
	private static int[] numberRewards = new int[20];
	private static int[] letterRewards = new int[26];

	// Created after the reward arrays so the loaded rewards are not overwritten
	private final static ManagerData INSTANCE = new ManagerData();
	/**
	 * Read before the constructor body runs, so ManagerResources must already hold the activity
	 * when ManagerData is first used.
	 */
	public ActiveMemoryActivity activity = ManagerResources.getInstance().activity;

	public ManagerData() {
		preferences = activity.getSharedPreferences(PREFERENCE_FILE_KEY, Context.MODE_PRIVATE);
		edit = preferences.edit();

		// Defaults apply when a key has never been saved: English, vibration off, sound and music
		// on.
		language = preferences.getString("language", "EN");
		vibrate = preferences.getBoolean("vibrate", false);
		sound = preferences.getBoolean("sound", true);
		music = preferences.getBoolean("music", true);

		animalRewards = loadArray("AnimalRewards", 20);
		numberRewards = loadArray("NumberRewards", 20);
		letterRewards = loadArray("LetterRewards", 26);

		curGame = 0;
		// Reset to 4 on every launch because the level is never persisted.
		currentLevel = 4;
		exitNow = false;

	}

	public static ManagerData getInstance() {
		return INSTANCE;
	}

	/* Setters */

	public static void setLanguage(String pString) {
		language = pString;
		edit.putString("language", language);
		edit.commit();
	}

	public static void setVibrate(boolean pBoolean) {
		vibrate = pBoolean;
		edit.putBoolean("vibrate", vibrate);
		edit.commit();
	}

	public static void setSound(boolean pBoolean) {
		sound = pBoolean;
		edit.putBoolean("sound", sound);
		edit.commit();
	}

	public static void setMusic(boolean pBoolean) {
		music = pBoolean;
		edit.putBoolean("music", music);
		edit.commit();
		// The else after the inner if binds to it, so music plays only when enabled and the
		// current scene is not SCENE_GAME, and is paused in every other case.
		if (music)
			if (ManagerScene.getInstance().getCurrentSceneType() != ManagerScene.SceneType.SCENE_GAME)
				ManagerResources.getInstance().vGameMusic.play();
			else ManagerResources.getInstance().vGameMusic.pause();
		else
			ManagerResources.getInstance().vGameMusic.pause();
	}

	public static void setCurGame(int curGame) {
		ManagerData.curGame = curGame;
	}

	public static void setCurrentLevel(int currentLevel) {
		ManagerData.currentLevel = currentLevel;
	}

	/**
	 * The index must be inside the array or the write throws before anything is saved; each call
	 * rewrites the whole array.
	 */
	public static void setAnimalRewards(int index, int value) {
		animalRewards[index] = value;
		saveArray(animalRewards, "AnimalRewards");
	}

	public static void setNumberRewards(int index, int value) {
		numberRewards[index] = value;
		saveArray(numberRewards, "NumberRewards");
	}

	public static void setLetterRewards(int index, int value) {
		letterRewards[index] = value;
		saveArray(letterRewards, "LetterRewards");
	}

	private static boolean saveArray(int[] array, String arrayName) {
		// Keys take the form name_size plus name_i, e.g. AnimalRewards_size = 20 and
		// AnimalRewards_0 through AnimalRewards_19.
		edit.putInt(arrayName + "_size", array.length);
		for (int i = 0; i < array.length; i++)
			edit.putInt(arrayName + "_" + i, array[i]);
		// The setters ignore this result, so a failed commit leaves memory and storage out of
		// step.
		return edit.commit();
	}

	public static void setExitNow(boolean exitNow) {
		ManagerData.exitNow = exitNow;
	}

	/* Getters */

	public static String getLanguage() {
		// Falls back to EN when setLanguage was given null.
		if (language == null) language = "EN";
		return language;
	}

	public static boolean isVibrate() {
		return vibrate;
	}

	public static boolean isSound() {
		return sound;
	}

	public static boolean isMusic() {
		return music;
	}

	public static int getCurGame() {
		return curGame;
	}

	public static int getCurrentLevel() {
		return currentLevel;
	}

	public static int getAnimalRewards(int index) {
		return animalRewards[index];
	}

	public static int getNumberRewards(int index) {
		return numberRewards[index];
	}

	public static int getLetterRewards(int index) {
		return letterRewards[index];
	}

	private static int[] loadArray(String arrayName, int defultSize) {
		// A saved size takes priority over the default, so the array length follows what was
		// stored; any element missing from storage reads as 0.
		int size = preferences.getInt(arrayName + "_size", defultSize);
		int[] array = new int[size];
		for (int i = 0; i < size; i++)
			array[i] = preferences.getInt(arrayName + "_" + i, 0);
		return array;
	}

	public static void clearAll() {
		// Removes every key, settings included, but the in-memory language, vibrate, sound and
		// music values stay until they are set again.
		edit.clear().commit();
		for (int j = 0; j < animalRewards.length; j++)
			animalRewards[j] = 0;
		Arrays.fill(numberRewards, 0);
		Arrays.fill(letterRewards, 0);
	}

	public static boolean isExitNow() {
		return exitNow;
	}

	public static int getScore() {
		return score;
	}

	public static void setScore(int score) {
		ManagerData.score = score;
	}

	public static int getTrys() {
		return trys;
	}

	public static void setTrys(int trys) {
		ManagerData.trys = trys;
	}
}
