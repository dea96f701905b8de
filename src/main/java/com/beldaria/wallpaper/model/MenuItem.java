package com.beldaria.wallpaper.model;

/**
 * A menu entry whose child value is kept as a plain int, so it defaults to 0 when never set.
 */
public final class MenuItem extends BaseModel {
	/**
	 * 标题
	 */
	private String title;
	/**
	 * 菜单类型
	 */
	private int child;
	/**
	 * 调整菜单类型
	 * @param child
	 */
	public final void setChild(int child) {
		// The value is stored as given; no range check is made here.
		this.child = child;
	}
	/**
	 * 图标ID
	 */
	private String iconId;
	/**
	 * 获取图标ID
	 * @return
	 */
	public final String getIconId() {
		return iconId;
	}
	/**
	 * 调整图标ID
	 * @param iconId
	 */
	public final void setIconId(String iconId) {
		this.iconId = iconId;
	}

	/**
	 * 调整标题
	 * @param title
	 */
	public final void setTitle(String title) {
		this.title = title;
	}
	/**
	 * 获取标题
	 * @return
	 */
	public final String getTitle() {
		return title;
	}
	/**
	 * 获得菜单类型
	 * @return
	 */
	public final int getChild() {
		return child;
	}
}
