/*
 * Shows help pages in a ViewPager, one ImageView per entry of the help asset folder, each tagged
 * with its file name and handed to HelpPagerAdapter.
 */
package com.beldaria.wallpaper.activitys;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.beldaria.core.activitys.SuperActivity;
import com.beldaria.wallpaper.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends SuperActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.help);

		ViewPager helpeViewpager = (ViewPager) this
				.findViewById(R.id.helpeViewpager);
		List<ImageView> views = new ArrayList<ImageView>();
		try {
			String[] helps = this.getAssets().list("help");
			for (String help : helps) {
				ImageView imageView = new ImageView(activity);
				imageView.setTag(help);
				views.add(imageView);
			}
		} catch (IOException e) {
			// If listing the assets fails, the pager still gets an adapter over whatever views
			// were added, possibly none.
			e.printStackTrace();
		}
		helpeViewpager.setAdapter(new HelpPagerAdapter(this, views));
	}
}
