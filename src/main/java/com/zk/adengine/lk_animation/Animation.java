/*
 * Turns keyframe tags into a linear ValueAnimator that feeds a subclass. parse must run first and
 * succeed: it fills the parallel lists times and values, one entry per keyframe in document order,
 * and builds the animator that play, stop and rewind use, which is null until then. Each animator
 * update finds the segment holding the current time, interpolates every attribute into current and
 * calls the subclass's apply.
 */
package com.zk.adengine.lk_animation;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.zk.adengine.lk_expression.Expression;
import com.zk.adengine.lk_sdk.interfaces.PropertyHolder;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

/**
 * Keyframes given as children of the animation tag, each with a time in ms and its values as
 * expressions, for example &lt;Position time="500" x="100" y="0"/&gt;. Plays once from 0 to the
 * last keyframe's time, values interpolated linearly between keyframes.
 */
public abstract class Animation implements ValueAnimator.AnimatorUpdateListener
{
	public PropertyHolder target;
	public String frameTag;
	public String[] attributes;
	public boolean dimension;
	public ArrayList<Float> times;
	public ArrayList<float[]> values;
	public float[] current;
	public ValueAnimator animator;

	public Animation(PropertyHolder target, String frameTag, boolean dimension, String... attributes)
	{
		this.target = target;
		this.frameTag = frameTag;
		this.dimension = dimension;
		this.attributes = attributes;
		current = new float[attributes.length];
		times = new ArrayList<Float>();
		values = new ArrayList<float[]>();
	}

	/**
	 * Reads keyframes up to the animation's end tag. False on broken XML, a keyframe without time
	 * or no keyframe at all.
	 */
	public boolean parse(XmlPullParser parser)
	{
		String tag = parser.getName();
		try
		{
			int eventType;
			while ((eventType = parser.next()) != XmlPullParser.END_DOCUMENT)
			{
				if (eventType == XmlPullParser.START_TAG && parser.getName().equals(frameTag))
					parseFrame(parser);
				else if (eventType == XmlPullParser.END_TAG && parser.getName().equals(tag))
					break;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
		if (times.isEmpty())
			return false;
		float duration = times.get(times.size() - 1);
		animator = ValueAnimator.ofFloat(0, duration);
		// The cast truncates fractional times, so a last keyframe at 750.5 runs 750 ms while the
		// animated value still ends at 750.5.
		animator.setDuration((long)duration);
		animator.setInterpolator(new LinearInterpolator());
		animator.addUpdateListener(this);
		return true;
	}

	/** One keyframe: its time, and each attribute as an expression (0 when missing). */
	public void parseFrame(XmlPullParser parser)
	{
		// A missing time makes parseFloat throw, and a bad attribute makes evaluate throw; parse
		// catches either and returns false.
		times.add(Float.parseFloat(parser.getAttributeValue(null, "time")));
		float[] frame = new float[attributes.length];
		for (int i = 0; i < attributes.length; i++)
			frame[i] = new Expression(target.getEngineUtil(), attributes[i], parser.getAttributeValue(null, attributes[i]), 0, null,
				dimension).evaluate();
		values.add(frame);
	}

	/** Starts, or goes on after stop; a finished animation starts again. */
	public void play()
	{
		if (animator.isPaused())
			animator.resume();
		else if (!animator.isStarted())
			animator.start();
	}

	/** Holds the animation where it is. */
	public void stop()
	{
		animator.pause();
	}

	/** Back to the first keyframe; a playing animation goes on from there. */
	public void rewind()
	{
		animator.setCurrentPlayTime(0);
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation)
	{
		float time = (Float)animation.getAnimatedValue();
		int frame = 0;
		// Advances to the last keyframe whose successor's time has been reached. Times 0, 500,
		// 1000 at 700 ms give frame 1, next 2, fraction (700 - 500) / 500 = 0.4.
		while (frame < times.size() - 1 && times.get(frame + 1) <= time)
			frame++;
		int next = Math.min(frame + 1, times.size() - 1);
		// Before the first keyframe the negative fraction clamps to 0, holding the first values;
		// at or past the last keyframe next equals frame, so its values hold.
		float fraction = next == frame ? 0 : Math.max(0, (time - times.get(frame)) / (times.get(next) - times.get(frame)));
		for (int i = 0; i < attributes.length; i++)
			current[i] = values.get(frame)[i] + (values.get(next)[i] - values.get(frame)[i]) * fraction;
		apply(frame);
	}

	/** Drives the target with current, the values at this time, or with the keyframe passed. */
	public abstract void apply(int frame);
}
