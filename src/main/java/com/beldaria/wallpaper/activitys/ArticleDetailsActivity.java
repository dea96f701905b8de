/*
 * Article detail screen. onCreate requests the article whose id comes from the extras. The reply,
 * under action id 1, fills the static currentArticle, lays out the image grid, appends the bottom
 * panel with vote counts and the comment box, then requests comments under action id
 * R.id.article_comment_list. Each request's action id is also its switch key in onResponse. Up
 * votes, down votes and new comments are sent from onClick and shown on screen at once, without
 * waiting for a reply.
 */
package com.beldaria.wallpaper.activitys;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.beldaria.core.activitys.HttpActivity;
import com.beldaria.core.imageloader.ImageLoader;
import com.beldaria.core.view.TableLayoutPanel;
import com.beldaria.wallpaper.model.Comment;
import com.beldaria.wallpaper.model.ImageGroup;
import com.beldaria.wallpaper.model.Info;
import com.beldaria.wallpaper.model.ModelParser;
import com.beldaria.wallpaper.ApiUrls;
import com.beldaria.wallpaper.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleDetailsActivity extends HttpActivity implements View.OnClickListener {

	private TableLayoutPanel imageGrid;

	private LinearLayout commentList;

	private LinearLayout bottomView;

	private EditText commentInput;

	/**
	 * Shared by up and down votes; each vote click overwrites both keys before sending.
	 */
	private Map voteParams = new HashMap();

	Drawable placeholderDrawable;

	ImageLoader imageLoader;

	private TextView upTimesView;
	private TextView downTimesView;
	private TextView browseTimesView;
	private TextView commentTimesView;

	public ArticleDetailsActivity() {
		imageLoader = new ImageLoader();
	}

	/**
	 * Static so ArticleImageActivity can read the loaded images. It is null until the action 1
	 * reply arrives and is cleared in onDestroy, so that screen must be opened while this activity
	 * still exists.
	 */
	public static ImageGroup currentArticle;

	private void hideProgressBar() {
		findViewById(R.id.progressBar).setVisibility(android.view.View.GONE);
	}

	/**
	 * The index is the child count before adding, plus one: with two comments shown, the next is
	 * numbered 3. A leftover placeholder child would also be counted.
	 */
	private void addCommentView(Comment comment) {
		View view = activity.inflateView(R.layout.article_details_bottom_comments);
		((TextView) view.findViewById(R.id.comment_title)).setText(comment.getUserName() + "说：");
		((TextView) view.findViewById(R.id.comment_index)).setText("" + (commentList.getChildCount() + 1));
		((TextView) view.findViewById(R.id.comment_context)).setText(comment.getContext());
		commentList.addView(view);
	}

	@Override
	public final void onResponse(int actionId, JSONObject response) {
		switch (actionId) {
		case 1:
			// The counters are stored in the group's time fields: browseTimes in startTime,
			// downTimes in createTime, upTimes in updateTime and commentTimes in endTime. The rest
			// of this class reads them back from those fields.
			JSONObject data = response.getJSONObject("result");
			ImageGroup imageGroup = new ImageGroup();
			imageGroup.setId(data.getLong("id"));
			imageGroup.setTitle(data.getString("title"));
			imageGroup.setDescription(data.getString("iconId"));
			imageGroup.setStartTime(data.getLong("browseTimes"));
			imageGroup.setCreateTime(data.getLong("downTimes"));
			imageGroup.setUpdateTime(data.getLong("upTimes"));
			imageGroup.setEndTime(data.getLong("commentTimes"));
			JSONArray images = data.getJSONArray("images");
			List infoList = new ArrayList(images.size());
			for (int i = 0, size = images.size(); i < size; i++) {
				Info info = new Info();
				JSONObject image = images.getJSONObject(i);
				info.setId(image.getLong("id"));
				// The image URLs go into Info's name, summary and coverUrl fields as thumbnail,
				// preview and original. ArticleImageActivity reads coverUrl to locate the cached
				// image file.
				info.setName(image.getString("thumbnailUrl"));
				info.setSummary(image.getString("previewUrl"));
				info.setCoverUrl(image.getString("originalUrl"));
				infoList.add(info);
			}
			imageGroup.setImages(infoList);
			currentArticle = imageGroup;
			List<Info> articles = imageGroup.getImages();
			Info[] infos = new Info[articles.size()];
			articles.toArray(infos);
			imageGrid.populate(new ArticleDetailsImageAdapter(this, this, infos));
			hideProgressBar();
			// The bottom panel is added to the grid as one more child after the image rows, and
			// the findViewById calls that follow depend on it already being inflated.
			imageGrid.addView(activity.inflateView(R.layout.article_details_bottom));
			bottomView = (LinearLayout) findViewById(R.id.articleBottomView);
			commentInput = (EditText) findViewById(R.id.article_comment_context);
			findViewById(R.id.article_comment_send).setOnClickListener(this);
			upTimesView = (TextView) findViewById(R.id.article_up_times);
			findViewById(R.id.article_up).setOnClickListener(this);
			downTimesView = (TextView) findViewById(R.id.article_down_times);
			findViewById(R.id.article_down).setOnClickListener(this);
			browseTimesView = (TextView) findViewById(R.id.article_browse_times);
			commentTimesView = (TextView) findViewById(R.id.article_comment_times);
			upTimesView.setText(String.valueOf(currentArticle.getUpdateTime()));
			downTimesView.setText(String.valueOf(currentArticle.getCreateTime()));
			browseTimesView.setText(String.valueOf(currentArticle.getStartTime()));
			commentTimesView.setText(String.valueOf(currentArticle.getEndTime()));
			commentList = (LinearLayout) findViewById(R.id.article_comment_list);
			Map params = new HashMap();
			params.put("articleId", String.valueOf(currentArticle.getId()));
			// The comments reply is dispatched by this view id, which lands in the second branch
			// below.
			requestWithParams(R.id.article_comment_list, ApiUrls.url1003, params);
			// Setting the listener after populate still works, because each cell's
			// TableItemClickListener reads it only when clicked.
			imageGrid.setOnItemClickListener(new ArticleDetailsItemClickListener(this));
			break;
		case R.id.article_comment_list:
			JSONArray array = response.getJSONArray("result");
			Comment[] comments = ModelParser.parseComments(array);
			// With no comments, the list keeps its layout children, and the first child must be a
			// TextView to take the empty message.
			if (comments.length > 0) {
				commentList.removeAllViews();
				for (Comment comment : comments) {
					addCommentView(comment);
				}
			} else {
				TextView view = (TextView) commentList.getChildAt(0);
				view.setText("还没有评论");
			}
			bottomView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.article_bottom));
			bottomView.setVisibility(android.view.View.VISIBLE);
			break;
		}
		// Runs for every action id, including the vote and comment-send replies that match no
		// case.
		hideProgressBar();
	}

	@Override
	public void onClick(View v) {
		int vId = v.getId();
		switch (vId) {
		case R.id.article_up:
			// The tag marks a view that has already voted, so each button counts once while the
			// view exists; a second click only shows a toast.
			if (v.getTag() == null) {
				v.setTag(0);
				// The up count lives in updateTime; the displayed number rises before the server
				// replies.
				currentArticle.setUpdateTime(currentArticle.getUpdateTime() + 1);
				upTimesView.setText(String.valueOf(currentArticle.getUpdateTime()));
				voteParams.put("articleId", String.valueOf(currentArticle.getId()));
				voteParams.put("typeId", "1");
				requestWithParams(R.id.article_up, ApiUrls.url1005, voteParams);
				TextView operate = (TextView) findViewById(R.id.article_operate);
				operate.setText("+1");
				operate.setVisibility(android.view.View.VISIBLE);
				operate.startAnimation(AnimationUtils.loadAnimation(this, R.anim.article_operate));
				// The floating "+1" label is handed to ArticleDetailsHideRunnable 500 ms after its
				// animation starts.
				operate.postDelayed(new ArticleDetailsHideRunnable(this, operate), 500);
			} else {
				Toast.makeText(activity, "已顶", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.article_down:
			if (v.getTag() == null) {
				v.setTag(0);
				currentArticle.setCreateTime(currentArticle.getCreateTime() + 1);
				downTimesView.setText(String.valueOf(currentArticle.getCreateTime()));
				voteParams.put("articleId", String.valueOf(currentArticle.getId()));
				voteParams.put("typeId", "2");
				// Same endpoint as the up vote; only typeId differs, "2" here and "1" for up.
				requestWithParams(R.id.article_down, ApiUrls.url1005, voteParams);
				TextView operate = (TextView) findViewById(R.id.article_operate);
				operate.setText("-1");
				operate.setVisibility(android.view.View.VISIBLE);
				operate.startAnimation(AnimationUtils.loadAnimation(this, R.anim.article_operate));
				operate.postDelayed(new ArticleDetailsHideRunnable(this, operate), 500);
			} else {
				Toast.makeText(activity, "已踩", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.article_comment_send:
			String commentContext = commentInput.getText().toString();
			// Input that is empty or only whitespace sends nothing and just shakes the input box.
			if ("".equals(commentContext.trim())) {
				Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
				commentInput.startAnimation(shake);
			} else {
				// endTime holds the comment count. At zero, the list still shows the empty
				// message, which is removed so the new comment is numbered 1.
				if (currentArticle.getEndTime() == 0) {
					commentList.removeAllViews();
				}
				Map params = new HashMap();
				params.put("articleId", String.valueOf(currentArticle.getId()));
				params.put("context", commentContext);
				params.put("userName", android.os.Build.MODEL);
				requestWithParams(R.id.article_comment_send, ApiUrls.url1004, params);
				// The comment is added locally right after the request is issued, under the device
				// model name, without waiting for the reply.
				Comment comment = new Comment();
				comment.setUserId(currentArticle.getId());
				comment.setUserName(android.os.Build.MODEL);
				comment.setContext(commentContext);
				addCommentView(comment);
				commentInput.setText("");
				if (activity.getCurrentFocus() != null) {
					// 获取InputMethodManager并隐藏软键盘
					InputMethodManager imm = (InputMethodManager) getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				}
				// The local comment count goes up together with the view, and the success toast
				// shows whether or not the request later succeeds.
				currentArticle.setEndTime(currentArticle.getEndTime() + 1);
				commentTimesView.setText(String.valueOf(currentArticle.getEndTime()));
				Toast.makeText(activity, "评论成功!", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.article_details);
		super.onCreate(savedInstanceState);
		placeholderDrawable = getResources().getDrawable(R.drawable.core_image_loading_120x180);
		// The extra id must parse as a long, or Long.valueOf throws NumberFormatException.
		long articleId = Long.valueOf(activity.getExtraId());
		ImageGroup group = new ImageGroup();
		group.setId(articleId);
		imageGrid = (TableLayoutPanel) findViewById(R.id.image_gridview);
		Map params = new HashMap();
		params.put("articleId", "" + group.getId());
		// Action id 1 selects the first case in onResponse when the reply arrives.
		requestWithParams(1, ApiUrls.url1006, params);
	}

	@Override
	protected void onDestroy() {
		// Clearing the static reference releases the loaded article once this screen is gone.
		currentArticle = null;
		placeholderDrawable = null;
		imageLoader.clearCache();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The image cache is dropped on every pause as well as on destroy.
		imageLoader.clearCache();
	}
}
