package com.selritra.android.cpa.view.TextViewForImg;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import org.xml.sax.XMLReader;

/**
 * Makes each image of the rendered HTML clickable: a tap opens ImageActivity on the image's source.
 * Html handles img itself, so the images are found when an unknown tag closes; the parser always
 * closes the html tag it wraps the text in, after the last image.
 */
public class MyTagHandler implements Html.TagHandler {

	private Context context;

	public MyTagHandler(Context context)
	{
		this.context = context;
	}

	@Override
	public void handleTag(boolean opening, String tag,
			Editable output, XMLReader xmlReader) {
		if (opening) {
			return;
		}
		for (ImageSpan image : output.getSpans(0, output.length(), ImageSpan.class)) {
			int start = output.getSpanStart(image);
			int end = output.getSpanEnd(image);
			if (output.getSpans(start, end, ImageClickSpan.class).length == 0) {
				output.setSpan(new ImageClickSpan(image.getSource()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
	}

	private class ImageClickSpan extends ClickableSpan {

		private String source;

		ImageClickSpan(String source) {
			this.source = source;
		}

		@Override
		public void onClick(View widget) {
			Intent intent = new Intent(context, ImageActivity.class);
			intent.setData(Uri.parse(source));
			context.startActivity(intent);
		}
	}
}
