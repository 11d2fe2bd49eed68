/*
 * Wraps a ViewPager that fills the layout. setViewUrls copies the url list and installs a fresh
 * adapter. That adapter builds an ImageView for each page on demand and hands the url to
 * ImageLoaderUtils. Pages are not kept: the pager creates and removes them as the user swipes.
 */
package com.zalvilia.zhuanhu.weight.Banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalvilia.zhuanhu.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner of images that the user swipes through, one url per page.
 */
public class BannerLayout extends FrameLayout {
    private final ViewPager mPager;
    private final List<String> mUrls = new ArrayList<String>();

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewUrls(List<String> urls) {
        // The list is copied, so later changes to the caller's list do not reach the pager; null
        // leaves an empty banner.
        mUrls.clear();
        if (urls != null) {
            mUrls.addAll(urls);
        }
        // A new adapter is set on each call, so the pager rebuilds every page from the new list.
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is the ImageView itself, which lets destroyItem remove it
                // directly.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The view is added to the container before it is returned, because the pager does
                // not add page views itself.
                container.addView(image);
                ImageLoaderUtils.display(getContext(), image, mUrls.get(position));
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
