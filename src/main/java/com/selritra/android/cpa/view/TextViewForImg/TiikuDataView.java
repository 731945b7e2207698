/*
 * A TextView that renders HTML question text with inline images. setText repairs common typos in
 * img markup and picks an image getter by the configured source. It passes maxImageWidth and
 * isNotChange to that getter and displays the parsed Spanned. Changed settings take effect only on
 * the next setText or reloadData, which re-renders the last content.
 */
package com.selritra.android.cpa.view.TextViewForImg;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

public class TiikuDataView extends TextView {
	protected static final String TAG = "TiikuDataView";

	private IMAGE_SOURCE source = IMAGE_SOURCE.HTTP;

	/**
	 * Default cap handed to every getter, which compares it against pixel widths.
	 */
	private int maxImageWidth = 230;

	private String content = null;

	private boolean imageClickable = false;
	
	private boolean isNotChange = false;

	private Spanned spanned;

	public TiikuDataView(Context context) {
		super(context);
	}

	public TiikuDataView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TiikuDataView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setImageSource(IMAGE_SOURCE imageSource) {
		this.source = imageSource;
	}

	public void setImageClickable(boolean clickable) {
		this.imageClickable = clickable;
	}

	public void setMaxImageWidth(int imageWidth) {
		this.maxImageWidth = imageWidth;
	}

	public void setIsNotChange(boolean notChange) {
		this.isNotChange = notChange;
	}

	public void reloadData() {
		// Skipped when no text has been set yet or the last text was empty.
		if (content != null && !content.equals(""))
			setText(content);
	}

	public void setText(String text) {
		
		this.content = text;
		// Repairs img markup, e.g. src=“a.png” becomes src="a.png", src=img1.png/ becomes
		// src="img1.png"/, and a full-width dot before png becomes ".".
		String html = text.replaceAll("png”","png\"").replaceAll("src=“", "src=\"").replaceAll("src=i", "src=\"i").replace("．png", ".png").replace(".png/", ".png\"/");
		
		if (isNotChange) 
		{
			html = html.replace("<img", "\n<img");
		}
		
		System.out.print(html);

		BaseImageGetter imageGetter = null;

		switch (source) {
		case HTTP:
			imageGetter = new ImageGetterFromHTTP(getContext(), this);
			break;
		case SDCARD:
			imageGetter = new ImageGetterFromSDCard(getContext());
			break;
		case ASSERT:
			// Asset sources that start with "image" are redirected into the images folder, e.g.
			// src="image1.png" becomes src="images/image1.png".
			html = html.replace("src=\"image", "src=\"images/image");
			imageGetter = new ImageGetterFromAssets(getContext());
			break;
		case RES:
			imageGetter = new ImageGetterFromRes(getContext(), this);
			break;
		default:
			break;
		}

		imageGetter.setMaxImageWidth(maxImageWidth);
		imageGetter.setIsNotChange(this.isNotChange);

		if (imageClickable) {
			spanned = Html.fromHtml(html, imageGetter, new MyTagHandler(getContext()));
		} else {
			spanned = Html.fromHtml(html, imageGetter, null);
		}

		// Calls the CharSequence overload of TextView.setText, not this String method, so it does
		// not recurse.
		setText(spanned);
	}

	public enum IMAGE_SOURCE {
		SDCARD, ASSERT, HTTP, RES;
	}
}
