/*
 * Builds the main menu, which is also where the app exits. createScene, called from SceneBase's
 * constructor, starts looping music if music is on and it is not already playing. It then builds
 * the background, the title and by-line pairs and the play and quit buttons, and layers the shared
 * soundControl scene over them. Each pair is a faint blue shadow drawn under a black face. Play
 * leads to the game menu through ManagerScene after a 0.1 s pressed-tile delay, while quit and the
 * back key both finish the activity and end the process.
 */
package com.bravalio.appgameactivememory.engine;

import com.bravalio.appgameactivememory.managers.ManagerConstants;
import com.bravalio.appgameactivememory.managers.ManagerData;
import com.bravalio.appgameactivememory.managers.ManagerLanguage;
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

public class MenuSceneMain extends SceneBase implements ManagerConstants, ManagerLanguage {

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
    private AnimatedSprite btnPlay;
    private AnimatedSprite btnOptions;
    private AnimatedSprite btnQuit;

    /**
     * Label pairs: F is the opaque black face and B the blue shadow behind it.
     */
    private Text txtPlayF;
    private Text txtPlayB;
    private Text txtOptionsF;
    private Text txtOptionsB;
    private Text txtQuitF;
    private Text txtQuitB;

    @SuppressWarnings("ConstantConditions")
    @Override
    public void createScene() {
        // Any exception here is printed and the rest of the setup is skipped, so a failure can
        // leave the scene only partly built.
        try {
            // The isPlaying check stops a return to this menu from restarting the track. Looping
            // is set before play so the track repeats.
            if (ManagerData.isMusic() && !resourcesManager.vGameMusic.isPlaying()) {
                resourcesManager.vGameMusic.setLooping(true);
                resourcesManager.vGameMusic.play();
            }

            createBackground();
            createSprites();
            attachSprites();
            setChildScene(ManagerScene.getInstance().soundControl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackKeyPressed() {
        // finish closes the activity, then System.exit(0) ends the process as well.
        activity.finish();
        System.exit(0);
    }

    @Override
    public ManagerScene.SceneType getSceneType() {
        return ManagerScene.SceneType.SCENE_MAIN_MENU;
    }

    public void showDonate(){
    }

    @Override
    public void disposeScene() {
        // Disposes each entity that createScene makes, then detaches and disposes the scene.
        try {
            back.dispose();
            titleFore.dispose();
            titleBack.dispose();
            byLineFore.dispose();
            byLineBack.dispose();
            btnPlay.dispose();
            btnQuit.dispose();
            txtPlayF.dispose();
            txtPlayB.dispose();
            txtQuitF.dispose();
            txtQuitB.dispose();
            detachSelf();
            dispose();
        } catch (NullPointerException e) {
            // A NullPointerException from a field that was never assigned is printed, and the
            // steps after the failing one do not run.
            e.printStackTrace();
        }
    }

    private void createBackground() {
        setBackground(new Background(Color.WHITE));
        // Centred at (240, 400) with size 480x800, spanning x 0–480 and y 0–800. Dithering is
        // enabled before each draw, which can reduce colour banding.
        back = new Sprite(240, 400, 480, 800, resourcesManager.qMenuBack, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        };
    }

    private void createSprites() {
        // The title shadow sits at x 244.8 (240 plus 2% of 240) and y 672, 8 units from the face
        // at 680.
        titleFore = new Text(240, 680, resourcesManager.qMainFont, TITLE_MAIN, vbom);
        titleBack = new Text(240 + 240 * 0.02f, 672, resourcesManager.qMainFont, TITLE_MAIN, vbom);

        byLineFore = new Text(240, 24, resourcesManager.qMainFont, BY_LINE, vbom);
        // The by-line shadow sits at x 242.4 (240 plus 1% of 240) and y 20, 4 units from the face.
        byLineBack = new Text(242.4f, 20, resourcesManager.qMainFont, BY_LINE, vbom);

        // Each standard button gets its own deep copy of the shared qBtnStandard region.
        btnPlay = new AnimatedSprite(240, 380, resourcesManager.qBtnStandard.deepCopy(), vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Only the down action is handled; other touch actions fall through to return
                // false.
                if (pSceneTouchEvent.isActionDown()) {
                    // Tile 1 is the pressed image and stays for the 0.1 s the timer waits.
                    setCurrentTileIndex(1);
                    if (ManagerData.isSound()) resourcesManager.vBtn.play();
                    engine.registerUpdateHandler(
                            new TimerHandler(0.1f, new ITimerCallback() {
                                @Override
                                public void onTimePassed(TimerHandler pTimerHandler) {
                                    // The timer unregisters itself so it fires once. A second
                                    // tap's timer finds the menu already left and does nothing.
                                    engine.unregisterUpdateHandler(pTimerHandler);
                                    if (ManagerScene.getInstance().getCurrentScene() != MenuSceneMain.this) return;
                                    setCurrentTileIndex(0);
                                    ManagerScene.getInstance().createScene(MenuSceneMain.this, ManagerScene.SceneType.SCENE_GAME_MENU,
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

        // Quit plays vFail. After 0.1 s its timer resets the tile and takes the back-key exit.
        btnQuit = new AnimatedSprite(240, 180, resourcesManager.qBtnStandard.deepCopy(), vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {
                    setCurrentTileIndex(1);
                    if (ManagerData.isSound()) resourcesManager.vFail.play();
                    engine.registerUpdateHandler(
                            new TimerHandler(0.1f, new ITimerCallback() {
                                @Override
                                public void onTimePassed(TimerHandler pTimerHandler) {
                                    engine.unregisterUpdateHandler(pTimerHandler);
                                    setCurrentTileIndex(0);
                                    // Reusing the back-key handler makes quitting by button and by
                                    // key end the same way.
                                    MenuSceneMain.this.onBackKeyPressed();
                                }
                            })
                    );
                }
                return false;
            }
        };

        // Coordinates are local to the button, so half its width and height centre the label. The
        // shadow shifts by +2% of width and −3% of height: a 200x100 button gives (100, 50) and
        // (104, 47).
        txtPlayF = new Text(btnPlay.getWidth() * 0.5f, btnPlay.getHeight() * 0.5f,
                resourcesManager.qMainFont, BTN_PLAY, vbom);
        txtPlayB = new Text(btnPlay.getWidth() * 0.5f + btnPlay.getWidth() * 0.02f,
                btnPlay.getHeight() * 0.5f - btnPlay.getHeight() * 0.03f,
                resourcesManager.qMainFont, BTN_PLAY, vbom);

        txtQuitF = new Text(btnQuit.getWidth() * 0.5f, btnQuit.getHeight() * 0.5f,
                resourcesManager.qMainFont, BTN_QUIT, vbom);
        txtQuitB = new Text(btnQuit.getWidth() * 0.5f + btnQuit.getWidth() * 0.02f,
                btnQuit.getHeight() * 0.5f - btnQuit.getHeight() * 0.03f,
                resourcesManager.qMainFont, BTN_QUIT, vbom);
    }

    /**
     * Attach order is draw order: the background first, then each shadow before its face.
     */
    private void attachSprites() {
        attachChild(back);

        // Shadows are blue at alpha 0.2 and faces opaque black. Both copies share one scale so the
        // offset stays in proportion.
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

        // Starts on tile 0, the unpressed image. Registering the touch area is what lets
        // onAreaTouched fire.
        btnPlay.setCurrentTileIndex(0);
        attachChild(btnPlay);
        registerTouchArea(btnPlay);

        // These labels keep scale 1. As children of the button, they draw after it and move with
        // it.
        txtPlayB.setColor(0.0f, 0.0f, 1.0f, 0.2f);
        txtPlayF.setColor(0.0f, 0.0f, 0.0f, 1.0f);
        btnPlay.attachChild(txtPlayB);
        btnPlay.attachChild(txtPlayF);

        btnQuit.setCurrentTileIndex(0);
        attachChild(btnQuit);
        registerTouchArea(btnQuit);

        txtQuitB.setColor(0.0f, 0.0f, 1.0f, 0.2f);
        txtQuitF.setColor(0.0f, 0.0f, 0.0f, 1.0f);
        btnQuit.attachChild(txtQuitB);
        btnQuit.attachChild(txtQuitF);
    }
}
