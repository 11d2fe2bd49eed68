/*
 * Shows a vertical run of full-width images, one for each string in the list passed under the
 * "storeid" argument. Each string is loaded by ImageLoaderUtils into a new ImageView added to
 * layout. The root view is inflated once and kept, and images are added only on that first
 * inflation.
 */
package com.zalvilia.zhuanhu.fragment.ServiceDetils;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.Constant;
import com.zalvilia.zhuanhu.Common.DensityUtils;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.utils.ImageLoaderUtils;

import java.util.List;

public class RelevantCasesFragment extends Fragment {

    @InjectView(R.id.layout)
    LinearLayout layout;
    private View rootview;
    private List<String> listdata;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "storeid" argument is cast to a List of strings, one per image; it may be null,
        // which shows nothing.
        listdata = (List<String>) getArguments().getSerializable("storeid");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Records whether this call inflated the view; a reused rootview already holds its images,
        // so skipping the loop avoids adding them twice.
        boolean inflated = rootview == null;
        if (rootview == null) {
            rootview = inflater.inflate(R.layout.relevantcase_layout, container, false);
        }
        ButterKnife.inject(this, rootview);

        if(inflated && listdata!=null && listdata.size()!=0){
            for (int i=0;i<listdata.size();i++){
                final ImageView imageView = new ImageView(getActivity());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setPadding(0, 0, 0, DensityUtils.dip2px(getActivity(),10));
                // Width is the screen width minus 20dp, and height is three quarters of it. With
                // SCREEN_WITH 1080 and 20dp converting to 60px, width is 1020 and height 765. The
                // 10dp bottom padding spaces the images apart.
                int width = Constant.SCREEN_WITH - DensityUtils.dip2px(getActivity(),20);
                int height = width * 3 / 4;
                imageView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
                ImageLoaderUtils.display(getActivity(),imageView,listdata.get(i));
                layout.addView(imageView);
            }
        }

        ViewGroup mParent = (ViewGroup) rootview.getParent();
        if (mParent != null) {
            mParent.removeView(rootview);
        }
        return rootview;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
