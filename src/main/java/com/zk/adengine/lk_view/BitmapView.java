/*
 * Loads its image synchronously on the calling thread: setSource opens the named asset, decodes
 * it, passes the pixel size to setSizeValues when decoding worked, and requests a redraw; onDraw
 * then stretches the whole bitmap into bounds.
 */
package com.zk.adengine.lk_view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.zk.adengine.lk_sdk.EngineUtil;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

/**
 * An element that shows an image from the app's assets, named by its src attribute, drawn into
 * the element's bounds.
 */
public class BitmapView extends ElementView
{
	public String source;
	public Bitmap bitmap;
	public Paint paint;

	public BitmapView(EngineUtil engineUtil)
	{
		super(engineUtil);
		// Bitmap filtering smooths the image when it is scaled into bounds.
		paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	}

	@Override
	public boolean parseAttributes(XmlPullParser parser)
	{
		boolean result = super.parseAttributes(parser);
		setSource(parser.getAttributeValue(null, "src"));
		return result;
	}

	/**
	 * Without w and h the element takes the image's size. An image that cannot be read shows
	 * nothing.
	 */
	@Override
	public void setSource(String value)
	{
		source = value;
		// Cleared first, so a null source or a failed load shows nothing rather than the previous
		// image; decodeStream gives null for data it cannot decode.
		bitmap = null;
		if (value != null)
		{
			try (InputStream in = engineUtil.context.getAssets().open(value))
			{
				bitmap = BitmapFactory.decodeStream(in);
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		if (bitmap != null)
			setSizeValues(bitmap.getWidth(), bitmap.getHeight());
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		if (bitmap != null)
			canvas.drawBitmap(bitmap, null, bounds, paint);
	}
}
