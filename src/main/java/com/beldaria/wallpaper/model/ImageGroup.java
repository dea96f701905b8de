package com.beldaria.wallpaper.model;

import java.util.List;

/**
 * 图集
 */
public final class ImageGroup extends BaseModel {

	/**
	 * 图集显示的位置
	 */
	private int position;
	/**
	 * 调整图集位置
	 * @param position
	 */
	public final void setPosition(int position) {
		this.position = position;
	}
	/**
	 * 获得图集位置
	 * @return
	 */
	public final int getPosition() {
		return position;
	}

	/**
	 * 开始时间
	 */
	private Long startTime;

	/**
	 * 调整开始时间
	 * @param startTime
	 */
	public final void setStartTime(Long startTime) {
		this.startTime = startTime;
	}

	/**
	 * 内容描述
	 */
	private String description;

	/**
	 * 调整内容描述
	 * @param description
	 */
	public final void setDescription(String description) {
		this.description = description;
	}

	/**
	 * 图集的图片
	 */
	private List images;

	/**
	 * 调整图集图片
	 * @param images
	 */
	public final void setImages(List images) {
		this.images = images;
	}

	/**
	 * 获得内容描述
	 * @return
	 */
	public final String getDescription() {
		return description;
	}

	/**
	 * 结束时间
	 */
	private Long endTime;

	/**
	 * 调整结束时间
	 * @param endTime
	 */
	public final void setEndTime(Long endTime) {
		this.endTime = endTime;
	}

	/**
	 * 图集名称
	 */
	private String title;

	/**
	 * 调整图集名称
	 * @param title
	 */
	public final void setTitle(String title) {
		this.title = title;
	}

	/**
	 * 获得开始时间
	 * @return
	 */
	public final Long getStartTime() {
		// Null when no start time was set, because the field is a boxed Long with no default.
		return startTime;
	}

	/**
	 * 更新时间
	 */
	private Long updateTime;

	/**
	 * 调整更新时间
	 * @param updateTime
	 */
	public final void setUpdateTime(Long updateTime) {
		this.updateTime = updateTime;
	}

	/**
	 * 获得结束时间
	 * @return
	 */
	public final Long getEndTime() {
		return endTime;
	}

	/**
	 * 创建时间
	 */
	private Long createTime;

	/**
	 * 调整创建时间
	 * @param createTime
	 */
	public final void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	/**
	 * 获得更新时间
	 * @return
	 */
	public final Long getUpdateTime() {
		return updateTime;
	}

	/**
	 * 获得创建时间
	 * @return
	 */
	public final Long getCreateTime() {
		return createTime;
	}

	/**
	 * 获得图集名称
	 * @return
	 */
	public final String getTitle() {
		return title;
	}

	/**
	 * 获得图片
	 * @return
	 */
	public final List getImages() {
		return images;
	}

	/**
	 * Only the title and the image count are printed; the times, description and position are left
	 * out.
	 */
	@Override
	public final String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("title[" + title + "]\n");
		// The image count is shown as -1 when the list is null, so "no list" stays distinct from
		// an empty list (0).
		buffer.append("images[" + (images == null ? -1 : images.size()) + "]");
		return buffer.toString();
	}

}
