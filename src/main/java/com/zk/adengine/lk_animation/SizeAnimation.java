/*
 * Keyframe animation over w and h as dimensions, converted from dp to pixels at parse time; every
 * update passes the interpolated pair to the target's applyScale.
 */
package com.zk.adengine.lk_animation;

import com.zk.adengine.lk_sdk.interfaces.PropertyHolder;

/**
 * &lt;SizeAnimation&gt; with &lt;Size time=".." w=".." h=".."/&gt; keyframes;
 * scales the element to a width and height (dp).
 */
public class SizeAnimation extends Animation
{
	public SizeAnimation(PropertyHolder target)
	{
		super(target, "Size", true, "w", "h");
	}

	@Override
	public void apply(int frame)
	{
		target.applyScale(current[0], current[1]);
	}
}
