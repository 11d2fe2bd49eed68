/*
 * Shows a single image, given as a URL or a file path in the arguments, in a pinch-zoomable view
 * with a progress bar. The view is inflated once and reused. onCreateView marks it prepared and
 * calls lazyLoad, which starts a Picasso load only while the view is prepared, the fragment is
 * visible and the image is not loaded yet. Picasso's callback sets mHasLoadedOnce on success and
 * hides the progress bar on either outcome, so a failed load is tried again on the next lazyLoad.
 */
package com.zalvilia.zhuanhu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.weight.PhotoImage.PinchImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;

public class ImageDetailFragment extends BaseFragment {
    private String mImageUrl;
    @InjectView(R.id.image_detail_fragment_img)
    PinchImageView mImageView;
    @InjectView(R.id.progressBar)
    ProgressBar progressBar;
    private View rootview;
    private boolean isPrepared;
    private File file;
    /**
     * Public, and set only in Picasso's onSuccess; while true, lazyLoad skips loading.
     */
    public boolean mHasLoadedOnce;

    public static ImageDetailFragment newInstance(String imageUrl) {
        final ImageDetailFragment f = new ImageDetailFragment();

        final Bundle args = new Bundle();
        args.putString("url", imageUrl);
        f.setArguments(args);

        return f;
    }

    public ImageDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the fragment has no arguments; newInstance always supplies "url".
        mImageUrl = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view survives onDestroyView, so injection runs on every call but inflation runs only
        // once.
        if(rootview==null){
            rootview=inflater.inflate(R.layout.image_detail_fragment, container, false);
        }
        ButterKnife.inject(this, rootview);
        isPrepared = true;
        //	如果设置了用户可见，并且用户可见当前的Fragment的话，加载数据。
        lazyLoad();
        // A reused view can still have its old parent, which must be removed before the view is
        // returned.
        ViewGroup mParent = (ViewGroup) rootview.getParent();
        if (mParent != null) {
            mParent.removeView(rootview);
        }
        return rootview;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected views, which is why both Picasso callbacks check progressBar for
        // null.
        ButterKnife.reset(this);
    }

    @Override
    protected void lazyLoad() {
        L.i("isPrepared="+isPrepared+"isVisible="+isVisible+"mHasLoadedOnce"+mHasLoadedOnce);
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
             // Strings not starting with "http" are treated as local paths and loaded from a File.
             // mImageUrl must be non-null and at least four characters long for this check.
             if (!mImageUrl.substring(0, 4).equals("http")) {
                 file = new File(mImageUrl);
                 Picasso.with(getActivity()).load(file)
                         .placeholder(R.drawable.ic_image_loading)
                         .error(R.drawable.ic_image_loading)
                         .into(mImageView, new Callback() {
                             @Override
                             public void onSuccess() {
                                 // Only success marks the image as loaded; onError leaves the flag
                                 // false, so a later lazyLoad tries again.
                                 mHasLoadedOnce = true;
                                 if (progressBar != null) {
                                     progressBar.setVisibility(View.GONE);
                                 }
                             }

                             @Override
                             public void onError() {
                                 if (progressBar != null) {
                                     progressBar.setVisibility(View.GONE);
                                 }
                             }
                         });

            } else {
                 // Network URLs go straight to Picasso with the same placeholder and error
                 // drawable as the file branch.
                 Picasso.with(getActivity()).load(mImageUrl)
                         .placeholder(R.drawable.ic_image_loading)
                         .error(R.drawable.ic_image_loading)
                         .into(mImageView, new Callback() {
                             @Override
                             public void onSuccess() {
                                 mHasLoadedOnce = true;
                                 if (progressBar != null) {
                                     progressBar.setVisibility(View.GONE);
                                 }
                             }

                             @Override
                             public void onError() {
                                 if (progressBar != null) {
                                     progressBar.setVisibility(View.GONE);
                                 }
                             }
                         });
            }

    }
}
