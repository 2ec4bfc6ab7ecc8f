package com.bravalio.appgameactivememory.engine;

import com.bravalio.appgameactivememory.ActiveMemoryActivity;
import com.bravalio.appgameactivememory.managers.ManagerResources;
import com.bravalio.appgameactivememory.managers.ManagerScene;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Clase abstracta base para todas las escenas del juego.
 *
 * Cada escena, dentro del juego, debe implementar SceneBase
 */
public abstract class SceneBase extends Scene {

    // Variables de acceso a los manejadores de escena
    protected ManagerResources resourcesManager = ManagerResources.getInstance();
    /**
     * These are read once when the scene is constructed, so ManagerResources must already hold
     * them before any scene is built.
     */
    protected Engine engine = resourcesManager.engine;
    protected ActiveMemoryActivity activity = resourcesManager.activity;
    protected VertexBufferObjectManager vbom = resourcesManager.vbom;
    protected Camera camera = resourcesManager.camera;

    //---------------------------------------------
    // CONSTRUCTOR
    //---------------------------------------------
    public SceneBase() {
        // createScene runs before the subclass constructor body. Subclass fields must not have
        // initializers, or those would overwrite what createScene assigned.
        try {
            createScene();
        } catch (Exception e) {
            // Exceptions are only printed, so a scene may be returned half built.
            e.printStackTrace();
        }
    }

    /**
     * Creamos la escena desde el constructor de la clase base.
     */
    public abstract void createScene();

    /**
     * Respuesta en la escena cuando se aplasta el botón atrás
     */
    public abstract void onBackKeyPressed();

    /**
     * @return Tipo de escena
     */
    public abstract ManagerScene.SceneType getSceneType();

    /**
     * Liberamos recursos y cerramos escena
     */
    public abstract void disposeScene();
}
