/*
 * Builds an ElementView from an XML Button with a position and an alpha animation, reading it
 * through a pull parser placed on the start tag. The Choreographer is paused, so the main looper's
 * clock alone drives the frames; the test steps it 250 ms at a time and prints translation, alpha
 * and visibility. The touches go through the first TouchListener registered on the EngineUtil,
 * standing in for the engine's own dispatch. Hiding uses the string form of visibility.
 */
package com.zk.adengine.lk_view;

import android.util.Xml;
import android.view.View;

import com.zk.adengine.lk_sdk.EngineUtil;
import com.zk.adengine.lk_sdk.interfaces.TouchListener;

import java.io.StringReader;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.xmlpull.v1.XmlPullParser;

/**
 * Parses an element with two animations, lets the clock run, drags it, hides it, and prints its
 * position, alpha and visibility on the way. Plays the engine that hands touches to the element.
 */
@RunWith(RobolectricTestRunner.class)
public class ElementViewExample
{
	EngineUtil engine;

	@Test
	public void run() throws Exception
	{
		ShadowChoreographer.setPaused(true); // each step of the clock below is one animation frame
		engine = new EngineUtil(RuntimeEnvironment.getApplication());
		String xml = "<Button name='button' x='20' y='40' w='120' h='48' enableMove='1' moveRect='-50,0,50,0'>"
			+ "<PositionAnimation><Position time='0'/><Position time='1000' x='0' y='100'/></PositionAnimation>"
			+ "<AlphaAnimation><Alpha time='0' alpha='255'/><Alpha time='1000' alpha='64'/></AlphaAnimation>"
			+ "</Button>";
		System.out.println(xml);
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(new StringReader(xml));
		// Moves the parser from START_DOCUMENT onto the Button start tag, which parseAttributes
		// reads.
		parser.next();
		ElementView button = new ElementView(engine);
		button.parseAttributes(parser);
		// parseChildren is given the tag name "Button" and reads the two animation children; its
		// result is printed as is.
		System.out.println("parsed: " + button.parseChildren(parser, "Button"));
		ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); // expression values arrive, animations start
		// Prints five times, at 0, 250, 500, 750 and 1000 ms, and advances the clock 250 ms after
		// each print.
		for (int ms = 0; ms <= 1000; ms += 250)
		{
			print(button, "animations at " + ms + " ms");
			ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
		}
		// Takes the first listener registered on the engine; if none was registered, get(0) throws
		// IndexOutOfBoundsException.
		TouchListener finger = engine.touchListeners.get(0);
		System.out.println("finger down at 30,150 on the button: " + finger.contains(30, 150));
		finger.onTouchDown(30, 150);
		finger.onTouchMove(60, 170);
		print(button, "dragged by 30,20 (y is held by moveRect)");
		finger.onTouchMove(230, 150);
		print(button, "dragged by 200,0 (x clamped to 50)");
		finger.onTouchUp(230, 150);
		button.setVisibilityFromString("false");
		print(button, "hidden");
	}

	/**
	 * Translation is printed with one decimal and alpha as a 0 to 1 float with two; visible is
	 * true only for View.VISIBLE.
	 */
	void print(ElementView v, String when)
	{
		System.out.printf("%-42s x=%6.1f y=%6.1f alpha=%.2f visible=%b%n", when, v.getTranslationX(), v.getTranslationY(),
			v.getAlpha(), v.getVisibility() == View.VISIBLE);
	}
}
