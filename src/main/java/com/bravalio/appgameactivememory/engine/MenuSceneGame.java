/*
 * Builds the game menu: a full-screen background, a title and a by-line each drawn as a faint blue
 * shadow under a black copy, and two tile buttons with shadowed labels, with the shared
 * soundControl scene layered over them. SceneBase's constructor calls createScene, which runs
 * createBackground, createSprites and attachSprites in that order, because attaching needs the
 * objects already built. A press on either button shows tile 1 and plays a sound if sound is on.
 * After 0.1 s it resets the tile and asks ManagerScene for the game-select or main-menu scene.
 * disposeScene releases the entities before it unloads the game-menu resources.
 */
package com.bravalio.appgameactivememory.engine;

import com.bravalio.appgameactivememory.managers.ManagerConstants;
import com.bravalio.appgameactivememory.managers.ManagerData;
import com.bravalio.appgameactivememory.managers.ManagerLanguage;
import com.bravalio.appgameactivememory.managers.ManagerResources;
import com.bravalio.appgameactivememory.managers.ManagerScene;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.util.adt.color.Color;

public class MenuSceneGame extends SceneBase implements ManagerConstants, ManagerLanguage {

    // Variables de sprites
    private Sprite back;

    /**
     * These fields must stay without initializers: createScene runs inside SceneBase's
     * constructor, before this class's field initializers, so an initializer would overwrite what
     * createScene assigned.
     */
    private Text titleFore;
    private Text titleBack;
    private Text byLineFore;
    private Text byLineBack;
    private AnimatedSprite btnAnimal;
    private AnimatedSprite btnBack;

    /**
     * Button labels come in pairs: F is the opaque black face and B the blue shadow behind it.
     */
    private Text txtAnimalF;
    private Text txtAnimalB;
    private Text txtBackF;
    private Text txtBackB;

    @Override
    public void createScene() {
        createBackground();
        createSprites();
        attachSprites();
        // Layers the shared soundControl scene over this menu once every entity is attached.
        setChildScene(ManagerScene.getInstance().soundControl);
    }

    @Override
    public void onBackKeyPressed() {
        // The back key goes to the same main menu as btnBack, but with no pressed-tile delay.
        ManagerScene.getInstance().createScene(MenuSceneGame.this, ManagerScene.SceneType.SCENE_MAIN_MENU, engine);
    }

    @Override
    public ManagerScene.SceneType getSceneType() {
        return ManagerScene.SceneType.SCENE_GAME_MENU;
    }

    @Override
    public void disposeScene() {
        // Entities are disposed first and the game-menu resources are unloaded last, once every
        // entity here built from them is gone.
        back.dispose();
        titleFore.dispose();
        titleBack.dispose();
        byLineFore.dispose();
        byLineBack.dispose();
        btnAnimal.dispose();
        btnBack.dispose();
        txtAnimalF.dispose();
        txtAnimalB.dispose();
        txtBackF.dispose();
        txtBackB.dispose();
        detachSelf();
        dispose();

        ManagerResources.getInstance().unloadGameMenuResources();
    }

    private void createBackground() {
        setBackground(new Background(Color.BLACK));
        // Centred at (240, 400) with size 480x800, so it spans x 0–480 and y 0–800. Dithering is
        // enabled before each draw, which can reduce colour banding.
        back = new Sprite(240, 400, 480, 800, resourcesManager.qGameMenuBack, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        };
    }

    private void createSprites() {
        // The title text is a single line break. The shadow sits at x 244.8 (240 plus 2% of 240)
        // and y 672, 8 units from the face.
        titleFore = new Text(240, 680, resourcesManager.qMainFont, "\n", vbom);
        titleBack = new Text(240 + 240 * 0.02f, 672, resourcesManager.qMainFont, "\n", vbom);

        // The by-line shadow sits at x 242.4 (240 plus 1% of 240) and y 20, 4 units from the face.
        byLineFore = new Text(240, 24, resourcesManager.qMainFont, BY_LINE, vbom);
        byLineBack = new Text(242.4f, 20, resourcesManager.qMainFont, BY_LINE, vbom);

        btnAnimal = new AnimatedSprite(240, 480.00003f, resourcesManager.qBtnStandard.deepCopy(), vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Only the down action is handled; move and up events fall through to return
                // false.
                if (pSceneTouchEvent.isActionDown()) {
                    // Tile 1 is the pressed image and stays for the 0.1 s the timer waits.
                    setCurrentTileIndex(1);
                    if (ManagerData.isSound()) resourcesManager.vSelect.play();
                    engine.registerUpdateHandler(
                            new TimerHandler(0.1f, new ITimerCallback() {
                                @Override
                                public void onTimePassed(TimerHandler pTimerHandler) {
                                    // The timer unregisters itself so it fires once. A second
                                    // tap's timer finds the menu already left and does nothing.
                                    engine.unregisterUpdateHandler(pTimerHandler);
                                    if (ManagerScene.getInstance().getCurrentScene() != MenuSceneGame.this) return;
                                    setCurrentTileIndex(0);
                                    // Stores game index 0 in ManagerData before the select scene
                                    // is built.
                                    ManagerData.setCurGame(0);
                                    ManagerScene.getInstance().createScene(MenuSceneGame.this, ManagerScene.SceneType.SCENE_GAME_SELECT,
                                            engine);
                                }
                            })
                    );
                }
                // Returning false leaves the touch unconsumed, so the scene may still pass it to
                // other touch areas.
                return false;
            }
        };

