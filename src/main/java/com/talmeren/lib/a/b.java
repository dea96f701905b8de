package com.talmeren.lib.a;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter over a list that its owner changes in place; subclasses supply getView.
 */
public abstract class b<T> extends BaseAdapter {

	private final List<T> items;

	public b(Context context, List<T> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
