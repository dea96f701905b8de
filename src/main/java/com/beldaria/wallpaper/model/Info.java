package com.beldaria.wallpaper.model;

/**
 * Summary has a setter but no getter, so only the name and the cover URL can be read back.
 */
public final class Info extends BaseModel {
	/**
	 * 标题
	 */
	private String name;

	/**
	 * 调整标题
	 * @param name
	 */
	public final void setName(String name) {
		this.name = name;
	}

	/**
	 * 简介
	 */
	private String summary;
	/**
	 * 封面设置
	 */
	private String coverUrl;
	/**
	 * 获取标题
	 * @return
	 */
	public final String getName() {
		return name;
	}

	/**
	 * 获取封面
	 * @return
	 */
	public final String getCoverUrl() {
		return coverUrl;
	}

	/**
	 * 调整简介
	 * @param summary
	 */
	public final void setSummary(String summary) {
		this.summary = summary;
	}

	/**
	 * 调整封面
	 * @param coverUrl
	 */
	public final void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}

}
