/*
 * Parses engine XML snippets into ElementView, BitmapView and ParentGroup objects that share one
 * EngineUtil, then checks placement, expressions, animations, dragging, visibility, group effects
 * and measuring. Attribute expressions read engine variables, and their values reach the view
 * through messages on the main looper, so the tests idle it after parsing and after each
 * setVariable. Elements publish their position and size back into engine.variables under their
 * name, which lets one element's expression follow another's.
 */
package com.zk.adengine.lk_view;

import static org.junit.Assert.*;

import android.util.Xml;
import android.view.View;
import android.view.View.MeasureSpec;

import com.zk.adengine.lk_sdk.EngineUtil;
import com.zk.adengine.lk_sdk.interfaces.TouchListener;

import java.io.StringReader;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class ElementViewTest
{
	EngineUtil engine = new EngineUtil(RuntimeEnvironment.getApplication());

	/** Parses the element as the engine does and lets the posted expression values arrive. */
	<T extends ElementView> T parse(T view, String xml)
	{
		assertTrue(parseChildren(view, xml));
		ShadowLooper.idleMainLooper();
		return view;
	}

	boolean parseChildren(ElementView view, String xml)
	{
		try
		{
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(xml));
			parser.next();
			view.parseAttributes(parser);
			// Reads the root's attributes and then its children up to the root's end tag; false
			// means parsing failed without throwing.
			return view.parseChildren(parser, parser.getName());
		}
		catch (Exception e)
		{
			throw new AssertionError(e);
		}
	}

	/** With the choreographer paused, each step of the clock runs one animation frame. */
	void frames(int... ms)
	{
		// The first step only starts the animators; each later step moves them by that many ms.
		for (int step : ms)
			ShadowLooper.idleMainLooper(step, TimeUnit.MILLISECONDS);
	}

	ElementView element(String xml)
	{
		return parse(new ElementView(engine), xml);
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void expressionsPlaceTheElementAndPublishItsPosition()
	{
		// At xhdpi one unit is 2 pixels. Center align puts the left edge at 100 - 40/2 = 80, shown
		// as 160; bottom align gives 50 - 20 = 30, shown as 60; the pivots double to 20 and 10.
		// Rotation is not scaled, alpha 51 of 255 gives 0.2, and the published values stay in
		// units.
		ElementView v = element("<E name='logo' x='100' y='50' w='40' h='20' align='center' alignV='bottom'"
			+ " pivotX='10' pivotY='5' rotation='30' alpha='51'/>");
		assertEquals(160, v.getTranslationX(), 0.01);
		assertEquals(60, v.getTranslationY(), 0.01);
		assertEquals(20, v.getPivotX(), 0.01);
		assertEquals(10, v.getPivotY(), 0.01);
		assertEquals(30, v.getRotation(), 0.01);
		assertEquals(0.2, v.getAlpha(), 0.01);
		assertEquals("80.0", engine.variables.get("logo.actual_x"));
		assertEquals("30.0", engine.variables.get("logo.actual_y"));
		assertEquals("40.0", engine.variables.get("logo.actual_w"));
		assertEquals("20.0", engine.variables.get("logo.actual_h"));
	}

	@Test
	public void anExpressionFollowsTheVariableItReads()
	{
		engine.setVariable("ax", "10");
		element("<E name='a' x='#ax'/>");
		// a.actual_x is 10, so x = (10 + 6) * 2 / 4 - 1 = 7; an unset variable in y must not fail
		// the parse.
		ElementView b = element("<E x='(#a.actual_x + 6) * 2 / 4 - 1' y='-#missing'/>");
		assertEquals(7, b.getTranslationX(), 0.01);
		// Changing ax moves a, whose published actual_x then moves b: (30 + 6) * 2 / 4 - 1 = 17.
		engine.setVariable("ax", "30");
		ShadowLooper.idleMainLooper();
		assertEquals(17, b.getTranslationX(), 0.01);
	}

	@Test
	public void animationsPlayStopAndRewind()
	{
		ShadowChoreographer.setPaused(true);
		BitmapView v = parse(new BitmapView(engine), "<E src='engine/red.png' w='100' h='50'>"
			+ "<PositionAnimation><Position time='0'/><Position time='1000' x='100' y='200'/></PositionAnimation>"
			+ "<AlphaAnimation><Alpha time='0' alpha='255'/><Alpha time='1000' alpha='55'/></AlphaAnimation>"
			+ "<SizeAnimation><Size time='0' w='100' h='50'/><Size time='1000' w='300' h='50'/></SizeAnimation>"
			+ "<RotationAnimation><Rotation time='0'/><Rotation time='1000' rotation='90'/></RotationAnimation>"
			+ "<SourcesAnimation><Source time='0' src='engine/red.png'/><Source time='400' src='engine/blue.png'/></SourcesAnimation>"
			+ "</E>");
		assertEquals(5, engine.animations.size());
		// 500 ms after the starting frame each 1000 ms track is halfway: x 50, y 100, alpha
		// 155/255, width 200 so scale 2, rotation 45; the source switched to blue at 400 ms.
		frames(100, 500);
		float x = v.getTranslationX();
		assertEquals(50, x, 0.01);
		assertEquals(2 * x, v.getTranslationY(), 0.01);
		assertEquals((255 - x * 2) / 255, v.getAlpha(), 0.01);
		assertEquals(1 + x / 50, v.getScaleX(), 0.01);
		assertEquals(x * 0.9, v.getRotation(), 0.01);
		assertEquals("engine/blue.png", v.source);
		assertNotNull(v.bitmap);
		v.runCommand("stop");
		frames(300);
		assertEquals(x, v.getTranslationX(), 0.01);
		// Rewind returns to time 0 at once, first source included.
		v.runCommand("rewind");
		assertEquals(0, v.getTranslationX(), 0.01);
		assertEquals("engine/red.png", v.source);
		v.runCommand("play");
		// Past its end an animation holds its last key frame.
		frames(100, 2000);
		assertEquals(100, v.getTranslationX(), 0.01);
		assertEquals(90, v.getRotation(), 0.01);
	}

	@Test
	public void dragFollowsTheFingerWithinMoveRectUntilMoveIsDisabled()
	{
		engine.setVariable("drag", "0");
		// moveRect is taken relative to the start position: from x 10 the element may move between
		// 10 and 60, and likewise in y.
		ElementView v = element("<E x='10' y='10' w='100' h='100' enableMove='#drag' moveRect='0,0,50,50'/>");
		assertTrue(engine.touchListeners.isEmpty());
		engine.setVariable("drag", "1");
		ShadowLooper.idleMainLooper();
		assertEquals(1, engine.touchListeners.size());
		TouchListener finger = engine.touchListeners.get(0);
		assertTrue(finger.contains(20, 20));
		// The element spans 10 to 110, so 5 is outside.
		assertFalse(finger.contains(5, 20));
		finger.onTouchDown(20, 20);
		// The element moves by the finger's offset from the down point: 10 + 30 = 40 and 10 + 10 =
		// 20.
		finger.onTouchMove(50, 30);
		assertEquals(40, v.getTranslationX(), 0.01);
		assertEquals(20, v.getTranslationY(), 0.01);
		// Offsets of +180 and -20 would give 190 and -10; the limits clamp them to 60 and 10.
		finger.onTouchMove(200, 0);
		assertEquals(60, v.getTranslationX(), 0.01);
		assertEquals(10, v.getTranslationY(), 0.01);
		// Disabling move removes the listener and puts the element back at its start.
		engine.setVariable("drag", "0");
		ShadowLooper.idleMainLooper();
		assertTrue(engine.touchListeners.isEmpty());
		assertEquals(10, v.getTranslationX(), 0.01);
	}

	@Test
	public void visibilityCategoryActiveAndGroupHideOrShow() throws Exception
	{
		ElementView v = element("<E name='v' visibility='#show'><AlphaAnimation><Alpha time='0'/><Alpha time='1000'/></AlphaAnimation></E>");
		// An unset visibility expression hides the element, publishes v.visibility as "0" and
		// pauses its animations; showing it resumes them.
		assertEquals(View.INVISIBLE, v.getVisibility());
		assertEquals("0", engine.variables.get("v.visibility"));
		assertTrue(v.animations.get(0).animator.isPaused());
		engine.setVariable("show", "1");
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, v.getVisibility());
		assertFalse(v.animations.get(0).animator.isPaused());
		v.setVisibilityFromString("toggle");
		assertEquals(View.INVISIBLE, v.getVisibility());
		v.setVisibilityFromString("true");
		// A change from another thread is posted, so it takes effect only when the main looper
		// runs.
		Thread other = new Thread(() -> v.setVisibilityFromString("false"));
		other.start();
		other.join();
		assertEquals(View.VISIBLE, v.getVisibility());
		ShadowLooper.idleMainLooper();
		assertEquals(View.INVISIBLE, v.getVisibility());

		assertEquals(View.VISIBLE, element("<E category='1'/>").getVisibility());
		ElementView inactive = element("<E active='0'/>");
		assertEquals(View.INVISIBLE, inactive.getVisibility());
		inactive.setActive(1);
		assertEquals(View.VISIBLE, inactive.getVisibility());

		ParentGroup group = parse(new ParentGroup(engine), "<G/>");
		ElementView child = new ElementView(engine);
		child.setParentGroup(group);
		parse(child, "<E/>");
		assertEquals(View.VISIBLE, child.getVisibility());
		// Hiding the group hides a child that was given the group before it was parsed.
		group.setVisibilityFromString("false");
		assertEquals(View.INVISIBLE, child.getVisibility());
	}

	@Test
	public void groupTranslationAlphaAndRotationReachTheChild()
	{
		// Unset gx counts as 0; offsets add (20 + 5 = 25), rotations add (30 + 15 = 45), and the
		// group's alpha 128 of 255 reaches the child.
		ParentGroup group = parse(new ParentGroup(engine), "<G x='#gx' y='20' alpha='128' rotation='30'/>");
		ElementView child = new ElementView(engine);
		child.setParentGroup(group);
		parse(child, "<E x='5' y='5' rotation='15'/>");
		assertEquals(5, child.getTranslationX(), 0.01);
		assertEquals(25, child.getTranslationY(), 0.01);
		assertEquals(128 / 255f, child.getAlpha(), 0.01);
		assertEquals(45, child.getRotation(), 0.01);
		engine.setVariable("gx", "40");
		ShadowLooper.idleMainLooper();
		assertEquals(45, child.getTranslationX(), 0.01);
	}

	@Test
	public void measureTakesTheExpressionSizeOrTheGroupSize()
	{
		engine.setVariable("w", "30");
		ElementView v = element("<E w='#w' h='40'/>");
		// An AT_MOST limit of 5 does not cap the width: the expression's 30 wins.
		v.measure(MeasureSpec.makeMeasureSpec(5, MeasureSpec.AT_MOST), 0);
		assertEquals(30, v.getMeasuredWidth());
		assertEquals(40, v.getMeasuredHeight());
		engine.setVariable("w", "60");
		ShadowLooper.idleMainLooper();
		assertEquals(60, v.getWidth());

		// With sizeChildren on, children measure to the group's 200 by 100 whatever their own w
		// and h.
		ParentGroup group = parse(new ParentGroup(engine), "<G w='200' h='100' sizeChildren='1'/>");
		ElementView child = new ElementView(engine);
		child.setParentGroup(group);
		parse(child, "<E w='10' h='10'/>");
		child.measure(0, 0);
		assertEquals(200, child.getMeasuredWidth());
		assertEquals(100, child.getMeasuredHeight());
	}

	@Test
	public void brokenXmlFailsUnknownTagsAndPropertiesAreIgnored()
	{
		// Truncated XML returns false instead of throwing.
		assertFalse(parseChildren(new ElementView(engine), "<E><AlphaAnimation"));
		// An unknown tag is skipped along with its nested tags, so only the AlphaAnimation counts.
		ElementView v = element("<E x='7'><Unknown><Inner/></Unknown>"
			+ "<AlphaAnimation><Alpha time='0'/><Alpha time='10'/></AlphaAnimation></E>");
		assertEquals(1, v.animations.size());
		// Unknown or null property names are ignored and leave x at 7.
		v.setPropertyValue("unknown", 3);
		v.setPropertyValue(null, 3);
		assertEquals(7, v.getTranslationX(), 0.01);
	}
}
