package com.talmeren.lib.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter over a list that its owner changes in place; subclasses supply getView.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

	private final List<T> items;

	public BaseListAdapter(Context context, List<T> items) {
		// The list is kept, not copied. Its owner's in-place changes show here once the adapter is
		// told of them.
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
		// The id is the position, so inserting or removing an item shifts the id of every item
		// after it.
		return position;
	}
}
