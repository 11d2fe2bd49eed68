/*
 * Lists the user's collected articles in pages of four with pull-to-refresh and load-more, and
 * opens an article's detail screen on tap. getarticlelist parses each reply's "cms_article_list"
 * with Gson into YouliaolistData objects, then replaces or extends refreshArray depending on
 * isRefreshLoad. A tapped row's index is kept in Position so that onActivityResult can update that
 * row's like and comment counts when the detail screen reports a change.
 */
package com.zalvilia.zhuanhu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.activity.main.YouliaodetilActivity;
import com.zalvilia.zhuanhu.adapter.YouliaoAdapter;
import com.zalvilia.zhuanhu.entity.YouliaolistData;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultFooter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultHeader;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** 收藏的文章
 * 有料
 */
public class CollectingYouLiaoFragment extends Fragment{
    private String task;
    private int position;
    @InjectView(R.id.lvGroup)
    SpringView mSpringView;
    @InjectView(R.id.listview)
    ListView listview;
    private YouliaoAdapter mAdapter;
    /**
     * Parsed articles on screen. A refresh replaces the whole list object; load-more calls addAll
     * on the list the adapter was last given.
     */
    private List<YouliaolistData> refreshArray = new ArrayList<>();
    private boolean isRefreshLoad = true;
    private int curpage = 1;
    private int perpage = 4;
    /**
     * Index of the last tapped row, read back in onActivityResult to find which item to update.
     */
    public int Position;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //把这个控件及里面的控件初始化
        final View view = inflater.inflate(R.layout.collectin_youliao, null);
        ButterKnife.inject(this, view);
        RegisterControlsEvent();
        // The first request is page one with the dialog shown, as isRefreshLoad starts true and
        // curpage starts at 1.
        getarticlelist(true);
        listview.setOnItemClickListener(mItemClickListener);
        return view;
    }

    private void getarticlelist(final boolean showdiallog) {
        MyCallback.Myback YouliaoCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                // ButterKnife.reset nulls mSpringView when the view is destroyed, so late replies
                // are ignored here.
                if (mSpringView == null) {
                    return;
                }
                mSpringView.onFinishFreshAndLoad();
                L.i("YouliaoActivity+getarticlelist" + jsonObject);
                if (jsonObject == null) {
                    // Undoes the increment from onLoadmore so that the same page is requested
                    // again on the next pull-up.
                    if (!isRefreshLoad) curpage--;
                    return;
                }
                try {
                    if (jsonObject.get("errcode").toString().equals("200")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        int page= data.getInt("page_total");
                        Gson mGson = new Gson();

                        if (isRefreshLoad) {
                            // getString returns the array's JSON text, which Gson turns back into
                            // a typed list through the TypeToken.
                            String str=data.getString("cms_article_list");
                            refreshArray= mGson.fromJson(str, new TypeToken<List<YouliaolistData>>(){}.getType());

                            mAdapter = new YouliaoAdapter(getActivity(), refreshArray);
                            listview.setAdapter(mAdapter);
                        } else {
                            // Appends while curpage is within page_total. With page_total 3,
                            // pull-ups for pages 2 and 3 append, and the pull-up for page 4 shows
                            // the toast. curpage stays at 4, so the next pull-up asks for 5. If
                            // mAdapter is null and curpage is within range, neither branch runs.
                            if(mAdapter!=null&&page>=curpage){
                                String mloadstr=data.getString("cms_article_list");
                                List<YouliaolistData> mloadArray=mGson.fromJson(mloadstr, new TypeToken<List<YouliaolistData>>(){}.getType());
                                refreshArray.addAll(mloadArray);
                                mAdapter.notifyDataSetChanged();
                            }else if(page<curpage){
                                T.showShort(getActivity(), "没有更多数据了");
                            }

                        }

                    } else {
                        if (!isRefreshLoad) curpage--;
                        String merrmsg = jsonObject.get("errmsg").toString();
                        T.showShort(getActivity(), merrmsg);
                    }
                } catch (JSONException e) {
                    if (!isRefreshLoad) curpage--;
                    e.printStackTrace();
                }

            }

        };
		// The collection kind "cms_article", curpage, perpage 4 and the auth_token read through
		// SPUtils (default "") all go into the URL.
		String url = IURL.getInstance().Collect("cms_article",curpage,perpage, SPUtils.get(getContext(),"auth_token","").toString());
        IURL.getInstance().GetData(getActivity(),url,new MyCallback(getActivity(), YouliaoCallBack,showdiallog));
    }

    private void RegisterControlsEvent() {
        mSpringView.setType(SpringView.Type.FOLLOW);
        mSpringView.setListener(mOnFreshListener);
        mSpringView.setHeader(new DefaultHeader(getContext()));
        mSpringView.setFooter(new DefaultFooter(getContext()));

    }
    private SpringView.OnFreshListener mOnFreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            isRefreshLoad = true;
            curpage = 1;
            getarticlelist(false);
        }

        @Override
        public void onLoadmore() {
            isRefreshLoad = false;
            curpage++;
            getarticlelist(false);
        }
    };


    AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position is stored before the detail screen opens, because the result arrives later
            // without the row index.
            Position=position;
            String marticleid=mAdapter.getItem(position).getArticle_id();
            Intent intent = new Intent(getActivity(),
                    YouliaodetilActivity.class);
            intent.putExtra("data", marticleid);
            // Request code 257 pairs this launch with the check in onActivityResult.
            startActivityForResult(intent, 257);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a RESULT_OK reply to request 257 is handled. When isChang is true, data must carry
        // commentCount and like_count, since both are compared with equals.
        if (requestCode == 257 && resultCode == getActivity().RESULT_OK) {
            boolean ischang= data.getBooleanExtra("isChang", false);
            if(ischang){
                String conmentNum = data.getStringExtra("commentCount");
                String likeNum=data.getStringExtra("like_count");
                YouliaolistData mitem = mAdapter.getItem(Position);
                String strlike=""+mitem.getArticle_like_count();
                String strconment=mitem.getArticle_comment_count();
                // The item is rewritten and the list redrawn only if either count differs. The
                // like count is compared as text, and like_count must parse as an int for
                // Integer.parseInt.
                if(!conmentNum.equals(strconment)||!likeNum.equals(strlike)){
                    mitem.setArticle_like_count(Integer.parseInt(likeNum));
                    mitem.setArticle_comment_count(conmentNum);
                    mAdapter.notifyDataSetChanged();
                }

            }
        }

    }




}
