/*
 * Wraps Picasso loads into ImageViews and sizes views from the screen width. Each URL loader first
 * rejects null, the literal text "null" and the empty string; on a rejected URL a variant either
 * does nothing or loads a bundled drawable. Two sizing helpers divide Constant.SCREEN_WITH, minus
 * a margin converted from dp, by a column count and write the result into the view's existing
 * layout params. A third sets a 16:9 banner height.
 */
package com.zalvilia.zhuanhu.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalvilia.zhuanhu.Common.Constant;
import com.zalvilia.zhuanhu.Common.DensityUtils;
import com.zalvilia.zhuanhu.R;
import com.squareup.picasso.Picasso;

/**
 * @describe 图片加载工具类
 */
public class ImageLoaderUtils {

    /**
     * On a rejected URL nothing is loaded and the view keeps its current image; no placeholder is
     * shown while loading.
     */
    public static void displays(Context context, ImageView imageView, String url) {
        if (url != null && !"null".equals(url) && !"".equals(url)) {
            Picasso.with(context).load(url).into(imageView);
        }
    }

    /**
     * Loads the default head drawable, which also serves as placeholder and error image.
     */
    public static void displays(Context context, ImageView imageView) {
        Picasso.with(context).load(R.drawable.main_hear).placeholder(R.drawable.main_hear)
                .error(R.drawable.main_hear).into(imageView);
    }

    /**
     * The default head drawable shows while loading, on failure, and when the URL is rejected.
     */
    public static void displaysHead(Context context, ImageView imageView, String url) {
        if (url != null && !"null".equals(url) && !"".equals(url)) {
            Picasso.with(context).load(url).placeholder(R.drawable.main_hear)
                    .error(R.drawable.main_hear).into(imageView);
        } else {
            Picasso.with(context).load(R.drawable.main_hear).into(imageView);
        }
    }

    public static void display(Context context, ImageView imageView, String url) {
        if (url != null && !"null".equals(url) && !"".equals(url)) {
            Picasso.with(context).load(url).placeholder(R.drawable.ic_image_loading)
                    .error(R.drawable.ic_image_loading).into(imageView);
        } else {
            Picasso.with(context).load(R.drawable.ic_image_loading)
                    .into(imageView);
        }
    }

    /**
     * Scales to exactly with by height pixels, centre-cropping any excess, with the loading
     * drawable shown meanwhile and on failure.
     */
    public static void displays(Context context, ImageView imageView, String url, int with, int height) {
        if (url != null && !"null".equals(url) && !"".equals(url)) {
            Picasso.with(context).load(url).resize(with, height).centerCrop().placeholder(R.drawable.ic_image_loading)
                    .error(R.drawable.ic_image_loading).into(imageView);
        } else {
            Picasso.with(context).load(R.drawable.ic_image_loading)
                    .into(imageView);
        }
    }



    /**
     * Width is (screen width - dip2px(distance)) / num in integer division, and height is 3/4 of
     * the width. With a 1080 px screen, distance converted to 90 px and num 3, the width is 330
     * and the height 247. Returns the height; num must not be 0.
     */
    public static int setImageViewWith(Context mContext,View mImageView , int distance , int num) {
        ViewGroup.LayoutParams params = mImageView.getLayoutParams();
        params.width = (Constant.SCREEN_WITH-DensityUtils.dip2px(mContext,distance))/num;
        params.height = (params.width* 3)/4;
        mImageView.setLayoutParams(params);
        return  params.height;
    }
    /**
     * Same width rule as setImageViewWith, leaving the height untouched.
     */
    public static void setViewWith(Context mContext,View mImageView , int distance , int num) {
        ViewGroup.LayoutParams params = mImageView.getLayoutParams();
        params.width = (Constant.SCREEN_WITH-DensityUtils.dip2px(mContext,distance))/num;
        mImageView.setLayoutParams(params);
    }
    public static void setbanderViewWith(View mBanner) {
        ViewGroup.LayoutParams params = mBanner.getLayoutParams();
        // Height is 9/16 of the screen width; 1080 gives 9720 / 16 = 607 after truncation.
        params.height =  (Constant.SCREEN_WITH*9)/16;
        mBanner.setLayoutParams(params);
    }
}
