/*
 * Shows a paged list of Youliao articles, either for the store given by the "storeid" extra or,
 * when that extra is absent, for the logged-in user whose id and token come from SPUtils. From
 * this screen the user can publish, pull to refresh, load more and open an article. getarticlelist
 * builds the URL for page curpage and passes a callback to IURL.GetData; the callback either
 * replaces the list and adapter or appends to refreshArray, depending on isRefreshLoad. The
 * refresh listener, the load-more listener and the EventBus handler set isRefreshLoad and curpage
 * before each request. Tapping a row opens the detail screen, and its result updates the like and
 * comment counts of that row.
 */
package com.zalvilia.zhuanhu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.Constant;
import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.activity.main.PublishYouliaoActivity;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我和店铺的游聊
 */

public class MeYouliaoActivity extends BaseActivity{
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.listview)
    ListView listview;
    @InjectView(R.id.lvGroup)
    SpringView mSpringView;
    @InjectView(R.id.publish_youliao)
    ImageView publishYouliao;
    @InjectView(R.id.youliao)
    LinearLayout youliao;
    /**
     * The adapter's list. A refresh replaces it with a new list parsed from the response and
     * builds mAdapter around it; a load-more appends to it and then calls notifyDataSetChanged.
     */
    private List<YouliaolistData> refreshArray = new ArrayList<YouliaolistData>();
    /**
     * True makes the next response replace the list, false makes it append. It starts true, so the
     * first load from onCreate is a replace.
     */
    private boolean isRefreshLoad = true;
    private YouliaoAdapter mAdapter;
    /**
     * The page number sent with each request, starting at 1. onLoadmore raises it before the
     * request, and the callback lowers it by one when a load-more fails, so the same page is asked
     * for on the next load-more.
     */
    private int curpage = 1;

    /**
     * Null means the logged-in user's own list. When set, the store-specific URL is used and
     * setisPersonage is not called.
     */
    private String memberId = null;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTiteActionBars();
        setContentView(R.layout.activity_me_youliao);
        ButterKnife.inject(this);
        RegisterControlsEvent();
        memberId = getIntent().getStringExtra("storeid");
        type = getIntent().getStringExtra("type");

            // Only the exact string "other" hides the publish button; a missing or different type
            // leaves it visible. INVISIBLE keeps the button's space in the layout.
            if ("other".equals(type)){
                publishYouliao.setVisibility(View.INVISIBLE);
            }
        // The first load passes true for showdiallog, while pull-to-refresh and load-more pass
        // false.
        getarticlelist(true);
        // Registered after the first request is sent; onDestroy unregisters it so the bus no
        // longer refers to this Activity.
        EventBus.getDefault().register(this);

    }

    @Subscribe
    public void onEvent(String msg){
        // Only this exact text reloads the list, from page 1 as a replace; any other String event
        // is ignored.
        if("发布成功".equals(msg)){
            isRefreshLoad = true;
            curpage = 1;
            getarticlelist(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void getarticlelist(final boolean showdiallog) {
        MyCallback.Myback YouliaoCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                // Stops the header or footer animation first, so it ends whatever the outcome:
                // success, server error, JSON failure or a null response.
                mSpringView.onFinishFreshAndLoad();
                L.i("YouliaoActivity+getarticlelist" + jsonObject);
                if (jsonObject != null) {
                    try {
                        // errcode is compared as text, so both a numeric 200 and the string "200"
                        // count as success.
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // page_total is used only on load-more, to tell whether curpage is
                            // past the last page.
                            int page = data.getInt("page_total");

                            Gson mGson = new Gson();
                            // On a refresh, a new adapter is created and set on the list, so the
                            // rows shown are exactly the ones in this response.
                            if (isRefreshLoad) {
                                String strArray = data.getString("article_list");
                                refreshArray = mGson.fromJson(strArray, new TypeToken<List<YouliaolistData>>() {
                                }.getType());
                                mAdapter = new YouliaoAdapter(MeYouliaoActivity.this, refreshArray);
                                if (memberId==null){
                                    mAdapter.setisPersonage(true);
                                }

                                listview.setAdapter(mAdapter);
                            } else {
                                // Appends only when an adapter exists from an earlier refresh and
                                // curpage is within page_total. For example, with page_total 3,
                                // curpage 3 appends and curpage 4 shows the no-more-data toast. If
                                // mAdapter is null and the page is in range, nothing is shown.
                                if(mAdapter != null && page >= curpage){
                                    String mloadstr = data.getString("article_list");
                                    List<YouliaolistData> mloadArray = mGson.fromJson(mloadstr, new TypeToken<List<YouliaolistData>>() {
                                    }.getType());
                                    refreshArray.addAll(mloadArray);
                                    mAdapter.notifyDataSetChanged();

                                }else if(page < curpage){
                                    T.showShort(MeYouliaoActivity.this, "没有更多数据了");
                                }
                            }
                        } else
                         {
                            // On a server error, shows errmsg. On a load-more it undoes the
                            // increment from onLoadmore; a refresh keeps curpage at 1.
                            String merrmsg = jsonObject.get("errmsg").toString();
                            T.showShort(MeYouliaoActivity.this, merrmsg);
                            if (!isRefreshLoad) {
                                curpage -= 1;
                            }
                        }
                    } catch (JSONException e) {
                        // JSON errors are printed, so the list stays as it was.
                        e.printStackTrace();
                        if (!isRefreshLoad) {
                            curpage -= 1;
                        }
                    }
                } else if (!isRefreshLoad) {
                    // A null response is handled like a failure: only a load-more steps curpage
                    // back.
                    curpage -= 1;
                }
            }
        };
        String url;
        // A store list uses personagearticle with the store id and page. The own list reads
        // member_id and auth_token from SPUtils, with empty strings as defaults, and passes them
        // to Youliao.
        if (memberId!=null) {
            url = IURL.getInstance().personagearticle(memberId,curpage, 4);
        }else {
            String id = SPUtils.get(this, "member_id", "").toString();
            String token = SPUtils.get(this, "auth_token", "").toString();
            url = IURL.getInstance().Youliao(token, "", id, "", curpage, 4);
        }

        // The callback reads isRefreshLoad, curpage and memberId when it runs, not when the
        // request is made.
        IURL.getInstance().GetData(this, url, new MyCallback(this, YouliaoCallBack,showdiallog));
    }

    /**
     * Must run after ButterKnife.inject, because every view it touches is an injected field. It
     * sets the spring container to FOLLOW mode, with default header and footer views and
     * mOnFreshListener for pull actions.
     */
    private void RegisterControlsEvent() {
        ivBack.setOnClickListener(this);
        listview.setOnItemClickListener(mItemClickListener);
        publishYouliao.setOnClickListener(this);
        youliao.setVisibility(View.VISIBLE);
        mSpringView.setType(SpringView.Type.FOLLOW);
        mSpringView.setListener(mOnFreshListener);
        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setFooter(new DefaultFooter(this));
    }

    @Override
    protected void processClick(View view) {
        // Only the publish button is handled here; any other id, iv_back included, takes no action
        // in this method.
        switch (view.getId()){
            case R.id.publish_youliao:
                //点击添加按钮发布游聊
                Constant.JumpToActivity(this,PublishYouliaoActivity.class);
                break;
        }
    }
    /**
     * Pull-down resets to page 1 as a replace. Pull-up switches to append mode and asks for the
     * next page; for example, going from page 2 requests page 3.
     */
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
            curpage += 1;
            getarticlelist(false);
        }
    };
    /**
     * Row index of the last tapped item. onActivityResult uses it to find the row to update when
     * the detail screen returns.
     */
    public int Position;

    AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            Position = position;
            String marticleid = mAdapter.getItem(position).getArticle_id();
            Intent intent = new Intent(MeYouliaoActivity.this, YouliaodetilActivity.class);
            intent.putExtra("data", marticleid);
            // Sends the article id as the "data" extra with request code 257, the code
            // onActivityResult checks for.
            startActivityForResult(intent,257);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Changes happen only on a RESULT_OK return for request 257 with isChang true. like_count
        // goes through Integer.parseInt, so it must be an integer string; commentCount is stored
        // as text.
        if (requestCode==257 && resultCode==Activity.RESULT_OK){
            boolean ischang = data.getBooleanExtra("isChang",false);
            if (ischang){
                String conmentNum = data.getStringExtra("commentCount");
                String likeNum = data.getStringExtra("like_count");
                YouliaolistData mitem = mAdapter.getItem(Position);
                mitem.setArticle_like_count(Integer.parseInt(likeNum));
                mitem.setArticle_comment_count(conmentNum);
                mAdapter.notifyDataSetChanged();

            }
        }

    }
}
