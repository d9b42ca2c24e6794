/*
 * Keyframe animation without numeric attributes: apply uses the segment's starting keyframe index
 * to pick from sources, a list kept parallel to times.
 */
package com.zk.adengine.lk_animation;

import com.zk.adengine.lk_view.BitmapView;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

/**
 * &lt;SourcesAnimation&gt; with &lt;Source time=".." src=".."/&gt; keyframes; each source shows from its
 * time until the next one's.
 */
public class SourcesAnimation extends Animation
{
	public BitmapView bitmapView;
	public ArrayList<String> sources;

	public SourcesAnimation(BitmapView target)
	{
		super(target, "Source", false);
		bitmapView = target;
		sources = new ArrayList<String>();
	}

	@Override
	public void parseFrame(XmlPullParser parser)
	{
		super.parseFrame(parser);
		sources.add(parser.getAttributeValue(null, "src"));
	}

	@Override
	public void apply(int frame)
	{
		String source = sources.get(frame);
		// Compared with the view's current source so the asset is reopened only when the segment
		// changes, not on every animator update.
		if (!source.equals(bitmapView.source))
			bitmapView.setSource(source);
	}
}
