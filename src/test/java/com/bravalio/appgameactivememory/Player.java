package com.bravalio.appgameactivememory;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bravalio.appgameactivememory.engine.SceneBase;
import com.bravalio.appgameactivememory.managers.ManagerConstants;
import com.bravalio.appgameactivememory.managers.ManagerScene;
import com.bravalio.appgameactivememory.managers.ManagerScene.SceneType;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Plays the game as a person would: time passing, taps on the render surface, the Back key. */
final class Player {
	final ActivityController<ActiveMemoryActivity> controller = Robolectric.buildActivity(ActiveMemoryActivity.class).setup();
	final ActiveMemoryActivity activity = controller.get();

	/** Lets the engine run for the given milliseconds. */
	void idle(long millis) {
		ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
	}

	/** Taps the point of the 480 x 800 scene (y up) on the render surface. */
	void tap(float x, float y) {
		final View surface = ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
				x / 480f * surface.getWidth(), (1 - y / 800f) * surface.getHeight(), 0));
	}

	void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	SceneBase scene() {
		return ManagerScene.getInstance().getCurrentScene();
	}

	/** Lets the engine run until a scene of the type shows, for 5 s at most. */
	SceneBase waitFor(SceneType type) {
		for (int i = 0; i < 5000 && scene().getSceneType() != type; i++)
			idle(1);
		assertEquals(type, scene().getSceneType());
		return scene();
	}

	/** Lets the engine run until the current scene gives way to a scene of the type, for 5 s at most. */
	SceneBase next(SceneType type) {
		final SceneBase left = scene();
		for (int i = 0; i < 5000 && (scene() == left || scene().getSceneType() == SceneType.SCENE_LOADING); i++)
			idle(1);
		return waitFor(type);
	}

	Player toMainMenu() {
		waitFor(SceneType.SCENE_MAIN_MENU);
		return this;
	}

	Player toGameMenu() {
		toMainMenu().tap(240, 380);
		waitFor(SceneType.SCENE_GAME_MENU);
		return this;
	}

	Player toLevelSelect() {
		toGameMenu().tap(240, 480);
		waitFor(SceneType.SCENE_GAME_SELECT);
		return this;
	}

	/** Opens the level from the level select by its button, labelled level + 1. */
	SceneBase toLevel(int level) {
		toLevelSelect().tap(ManagerConstants.posX[level], ManagerConstants.posY[level]);
		return waitFor(SceneType.SCENE_GAME);
	}

	/** Taps the centre of a card of the current level. */
	void tapCard(int level, int card) {
		tap(ManagerConstants.positionX[level][card] + ManagerConstants.WIDTH[level] / 2,
				ManagerConstants.positionY[level][card] + ManagerConstants.HEIGHT[level] / 2);
	}

	/** Finds the pairs by the face each card holds: pairs[i] is the other card of card i's face. */
	static int[] pairs(SceneBase game) {
		final Object[] faces = field(game, "card");
		final int[] pairs = new int[faces.length];
		for (int i = 0; i < faces.length; i++)
			for (int j = 0; j < faces.length; j++)
				if (i != j && faces[i] == faces[j])
					pairs[i] = j;
		return pairs;
	}

	/** Finds every pair of the round and lets each be judged. */
	void clearBoard(int level, SceneBase game) {
		final int[] pairs = pairs(game);
		for (int i = 0; i < pairs.length; i++) {
			if (i < pairs[i]) {
				tapCard(level, i);
				tapCard(level, pairs[i]);
				idle(1100);
			}
		}
	}

	/** Quits as the process would end: the activity is destroyed, which asks for exit. */
	void quit() {
		assertEquals(Integer.valueOf(0), exitStatusOf(() -> controller.pause().stop().destroy()));
	}

	/** The texts of the entity and all below it, in order. */
	static List<String> texts(Entity entity) {
		final List<String> texts = new ArrayList<>();
		if (entity instanceof Text)
			texts.add(((Text) entity).getText().toString());
		for (int i = 0; i < entity.getChildCount(); i++)
			texts.addAll(texts(entity.getChildByIndex(i)));
		return texts;
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object object, String name) {
		for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
			try {
				final Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(object);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}

	/** Runs the action with System.exit trapped, so that the JVM lives; gives the status asked for, or null. */
	@SuppressWarnings("removal")
	static Integer exitStatusOf(Runnable action) {
		final Integer[] status = { null };
		final SecurityManager old = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int exitStatus) {
				status[0] = exitStatus;
				throw new SecurityException("exit " + exitStatus);
			}

			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkPermission(Permission permission, Object context) {
			}
		});
		try {
			action.run();
		} catch (RuntimeException e) {
			if (status[0] == null)
				throw e;
		} finally {
			System.setSecurityManager(old);
		}
		return status[0];
	}
}
