/*
 * Turns one XML element into an Android view whose position, size, pivot, rotation, alpha and
 * visibility come from Expressions built from its attributes. parseAttributes builds those
 * Expressions and the drag listener, then parseChildren reads the nested tags and turns animation
 * tags into Animations through animationFactories. setPropertyValue routes a named value through
 * setterMap to the apply and set methods. The overridden View setters add the alignment offset,
 * extra transforms, drag offset and the parent group's values before passing the result on, and
 * several of them publish derived numbers as engine variables such as name.actual_x. The
 * animations list is guarded by synchronizing on this, and visibility changes made off the UI
 * thread are posted to the UI handler.
 */
package com.zk.adengine.lk_view;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.zk.adengine.lk_animation.Animation;
import com.zk.adengine.lk_animation.AlphaAnimation;
import com.zk.adengine.lk_animation.PositionAnimation;
import com.zk.adengine.lk_animation.RotationAnimation;
import com.zk.adengine.lk_animation.SizeAnimation;
import com.zk.adengine.lk_animation.SourcesAnimation;
import com.zk.adengine.lk_expression.Expression;
import com.zk.adengine.lk_sdk.EngineUtil;
import com.zk.adengine.lk_sdk.interfaces.Controllable;
import com.zk.adengine.lk_sdk.interfaces.PropertyHolder;
import com.zk.adengine.lk_sdk.interfaces.TouchListener;
import com.zk.adengine.lk_sdk.interfaces.ValueCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

public class ElementView extends FrameLayout implements Expression.ExpressionListener, PropertyHolder, Controllable
{
	/**
	 * Supplies the context, UI thread and handler, the shared touch listener list, screen density,
	 * engine variables and the animation registry.
	 */
	public EngineUtil engineUtil;
	public Expression xExpr;
	public Expression yExpr;
	public Expression widthExpr;
	public Expression heightExpr;
	public Expression pivotXExpr;
	public Expression pivotYExpr;
	public Expression rotationExpr;
	public Expression rotationXExpr;
	public Expression rotationYExpr;
	public Expression alphaExpr;
	public Expression visibilityExpr;
	/**
	 * When set, adds its translation and rotation, scales alpha, multiplies visibility and can
	 * supply the measured size.
	 */
	public ParentGroup parentGroup;
	/**
	 * Subtracted from translation so that x names the center, left or right edge, depending on
	 * align and the current width.
	 */
	public float alignOffsetX;
	public float alignOffsetY;
	public String elementName;
	public String align;
	public String alignV;
	/**
	 * Multiplies the visibility value, so category 0 keeps the element hidden whatever visibility
	 * evaluates to.
	 */
	public int category;
	/**
	 * A fraction from 0 to 1, the clamped alpha divided by 255. It stays 0 until the alpha setter
	 * first runs.
	 */
	public float baseAlpha;
	public float extraTranslationX;
	public float extraTranslationY;
	public float extraRotation;
	public float extraAlpha;
	public float extraRotationX;
	public float extraRotationY;
	/**
	 * Last raw visibility before multipliers; setActive and the toggle command reapply it.
	 */
	public float visibilityValue;
	public float activeValue;
	/**
	 * Drag offset added to translation; onTouchMove changes it, and it is reset to 0 when dragging
	 * is turned off.
	 */
	public float offsetX;
	public float offsetY;
	public boolean hasMoveRect;
	public TouchListener dragController;
	public float moveLeft;
	public float moveTop;
	public float moveRight;
	public float moveBottom;
	/**
	 * dragStartX/Y hold the offset and touchDownX/Y the finger position at touch down; moves are
	 * measured from these.
	 */
	public float dragStartX;
	public float dragStartY;
	public float touchDownX;
	public float touchDownY;
	/**
	 * Every read and write of this list synchronizes on this.
	 */
	public ArrayList<Animation> animations;
	/**
	 * Set by the first onMeasure; until then remeasure does nothing.
	 */
	public boolean measured;

	/**
	 * Rectangle 0,0,width,height, refreshed whenever width or height is applied.
	 */
	public Rect bounds;

