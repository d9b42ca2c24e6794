/*
 * Propagates group-level changes to its children: each overridden setter applies the new value to
 * the group's own view, then calls the matching child setter again with the child's own stored
 * value, so the child's setter runs against the group's new state. The getGroup methods expose the
 * group's state in the children's units, and remeasure cascades from the group down.
 */
package com.zk.adengine.lk_view;

import android.view.View;

import com.zk.adengine.lk_expression.Expression;
import com.zk.adengine.lk_sdk.EngineUtil;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * A group element: its translation, alpha (0..255), rotation and visibility apply on top of
 * those of each child that set it as its group, and reach the children again when they change.
 * With sizeChildren non-zero the children take the group's size.
 */
public class ParentGroup extends ElementView
{
	/**
	 * Filled by addChild; children are updated in the order they were added.
	 */
	public ArrayList<ElementView> children = new ArrayList<ElementView>();
	public boolean sizeChildren;

	public ParentGroup(EngineUtil engineUtil)
	{
		super(engineUtil);
	}

	@Override
	public boolean parseAttributes(XmlPullParser parser)
	{
		// Read once, before the base attributes, with no listener; any non-zero value such as 1 or
		// 0.5 turns it on, and a missing attribute gives the base value 0.
		sizeChildren = new Expression(engineUtil, "sizeChildren", parser.getAttributeValue(null, "sizeChildren"), 0, null, false).evaluate() != 0;
		return super.parseAttributes(parser);
	}

	public void addChild(ElementView child)
	{
		children.add(child);
	}

	public boolean sizesChildren()
	{
		return sizeChildren;
	}

	public float getGroupTranslationX()
	{
		return getTranslationX();
	}

	public float getGroupTranslationY()
	{
		return getTranslationY();
	}

	public float getGroupAlpha()
	{
		// View alpha runs 0..1, so it is scaled to the children's 0..255 scale: 0.5 gives 127.5.
		return getAlpha() * 255;
	}

	public float getGroupRotation()
	{
		return getRotation();
	}

	public float getGroupRotationX()
	{
		return getRotationX();
	}

	public float getGroupRotationY()
	{
		return getRotationY();
	}

	public float getGroupWidth()
	{
		return getWidthValue();
	}

	public float getGroupHeight()
	{
		return getHeightValue();
	}

	public float getGroupVisibilityFactor()
	{
		// Invisible and gone both count as 0.
		return getVisibility() == View.VISIBLE ? 1 : 0;
	}

	@Override
	public void setTranslationX(float x)
	{
		super.setTranslationX(x);
		// Re-sends the child's own offset so its setter runs again now that the group's
		// translation has changed.
		children.forEach(child -> child.setOffset(child.offsetX, child.offsetY));
	}

	@Override
	public void setTranslationY(float y)
	{
		super.setTranslationY(y);
		children.forEach(child -> child.setOffset(child.offsetX, child.offsetY));
	}

	@Override
	public void setAlpha(float value)
	{
		super.setAlpha(value);
		children.forEach(child -> child.setExtraAlpha(child.extraAlpha));
	}

	@Override
	public void setRotation(float value)
	{
		super.setRotation(value);
		children.forEach(child -> child.setExtraRotation(child.extraRotation));
	}

	@Override
	public void setRotationX(float value)
	{
		super.setRotationX(value);
		children.forEach(child -> child.setExtraRotationX(child.extraRotationX));
	}

	@Override
	public void setRotationY(float value)
	{
		super.setRotationY(value);
		children.forEach(child -> child.setExtraRotationY(child.extraRotationY));
	}

	/** Off the UI thread the children's posts run after the group's. */
	@Override
	public void setVisibility(float value)
	{
		super.setVisibility(value);
		children.forEach(child -> child.setVisibility(child.visibilityValue));
	}

	@Override
	public void remeasure()
	{
		super.remeasure();
		children.forEach(ElementView::remeasure);
	}
}
