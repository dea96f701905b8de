package com.beldaria.wallpaper.model;

/**
 * Base for all models; the id is a boxed Long and stays null until setId is called.
 */
public class BaseModel {
	/**
	 * ID
	 */
	protected Long id;
	/**
	 * 调整ID
	 * @param id
	 */
	public final void setId(Long id) {
		this.id = id;
	}
	/**
	 * 获取ID
	 * @return
	 */
	public final Long getId() {
		return id;
	}
}
