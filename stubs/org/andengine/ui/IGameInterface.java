/* Stand-in for AndEngine that draws nothing: the steps with which a game activity makes its engine, resources and scene. */
package org.andengine.ui;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

public interface IGameInterface {
	EngineOptions onCreateEngineOptions();

	Engine onCreateEngine(EngineOptions pEngineOptions);

	void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws IOException;

	void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws IOException;

	void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException;

	interface OnCreateResourcesCallback {
		void onCreateResourcesFinished();
	}

	interface OnCreateSceneCallback {
		void onCreateSceneFinished(Scene pScene);
	}

	interface OnPopulateSceneCallback {
		void onPopulateSceneFinished();
	}
}