        // Same press cycle as btnAnimal, but with the vBtn sound and the main menu as the target.
        btnBack = new AnimatedSprite(120, 300, resourcesManager.qBtnBack, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {
                    setCurrentTileIndex(1);
                    if (ManagerData.isSound()) resourcesManager.vBtn.play();
                    engine.registerUpdateHandler(
                            new TimerHandler(0.1f, new ITimerCallback() {
                                @Override
                                public void onTimePassed(TimerHandler pTimerHandler) {
                                    engine.unregisterUpdateHandler(pTimerHandler);
                                    // If an earlier press already changed the scene, this timer
                                    // exits without touching it.
                                    if (ManagerScene.getInstance().getCurrentScene() != MenuSceneGame.this) return;
                                    setCurrentTileIndex(0);
                                    ManagerScene.getInstance().createScene(MenuSceneGame.this, ManagerScene.SceneType.SCENE_MAIN_MENU,
                                            engine);
                                }
                            })
                    );
                }
                return false;
            }
        };

        // Once the label is attached, its coordinates are local to the button, so half the width
        // and height centre it. The shadow shifts by +2% of width and −3% of height: a 200x100
        // button gives (100, 50) for the face and (104, 47) for the shadow.
        txtAnimalF = new Text(btnAnimal.getWidth() * 0.5f, btnAnimal.getHeight() * 0.5f,
                resourcesManager.qMainFont, BTN_ANIMAL, vbom);
        txtAnimalB = new Text(btnAnimal.getWidth() * 0.5f + btnAnimal.getWidth() * 0.02f,
                btnAnimal.getHeight() * 0.5f - btnAnimal.getHeight() * 0.03f,
                resourcesManager.qMainFont, BTN_ANIMAL, vbom);

        txtBackF = new Text(btnBack.getWidth() * 0.5f, btnBack.getHeight() * 0.5f,
                resourcesManager.qMainFont, BTN_BACK, vbom);
        txtBackB = new Text(btnBack.getWidth() * 0.5f + btnBack.getWidth() * 0.02f,
                btnBack.getHeight() * 0.5f - btnBack.getHeight() * 0.03f,
                resourcesManager.qMainFont, BTN_BACK, vbom);
    }

    /**
     * Attach order is draw order: the background first, then each shadow before its face, so faces
     * render on top.
     */
    private void attachSprites() {
        attachChild(back);

        // Both copies get the same 1.17 scale, so the shadow offset stays in proportion.
        titleBack.setColor(0.0f, 0.0f, 1.0f, 0.2f);
        titleFore.setColor(0.0f, 0.0f, 0.0f, 1.0f);
        titleBack.setScale(1.17f);
        titleFore.setScale(1.17f);
        attachChild(titleBack);
        attachChild(titleFore);

        byLineBack.setColor(0.0f, 0.0f, 1.0f, 0.2f);
        byLineFore.setColor(0.0f, 0.0f, 0.0f, 1.0f);
        byLineBack.setScale(0.34f);
        byLineFore.setScale(0.34f);
        attachChild(byLineBack);
        attachChild(byLineFore);

        // Both buttons start on tile 0. Each must be registered as a touch area, or its
        // onAreaTouched is never called.
        btnAnimal.setCurrentTileIndex(0);
        btnBack.setCurrentTileIndex(0);
        attachChild(btnAnimal);
        attachChild(btnBack);
        registerTouchArea(btnAnimal);
        registerTouchArea(btnBack);

        txtAnimalB.setColor(0.0f, 0.0f, 1.0f, 0.2f);
        txtBackB.setColor(0.0f, 0.0f, 1.0f, 0.2f);
        txtAnimalF.setColor(0.0f, 0.0f, 0.0f, 1.0f);
        txtBackF.setColor(0.0f, 0.0f, 0.0f, 1.0f);
        // Only the back label is scaled, to 0.8; the animal label keeps scale 1.
        txtBackB.setScale(0.8f);
        txtBackF.setScale(0.8f);
        // As children of their button, the labels draw after it and move with it.
        btnAnimal.attachChild(txtAnimalB);
        btnAnimal.attachChild(txtAnimalF);
        btnBack.attachChild(txtBackB);
        btnBack.attachChild(txtBackF);
    }
}
