/* Stand-in for AndEngine that draws nothing: a scene shown over the camera's scene. */
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
