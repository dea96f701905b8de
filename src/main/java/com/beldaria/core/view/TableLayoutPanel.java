/*
 * Lays adapter views out as a grid of TableRows, with the column count taken from the panel's
 * current width. populate must run after layout has given the panel a width of at least cellWidth,
 * because it divides by the column count derived from that width. Each cell gets a
 * TableItemClickListener that looks up the panel's itemClickListener at click time.
 */
package com.beldaria.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.beldaria.wallpaper.Styleable;

public class TableLayoutPanel extends TableLayout {

	/**
	 * 每个Cell的宽度(像素)
	 */
	private int cellWidth;

	/**
	 * 每个Cell的参考高度，与cellWidth一起决定高宽比
	 */
	private int cellRatio;

	/**
	 * Package-private so TableItemClickListener can read it on each click, which means it may be
	 * set before or after populate.
	 */
	AdapterView.OnItemClickListener itemClickListener;

	private Context context;

	public TableLayoutPanel(Context context) {
		super(context);
		this.context = context;
		cellWidth = 80;
		cellRatio = 80;
	}

	/**
	 * Both attributes default to 80 pixels, as in the one-argument constructor. Their ratio
	 * cellRatio/cellWidth sets the cell's height-to-width ratio.
	 */
	public TableLayoutPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		TypedArray styledAttrs = context.obtainStyledAttributes(attrs, Styleable.pairAttrIds);
		cellWidth = (int) styledAttrs.getDimension(0, 80);
		cellRatio = (int) styledAttrs.getDimension(1, 80);
		styledAttrs.recycle();
	}

	public final void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		itemClickListener = listener;
	}

	public final void populate(BaseAdapter adapter) {
		int actualWidth = getWidth();
		// Example: width 500 and cellWidth 80 give 6 columns and a cell width of 83, since integer
		// division drops the remainders. With cellRatio 80 the height is 83*100/80 = 103, then
		// 103*80/100 = 82.
		int column = actualWidth / cellWidth;
		actualWidth = actualWidth / column;
		int itemHeight = actualWidth * 100 / cellWidth * cellRatio / 100;
		final int count = adapter.getCount();
		// i advances only in the inner loop, so each row takes up to column items and the last row
		// may be shorter; rows are appended after any existing children.
		for (int i = 0; i < count;) {
			TableRow row = new TableRow(context);
			row.setGravity(Gravity.LEFT);
			for (int j = 0; j < column && i < count; j++, i++) {
				View item = adapter.getView(i, null, row);
				item.setOnClickListener(new TableItemClickListener(this, i));
				row.addView(item, actualWidth, itemHeight);
			}
			addView(row);
		}
	}

}
