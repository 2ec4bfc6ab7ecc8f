/*
 * Keeps one shared set of textures, fonts, music and sounds for the game's scenes, and loads each
 * only when it is first needed. prepareManager must run before any loader, because every loader
 * reads activity (and loadSound also reads engine). The scene-level load and unload methods call
 * private per-asset helpers. Most helpers check a field for null, point the static factory at an
 * asset folder, place the images in a BuildableBitmapTextureAtlas and then pack and upload it
 * through loadAtlas. The unload helpers that do anything unload the texture or clear the field, so
 * the next load builds it again, and many load/unload pairs are empty.
 */
package com.bravalio.appgameactivememory.managers;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import com.bravalio.appgameactivememory.ActiveMemoryActivity;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.EmptyBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.decorator.BaseBitmapTextureAtlasSourceDecorator;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

/**
 * Eager singleton whose public fields are read directly. Each field stays null until its loader
 * runs.
 */
public class ManagerResources implements ManagerConstants {

	// ===========================================================
	// Constants
	// ===========================================================

	private static final ManagerResources INSTANCE = new ManagerResources();
	
	// ===========================================================
	// Fields
	// ===========================================================

	public Engine engine;
	/**
	 * Supplies the texture manager, font manager, assets and context to every factory call, so it
	 * must be set through prepareManager first.
	 */
	public ActiveMemoryActivity activity;
	public Camera camera;
	public VertexBufferObjectManager vbom;

	/**
	 * Built once by loadFontMain and never released here, because unloadFontMain is empty.
	 */
	public Font qMainFont;
	
	/**
	 * Set by loadSound; the music plays at half volume and the effects at full volume.
	 */
	public Music vGameMusic;
	public Sound vBtn;
	public Sound vCoin;
	public Sound vSelect;
	public Sound vFail;
	public Sound vSucc;
	public Sound vFlipCard;
	public Sound vLvlComplete;

	/**
	 * Loaded by loadSound from emptyBitmap.png into a 2x2 repeating atlas.
	 */
	public ITextureRegion qTbackTextrue;
	public ITextureRegion qCompleteWindowTexture;
	/**
	 * Two frames side by side from star.png, sharing the completion window's atlas.
	 */
	public ITiledTextureRegion qStarComplete;

	/**
	 * Painted at runtime as a gradient rather than read from an asset file.
	 */
	public ITextureRegion qLoadBack;
	public ITextureRegion qCardBack;

	
	/**
	 * Two-frame load bar packed with its back into one atlas; unloadSplashScreen releases both.
	 */
	public ITiledTextureRegion qSplashLoadBar;
	public ITextureRegion qSplashLoadBarBack;
	

	public ITextureRegion qMenuBack;
	public ITiledTextureRegion qBtnStandard;
	public ITiledTextureRegion qBtnBack;
	public ITiledTextureRegion qBtnSmall;
	/**
	 * Loaded with qSoundBug by loadSound, two frames each, from the sound/ asset folder.
	 */
	public ITiledTextureRegion qMusicBug;
	public ITiledTextureRegion qSoundBug;

	/**
	 * Uses the same menuback.png as qMenuBack but has its own texture.
	 */
	public ITextureRegion qGameMenuBack;

	public ITiledTextureRegion qStars;

	public ITextureRegion qGameBack;
	/**
	 * Sized 20, 26 and 20 when first needed; element 0 being non-null marks a loaded set.
	 */
	public ITextureRegion[] qNumberCards;
	public ITextureRegion[] qLetterCards;
	public ITextureRegion[] qAnimalCards;
	
	/**
	 * Gradient colours: opaque yellow at the centre, opaque orange at the rim.
	 */
	private int[] mColors = new int[] { Color.argb(255, 255, 255, 0),
			Color.argb(255, 255, 178, 0) };
	/**
	 * Gradient stops matching mColors one to one: 0 is the centre and 1 is the radius.
	 */
	private float[] POSITIONS_DEFAULT = new float[] { 0, 1 };