	/**
	 * Keyed by the same property names the Expressions are given in parseAttributes, plus
	 * enableMove.
	 */
	public HashMap<String, ValueCallback<Float, Void>> setterMap;
	/**
	 * Keyed by child tag name; parseAnimation looks tags up here.
	 */
	public HashMap<String, ValueCallback<String, Animation>> animationFactories;
	public ElementView(EngineUtil engineUtil)
	{
		super(engineUtil.context);
		this.engineUtil = engineUtil;
		animations = new ArrayList();
		bounds = new Rect();
		// Starting extraAlpha at 255 keeps baseAlpha * extraAlpha / 255 equal to baseAlpha until
		// an extra alpha is set.
		extraAlpha = 255;
		activeValue = 1;
		initSetters();
		initAnimationFactories();
		// FrameLayout skips drawing by default; clearing the flag lets this view and subclasses
		// draw.
		setWillNotDraw(false);
	}
	/**
	 * Reads events until this element's end tag, a Mask or Paint start tag, or the end of the
	 * document. Returns true in the first three cases and false at document end or on any error.
	 */
	public boolean parseChildren(XmlPullParser parser, String endTag)
	{
		try
		{
			while (true)
			{
				int eventType = parser.next();
				if (eventType == XmlPullParser.END_DOCUMENT)
					break;
				switch (eventType)
				{
					case XmlPullParser.START_TAG:
					// Animation tags are consumed here; any tag without a factory returns null and
					// falls through to the Mask and Paint checks.
					Animation a = parseAnimation(parser);
					if (a == null)
					{
						String tagName = parser.getName();
						if (tagName.equals("Mask"))
						{
							if (getVisibility() == View.VISIBLE)
								playAnimations();
							// Returns with the parser left on the Mask start tag for the caller.
							// Visible elements start their animations first.
							return true;
						}
						else if (tagName.equals("Paint"))
						{
							// Unlike Mask, Paint returns without starting animations.
							return true;
						}
					}
					break;
					case XmlPullParser.END_TAG:
					// End tags of other nested elements are skipped so only this element's end tag
					// stops the loop.
					if (parser.getName().equals(endTag))
					{
						if (getVisibility() == View.VISIBLE)
							playAnimations();
						return true;
					}        
					
				}                   
			}
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}
		return false;
	}
	/**
	 * Short attribute names win over their long forms (w over width, pivotX over centerX, rotation
	 * over angle). Defaults are alpha 255, visibility 1, category 1 and active 1. category and
	 * active are evaluated once here and not tracked afterwards.
	 */
	public boolean parseAttributes(XmlPullParser parser)
	{
		elementName = parser.getAttributeValue(null, "name");
		xExpr = new Expression(engineUtil, "x", parser.getAttributeValue(null, "x"), 0, this, true);
		yExpr = new Expression(engineUtil, "y", parser.getAttributeValue(null, "y"), 0, this, true);
		align = parser.getAttributeValue(null, "align");
		alignV = parser.getAttributeValue(null, "alignV");
		
		String wStr = parser.getAttributeValue(null, "w");
		if (wStr == null)
			wStr = parser.getAttributeValue(null, "width");
		// Unlike x and y, width and height get this as listener through setListener after
		// construction, not through the constructor.
		widthExpr = new Expression(engineUtil, "width", wStr, 0, null, true);
		widthExpr.setListener(this);

		String hStr = parser.getAttributeValue(null, "h");
		if (hStr == null)
			hStr = parser.getAttributeValue(null, "height");
		heightExpr = new Expression(engineUtil, "height", hStr, 0, null, true);
		heightExpr.setListener(this);

		String pivotX = parser.getAttributeValue(null, "pivotX");
		if (pivotX == null)
			pivotX = parser.getAttributeValue(null, "centerX");
		pivotXExpr = new Expression(engineUtil, "pivotX", pivotX, 0, this, true);

		String pivotY = parser.getAttributeValue(null, "pivotY");
		if (pivotY == null)
			pivotY = parser.getAttributeValue(null, "centerY");
		pivotYExpr = new Expression(engineUtil, "pivotY", pivotY, 0, this, true);

		String rotation = parser.getAttributeValue(null, "rotation");
		if (rotation == null)
			rotation = parser.getAttributeValue(null, "angle");
		rotationExpr = new Expression(engineUtil, "rotation", rotation, 0, this, false);

		String rotationX = parser.getAttributeValue(null, "rotationX");
		if (rotationX == null)
			rotationX = parser.getAttributeValue(null, "angleX");
		rotationXExpr = new Expression(engineUtil, "rotationX", rotationX, 0, this, false);

		String rotationY = parser.getAttributeValue(null, "rotationY");
		if (rotationY == null)
			rotationY = parser.getAttributeValue(null, "angleY");
		rotationYExpr = new Expression(engineUtil, "rotationY", rotationY, 0, this, false);

		// Alpha defaults to 255, fully opaque on the 0 to 255 scale that applyAlpha clamps to.
		alphaExpr = new Expression(engineUtil, "alpha", parser.getAttributeValue(null, "alpha"), 255, this, false);
		String categoryStr = parser.getAttributeValue(null, "category");
		if (categoryStr == null)
		{
			category = 1;
		}
		else
			category = (int)new Expression(engineUtil, "category", categoryStr, 1, null, false).evaluate();
		activeValue = new Expression(engineUtil, "active", parser.getAttributeValue(null, "active"), 1, null, false).evaluate();
		visibilityExpr = new Expression(engineUtil, "visibility", parser.getAttributeValue(null, "visibility"), 1, this, false);
		// Runs last, so the drag hit test can use widthExpr and heightExpr, which already exist.
		parseMoveRect(parser);
		return true;
	}
	/**
	 * The drag listener is registered when enableMove evaluates non-zero, and made in any case so
	 * that a later change of enableMove can register it. moveRect, when present, must hold four
	 * comma-separated numbers, left,top,right,bottom. They clamp the drag offset, not the absolute
	 * position.
	 */
	private void parseMoveRect(XmlPullParser parser)
	{
		// Built with this as listener, so the enableMove entry in setterMap can turn dragging on
		// and off later.
		boolean enableMove = new Expression(engineUtil, "enableMove", parser.getAttributeValue(null, "enableMove"), 0, this, false).evaluate() != 0;
		// moveRect is "left,top,right,bottom" and bounds the drag offset
		String moveRectStr = parser.getAttributeValue(null, "moveRect");
		if (moveRectStr != null)
		{
			hasMoveRect = true;
			// Fewer than four parts throws ArrayIndexOutOfBoundsException and a non-number throws
			// NumberFormatException. Either one leaves parseAttributes.
			String[] components = moveRectStr.split(",");
			moveLeft = Float.parseFloat(components[0]);
			moveTop = Float.parseFloat(components[1]);
			moveRight = Float.parseFloat(components[2]);
			moveBottom = Float.parseFloat(components[3]);
		}
		dragController = new TouchListener()
		{
			@Override
			public boolean contains(float x, float y)
			{
				// Hit test against the current translation, which already includes offsets and the
				// group translation. Points exactly on an edge are outside.
				return x > getTranslationX() && x < getTranslationX() + widthExpr.evaluate()
					&& y > getTranslationY() && y < getTranslationY() + heightExpr.evaluate();
			}

			@Override
			public void onTouchUp(float x, float y)
			{}

			@Override
			public void onTouchDown(float x, float y)
			{
				dragStartX = offsetX;
				dragStartY = offsetY;
				touchDownX = x;
				touchDownY = y;
			}

			@Override
			public void onTouchCancel(float x, float y)
			{}

			@Override
			public void onTouchMove(float x, float y)
			{
				// New offset = offset at touch down + finger travel. For example, offset 10, down
				// at x 100, move to x 150 gives 60, or 50 if moveRight is 50.
				float newX = dragStartX + x - touchDownX;
				float newY = dragStartY + y - touchDownY;
				if (hasMoveRect)
				{
					if (newX < moveLeft)
						newX = moveLeft;
					if (newX > moveRight)
						newX = moveRight;
					if (newY < moveTop)
						newY = moveTop;
					if (newY > moveBottom)
						newY = moveBottom;
				}
				setOffset(newX, newY);
			}

			@Override
			public boolean consumesEvents()
			{
				// Returning false lets other touch listeners see the same events.
				return false;
			}

			@Override
			public void onReset()
			{}

			@Override
			public void onDetach()
			{}
		};
		if (enableMove)
			engineUtil.touchListeners.add(dragController);
	}
	/**
	 * True only when a parent group exists and reports that it sizes its children.
	 */
	private boolean hasGroupSizing()
	{
		return parentGroup != null && parentGroup.sizesChildren();
	}
	private void initSetters()
	{
		setterMap = new HashMap<String, ValueCallback<Float, Void>>();
		// Each setter forwards to a View setter or an apply method. The rotation setters add the
		// matching extra rotation first.
		setterMap.put("x", new ValueCallback<Float, Void>()
			{
				@Override
				public Void call(Float v)
				{
					applyX(v);
					return null;
				}

			});
		setterMap.put("y", new ValueCallback<Float, Void>()
			{
				@Override
				public Void call(Float v)
				{
					applyY(v);
					return null;
				}
			});

		setterMap.put("width", new ValueCallback<Float, Void>()
			{
				@Override
				public Void call(Float v)
				{
					applyWidth(v);
					return null;
				}

			});
		setterMap.put("height", new ValueCallback<Float, Void>()
			{
				@Override
				public Void call(Float v)
				{
					applyHeight(v);
					return null;
				}
			});

		setterMap.put("pivotX", new ValueCallback<Float, Void>()
			{
				@Override
				public Void call(Float v)
				{
					// Pivots go straight to the View with no alignment or group adjustment.
					setPivotX(v);
					return null;
				}

			});
		setterMap.put("pivotY", new ValueCallback<Float, Void>()
			{
				@Override
				public Void call(Float v)
				{
					setPivotY(v);
					return null;
				}
			});

		setterMap.put("rotation", new ValueCallback<Float, Void>()
			{
				@Override
				public Void call(Float v)
				{
					setRotation(v + extraRotation);
					return null;
				}
			});
		setterMap.put("rotationX", new ValueCallback<Float, Void>()
			{
				@Override
				public Void call(Float v)
				{
					setRotationX(v + extraRotationX);
					return null;
				}
			});
		setterMap.put("rotationY", new ValueCallback<Float, Void>()
			{
				@Override
				public Void call(Float v)
				{
					setRotationY(v + extraRotationY);
					return null;
				}
			});
		setterMap.put("alpha", new ValueCallback<Float, Void>()
			{
				@Override
				public Void call(Float v)
				{
					applyAlpha(v);
					return null;
				}
			});
		setterMap.put("visibility", new ValueCallback<Float, Void>()
			{
				@Override
				public Void call(Float v)
				{
					// Keeps the raw value so later multiplier changes can reapply it.
					setVisibilityValue(v);
					return null;
				}
			});
		setterMap.put("enableMove", new ValueCallback<Float, Void>()
			{
				@Override
				public Void call(Float v)
				{
					updateDragListener(v);
					return null;
				}
			});
	}
	private void initAnimationFactories()
	{
		animationFactories = new HashMap<String, ValueCallback<String, Animation>>();
		animationFactories.put("PositionAnimation", new ValueCallback<String, Animation>()
			{
				@Override
				public Animation call(String s)
				{
					return new PositionAnimation(ElementView.this);
				}
			});
		animationFactories.put("AlphaAnimation", new ValueCallback<String, Animation>()
			{
				@Override
				public Animation call(String s)
				{
					return new AlphaAnimation(ElementView.this);
				}
			});
		animationFactories.put("SizeAnimation", new ValueCallback<String, Animation>()
			{
				@Override
				public Animation call(String s)
				{
					return new SizeAnimation(ElementView.this);
				}
			});
		animationFactories.put("RotationAnimation", new ValueCallback<String, Animation>()
			{
				@Override
				public Animation call(String s)
				{
					return new RotationAnimation(ElementView.this);
				}
			});
		animationFactories.put("SourcesAnimation", new ValueCallback<String, Animation>()
			{
				@Override
				public Animation call(String s)
				{
					// Valid only when this element is a BitmapView; otherwise the cast throws, and
					// parseChildren catches it.
					return new SourcesAnimation((BitmapView)ElementView.this);
				}
			});
	}
	@Override
	public void setPropertyValue(String property, float value)
	{
		// Null or unknown property names are ignored.
		if (property == null)
			return;

		ValueCallback<Float, Void> setter = setterMap.get(property);
		if (setter != null)
			setter.call(value);
	}
	public final Animation parseAnimation(XmlPullParser parser)
	{
		Animation animation = null;
		String tagName = parser.getName();
		if (tagName != null)
		{
			ValueCallback<String, Animation> factory = animationFactories.get(tagName);
			if (factory != null)
				animation = factory.call(tagName);
		}
		// An animation whose parse fails is still returned, so parseChildren treats its tag as
		// handled, but it is not registered or played.
		if (animation != null && animation.parse(parser))
		{
			synchronized (this)
			{
				engineUtil.registerAnimation(animation);
				animations.add(animation);
			}
		}
		return animation;
	}
	@Override
	public void applyScale(float w, float h)
	{
		try
		{
			// Scale = target size / evaluated size, for example 200 / 100 gives 2. The catch
			// covers a null width or height Expression.
			setScaleX(w / widthExpr.evaluate());
			setScaleY(h / heightExpr.evaluate());
		}
		catch (Exception e)
		{}
	}
	@Override
	public void setExtraTranslation(float x, float y)
	{
		extraTranslationX = x;
		extraTranslationY = y;
		// Re-evaluating x and y routes them through setTranslationX/Y, which add the new extras.
		setTranslationX(xExpr.evaluate());
		setTranslationY(yExpr.evaluate());
	}
	@Override
	public void setOffset(float x, float y)
	{
		offsetX = x;
		offsetY = y;
		setTranslationX(xExpr.evaluate());
		setTranslationY(yExpr.evaluate());
	}
	public String stringOrDefault(Expression expr, String def)
	{
		// Returns the Expression's text, not its value, or def when the Expression is null.
		return expr != null ? expr.text: def;
	}
	public void setSizeValues(int w, int h)
	{
		// Sets the base values of the width and height Expressions without applying them.
		widthExpr.setBaseValue(w);
		heightExpr.setBaseValue(h);
	}

