/*
 * Contract between keyframe animations and the elements they move: each animation writes
 * interpolated values through these setters, and getEngineUtil supplies the density and variables
 * its keyframe expressions read.
 */
package com.zk.adengine.lk_sdk.interfaces;

import com.zk.adengine.lk_sdk.EngineUtil;

/**
 * What an animation drives: extra values added on top of the element's own expressions.
 * Alpha is on a 0..255 scale, scale takes the wanted width and height in pixels.
 */
public interface PropertyHolder
{
	EngineUtil getEngineUtil();

	void setExtraTranslation(float x, float y);

	void setExtraAlpha(float value);

	void applyScale(float w, float h);

	void setExtraRotation(float value);

	void setExtraRotationX(float value);

	void setExtraRotationY(float value);
}
