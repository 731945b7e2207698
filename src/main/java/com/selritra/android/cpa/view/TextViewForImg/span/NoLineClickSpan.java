/*
 * A ClickableSpan whose click does nothing; it keeps ClickableSpan's default drawing because
 * updateDrawState is not overridden.
 */
package com.selritra.android.cpa.view.TextViewForImg.span;

import android.text.style.ClickableSpan;
import android.view.View;

public class NoLineClickSpan extends ClickableSpan {

	@Override
	public void onClick(View view) {

	}
}