	@Override
	public void setTranslationX(float x)
	{
		// Final = x − alignOffsetX + extraTranslationX + offsetX + group translation. For example,
		// x 100, center align at width 80 (offset 40), drag offset 5 and group 10 gives 75.
		// Callers must pass the raw x value; passing getTranslationX() would add the offsets
		// twice.
		x -= alignOffsetX;
		x += extraTranslationX;
		x += offsetX;
		super.setTranslationX(x + (parentGroup != null ? parentGroup.getGroupTranslationX(): 0));
	}

	@Override
	public void setTranslationY(float y)
	{
		y -= alignOffsetY;
		y += extraTranslationY;
		y += offsetY;
		super.setTranslationY(y + (parentGroup != null ? parentGroup.getGroupTranslationY(): 0));
	}

	@Override
	public void setAlpha(float value)
	{
		// Group alpha is on a 0 to 255 scale; with no parent the factor is 255/255 = 1.
		super.setAlpha(value * (parentGroup != null ? parentGroup.getGroupAlpha(): 255) / 255);
	}

	@Override
	public void setRotation(float value)
	{
		// The group rotation is added on top of whatever rotation the caller passes in.
		super.setRotation(value + (parentGroup != null ? parentGroup.getGroupRotation(): 0));
	}

	@Override
	public void setRotationX(float value)
	{
		super.setRotationX(value + (parentGroup != null ? parentGroup.getGroupRotationX(): 0));
	}

