/*
 * Each touch phase arrives as its own call with the pointer's position; onReset and onDetach carry
 * none, and consumesEvents decides whether later listeners see the event.
 */
package com.zk.adengine.lk_sdk.interfaces;

/**
 * Receives the engine's touches; the host asks contains() before handing a press to it.
 * Coordinates are in pixels.
 */
public interface TouchListener
{
	boolean contains(float x, float y);

	void onTouchDown(float x, float y);

	void onTouchMove(float x, float y);

	void onTouchUp(float x, float y);

	void onTouchCancel(float x, float y);

	/** True if no listener after this one gets the event. */
	boolean consumesEvents();

	void onReset();

	void onDetach();
}
