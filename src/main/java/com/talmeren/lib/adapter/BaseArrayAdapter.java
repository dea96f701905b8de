/*
 * Gives a BaseAdapter over an array fixed at construction, so its count is the array's length,
 * items are looked up by position and each id is the position itself.
 */
package com.talmeren.lib.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

/**
 * Adapter over a fixed array; subclasses supply getView.
 */
public abstract class BaseArrayAdapter<T> extends BaseAdapter {

	private final T[] items;

	public BaseArrayAdapter(Context context, T[] items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public T getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
