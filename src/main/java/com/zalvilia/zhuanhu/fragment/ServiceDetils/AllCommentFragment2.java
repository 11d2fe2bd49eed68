/*
 * Lists evaluation entries for the member_id given in the arguments, six per page, in a
 * pull-to-refresh container. Every request goes through myevaluate1 with the type argument, that
 * member_id and the stored auth_token. View creation and both pull gestures call getevaluatelist.
 * Its callback either replaces the rows on refresh or appends a page on load more, using curpage
 * and isRefreshLoad set just before the request. A refresh with an empty type also passes the
 * parsed page to the host via OnsetAllCommenListener.
 */
package com.zalvilia.zhuanhu.fragment.ServiceDetils;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.adapter.AllCommentDetailAdapter;
import com.zalvilia.zhuanhu.entity.AllCommentData1;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultFooter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultHeader;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的评论
 */

public class AllCommentFragment2 extends Fragment {
    private View rootview;
    /**
     * type is sent in the URL. An empty type also makes a refresh notify the host.
     */
    private String type, storeid = "";
    /**
     * One-based page of the latest request. Load more raises it before sending and lowers it again
     * when the reply fails.
     */
    private int curpage = 1;
    /**
     * Rows backing the adapter. A refresh replaces the list; load more appends the next page to
     * it.
     */
    private List<AllCommentData1.Evaluatelist> mrefreshlist = new ArrayList<>();

    private AllCommentDetailAdapter madapter;
    /**
     * Read by the callback when the reply arrives, so it follows the most recent pull.
     */
    public boolean isRefreshLoad = true;//是否是刷新加载
    @InjectView(R.id.listview)
    ListView listview;
    @InjectView(R.id.SpringView)
    SpringView mSpringView;
    /**
     * Comes from the member_id argument and selects whose evaluations are listed.
     */
    private String member_id = "";
    private boolean iscenter;//是否来自个人中心

    public interface OnsetAllCommenListener {
        void OnsetAllCommenNum(AllCommentData1 mAllData);
    }

    private OnsetAllCommenListener mOnsetAllCommenListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement this OnsetAllCommenListener, or the cast throws
        // ClassCastException.
        mOnsetAllCommenListener = (OnsetAllCommenListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be set and should carry type and member_id.
        Bundle mBundle = getArguments();
        type = mBundle.getString("type");
        member_id = mBundle.getString("member_id");

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and reused on later view creations.
        if (rootview == null) {
            rootview = inflater.inflate(R.layout.allcommentdetail_layout, container, false);
        }
        // Binds the fields again each time, because onDestroyView nulls them.
        ButterKnife.inject(this, rootview);
        setRefreshload();//设置刷新加载事件
        // Every new view starts from page 1 as a refresh. Only this first load asks for the
        // dialog.
        isRefreshLoad = true;
        curpage = 1;
        getevaluatelist(true);

        // Detaching a reused root view from its old parent avoids Android's already-has-a-parent
        // IllegalStateException when it is returned.
        ViewGroup mParent = (ViewGroup) rootview.getParent();
        if (mParent != null) {
            mParent.removeView(rootview);
        }
        return rootview;
    }

    private void setRefreshload() {
        mSpringView.setType(SpringView.Type.FOLLOW);
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull down reloads page 1 and replaces the rows.
                isRefreshLoad = true;
                curpage = 1;
                getevaluatelist(false);
            }

            @Override
            public void onLoadmore() {
                // Pull up requests the next page. Failure undoes the increment in the callback.
                isRefreshLoad = false;
                curpage = curpage + 1;
                getevaluatelist(false);
            }
        });

        mSpringView.setHeader(new DefaultHeader(getActivity()));
        mSpringView.setFooter(new DefaultFooter(getActivity()));
    }


    private void getevaluatelist(final boolean isshowdialog) {
        MyCallback.Myback MainCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                // Drops replies after either bound view has been nulled by onDestroyView.
                if (mSpringView == null || listview == null) {
                    return;
                }
                // Ends the pull animation before any response checks, so it also stops on null or
                // failed responses.
                mSpringView.onFinishFreshAndLoad();
                L.i("CommentActivity+getevaluatelist" + jsonObject);
                if (jsonObject != null) {
                    try {
                        // Only errcode 200 is treated as success. A missing errcode, data or
                        // page_total throws JSONException and lands in the catch.
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            Gson mgson = new Gson();
                            JSONObject data = jsonObject.getJSONObject("data");
                            int page = data.getInt("page_total");
                            if (isRefreshLoad) {
                                AllCommentData1 mAllComment = mgson.fromJson(data.toString(), AllCommentData1.class);
                                //设置评论总数
                                mrefreshlist = mAllComment.getEvaluate_list();
                                if (type.isEmpty()) {
                                    mOnsetAllCommenListener.OnsetAllCommenNum(mAllComment);
                                }
                                if (mrefreshlist != null && mrefreshlist.size() > 0) {
                                    madapter = new AllCommentDetailAdapter(getContext(), mrefreshlist);
                                    listview.setAdapter(madapter);
                                }
                            } else {
                                // Appends only when a refresh built an adapter and curpage does
                                // not exceed page_total. Example: page_total 1 and a pull to page
                                // 2 appends nothing, shows the short message and leaves curpage at
                                // 2.
                                if (madapter != null && page >= curpage) {
                                    AllCommentData1 mAllComment = mgson.fromJson(data.toString(), AllCommentData1.class);
                                    List<AllCommentData1.Evaluatelist> mloadlist = mAllComment.getEvaluate_list();
                                    mrefreshlist.addAll(mloadlist);
                                    madapter.notifyDataSetChanged();
                                } else {
                                    if (page < curpage) {
                                        T.showShort(getActivity(), "\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86");
                                    }
                                }
                            }

                        } else if (!isRefreshLoad) {
                            // A non-200 reply to load more gives the page back for the next pull.
                            curpage = curpage - 1;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (!isRefreshLoad) {
                            curpage = curpage - 1;
                        }
                    }
                } else if (!isRefreshLoad) {
                    // A null reply to load more is rolled back the same way.
                    curpage = curpage - 1;
                }
            }

        };
        // The stored auth_token is read with an empty-string default. 6 is the page size.
        String token = SPUtils.get(getActivity(), "auth_token", "").toString();
        String url = IURL.getInstance().myevaluate1(type, token, curpage, 6, member_id);
        L.i("url33=" + url);
        IURL.getInstance().GetData(getActivity(), url, new MyCallback(getActivity(), MainCallBack, isshowdialog));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, so the callback's null check ignores later replies.
        ButterKnife.reset(this);
    }
}
