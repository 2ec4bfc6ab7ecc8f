/* Stand-in for AndEngine that draws nothing: the camera is stretched over the whole view, as the engine maps touches. */
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy {
}