	@Override
	public void setRotationY(float value)
	{
		super.setRotationY(value + (parentGroup != null ? parentGroup.getGroupRotationY(): 0));
	}

	@Override
	public void rewindAnimations()
	{
		synchronized (this)
		{
			for (Animation animation : animations)
				animation.rewind();
		}
	}

	@Override
	public void runCommand(String command)
	{
		// Unknown commands are ignored, and a null command throws.
		if (command.equals("play"))
			playAnimations();
		else if (command.equals("stop"))
			stopAnimations();
		else if (command.equals("rewind"))
			rewindAnimations();
	}

	@Override
	public void syncPropertyFromState(String property)
	{
		// Reapplies one property from the stored Expressions and extras. The alpha and visibility
		// branches match on those Expressions' text, or on the plain name when the Expression is
		// null.
		if (property.equals("x"))
			setTranslationX(xExpr.evaluate());
		else if (property.equals("y"))
			setTranslationY(yExpr.evaluate());
		else if (property.equals(stringOrDefault(alphaExpr, "alpha")))
			setAlpha(baseAlpha * extraAlpha / 255);
		else if (property.equals("rotation"))
			setRotation(rotationExpr.evaluate() + extraRotation);
		else if (property.equals("rotationX"))
			setRotationX(rotationXExpr.evaluate() + extraRotationX);
		else if (property.equals("rotationY"))
			setRotationY(rotationYExpr.evaluate() + extraRotationY);
		else if (property.equals(stringOrDefault(visibilityExpr, "visibility")))
			setVisibility(visibilityValue);
	}

