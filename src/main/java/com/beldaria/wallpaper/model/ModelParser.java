package com.beldaria.wallpaper.model;

import com.a.a.b_2;
import com.a.a.e_2;

/**
 * 模型解析器
 */
public final class ModelParser {
	/**
	 * 解析菜单数据
	 * @param array
	 * @return
	 */
	public static MenuItem[] parseMenuItems(b_2 array) {
		// The output array has exactly one entry per array element, in the same order; an empty
		// array gives an empty result.
		int length = array.size();
		MenuItem[] itemArray = new MenuItem[length];
		for(int i = 0; i < length; i++) {
			e_2 obj = array.a(i);
			MenuItem item = new MenuItem();
			item.setId(obj.f("id"));
			item.setTitle(obj.g("title"));
			item.setIconId(obj.g("iconId"));
			// The child value is read as an int and stored in MenuItem.child.
			item.setChild(obj.e("child"));

			itemArray[i] = item;
		}
		return itemArray;
	}

	/**
	 * 解析评论
	 * @param array
	 * @return
	 */
	public static Comment[] parseComments(b_2 array) {
		int length = array.size();
		Comment[] commentArray = new Comment[length];
		for(int i = 0; i < length; i++) {
			e_2 obj = array.a(i);
			Comment comment = new Comment();
			// Only id, userName and context are copied; userId and order keep their defaults.
			comment.setId(obj.f("id"));
			comment.setUserName(obj.g("userName"));
			comment.setContext(obj.g("context"));

			commentArray[i] = comment;
		}
		return commentArray;
	}
}
