/*
 * Menu screen whose onCreate makes this activity the click listener of the back button and of
 * every second child of the item container. onClick routes each id to help, about, a market rating
 * page, a feedback mail chooser or closing the screen.
 */
package com.beldaria.wallpaper.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.beldaria.core.activitys.SuperActivity;
import com.beldaria.wallpaper.R;

public class MoreActivity extends SuperActivity implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.help:
			this.activity.navigateTo(HelpActivity.class);
			break;
		case R.id.about:
			this.navigateTo(AboutActivity.class);
			break;
		case R.id.star: {
			// Built from the package name so it points at this app's own store page.
			String str = "market://details?id=" + getPackageName();
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(str));
				startActivity(intent);
			} catch (Exception e) {
				// Without an app that handles market links, startActivity throws and this short
				// message is shown instead.
				Toast.makeText(activity, "找不到应用市场，无法评分", Toast.LENGTH_SHORT).show();
			}
			break;
		}
		case R.id.feedback:
			// Opens a chooser over apps that take a send intent, with the address, subject and
			// body already filled in.
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("plain/text");
			intent.putExtra(Intent.EXTRA_EMAIL,
					new String[] { "feedback@team.example" });
			intent.putExtra(Intent.EXTRA_SUBJECT, "反馈-妹妹吧(android)");
			intent.putExtra(Intent.EXTRA_TEXT, "建议1：");
			startActivity(Intent.createChooser(intent, "请选择邮件发送软件"));
			break;
		case R.id.back:
			this.activity.finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.more);

		this.findViewById(R.id.back).setOnClickListener(this);

		LinearLayout moreItems = (LinearLayout) findViewById(R.id.more_items);

		int childCount = moreItems.getChildCount();

		// every second child is a clickable item
		for (int i = 0, j = childCount; i < j; i += 2) {
			// With 7 children, indexes 0, 2, 4 and 6 get the listener and the odd ones are
			// skipped.
			View childAt = moreItems.getChildAt(i);
			childAt.setOnClickListener(this);
		}

	}
}
