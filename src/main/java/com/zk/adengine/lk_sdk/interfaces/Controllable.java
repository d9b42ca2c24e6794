/*
 * Contract the engine uses to reach an element by name: getName identifies it, and the other calls
 * carry commands, animation control, visibility, activity, drag offset and state values to it.
 */
package com.zk.adengine.lk_sdk.interfaces;

/**
 * What the engine can do with a named element: commands, visibility, activity and drag offset.
 */
public interface Controllable
{
	String getName();

	/** "play", "stop" or "rewind". */
	void runCommand(String command);

	void playAnimations();

	void stopAnimations();

	void rewindAnimations();

	void setVisibility(float value);

	/** "true", "false" or "toggle". */
	void setVisibilityFromString(String string);

	void setActive(float value);

	void setOffset(float x, float y);

	void syncPropertyFromState(String property);

	void onEventValue(String value);
}
