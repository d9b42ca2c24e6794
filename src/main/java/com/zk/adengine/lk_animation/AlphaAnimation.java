/*
 * Single-attribute keyframe animation: alpha keyframes are evaluated without density scaling, and
 * every update passes the interpolated value straight to the target's extra alpha.
 */
package com.zk.adengine.lk_animation;

import com.zk.adengine.lk_sdk.interfaces.PropertyHolder;

/**
 * &lt;AlphaAnimation&gt; with &lt;Alpha time=".." alpha=".."/&gt; keyframes;
 * fades the element through its extra alpha (0..255).
 */
public class AlphaAnimation extends Animation
{
	public AlphaAnimation(PropertyHolder target)
	{
		super(target, "Alpha", false, "alpha");
	}

	@Override
	public void apply(int frame)
	{
		target.setExtraAlpha(current[0]);
	}
}
