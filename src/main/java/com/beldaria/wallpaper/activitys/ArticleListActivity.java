/*
 * Main list screen built on a slide menu: the list layout is the main content, the navigation bar
 * is the left menu and the toggle button view is handed over as the right menu. loadArticles
 * requests the current page for the current list type, and onResponse turns the JSON reply into
 * ImageGroup rows, appends them to the shared articles list and clears the loading flag; the
 * scroll listener then bumps page and calls loadArticles again while hasMore holds. Navigation
 * buttons and category clicks call switchListType to reset paging and empty the list before
 * loading. A back press arms exit for five seconds through a timer task.
 */
package com.beldaria.wallpaper.activitys;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.beldaria.core.activitys.SlideMenuActivity;
import com.beldaria.core.imageloader.ImageLoader;
import com.beldaria.wallpaper.ApiUrls;
import com.beldaria.wallpaper.R;
import com.beldaria.wallpaper.model.ImageGroup;
import com.beldaria.wallpaper.model.MenuItem;
import com.beldaria.wallpaper.model.ModelParser;
import com.talmeren.lib.adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class ArticleListActivity extends SlideMenuActivity implements
		View.OnClickListener {
	private View navigationBarView;
	private View menuToggleView;
	private ListView homeListView;
	private View selectedNavigationView;

	/**
	 * onResponse tells the article reply and the category reply apart by these two codes.
	 */
	public final int categoriesRequestCode = 1001;
	public final int articlesRequestCode = 1002;

	private ListView categoryListView;

	/**
	 * Shared with ArticleListAdapter and the click and scroll listeners; onResponse appends to it
	 * and switchListType empties it.
	 */
	final List<ImageGroup> articles = new ArrayList<ImageGroup>();
	/**
	 * Set by loadArticles and cleared when an article reply is handled, so the scroll listener
	 * does not ask for another page while one is pending.
	 */
	boolean loading = false;
	/**
	 * Turns false after a short page; switchListType resets it.
	 */
	boolean hasMore = true;
	/**
	 * One-based number sent as pageNo; the scroll listener increments it and switchListType puts
	 * it back to 1.
	 */
	int page = 1;
	/**
	 * Shown in every row icon by ArticleListAdapter until the image loader replaces it; loaded in
	 * onCreate.
	 */
	Drawable loadingDrawable;
	ImageLoader imageLoader = new ImageLoader();

	/**
	 * Sent as the categoryId parameter only when listType is 3; set from the launching intent or
	 * by NavigationItemClickListener.
	 */
	long categoryId = 0L;

	/**
	 * Picks the endpoint in loadArticles: 0, 1 and 2 come from the new, hot and random buttons, 3
	 * from a category; any other value sends no request.
	 */
	private int listType = 0;

	private LinearLayout baseMenuLayout;
	private View contentView;
	private TextView footerView;
	private BaseListAdapter<ImageGroup> adapter;
	/**
	 * Makes the category request go out on the first menu toggle only.
	 */
	private boolean categoriesLoaded = false;

	@Override
	protected final View createLeftMenu() {
		return navigationBarView;
	}

	@Override
	protected final View createMainContent() {
		return contentView;
	}

	@Override
	protected final View createRightMenu() {
		return menuToggleView;
	}

	@Override
	public final void closeMenu() {
		// The toggle's parent is set back to right gravity and its tag records that, so the next
		// toggle in onClick sees right and flips to left.
		LinearLayout linearLayout = (LinearLayout) menuToggleView.getParent();

		linearLayout.setTag(Gravity.RIGHT);

		linearLayout.setGravity(Gravity.RIGHT);
		super.closeMenu();
	}

	/**
	 * Sends the request for the current page and list type, adding categoryId only for type 3,
	 * then closes the menu. It never clears articles, so a caller changing the list type must call
	 * switchListType first or the new rows are appended to the old ones.
	 */
	public final void loadArticles() {
		loading = true;
		Map<String, String> params = new HashMap<String, String>();
		// Must stay equal to the 20 checked in onResponse, where a shorter reply marks the last
		// page.
		int pageSize = 20;
		params.put("pageSize", String.valueOf(pageSize));
		params.put("pageNo", String.valueOf(page));
		if (listType == 0) {
			requestWithParams(articlesRequestCode, ApiUrls.url1002, params);
		} else if (listType == 1) {
			requestWithParams(articlesRequestCode, ApiUrls.url1008, params);
		} else if (listType == 2) {
			requestWithParams(articlesRequestCode, ApiUrls.url1007, params);
		} else if (listType == 3) {
			params.put("categoryId", String.valueOf(categoryId));
			requestWithParams(articlesRequestCode, ApiUrls.url1002, params);
		}
		closeMenu();
	}

	@Override
	public final void onResponse(int requestCode, JSONObject result) {
		if (requestCode == articlesRequestCode) {
			JSONArray array = result.getJSONArray("result");
			int sizeByArray = array.size();
			// This local array shadows the articles field, which is why the shared list is reached
			// as this.articles below.
			ImageGroup[] articles = new ImageGroup[sizeByArray];
			for (int i = 0; i < sizeByArray; i++) {
				JSONObject object = array.getJSONObject(i);
				ImageGroup imageGroup = new ImageGroup();
				// Fields land in ImageGroup setters with unrelated names, and ArticleListAdapter
				// reads them back by the same pairing: iconId goes to description and is used as
				// the icon URL, browseTimes to startTime, downTimes to createTime, upTimes to
				// updateTime, commentTimes to endTime and imageSize to position.
				imageGroup.setId(object.getLong("id"));
				imageGroup.setTitle(object.getString("title"));
				imageGroup.setDescription(object.getString("iconId"));
				imageGroup.setStartTime(object.getLong("browseTimes"));
				imageGroup.setCreateTime(object.getLong("downTimes"));
				imageGroup.setUpdateTime(object.getLong("upTimes"));
				imageGroup.setEndTime(object.getLong("commentTimes"));
				imageGroup.setPosition(object.getInteger("imageSize").intValue());
				articles[i] = imageGroup;
			}

			// a short page means there is nothing more to load
			if (articles.length < 20) {
				// With 45 items in all, pages 1 and 2 return 20 each and page 3 returns 5, which
				// ends paging here; a last page of exactly 20 needs one more request, returning 0,
				// before hasMore turns false.
				hasMore = false;

				footerView.setText("已经是最后一页了");
			}

			this.articles.addAll(Arrays.asList(articles));

			adapter.notifyDataSetChanged();
			// Clearing the flag lets the scroll listener ask for the next page again.
			loading = false;
			findViewById(R.id.progressBar).setVisibility(View.GONE);
		} else if (requestCode == categoriesRequestCode) {
			// The navigation loading view is taken out once the categories arrive; this reply
			// comes from the request sent on the first toggle only.
			View navigationLoadingView = findViewById(R.id.navigation_loading);
			LinearLayout parentNavigationView = (LinearLayout) navigationLoadingView
					.getParent();
			parentNavigationView.removeView(navigationLoadingView);
			MenuItem[] categories = ModelParser.parseMenuItems(result
					.getJSONArray("result"));
			categoryListView.setAdapter(new NavigationListAdapter(this,
					this, categories));
			categoryListView.setOnItemClickListener(new NavigationItemClickListener(
					this, categories));
		}
	}

	/**
	 * Resets paging for a new list: page 1, hasMore true, footer back to the loading text, the
	 * list emptied and the progress bar shown. It sends nothing itself; each caller follows it
	 * with loadArticles, and NavigationItemClickListener sets categoryId in between.
	 */
	public final void switchListType(int listType) {
		this.listType = listType;
		page = 1;
		hasMore = true;
		footerView.setText("正在加载中...");
		articles.clear();
		adapter.notifyDataSetInvalidated();
		findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.menu_toggle:
			if (!this.categoriesLoaded) {
				this.categoriesLoaded = true;
				requestUrl(ApiUrls.url1001);
			}

			LinearLayout linearLayout = (LinearLayout) v.getParent();

			// The tag holds the parent's current gravity as an Integer; a null tag counts as
			// right, so the first toggle moves the button to the left.
			if (Integer.valueOf(Gravity.LEFT).equals(linearLayout.getTag())) {
				linearLayout.setTag(Gravity.RIGHT);
				linearLayout.setGravity(Gravity.RIGHT);
			} else {
				linearLayout.setTag(Gravity.LEFT);
				linearLayout.setGravity(Gravity.LEFT);
			}
			toggleMenu();
			break;
		// Each list button highlights itself, resets the list to its own type and loads page 1.
		case R.id.menu_new:
			selectedNavigationItem(v);
			switchListType(0);
			loadArticles();
			break;
		case R.id.menu_hot:
			selectedNavigationItem(v);
			switchListType(1);
			loadArticles();
			break;
		case R.id.menu_random:
			selectedNavigationItem(v);
			switchListType(2);
			loadArticles();
			break;
		case R.id.settings:
			navigateTo(MoreActivity.class);
			break;
		case R.id.more:
			this.navigateTo(MoreActivity.class);
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The views returned by createLeftMenu, createMainContent and createRightMenu are built
		// before super.onCreate, so they are not null if the base class asks for them during its
		// own onCreate.
		contentView = inflateView(R.layout.article_list);

		menuToggleView = contentView.findViewById(R.id.menu_toggle);

		menuToggleView.setOnClickListener(this);

		navigationBarView = inflateView(R.layout.navigation_bar);

		super.onCreate(savedInstanceState);

		com.umeng.b.b.a(this);

		this.categoryListView = (ListView) this
				.findViewById(R.id.categoryListView);

		this.loadingDrawable = this.getResources().getDrawable(
				R.drawable.core_image_loading_80x80);
		homeListView = (ListView) findViewById(R.id.home_listview);

		// The footer shows the loading or last-page text and is the extra row that the item click
		// listener skips.
		footerView = new TextView(this);
		footerView.setText("正在加载中...");
		footerView.setGravity(Gravity.CENTER);

		homeListView.addFooterView(footerView);

		adapter = new ArticleListAdapter(this, this, articles);

		homeListView.setAdapter(adapter);

		homeListView
				.setOnItemClickListener(new ArticleListItemClickListener(this));

		homeListView.setOnScrollListener(new ArticleListScrollListener(this));

		this.baseMenuLayout = (LinearLayout) findViewById(R.id.base_meun);

		// Every child of the menu bar gets this activity as its click listener, and the first
		// child starts selected.
		int childCount = baseMenuLayout.getChildCount();

		for (int i = 0; i < childCount; i += 1) {
			View childAt = baseMenuLayout.getChildAt(i);
			childAt.setOnClickListener(this);
		}

		this.selectedNavigationItem(baseMenuLayout.getChildAt(0));

		findViewById(R.id.settings).setOnClickListener(this);
		// An id of 0 means none was passed, and categoryId stays 0. Any other id lists that
		// category.
		long id = getIntent().getLongExtra("id", 0L);
		if (id != 0L) {
			this.categoryId = id;
			this.listType = 3;
		}

		// The first page loads with type 0, or type 3 when a category id came in the intent.
		this.loadArticles();

		Toast.makeText(activity, "亲爱的用户，欢迎回来！", Toast.LENGTH_LONG).show();
	}

	/**
	 * Moves the selected and pressed look from the previous navigation view to this one; on the
	 * first call there is no previous view to reset.
	 */
	public void selectedNavigationItem(View view) {
		if (selectedNavigationView != null) {
			selectedNavigationView.setSelected(false);
			selectedNavigationView.setPressed(false);
		}

		this.selectedNavigationView = view;

		view.setPressed(true);
		view.setSelected(true);
	}

	@Override
	public void onPause() {
		super.onPause();
		// The image cache is dropped each time the screen leaves the foreground.
		this.imageLoader.clearCache();
	}

	/**
	 * A Timer runs its tasks on its own background thread, which is why exitPending is volatile:
	 * the reset written there must be seen by the UI thread.
	 */
	private Timer exitTimer = new Timer();

	volatile boolean exitPending = false;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops the timer thread and discards a pending reset.
		exitTimer.cancel();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// the first back press only arms the exit for five seconds
		if (!exitPending && keyCode == KeyEvent.KEYCODE_BACK) {

			// While the flag is set, a back press goes straight to the superclass; five seconds
			// later ExitConfirmTimerTask clears it and the next press only arms again.
			exitPending = true;
			exitTimer.schedule(new ExitConfirmTimerTask(this), 5000);

			Toast.makeText(activity, "再次点击退出", Toast.LENGTH_SHORT).show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
