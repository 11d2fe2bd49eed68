/*
 * Builds a full-screen pager with one image fragment per url and keeps an "n/total" label in step
 * with the visible page. The page-change listener updates the label on swipes. An explicit call
 * after setCurrentItem covers the starting page, whether or not the listener fired for it. A
 * missing url list becomes an empty pager with a blank label.
 */
package com.zalvilia.zhuanhu.activity.task;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.fragment.ImageDetailFragment;

import java.util.ArrayList;

/**
 * Full-screen gallery from ActivityUtils.startPhotoActivity: one ImageDetailFragment per entry of
 * extra "image_urls", starting at extra "image_index".
 */
public class PhotoActivity extends BaseActivity {

    private ArrayList<String> urls;
    private TextView tvIndex;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar so the gallery covers the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_task_photo);
        // An unchecked cast; when the extra is not set this yields null, which the next step
        // replaces with an empty list.
        urls = (ArrayList<String>) getIntent().getSerializableExtra("image_urls");
        if (urls == null) {
            urls = new ArrayList<>();
        }
        tvIndex = (TextView) findViewById(R.id.tv_index);
        ViewPager pager = (ViewPager) findViewById(R.id.vp_photo);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return ImageDetailFragment.newInstance(urls.get(position));
            }

            @Override
            public int getCount() {
                // The page count follows the url list, so an empty list gives zero pages and
                // getItem is never called.
                return urls.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int index = getIntent().getIntExtra("image_index", 0);
        // ViewPager clamps the index to the page range, so index 7 with 3 urls shows the last
        // page. Reading getCurrentItem back gives the clamped value for the label.
        pager.setCurrentItem(index);
        showIndex(pager.getCurrentItem());
    }

    private void showIndex(int position) {
        // Positions are zero-based, so page 0 of 3 shows "1/3". With no urls the label is empty
        // instead of showing "1/0".
        tvIndex.setText(urls.isEmpty() ? "" : (position + 1) + "/" + urls.size());
    }

    @Override
    protected void processClick(View v) {

    }
}
