/*
 * Shows a pageable comment list for one article, whose id comes from the "articleid" intent extra.
 * onCreate binds the views, tints the status bar, wires the SpringView pull-to-refresh and
 * load-more listeners, then requests page 1. Every request shares the curpage and isRefreshLoad
 * fields. A refresh resets to page 1 and rebuilds the adapter around the new array. A load-more
 * raises curpage and appends rows to refreshArray in place. A load-more that does not complete
 * steps curpage back, so the next pull asks for the same page again.
 */
package com.zalvilia.zhuanhu.activity.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.adapter.YouliaodetilAdapter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultFooter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultHeader;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YouliaoCommentActivity extends BaseActivity {

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.listview)
    ListView listview;
    @InjectView(R.id.SpringView)
    SpringView mSpringView;
    private YouliaodetilAdapter mAdapter;
    /**
     * The response callback reads this flag when the reply arrives: true replaces the list, false
     * appends to it.
     */
    public boolean isRefreshLoad = true;
    /**
     * One-based page number sent with the next request; the page size is fixed at 8 in the URL.
     */
    private int curpage = 1;
    private String articleid = "";
    /**
     * Backs the adapter. Appending to this same array and then calling notifyDataSetChanged is how
     * later pages show up without rebuilding the adapter.
     */
    private JSONArray refreshArray= new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youliao_comment_table);
        // Injection must follow setContentView, because the required views are looked up in the
        // inflated layout.
        ButterKnife.inject(this);
        // getStringExtra returns null when the extra is absent, and that replaces the empty
        // default.
        articleid = getIntent().getStringExtra("articleid");
        setActionBar();
        tvTitle.setText("更多评论");
        setRefreshload();
        // Only this first load asks MyCallback to show its dialog; refresh and load-more pass
        // false.
        getCommentList(true);
    }

    private void setRefreshload() {
        //SpringView下拉刷新控件设置
        mSpringView.setType(SpringView.Type.FOLLOW);
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                isRefreshLoad = true;
                curpage = 1;
                getCommentList(false);
            }

            @Override
            public void onLoadmore() {
                isRefreshLoad = false;
                // Example: after page 2 is shown, a pull-up requests page 3; if that reply is
                // rejected, the callback restores curpage to 2.
                curpage = curpage + 1;
                getCommentList(false);
            }
        });

        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setFooter(new DefaultFooter(this));
    }

    private void getCommentList(boolean ishowdialog) {
        MyCallback.Myback YouliaoDetailCommentCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("getCommentList=" + jsonObject);
                // The header and footer are stopped before any parsing, so they stop even when the
                // reply is null or malformed.
                mSpringView.onFinishFreshAndLoad();
                boolean loaded = false;
                if (jsonObject != null) {
                    try {
                        // Going through toString lets a numeric 200 and a string "200" match the
                        // same way.
                        String status = jsonObject.get("errcode").toString();
                        if(status.equals("200")) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            int page = data.getInt("page_total");
                            if (isRefreshLoad) {
                                refreshArray = data.getJSONArray("article_comment_list");
                                // A new adapter is built for every first page, even an empty one,
                                // so the bound adapter always shows refreshArray.
                                mAdapter = new YouliaodetilAdapter(YouliaoCommentActivity.this, refreshArray);
                                listview.setAdapter(mAdapter);
                            }else {
                                // Rows are appended only when an adapter exists and curpage is
                                // within page_total. Example: with page_total 3, curpage 3
                                // appends, while curpage 4 shows the no-more-data toast.
                                if (mAdapter != null && page >= curpage) {
                                    JSONArray mloadArray = data.getJSONArray("article_comment_list");
                                    for (int i = 0; i < mloadArray.length(); i++) {
                                        refreshArray.put(mloadArray.getJSONObject(i));
                                    }
                                    mAdapter.notifyDataSetChanged();
                                } else if (page < curpage) {
                                    T.showShort(YouliaoCommentActivity.this,"没有更多数据了");
                                }
                            }
                            // Any errcode 200 reply counts as loaded, including the no-more-data
                            // case, so curpage is not stepped back there.
                            loaded = true;
                        }else {
                            T.showShort(YouliaoCommentActivity.this,jsonObject.getString("errmsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Rollback applies only to load-more. It covers a null reply, a non-200 errcode
                // and a JSONException, all of which leave loaded false.
                if (!loaded && !isRefreshLoad) {
                    curpage = curpage - 1;
                }
            }
        };
        String url = IURL.getInstance().YouliaodetailComment(articleid,curpage,8);
        // The URL carries the current curpage, so curpage must be updated before this call.
        IURL.getInstance().GetData(this, url, new MyCallback(this, YouliaoDetailCommentCallBack, ishowdialog));
    }

    /**
     * Left empty; the back arrow is handled by onClick, which the injector binds.
     */
    @Override
    protected void processClick(View view) {

    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
    /**
     * Enables status bar tinting and colours it with main_toolbar.
     */
    private void setActionBar() {
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);
    }
}
