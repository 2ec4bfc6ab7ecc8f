/* Stand-in for AndEngine that draws nothing: how the camera is fitted to the view. */
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
