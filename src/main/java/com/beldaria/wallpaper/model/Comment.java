package com.beldaria.wallpaper.model;

/**
 * 评论
 *
 */
public final class Comment extends BaseModel {

	/**
	 * 用户ID
	 */
	private Long userId;
	/**
	 * 调整用户ID
	 * @param userId
	 */
	public final void setUserId(Long userId) {
		// The user id has no getter here, so a value set through this method is never read by this
		// class.
		this.userId = userId;
	}

	/**
	 * 用户名
	 */
	private String userName;
	/**
	 * 调整用户名
	 * @param userName
	 */
	public final void setUserName(String userName) {
		this.userName = userName;
	}
	/**
	 * 获得用户名
	 * @return
	 */
	public final String getUserName() {
		return userName;
	}

	/**
	 * 排序值
	 */
	private Long order = 0L;
	/**
	 * 评论内容
	 */
	private String context;
	/**
	 * 获取评论内容
	 * @return
	 */
	public final String getContext() {
		return context;
	}
	/**
	 * 调整评论内容
	 * @param context
	 */
	public final void setContext(String context) {
		this.context = context;
	}
}
