package com.beldaria.wallpaper;

/**
 * Array order is the index used by obtainStyledAttributes. singleAttrIds index 0 is the text.
 * pairAttrIds index 0 is cellWidth and index 1 is cellRatio.
 */
public final class Styleable {
	// HTMLTextView 的文本属性
	public static final int[] singleAttrIds = { R.attr.text };
	// TableLayoutPanel 的 cellWidth、cellRatio 属性
	public static final int[] pairAttrIds = { R.attr.cellWidth, R.attr.cellRatio };
}
