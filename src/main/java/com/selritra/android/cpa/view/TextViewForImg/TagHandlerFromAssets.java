/*
 * Implements Html.TagHandler with an empty handleTag, so unknown tags passed in by Html.fromHtml
 * add nothing to the output; the constructor ignores its context.
 */
package com.selritra.android.cpa.view.TextViewForImg;

import android.content.Context;
import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

public class TagHandlerFromAssets implements Html.TagHandler {
	
	public TagHandlerFromAssets(Context context)
	{
		
	}

	@Override
	public void handleTag(boolean opening, String tag,
			Editable output, XMLReader xmlReader) {

	}

}