	/**
	 * Must run before any load call, since every loader dereferences these fields on the shared
	 * instance.
	 */
	public static void prepareManager(Engine engine, ActiveMemoryActivity activity, Camera camera, VertexBufferObjectManager vbom) {
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
	}

	public static ManagerResources getInstance() {
		return INSTANCE;
	}

	/**
	 * Packs the regions with the Black Pawn builder (border spacing 0, spacing 1, the given
	 * padding) and then uploads the atlas. If the images don't fit, the exception is only logged.
	 * The caller's region fields are still assigned, so later null-guarded loads do not retry.
	 */
	private void loadAtlas(BuildableBitmapTextureAtlas texturePackAtlas, int textureAtlasSourcePadding) {
		try {
			texturePackAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, textureAtlasSourcePadding));
			texturePackAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	/**
	 * Also loads the font, the sounds, the transparent texture and the music/sound toggle icons,
	 * so all of these exist from the splash screen onward.
	 */
	public void loadSplashScreen() {
		loadMenuBackground();
		loadSplashLoad();
		loadFontsAll();
		loadSound();
	}

	/**
	 * Only the load bar is actually released, because unloadMenuBackground is empty. Calling this
	 * twice with no load in between throws, since unloadSplashLoad dereferences qSplashLoadBar.
	 */
	public void unloadSplashScreen() {
		unloadMenuBackground();
		unloadSplashLoad();
	}

	public void loadFontsAll() {
		loadFontMain();
	}

	public void unloadFontsAll() {
		unloadFontMain();
	}

	public void loadMainMenuResources() {
		loadMainMenuTextureAtlas();
	}

	public void unloadMainMenuResources() {
		unloadMainMenuTextureAtlas();
	}

	/**
	 * This and the following load/unload methods down to loadDonateResources do nothing.
	 */
	public void loadCreditsResources() {

	}

	public void unloadCreditsResources() {

	}

	public void loadGameResetResources() {

	}

	public void unloadGameResetResources() {

	}

	public void loadLanguageResources() {

	}

	public void unloadLanguageResources() {

	}

	public void loadOptionsResources() {

	}

	public void unloadOptionsResources() {

	}

	public void loadDonateResources() {

	}

	/**
	 * Only the background does work; loadGameMenuTextureAtlas is empty.
	 */
	public void loadGameMenuResources() {
		loadGameMenuBackground();
		loadGameMenuTextureAtlas();
	}

	public void loadGameMenuResourcesSound() {
		
	}
	
	/**
	 * Releases nothing, so qGameMenuBack stays set; unloadGameMenuBackground is not called from
	 * here.
	 */
	public void unloadGameMenuResources() {
	}

	/**
	 * The background is loaded first, then the card faces for the current game, which also loads
	 * the card back.
	 */
	public void loadGameResources() {
		loadGameBackground();
		loadGameTextureAtlas();
	}

	public void loadGameResourcesSound() {

	}

	public void unloadGameResources() {

	}

	public void loadGameSelectResources() {
		loadStars();
	}

	/**
	 * Throws if the stars were never loaded, because unloadStars dereferences qStars.
	 */
	public void unloadGameSelectResources() {
		unloadStars();
	}

	/**
	 * Only the background loader does work; the texture pair is empty.
	 */
	public void loadLevelCompleteResources() {
		loadLevelCompleteBackgroung();
		loadLevelCompleteTextures();
	}

	public void unloadLevelCompleteResources() {
		unloadLevelCompleteBackgroung();
		unloadLevelCompleteTextures();
	}

