/*
 * One shared state object per engine, built on the main looper so posts through uiHandler run on
 * the main thread. Expressions add themselves to variableListeners when built; setVariable then
 * stores a string value and posts a fresh evaluation for each registered expression that has a
 * listener.
 */
package com.zk.adengine.lk_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zk.adengine.lk_animation.Animation;
import com.zk.adengine.lk_expression.Expression;
import com.zk.adengine.lk_sdk.interfaces.TouchListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * What the elements of one engine share: context, density, the UI thread and its handler, the
 * touch listeners the host hands touches to, the animations and the variables that expressions
 * read.
 */
public class EngineUtil
{
	public Context context;
	/**
	 * Pixels per dp from the display metrics; dimension expressions multiply by it.
	 */
	public float density;
	public Thread uiThread;
	public Handler uiHandler;
	public ArrayList<TouchListener> touchListeners;
	public ArrayList<Animation> animations;
	public HashMap<String, String> variables;
	/** Expressions to tell when the variable of that name changes. */
	public HashMap<String, ArrayList<Expression>> variableListeners;

	public EngineUtil(Context context)
	{
		this.context = context;
		density = context.getResources().getDisplayMetrics().density;
		uiThread = Looper.getMainLooper().getThread();
		uiHandler = new Handler(Looper.getMainLooper());
		touchListeners = new ArrayList<TouchListener>();
		animations = new ArrayList<Animation>();
		variables = new HashMap<String, String>();
		variableListeners = new HashMap<String, ArrayList<Expression>>();
	}

	public void registerAnimation(Animation animation)
	{
		animations.add(animation);
	}

	/**
	 * Stores the value and, if it changed, tells each expression that reads the variable.
	 */
	public void setVariable(String name, String value)
	{
		// put returns the previous value, so setting the same string twice notifies only once; a
		// first value always notifies, as the previous one is null.
		if (value.equals(variables.put(name, value)))
			return;
		ArrayList<Expression> listeners = variableListeners.get(name);
		if (listeners != null)
			for (Expression expression : listeners)
				expression.notifyListener();
	}
}
