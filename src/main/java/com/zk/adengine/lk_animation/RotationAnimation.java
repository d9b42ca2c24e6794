/*
 * Keyframe animation over three angles evaluated without density scaling; every update writes all
 * three, so an axis that a keyframe omits is driven toward 0 rather than left alone.
 */
package com.zk.adengine.lk_animation;

import com.zk.adengine.lk_sdk.interfaces.PropertyHolder;

/**
 * &lt;RotationAnimation&gt; with &lt;Rotation time=".." rotation=".." rotationX=".." rotationY=".."/&gt;
 * keyframes (degrees, a missing one is 0); rotates the element through its extra rotations.
 */
public class RotationAnimation extends Animation
{
	public RotationAnimation(PropertyHolder target)
	{
		super(target, "Rotation", false, "rotation", "rotationX", "rotationY");
	}

	@Override
	public void apply(int frame)
	{
		target.setExtraRotation(current[0]);
		target.setExtraRotationX(current[1]);
		target.setExtraRotationY(current[2]);
	}
}
