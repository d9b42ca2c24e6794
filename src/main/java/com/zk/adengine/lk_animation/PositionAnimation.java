/*
 * Keyframe animation over x and y as dimensions, converted from dp to pixels at parse time; every
 * update passes both to the target's extra translation.
 */
package com.zk.adengine.lk_animation;

import com.zk.adengine.lk_sdk.interfaces.PropertyHolder;

/**
 * &lt;PositionAnimation&gt; with &lt;Position time=".." x=".." y=".."/&gt; keyframes;
 * moves the element through its extra translation (dp).
 */
public class PositionAnimation extends Animation
{
	public PositionAnimation(PropertyHolder target)
	{
		super(target, "Position", true, "x", "y");
	}

	@Override
	public void apply(int frame)
	{
		target.setExtraTranslation(current[0], current[1]);
	}
}