	@Override
	public EngineUtil getEngineUtil()
	{
		return engineUtil;
	}
	
	private void applyAlpha(float value)
	{
		// Clamps to 0 to 255 before scaling. For example, 300 becomes 255, so baseAlpha is 1.
		value = value < 0 ?0: value > 255 ?255: value;
		baseAlpha = value / 255;
		setAlpha(baseAlpha * extraAlpha / 255);
	}
	private void updateDragListener(float value)
	{
		// Turning dragging off also resets the offset, so the element goes back to its unmoved
		// position.
		if (value == 0)
		{
			engineUtil.touchListeners.remove(dragController);
			
			setOffset(0, 0);
		}
		else
		{
			// The check stops the same listener from being added twice when enableMove changes
			// between non-zero values.
			if (!engineUtil.touchListeners.contains(dragController))
				engineUtil.touchListeners.add(dragController);
		}
	}
	private void applyX(float value)
	{
		setTranslationX(value);
		if (elementName != null)
			engineUtil.setVariable(elementName + ".actual_x", (getTranslationX() / engineUtil.density) + "");
	}
	public final void applyY(float value)
	{
		setTranslationY(value);
		if (elementName != null)
			engineUtil.setVariable(elementName + ".actual_y", (getTranslationY() / engineUtil.density) + "");
	}
	/**
	 * The align offset is half the width for "center", 0 for "left" and the full width for any
	 * other value, so x marks the right edge. For example, width 80 with center align gives 40.
	 * Translation and actual_x are re-applied right away so the new offset takes effect.
	 */
	private void applyWidth(float value)
	{
		if (align != null)
		{
			alignOffsetX = align.equals("center") ?value / 2: align.equals("left") ?0: value;
			applyX(xExpr.evaluate());
			// The pivot follows the alignment offset only when pivotXExpr has no listener of its
			// own.
			if (pivotXExpr != null && pivotXExpr.listener == null)
				pivotXExpr.setBaseValue(alignOffsetX);
		}
		if (elementName != null)
		{
			if (this instanceof BitmapView || this instanceof PaintView)
				engineUtil.setVariable(elementName + ".bmp_width", (value / engineUtil.density) + "");
			engineUtil.setVariable(elementName + ".actual_w", (value / engineUtil.density) + "");
		}
		// Both Expressions are needed for bounds and measuring; widthExpr is built before
		// heightExpr in parseAttributes.
		if (widthExpr != null && heightExpr != null)
		{
			bounds.set(0, 0, (int)widthExpr.evaluate(), (int)heightExpr.evaluate());
			// Applies the new size now instead of waiting for the parent's layout pass.
			remeasure();
			invalidate();
		}
	}
	private void applyHeight(float value)
	{
		if (alignV != null)
		{
			// "center" gives half the height, "top" gives 0, and any other value gives the full
			// height, so y then marks the bottom edge.
			alignOffsetY = alignV.equals("center") ?value / 2: alignV.equals("top") ?0: value;
			applyY(yExpr.evaluate());
			if (pivotYExpr != null && pivotYExpr.listener == null)
				pivotYExpr.setBaseValue(alignOffsetY);
		}
		if (elementName != null)
		{
			if (this instanceof BitmapView || this instanceof PaintView)
				engineUtil.setVariable(elementName + ".bmp_height", (value / engineUtil.density) + "");
			engineUtil.setVariable(elementName + ".actual_h", (value / engineUtil.density) + "");
		}
		if (widthExpr != null && heightExpr != null)
		{
			bounds.set(0, 0, (int)widthExpr.evaluate(), (int)heightExpr.evaluate());
			remeasure();
			invalidate();
		}
	}
	private void setVisibilityValue(float value)
	{
		visibilityValue = value;
		setVisibility(value);
	}
	@Override
	public void onEventValue(String value)
	{}
	public void setSource(String value)
	{}
	@Override
	public void setActive(float value)
	{
		// Reapplies the stored visibility so the new active multiplier takes effect right away.
		activeValue = value;
		setVisibility(visibilityValue);	
	}
	public float getXValue()
	{
		// These getters return 0 while the Expressions do not yet exist, before parseAttributes
		// runs.
		return xExpr != null ?xExpr.evaluate(): 0;
	}
	public float getYValue()
	{
		return yExpr != null ?yExpr.evaluate(): 0;
	}
	public float getWidthValue()
	{
		return widthExpr != null ?widthExpr.evaluate(): 0;
	}
	public float getHeightValue()
	{
		return heightExpr != null ?heightExpr.evaluate(): 0;
	}
	public ParentGroup getParentGroup()
	{
		return parentGroup;
	}
	public void setParentGroup(ParentGroup value)
	{
		parentGroup = value;
		// Also registers this view with the group, so a null group throws here.
		parentGroup.addChild(this);
	}