	private void loadMenuBackground(){
		// The base path is global state on the factory, so it is set right before each
		// createFromAsset.
		if(qMenuBack == null){
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
			final BuildableBitmapTextureAtlas qMenuBackAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 480, 800,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			qMenuBack = BitmapTextureAtlasTextureRegionFactory.createFromAsset(qMenuBackAtlas, activity, "menuback.png");
			
			// Padding is 0 because the atlas holds a single image.
			loadAtlas(qMenuBackAtlas, 0);
		}
		
		if(qLoadBack == null){
			// loading background drawn as a radial yellow-to-orange gradient
			final BitmapTextureAtlas qSplashAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 128, 128, TextureOptions.BILINEAR);
			// The empty 128x128 source is decorated, so the gradient is drawn into the bitmap when
			// the atlas loads it.
			IBitmapTextureAtlasSource baseTextureSource  = new EmptyBitmapTextureAtlasSource( 128, 128);
	        IBitmapTextureAtlasSource decoratedTextureAtlasSource = new BaseBitmapTextureAtlasSourceDecorator(baseTextureSource) {
	            @Override
	            protected void onDecorateBitmap(Canvas pCanvas) throws Exception {
					// Centre (64,64) with radius 64: the centre pixel is yellow and the edge
					// midpoints are orange. The corners lie about 90 px away, and CLAMP paints
					// them orange too.
					final RadialGradient rGrad = new RadialGradient(64, 64, 64, mColors, POSITIONS_DEFAULT, Shader.TileMode.CLAMP); 
					mPaint.setShader(rGrad);
					mPaint.setAntiAlias(true);
					mPaint.setDither(true);
					pCanvas.drawRect(0, 0, 128, 128, mPaint);
	            }
				@Override
				public BaseBitmapTextureAtlasSourceDecorator deepCopy() {
					return null;
				}
	        };
	        // This is a plain, fixed-size atlas with the region placed at (0,0), so it is loaded
	        // directly without the build step.
	        qLoadBack = BitmapTextureAtlasTextureRegionFactory.createFromSource(qSplashAtlas, decoratedTextureAtlasSource, 0, 0);
			qSplashAtlas.load();
		}
	}
	
	private void unloadMenuBackground() {
	}
	
	private void loadSplashLoad() {

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		// If either region is missing, both are recreated in a new atlas.
		if (qSplashLoadBarBack == null || qSplashLoadBar == null) {
			final BuildableBitmapTextureAtlas loadBarAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 804, 156,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			qSplashLoadBarBack = BitmapTextureAtlasTextureRegionFactory.createFromAsset(loadBarAtlas, activity, "splashloadbarback.png");
			// 2 columns by 1 row, so the image splits into two equal frames.
			qSplashLoadBar = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(loadBarAtlas, activity, "splashloadbar.png", 2, 1);
			// Padding 1 because two images share the atlas.
			loadAtlas(loadBarAtlas, 1);
		}
	}

	private void unloadSplashLoad() {
		// The shared atlas is unloaded, and clearing the fields makes the next loadSplashLoad
		// create and load a new one.
		qSplashLoadBar.getTexture().unload();
		qSplashLoadBar = null;
		qSplashLoadBarBack = null;
	}
	
	public void loadFontMain() {
		FontFactory.setAssetBasePath("font/");
		if (qMainFont == null) {
			final ITexture qMainFontAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			qMainFont = FontFactory.createStrokeFromAsset(activity.getFontManager(), qMainFontAtlas, activity.getAssets(), "flappy.ttf", 64, true, org.andengine.util.adt.color.Color.WHITE_ABGR_PACKED_INT, 2,
					org.andengine.util.adt.color.Color.BLACK_ARGB_PACKED_INT);
			qMainFont.load();
		}
	}

	/**
	 * Empty, so the font survives unloadFontsAll.
	 */
	private void unloadFontMain() {

	}

	private void loadMainMenuTextureAtlas() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		// If any button is missing, all three are rebuilt together in one 806x206 atlas.
		if (qBtnStandard == null || qBtnBack == null || qBtnSmall == null) {
			final BuildableBitmapTextureAtlas qMainMenuAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 806, 206,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			qBtnStandard = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(qMainMenuAtlas, activity, "btnstandard.png", 2, 1);
			qBtnBack = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(qMainMenuAtlas, activity, "btnback.png", 2, 1);
			qBtnSmall = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(qMainMenuAtlas, activity, "btnsmall.png", 2, 1);
			
			loadAtlas(qMainMenuAtlas, 1);
		}
	}

	private void unloadMainMenuTextureAtlas() {

	}

	public void loadGameMenuBackground() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");

		if (qGameMenuBack == null) {
			final BuildableBitmapTextureAtlas menuGameBackAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 480, 800,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			qGameMenuBack = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuGameBackAtlas, activity, "menuback.png");
			loadAtlas(menuGameBackAtlas, 0);
		}
	}

	public void unloadGameMenuBackground() {
		// Only clears the field; the next loadGameMenuBackground builds and loads a new atlas.
		qGameMenuBack = null;
	}

	public void loadGameMenuTextureAtlas() {
		
	}

	public void unloadGameMenuTextureAtlas() {
		
	}

	private void loadStars() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		// reward.png is split into two frames inside a 50x25 atlas.
		if (qStars == null) {
			final BuildableBitmapTextureAtlas qStarsAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 50, 25,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			qStars = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(qStarsAtlas, activity, "reward.png", 2, 1);
			
			loadAtlas(qStarsAtlas, 0);
		}
	}

	private void unloadStars() {
		// The texture is unloaded and the field cleared, so the next loadStars builds it again.
		qStars.getTexture().unload();
		qStars = null;
	}

	public void loadGameBackground() {
		// Game backdrop assets come from a different folder than the menu ones.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");

		if (qGameBack == null) {
			final BuildableBitmapTextureAtlas qGameBackAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 480, 800,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			qGameBack = BitmapTextureAtlasTextureRegionFactory.createFromAsset(qGameBackAtlas, activity, "gamebackdrop.png");
			
			loadAtlas(qGameBackAtlas, 0);
		}
	}

	/**
	 * Loads the card faces of the current game: 1 numbers, 2 letters, otherwise animals.
	 */
	public void loadGameTextureAtlas() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/cards/");
		// Each branch keeps its own array, so switching games leaves the previous game's cards
		// loaded.
		if(ManagerData.getCurGame() == 1){
			// The array is allocated on first use. Every slot is filled in one pass, so checking
			// slot 0 is enough to tell whether the set is loaded.
			if (qNumberCards == null) qNumberCards = new ITextureRegion[20];
			if(qNumberCards[0] == null){
				final BuildableBitmapTextureAtlas qNumberBackAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 512, 1024,
						TextureOptions.BILINEAR_PREMULTIPLYALPHA);
				for (int j = 0; j < qNumberCards.length; j++) {
					// The asset names follow the index: n0.png through n19.png.
					qNumberCards[j] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(qNumberBackAtlas, activity, "n" + j + ".png");
				}
				loadAtlas(qNumberBackAtlas, 1);
			}
		} else if(ManagerData.getCurGame() == 2){
			// 26 entries, l0.png through l25.png, in a larger 1024x1024 atlas.
			if (qLetterCards == null) qLetterCards = new ITextureRegion[26];
			if(qLetterCards[0] == null){
				final BuildableBitmapTextureAtlas qLetterBackAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,
						TextureOptions.BILINEAR_PREMULTIPLYALPHA);
				for (int j = 0; j < qLetterCards.length; j++) {
					qLetterCards[j] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(qLetterBackAtlas, activity, "l" + j + ".png");
				}
				loadAtlas(qLetterBackAtlas, 1);
			}
		} else {
			// Any game value other than 1 or 2 lands here; the assets are a0.png through a19.png.
			if (qAnimalCards == null) qAnimalCards = new ITextureRegion[20];
			if(qAnimalCards[0] == null){
				final BuildableBitmapTextureAtlas qAnimalBackAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 512, 1024,
						TextureOptions.BILINEAR_PREMULTIPLYALPHA);
				for (int j = 0; j < qAnimalCards.length; j++) {
					qAnimalCards[j] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(qAnimalBackAtlas, activity, "a" + j + ".png");
				}
				loadAtlas(qAnimalBackAtlas, 1);
			}
		}
		
		// The card back is shared by all three sets and has its own null guard.
		loadCardBackAtlas();
		
	}
	
	public void loadCardBackAtlas(){
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/cards/");
		if (qCardBack == null) {
			final BuildableBitmapTextureAtlas qCardBackAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 120, 200,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			qCardBack = BitmapTextureAtlasTextureRegionFactory.createFromAsset(qCardBackAtlas, activity, "back.png");
			
			loadAtlas(qCardBackAtlas, 0);
		}
	}
	
	public void loadLevelCompleteBackgroung() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/complete/");

		// Only the window field is checked, so qStarComplete is assumed to be loaded whenever the
		// window is.
		if (qCompleteWindowTexture == null) {
			// main window back
			final BuildableBitmapTextureAtlas qCompleteWindowTextrueAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 512, 1024,
					TextureOptions.REPEATING_BILINEAR);

			// Uses the AssetManager overload instead of the activity context; the base path set
			// above still applies.
			qCompleteWindowTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(qCompleteWindowTextrueAtlas, activity.getAssets(),
					"complete.png");
			qStarComplete = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(qCompleteWindowTextrueAtlas, activity.getAssets(), "star.png", 2, 1);
			
			loadAtlas(qCompleteWindowTextrueAtlas, 1);
		}

	}
	
	public void unloadLevelCompleteBackgroung() {

	}
	
	public void loadLevelCompleteTextures(){
		
	}
	
	public void unloadLevelCompleteTextures(){
		
	}
	
	/**
	 * Not guarded, so every call creates new Music and Sound objects and replaces the fields. If
	 * one file fails, the remaining creations and every setVolume call are skipped, and only the
	 * earlier fields are set.
	 */
	public void loadSound() {
		MusicFactory.setAssetBasePath("sound/");
		SoundFactory.setAssetBasePath("sound/");
		try {
			vGameMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "VideoGame7.ogg");

			vBtn = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "button.ogg");
			vCoin = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "coins.ogg");
			vSelect = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "select.ogg");
			vFail = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "fail.ogg");
			vSucc = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "success.ogg");
			vLvlComplete = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "level-completed.ogg");
			vFlipCard = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "flipcard.ogg");
			
			vGameMusic.setVolume(0.5f);
			vBtn.setVolume(1f);
			vCoin.setVolume(1f);
			vSelect.setVolume(1f);
			vFail.setVolume(1f);
			vSucc.setVolume(1f);
			vLvlComplete.setVolume(1f);
			vFlipCard.setVolume(1f);
		} catch (final IOException e) {
			Debug.e("Music Error", e);
		}
		
		// These texture loads sit outside the try block and run even if sound loading failed.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/complete/");
		if (qTbackTextrue == null) {
			final BuildableBitmapTextureAtlas qTransparentTextrueAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2, 2,
					TextureOptions.REPEATING_BILINEAR);

			qTbackTextrue = BitmapTextureAtlasTextureRegionFactory.createFromAsset(qTransparentTextrueAtlas, activity.getAssets(),
					"emptyBitmap.png");
			
			loadAtlas(qTransparentTextrueAtlas, 0);
		}
		
		// The toggle icons are stored under sound/, so the bitmap factory is pointed there.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("sound/");
		if (qMusicBug == null) {
			final BuildableBitmapTextureAtlas qMusicBugAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 256, 256,
					TextureOptions.REPEATING_BILINEAR);
			// music.png and sound.png each hold two frames and share a 256x256 atlas with padding
			// 1.
			qMusicBug = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(qMusicBugAtlas, activity.getAssets(), "music.png", 2, 1);
			qSoundBug = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(qMusicBugAtlas, activity.getAssets(), "sound.png", 2, 1);
			
			loadAtlas(qMusicBugAtlas, 1);
		}
		
	}

}
