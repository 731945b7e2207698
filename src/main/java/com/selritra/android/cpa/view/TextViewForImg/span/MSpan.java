/*
 * A ClickableSpan that only logs the clicked widget's toString under the tag MSpan; the same
 * onClick also lets it act as a View.OnClickListener.
 */
package com.selritra.android.cpa.view.TextViewForImg.span;

import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

public class MSpan extends ClickableSpan implements View.OnClickListener {

	private static final String TAG = "MSpan";
	
	@Override
	public void onClick(View widget) {
		Log.d(TAG, "" + widget.toString());
	}

}
