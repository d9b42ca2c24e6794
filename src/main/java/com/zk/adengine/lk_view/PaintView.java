/*
 * Adds nothing to ElementView, so its drawing, attributes and size handling all come from the base
 * class.
 */
package com.zk.adengine.lk_view;

import com.zk.adengine.lk_sdk.EngineUtil;

/**
 * An element that is painted rather than loaded; ElementView publishes its size as bmp_width and
 * bmp_height like a BitmapView's.
 */
public class PaintView extends ElementView
{
	public PaintView(EngineUtil engineUtil)
	{
		super(engineUtil);
	}
}
