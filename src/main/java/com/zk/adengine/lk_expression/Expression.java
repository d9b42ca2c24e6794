/*
 * Parses and evaluates an arithmetic attribute by recursive descent, with pos as the cursor shared
 * by peek, sum, product and factor. The constructor registers the expression under every variable
 * its text names in the engine's variableListeners, so the engine's setVariable can call
 * notifyListener again later; setListener posts the first evaluation.
 */
package com.zk.adengine.lk_expression;

import com.zk.adengine.lk_sdk.EngineUtil;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An attribute value: numbers, + - * /, parentheses and #variable (a variable missing so far reads
 * 0). A dimension is given in dp and evaluates to pixels. Without text it evaluates to its base
 * value. The value goes to the listener through the UI handler when the listener is set and
 * whenever a variable it reads changes.
 */
public class Expression
{
	public interface ExpressionListener
	{
		void setPropertyValue(String property, float value);
	}

	/**
	 * Names may hold word characters and dots, e.g. #a.b registers a.b; factor reads a name using
	 * the same characters.
	 */
	private static final Pattern VARIABLE = Pattern.compile("#([\\w.]+)");

	public EngineUtil engineUtil;
	public String name;
	public String text;
	public float baseValue;
	public boolean dimension;
	public ExpressionListener listener;
	private int pos;

	public Expression(EngineUtil engineUtil, String name, String text, float baseValue, ExpressionListener listener, boolean dimension)
	{
		this.engineUtil = engineUtil;
		this.name = name;
		this.text = text;
		this.baseValue = baseValue;
		this.dimension = dimension;
		if (text != null)
		{
			Matcher m = VARIABLE.matcher(text);
			while (m.find())
				engineUtil.variableListeners.computeIfAbsent(m.group(1), k -> new ArrayList<Expression>()).add(this);
		}
		setListener(listener);
	}

	public void setListener(ExpressionListener listener)
	{
		this.listener = listener;
		notifyListener();
	}

	/**
	 * Counts as a change only when there is no text, as the text's value wins otherwise.
	 */
	public void setBaseValue(float value)
	{
		baseValue = value;
		if (text == null)
			notifyListener();
	}

	/**
	 * Posts the value, evaluated when the post runs, to the listener.
	 */
	public void notifyListener()
	{
		// Copied so the post calls the listener current at this moment, even if setListener
		// replaces it before the post runs.
		final ExpressionListener l = listener;
		if (l != null)
			engineUtil.uiHandler.post(() -> l.setPropertyValue(name, evaluate()));
	}

	/**
	 * Throws on text that is not an expression.
	 */
	public float evaluate()
	{
		if (text == null)
			return baseValue;
		pos = 0;
		float value = sum();
		if (peek() != 0)
			throw new IllegalArgumentException("bad expression: " + text);
		// Only text results are scaled: with density 2.5, text "10" gives 25, while a base value
		// is returned as is.
		return dimension ? value * engineUtil.density : value;
	}

	private char peek()
	{
		while (pos < text.length() && text.charAt(pos) == ' ')
			pos++;
		return pos < text.length() ? text.charAt(pos) : 0;
	}

	private float sum()
	{
		float value = product();
		for (char c = peek(); c == '+' || c == '-'; c = peek())
		{
			pos++;
			// Left-associative, and products bind tighter: "8 - 2 - 1" gives 5, "2 + 3 * 4" gives
			// 14.
			value = c == '+' ? value + product() : value - product();
		}
		return value;
	}

	private float product()
	{
		float value = factor();
		for (char c = peek(); c == '*' || c == '/'; c = peek())
		{
			pos++;
			value = c == '*' ? value * factor() : value / factor();
		}
		return value;
	}

	private float factor()
	{
		char c = peek();
		pos++;
		if (c == '-')
			return -factor();
		if (c == '(')
		{
			float value = sum();
			if (peek() != ')')
				throw new IllegalArgumentException("missing ) in " + text);
			pos++;
			return value;
		}
		// A number starts at this character, so the cursor steps back; an empty token, as in "2
		// +", makes parseFloat throw.
		if (c != '#')
			pos--;
		int start = pos;
		while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || text.charAt(pos) == '.' || text.charAt(pos) == '_'))
			pos++;
		String token = text.substring(start, pos);
		if (c != '#')
			return Float.parseFloat(token);
		String value = engineUtil.variables.get(token);
		// Stored values are strings, parsed on each read; a non-numeric one throws
		// NumberFormatException.
		return value != null ? Float.parseFloat(value) : 0;
	}
}