	@Override
	public String getName()
	{
		return elementName;
	}
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		if (usesParentSize() || hasGroupSizing())
		{
			// Both branches use EXACTLY specs, so the view's own size comes from the group or its
			// Expressions, never from its children.
			widthMeasureSpec = MeasureSpec.makeMeasureSpec((int)parentGroup.getGroupWidth(), MeasureSpec.EXACTLY);
			heightMeasureSpec = MeasureSpec.makeMeasureSpec((int)parentGroup.getGroupHeight(), MeasureSpec.EXACTLY);
		}
		else
		{
			widthMeasureSpec = MeasureSpec.makeMeasureSpec((int)widthExpr.evaluate(), MeasureSpec.EXACTLY);
			heightMeasureSpec = MeasureSpec.makeMeasureSpec((int)heightExpr.evaluate(), MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		measured = true;
	}
	public void remeasure()
	{
		if (!measured)
			return;
		
		int widthMeasureSpec;
		int heightMeasureSpec;
		if (usesParentSize() || hasGroupSizing())
		{
			widthMeasureSpec = MeasureSpec.makeMeasureSpec((int)parentGroup.getGroupWidth(), MeasureSpec.EXACTLY);
			heightMeasureSpec = MeasureSpec.makeMeasureSpec((int)parentGroup.getGroupHeight(), MeasureSpec.EXACTLY);
		}
		else
		{
			widthMeasureSpec = MeasureSpec.makeMeasureSpec((int)widthExpr.evaluate(), MeasureSpec.EXACTLY);
			heightMeasureSpec = MeasureSpec.makeMeasureSpec((int)heightExpr.evaluate(), MeasureSpec.EXACTLY);
		}
		// forceLayout makes measure run even when the specs have not changed. layout at 0,0 is
		// enough because position comes from translation, not from layout.
		forceLayout();
		measure(widthMeasureSpec, heightMeasureSpec);
		layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
	}
	public boolean usesParentSize()
	{
		// The base class never takes its size from the parent group.
		return false;
	}
	@Override
	public void setVisibility(float value)
	{
    	if (Thread.currentThread() == engineUtil.uiThread)
		{
			// Effective value = value × category × active × group factor. For example, visibility
			// 1 with active 0 gives 0, and the element is hidden.
			value *= category;
			value *= activeValue;
			value *= parentGroup != null ?parentGroup.getGroupVisibilityFactor(): 1;
			if (value == 0)
        	{
				// INVISIBLE keeps the view's layout space. Animations stop whenever the element is
				// hidden and restart on every call that leaves it visible.
				super.setVisibility(View.INVISIBLE);
				stopAnimations();
				if (elementName == null)
					return;
				engineUtil.setVariable(elementName + ".visibility", "0");
        	}
        	else
        	{
				super.setVisibility(View.VISIBLE);
				playAnimations();
				if (elementName == null)
					return;
				engineUtil.setVariable(elementName + ".visibility", "1");
			}
		}
		else
		{
			// Off the UI thread, the same steps are posted to the UI handler. category, active and
			// the group factor are read when the runnable runs, not when it is posted.
			final float visibility = value;
			Runnable visRunnable = new Runnable()
			{
				@Override
				public void run()
				{
					float value = visibility;
					value *= category;
					value *= activeValue;
					value *= parentGroup != null ?parentGroup.getGroupVisibilityFactor(): 1;
					if (value == 0)
					{
						ElementView.super.setVisibility(View.INVISIBLE);
						stopAnimations();
						if (elementName == null)
							return;
						engineUtil.setVariable(elementName + ".visibility", "0");
					}
					else
					{
						ElementView.super.setVisibility(View.VISIBLE);
						playAnimations();
						if (elementName == null)
							return;
						engineUtil.setVariable(elementName + ".visibility", "1");
					}
				}

			};
			engineUtil.uiHandler.post(visRunnable);
		}
	}
	@Override
	public void setVisibilityFromString(String string)
	{
		if (string.equals("true"))
			visibilityValue = 1;
		else if (string.equals("false"))
			visibilityValue = 0;
		else if (string.equals("toggle"))
		{
			// Any value other than exactly 1 toggles to 1. An unrecognised string leaves the value
			// unchanged but still reapplies it.
			if (visibilityValue != 1)
				visibilityValue = 1;
			else
				visibilityValue = 0;
		}
		setVisibility(visibilityValue);
	}
	@Override
	public void setExtraAlpha(float value)
	{
		extraAlpha = value;
		// Uses the stored baseAlpha, so extra alpha can change without re-evaluating the alpha
		// Expression.
		setAlpha(baseAlpha * extraAlpha / 255);
	}


	@Override
	public void setExtraRotation(float value)
	{
		extraRotation = value;
		// The rotation Expression is re-evaluated, then the new extra is added before the group
		// rotation.
		setRotation(rotationExpr.evaluate() + extraRotation);
	}
	@Override
	public void setExtraRotationX(float value)
	{
		extraRotationX = value;
		setRotationX(rotationXExpr.evaluate() + extraRotationX);
	}


	@Override
	public void setExtraRotationY(float value)
	{
		extraRotationY = value;
		setRotationY(rotationYExpr.evaluate() + extraRotationY);
	}
	@Override
	public void stopAnimations()
	{
		synchronized (this)
		{
			// Stop, play and rewind all take the same lock as parseAnimation, so they never run
			// while the list is being added to.
			for (Animation animation : animations)
				animation.stop();
		}
	}


	@Override
	public void playAnimations()
	{
		synchronized (this)
		{
			for (Animation animation : animations)
				animation.play();
		}
	}
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Touches are never consumed here; dragging works through the engine's touch listener
		// list.
		return false;
	}
}
