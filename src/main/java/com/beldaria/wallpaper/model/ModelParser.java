/*
 * Converts fastjson arrays into model arrays, producing one model per element in the same order,
 * so an empty array gives an empty result.
 */
package com.beldaria.wallpaper.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * 模型解析器
 */
public final class ModelParser {
	/**
	 * 解析菜单数据
	 * @param array
	 * @return
	 */
	public static MenuItem[] parseMenuItems(JSONArray array) {
		int length = array.size();
		MenuItem[] itemArray = new MenuItem[length];
		for(int i = 0; i < length; i++) {
			JSONObject obj = array.getJSONObject(i);
			MenuItem item = new MenuItem();
			// A missing key leaves id, title or iconId null, while getIntValue turns a missing
			// "child" into 0.
			item.setId(obj.getLong("id"));
			item.setTitle(obj.getString("title"));
			item.setIconId(obj.getString("iconId"));
			item.setChild(obj.getIntValue("child"));

			itemArray[i] = item;
		}
		return itemArray;
	}

	/**
	 * 解析评论
	 * @param array
	 * @return
	 */
	public static Comment[] parseComments(JSONArray array) {
		int length = array.size();
		Comment[] commentArray = new Comment[length];
		for(int i = 0; i < length; i++) {
			JSONObject obj = array.getJSONObject(i);
			Comment comment = new Comment();
			comment.setId(obj.getLong("id"));
			comment.setUserName(obj.getString("userName"));
			// Only id, userName and context are read, so userId and order keep their defaults of
			// null and 0.
			comment.setContext(obj.getString("context"));

			commentArray[i] = comment;
		}
		return commentArray;
	}
}
