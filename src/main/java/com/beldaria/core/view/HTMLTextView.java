package com.beldaria.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import com.beldaria.wallpaper.Styleable;

/**
 * 支持HTML标签的TextView
 */
public class HTMLTextView extends TextView {

	public HTMLTextView(Context context) {
		super(context);
	}

	/**
	 * Reads index 0 of singleAttrIds as the text and renders it as HTML; without it the view keeps
	 * its plain text. The one-argument constructor reads no attributes, so it sets no text.
	 */
	public HTMLTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray styledAttrs = context.obtainStyledAttributes(attrs, Styleable.singleAttrIds);
		String text = styledAttrs.getString(0);
		styledAttrs.recycle();
		if (text != null) {
			setText(Html.fromHtml(text));
		}
	}

	/**
	 * Same attribute handling as the two-argument constructor. Keep both in step if the attribute
	 * array changes.
	 */
	public HTMLTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray styledAttrs = context.obtainStyledAttributes(attrs, Styleable.singleAttrIds);
		String text = styledAttrs.getString(0);
		styledAttrs.recycle();
		if (text != null) {
			setText(Html.fromHtml(text));
		}
	}

}
