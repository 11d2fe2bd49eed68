/*
 * Shows one article, identified by the intent extra "data", together with its publisher's store,
 * images and first comments, and handles like, collect, comment, report, reward and share actions.
 * onCreate reads the id in initview, then getArticleDetail parses the server response with Gson
 * into mYouoDetilData and calls filldata, which fills the views, loads the HTML into the WebView
 * and fetches comments. All server work goes through IURL with a MyCallback wrapping an anonymous
 * Myback; each handler checks errcode 200 before using "data". Collection uses the CollectState
 * field as a three-state machine that decides both the request sent and how its reply is read. On
 * leaving, setbackData returns isChang and the displayed like and comment counts to the caller.
 */
package com.zalvilia.zhuanhu.activity.main;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalvilia.zhuanhu.Common.Constant;
import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.activity.servicedetil.ServiceProviderActivity;
import com.zalvilia.zhuanhu.adapter.PictureDetailAdapter;
import com.zalvilia.zhuanhu.adapter.YouliaodetilAdapter;
import com.zalvilia.zhuanhu.entity.PersdetailsData;
import com.zalvilia.zhuanhu.entity.YouliaoDetilData;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.zalvilia.zhuanhu.utils.DialogUtils;
import com.zalvilia.zhuanhu.utils.ImageLoaderUtils;
import com.zalvilia.zhuanhu.utils.ShareUtils;
import com.zalvilia.zhuanhu.view.MyListView;
import com.zalvilia.zhuanhu.weight.GoodView.GoodView;
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;
import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Clicks arrive through onClick, wired by the view injector, so the inherited processClick is left
 * empty.
 */
public class YouliaodetilActivity extends BaseActivity {

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.article_title)
    TextView articleTitle;
    @InjectView(R.id.store_name)
    TextView storeName;
    @InjectView(R.id.class_name)
    TextView className;
    @InjectView(R.id.article_publish_time)
    TextView articlePublishTime;
    @InjectView(R.id.serve_detil)
    LinearLayout serveDetil;
    @InjectView(R.id.article_content)
    TextView articleContent;
    @InjectView(R.id.article_like_count)
    TextView articleLikeCount;
    @InjectView(R.id.youliao_share)
    LinearLayout youliaoShare;
    @InjectView(R.id.youliao_collect)
    LinearLayout youliaoCollect;
    @InjectView(R.id.btn_dashang)
    Button btnDashang;
    @InjectView(R.id.Into_store)
    LinearLayout IntoStore;
    /**
     * Starts empty and is replaced in initview by the "data" extra before the first request; it is
     * the key in every request and in the share link.
     */
    private String article_id = "";
    /**
     * These three keys name the result extras written by setbackData for the caller.
     */
    public static final String IS_CHANGGE = "isChang";
    public static final String COMENT_COUNT = "commentCount";
    public static final String LIKE_COUNT = "like_count";
    @InjectView(R.id.listview)
    MyListView listview;
    @InjectView(R.id.see_more)
    TextView seeMore;
    @InjectView(R.id.et_comment)
    EditText etComment;
    @InjectView(R.id.comment)
    TextView comment;
    @InjectView(R.id.store_avatar)
    RoundedImageView storeAvatar;
    @InjectView(R.id.txt_store_name)
    TextView txtStoreName;
    @InjectView(R.id.store_address)
    TextView storeAddress;
    @InjectView(R.id.image_listview)
    MyListView imageListview;
    @InjectView(R.id.enter_store)
    TextView enterStore;
    @InjectView(R.id.collect_imageview)
    ImageView collectview;
    @InjectView(R.id.report)
    TextView report;
    /**
     * Replaced on every comment reload and handed to a fresh adapter, so the list shows only the
     * latest response.
     */
    private JSONArray listArray;
    @InjectView(R.id.article_comment_count)
    TextView articleCommentCount;
    @InjectView(R.id.web_view)
    WebView mWebView;
    /**
     * Becomes true after a successful like or comment and is not reset; it is returned under
     * IS_CHANGGE.
     */
    private boolean isChang;
    private List<String> mArticleImage;
    private YouliaodetilAdapter mAdapter;
    private ShareUtils mShareUtils;
    /**
     * Stays null until a comment post succeeds; after that it takes precedence over the detail
     * count when deciding whether to show see-more.
     */
    private String commentCount;
    public int selectwhich;
    private GoodView mGoodView;
    private YouliaoDetilData mYouoDetilData;
    /**
     * Labels for the reward dialog; the chosen string itself is posted as "points".
     */
    private String[] moneyType = {"10", "20", "50"};


    /********
     * 收藏情况
     * 0:是否收藏
     * 1：未收藏
     * 2：已收藏
     *******/
    private int CollectState = 0;

    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youliaodetil);
        // Injection must come before initview and every request handler, because they all write to
        // the bound views.
        ButterKnife.inject(this);
        setActionBar();
        // initview must run first: it sets article_id from the intent, and only then is the
        // field's value passed to getArticleDetail.
        initview();
        getArticleDetail(article_id);
        // For a logged-in user, CollectState is still 0 here, so addCollect queries the current
        // collection status to set the star icon; logged-out users would otherwise be sent to
        // login immediately.
        if (Constant.isLogin(this))
        {
        addCollect(true);
        }
    }

    @Override
    protected void processClick(View v) {

    }

    private void initview() {
        mShareUtils = new ShareUtils(this);
        mGoodView = new GoodView(this);
        article_id = getIntent().getStringExtra("data");
        tvTitle.setText("有料详情");
        report.setVisibility(View.VISIBLE);
    }

    private void getCommentList(boolean ishowdialog) {
        // The reply rebuilds the comment adapter and decides whether to reveal seeMore; a non-200
        // errcode leaves the list unchanged.
        MyCallback.Myback YouliaoDetailCommentCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("getCommentList=" + jsonObject);
                if (jsonObject != null) {
                    try {
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            listArray = data.getJSONArray("article_comment_list");
                            mAdapter = new YouliaodetilAdapter(YouliaodetilActivity.this, listArray);
                            listview.setAdapter(mAdapter);
                            // commentCount from a recent post wins over the detail count. For
                            // example, a detail count of "2" with a post that returns "3" reveals
                            // seeMore, while "2" alone does not. A non-numeric count would make
                            // parseInt throw.
                            if ((commentCount != null) && Integer.parseInt(commentCount) > 2) {
                                seeMore.setVisibility(View.VISIBLE);
                            } else if ((mYouoDetilData != null) && (Integer.parseInt(mYouoDetilData.getArticle_comment_count()) > 2)) {
                                seeMore.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // Requests comments for article_id with the arguments 1 and 2 as given; seeMore covers
        // anything beyond what is shown.
        String commentUrl = IURL.getInstance().YouliaodetailComment(article_id, 1, 2);
        IURL.getInstance().GetData(this, commentUrl, new MyCallback(this, YouliaoDetailCommentCallBack, ishowdialog));
    }

    private void getArticleDetail(String article_id) {
        MyCallback.Myback YouliaoDetailCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("getArticleDetail=" + jsonObject);
                if (jsonObject != null) {
                    try {
                        // errcode is compared through toString, so both a numeric 200 and a string
                        // "200" are accepted.
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            String strdata = jsonObject.getString("data");
                            Gson mgson = new Gson();
                            // The detail object is set only on a 200 reply; the share, store and
                            // like handlers read it and check for null where they need it.
                            mYouoDetilData = mgson.fromJson(strdata, YouliaoDetilData.class);
                            filldata();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        };
        String url = IURL.getInstance().Youliaodetail(article_id);
        IURL.getInstance().GetData(this, url, new MyCallback(this, YouliaoDetailCallBack, true));
    }

    /**
     * 填充数据
     */

    private void filldata() {
        // filldata requires mYouoDetilData to be non-null; it is called only from the successful
        // detail reply.
        articleTitle.setText(mYouoDetilData.getArticle_title());
        storeName.setText(mYouoDetilData.getArticle_publisher_name());
        articleContent.setText(mYouoDetilData.getArticle_content());
        articlePublishTime.setText(Constant.timeLongConvert(mYouoDetilData.getArticle_publish_time()));
        className.setText(mYouoDetilData.getClass_name());
        // Concatenating with "" turns the numeric like count into text; setLike later adds one to
        // this same source value.
        articleLikeCount.setText(mYouoDetilData.getArticle_like_count() + "");
        txtStoreName.setText(mYouoDetilData.getStore_name());
        storeAddress.setText(mYouoDetilData.getStore_address());
        articleCommentCount.setText(mYouoDetilData.getArticle_comment_count());
        // The same content is set as plain text in articleContent and rendered as HTML in the
        // WebView.
        init(mYouoDetilData.getArticle_content());
        ImageLoaderUtils.displaysHead(this, storeAvatar, mYouoDetilData.getStore_avatar());
        mArticleImage = mYouoDetilData.getArticle_image_all();
        // The enter-store label starts hidden in the layout state and is shown only when the
        // article has a store id.
        if (mYouoDetilData.getStore_id() != null) {
            enterStore.setVisibility(View.VISIBLE);
        }
        // The image list is assumed non-null; an empty list leaves imageListview without an
        // adapter.
        if (mArticleImage.size() != 0) {
            PictureDetailAdapter mAdapter = new PictureDetailAdapter(this,mArticleImage);
            mAdapter.setimageviewpading(22,1);
            imageListview.setAdapter(mAdapter);
        }
        // Comments are fetched only after the detail arrives, so the fallback to
        // getArticle_comment_count in getCommentList has data to use.
        getCommentList(true);
    }

    @SuppressLint("JavascriptInterface")
    private void init(String loadurl) {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(true);
        // 设置默认字体大小
        settings.setDefaultFontSize(40);
        // 设置出现缩放工具
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // 硬件加速器的使用
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            settings.setLoadsImagesAutomatically(false);
        }
//            setLoadWithOverviewMode - UseWideViewPort 都为true 自适应
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setSaveFormData(true);
        // 硬件加速器的使用 end
        // 设置是否支持多窗口
        settings.setSupportMultipleWindows(true);
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(settings.LOAD_DEFAULT);
        // 设置横向滚动条是否覆盖内容
        mWebView.setHorizontalScrollbarOverlay(true);
        // 是否隐藏滚动条
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // 设置滚动条风格,,一个不占空间的滚动条加入到View里面，也属于View的一部分.
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // 设置WebView可触摸
        mWebView.requestFocus();
        // Loads the string as an HTML document with a null base URL, so relative links in the
        // content have no base to resolve against.
        mWebView.loadDataWithBaseURL(null, loadurl, "text/html", "utf-8", null);
        // Returning true after loadUrl keeps tapped links inside this WebView instead of handing
        // them to another app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * actionbar的样式
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setActionBar() {
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);
    }

    @Override
    @OnClick({R.id.iv_back, R.id.report, R.id.comment, R.id.Into_store, R.id.see_more,
            R.id.article_like_count, R.id.youliao_collect, R.id.youliao_share, R.id.btn_dashang})
    public void onClick(View v) {
        // Login-gated cases send logged-out users to the login screen instead of acting.
        switch (v.getId()) {
            case R.id.iv_back:
                setbackData();
                break;
            case R.id.report:
                //点击了举报
                if (Constant.isLogin(YouliaodetilActivity.this)) {
                    // The dialog reports the chosen reason through mOnReport, which calls
                    // youliaoReport.
                    DialogUtils.showReportDialog(this, mOnReport);
                } else {
                    ActivityUtils.startLoginActivity(YouliaodetilActivity.this);
                }
                break;
            case R.id.comment:
                if (Constant.isLogin(YouliaodetilActivity.this)) {
                    String content = etComment.getText().toString();
                    // The text is not trimmed, so whitespace-only input counts as non-empty and is
                    // posted.
                    if (!content.isEmpty()) {
                        commentyouliao(content);
                    } else {
                        T.showShort(YouliaodetilActivity.this, "请输入评价内容");
                    }
                } else {
                    ActivityUtils.startLoginActivity(YouliaodetilActivity.this);
                }
                break;
            case R.id.Into_store:
                // Ignored until the detail has loaded, since the member id comes from
                // mYouoDetilData.
                if (mYouoDetilData != null) {
                    isServiceprovider(mYouoDetilData.getMember_id());
                }
                break;
            case R.id.see_more:
                ActivityUtils.startCommentActivity(YouliaodetilActivity.this, article_id);
                break;
            case R.id.article_like_count:
                setLike();
                break;
            case R.id.youliao_collect:
                // The request sent depends on CollectState. From state 1 it collects, from 2 it
                // cancels, and from 0, before the status reply arrives, it repeats the status
                // query.
                addCollect(true);
                break;
            case R.id.youliao_share:
                //点击了分享
                if (mYouoDetilData != null) {
                    // With no images the article is shared without a picture; otherwise the first
                    // image address is wrapped as a UMImage.
                    if (mArticleImage.size() == 0) {
                        mShareUtils.sharedata(this, mYouoDetilData.getArticle_title(), mYouoDetilData.getArticle_content_nohtml(),
                                "http://m.portal.example/index.php?c=cms_article&a=view&id=" + article_id);
                    } else {
                        UMImage mUMImage = new UMImage(this, mArticleImage.get(0));//网络图片
                        mShareUtils.sharedata(this, mYouoDetilData.getArticle_title(), mYouoDetilData.getArticle_content_nohtml(),
                                "http://m.portal.example/index.php?c=cms_article&a=view&id=" + article_id, mUMImage);
                    }
                }
                break;
            case R.id.btn_dashang:
                //点击了打赏
                showMoneyDialog(moneyType);
                break;
            default:
                break;
        }
    }

    /**
     * Looks up the publisher by member id and opens a screen that depends on the kind of account.
     */
    private void isServiceprovider(String member_id) {

        MyCallback.Myback YouliaoDetailCommentCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("isServiceprovider=" + jsonObject);
                if (jsonObject != null) {
                    try {
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            Gson mgson = new Gson();
                            PersdetailsData mPersdetails = mgson.fromJson(jsonObject.getString("data"), PersdetailsData.class);
                            // A user_type of 0 opens the personal detail screen with the whole
                            // object; any other value opens ServiceProviderActivity with only the
                            // store id.
                            if (mPersdetails.getUser_type() == 0) {
                                ActivityUtils.startPersonDetilActivity(YouliaodetilActivity.this, mPersdetails);
                            } else {
                                ActivityUtils.startActivityForData(YouliaodetilActivity.this, ServiceProviderActivity.class, mPersdetails.getStore_id());
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        String url1 = IURL.getInstance().Serviceprovider(member_id);
        IURL.getInstance().GetData(this, url1, new MyCallback(this, YouliaoDetailCommentCallBack, true));
    }

    /**
     * Bridges the report dialog's selection to youliaoReport.
     */
    DialogUtils.setOnReportlistener mOnReport = new DialogUtils.setOnReportlistener() {
        @Override
        public void OnReportlistener(String selectMess) {
            youliaoReport(selectMess);
        }
    };

    /**
     * 举报
     *
     * @param selectMess
     */
    private void youliaoReport(String selectMess) {
        // The server's errmsg is shown whatever the errcode, so success and failure both come from
        // the server's text.
        MyCallback.Myback CallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                if (jsonObject != null) {
                    try {
                        String errmsg = jsonObject.getString("errmsg");
                        T.showShort(YouliaodetilActivity.this, errmsg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // The token falls back to "" when none is stored, and is placed in the URL rather than in
        // the posted map.
        String token = SPUtils.get(YouliaodetilActivity.this, "auth_token", "").toString();
        String url = IURL.getInstance().reportUrl(token);
        HashMap<String, String> map = new HashMap<>();
        map.put("article_id", article_id);
        map.put("content", selectMess);
        IURL.getInstance().POSTData(this, url, map, new MyCallback(this, CallBack, true));
    }

    /**
     * 选择打赏的金额
     */
    public void showMoneyDialog(String[] mArrayName) {
        // which is the index of the tapped row; for example, tapping the second row of moneyType
        // posts "20".
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择");
        builder.setItems(mArrayName, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                markerword(mArrayName[which]);
            }
        });
        builder.show();
    }


    /******
     * 是否登录
     *   打赏
     *
     ****/
    private void markerword(String mouny) {
        // Login is checked only here, so the amount dialog itself is shown to logged-out users
        // too.
        if (Constant.isLogin(this)) {
            MyCallback.Myback CallBack = new MyCallback.Myback() {
                @Override
                public void execute(JSONObject jsonObject) {
                    if (jsonObject != null) {
                        try {
                            String errmsg = jsonObject.getString("errmsg");
                            T.showShort(YouliaodetilActivity.this, errmsg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            String token = SPUtils.get(YouliaodetilActivity.this, "auth_token", "").toString();
            String url = IURL.getInstance().BaskYouliao(token);
            HashMap<String, String> map = new HashMap<>();
            map.put("article_id", article_id);
            map.put("points", mouny);
            IURL.getInstance().POSTData(this, url, map, new MyCallback(this, CallBack, true));
        } else {
            ActivityUtils.startLoginActivity(this);
        }
    }

    /**
     * 是否登录
     * 点赞
     */
    private void setLike() {
        // Only the first successful like per article changes the display; the server's is_liked
        // flag marks a repeat.
        if (Constant.isLogin(YouliaodetilActivity.this)) {
            MyCallback.Myback CallBack = new MyCallback.Myback() {
                @Override
                public void execute(JSONObject jsonObject) {
                    L.i("setLike" + jsonObject);
                    if (jsonObject != null) {
                        try {
                            int code = jsonObject.getInt("errcode");
                            if (code == 200) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                // is_liked true means this user had already liked the article, so
                                // the count is left unchanged.
                                boolean isepetitionlike = data.getBoolean("is_liked");
                                if (isepetitionlike) {
                                    T.showShort(YouliaodetilActivity.this, "重复点赞");
                                } else {
                                    isChang = true;
                                    mGoodView.setTextInfo("点赞成功", Color.parseColor("#F74352"), 14);
                                    mGoodView.show(articleLikeCount);
                                    // The count is computed from the loaded detail and not from
                                    // the current text. For example, a detail count of 7 shows 8,
                                    // and it keeps showing 8 after any later success.
                                    articleLikeCount.setText((mYouoDetilData.getArticle_like_count() + 1) + "");
                                }
                            } else {
                                String errmsg = jsonObject.getString("errmsg");
                                T.showShort(YouliaodetilActivity.this, errmsg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            String token = SPUtils.get(YouliaodetilActivity.this, "auth_token", "").toString();
            String url = IURL.getInstance().setlike(token);
            HashMap<String, String> map = new HashMap<>();
            map.put("article_id", article_id);
            IURL.getInstance().POSTData(this, url, map, new MyCallback(this, CallBack, true));
        } else {
            ActivityUtils.startLoginActivity(YouliaodetilActivity.this);
        }

    }

    private void commentyouliao(final String content) {
        // On success, the reply carries the new total comment count, which replaces the displayed
        // one.
        MyCallback.Myback CallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("commentyouliao=" + jsonObject);
                if (jsonObject != null) {
                    try {
                        int state = jsonObject.getInt("errcode");
                        String errmsg = jsonObject.getString("errmsg");
                        // errmsg is read before the code check, so it is shown for both success
                        // and failure, but a reply without errmsg lands in the catch block and
                        // shows nothing.
                        if (state == 200) {
                            isChang = true;
                            JSONObject data = jsonObject.getJSONObject("data");
                            commentCount = data.getString("article_comment_count");
                            articleCommentCount.setText(commentCount);
                            etComment.setText("");
                            // Clearing the input before reloading keeps a second tap from
                            // reposting the same text.
                            getCommentList(true);
                        }
                        T.showShort(YouliaodetilActivity.this, errmsg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        String token = SPUtils.get(YouliaodetilActivity.this, "auth_token", "").toString();
        String url = IURL.getInstance().CommentYouliao(token);
        HashMap<String, String> map = new HashMap<>();
        map.put("article_id", article_id);
        map.put("content", content);
        IURL.getInstance().POSTData(this, url, map, new MyCallback(this, CallBack, true));
    }

    /**
     * 收藏的网络提交
     */
    private void addCollect(boolean ishowdialog) {
        // Both the URL and the reading of the reply depend on CollectState. State 0 queries the
        // status, state 1 posts collect and state 2 posts cancel; the flag is passed to MyCallback
        // as given.
        if (Constant.isLogin(YouliaodetilActivity.this)) {
            MyCallback.Myback CollectCallBack = new MyCallback.Myback() {
                @Override
                public void execute(JSONObject jsonObject) {
                    L.i("addCollect" + jsonObject);
                    if (jsonObject != null) {
                        try {
                            int state = jsonObject.getInt("errcode");
                            if (state == 200) {
                                // In state 0, a 200 reply means the article is already collected,
                                // so the state moves to 2 with the filled icon and no message.
                                if (CollectState == 0) {
                                    CollectState = 2;
                                    collectview.setImageDrawable(getResources().getDrawable(R.drawable.favor_on));

                                } else if (CollectState == 1) {
                                    // A 200 collect reply can still report a repeat through
                                    // is_collected; the state then stays 1.
                                    boolean isRepeatcollet = jsonObject.getJSONObject("data").getBoolean("is_collected");
                                    if (isRepeatcollet) {
                                        T.showShort(YouliaodetilActivity.this, "重复收藏");
                                    } else {
                                        CollectState = 2;
                                        mGoodView.setTextInfo("收藏成功", Color.parseColor("#ff941A"), 14);
                                        mGoodView.show(youliaoCollect);
                                        collectview.setImageDrawable(getResources().getDrawable(R.drawable.favor_on));
                                    }
                                } else if (CollectState == 2) {
                                    // A 200 reply to a cancel moves the state back to 1, so the
                                    // next tap collects again.
                                    CollectState = 1;
                                    T.showShort(YouliaodetilActivity.this, "取消收藏");
                                    collectview.setImageDrawable(getResources().getDrawable(R.drawable.favor));
                                }
                            } else {
                                // In state 0, any non-200 reply is read as not collected, and the
                                // state moves quietly to 1. In states 1 and 2, the error message
                                // is shown and the state is unchanged.
                                if (CollectState == 0) {
                                    CollectState = 1;
                                } else if (CollectState == 2) {
                                    String strerrmsg = jsonObject.getString("errmsg");
                                    T.showShort(YouliaodetilActivity.this, strerrmsg);
                                } else if (CollectState == 1) {
                                    String strerrmsg = jsonObject.getString("errmsg");
                                    T.showShort(YouliaodetilActivity.this, strerrmsg);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            String token = SPUtils.get(YouliaodetilActivity.this, "auth_token", "").toString();
            String url = "";
            // The state is read when the request is built, not when the reply arrives, so the
            // reply is interpreted against whatever CollectState holds by then.
            if (CollectState == 0) {
                url = IURL.getInstance().iscollectall(token);

            } else if (CollectState == 1) {
                url = IURL.getInstance().collect(token);
            } else if (CollectState == 2) {
                url = IURL.getInstance().cancelCollect(token);
            }
            HashMap<String, String> map = new HashMap<>();
            // fav_type marks the favourite as an article, and fav_id carries its id.
            map.put("fav_id", article_id);
            map.put("fav_type", "cms_article");
            IURL.getInstance().POSTData(YouliaodetilActivity.this, url, map, new MyCallback(this, CollectCallBack, ishowdialog));
        } else {
            ActivityUtils.startLoginActivity(YouliaodetilActivity.this);
        }
    }


    /**
     * 数据是否改变返回
     */
    private void setbackData() {
        Intent mIntent = new Intent();
        // The counts are read from the displayed text, so they include any like or comment made on
        // this screen.
        String strlike = articleLikeCount.getText().toString().trim();
        String strcoment = articleCommentCount.getText().toString().trim();
        mIntent.putExtra(IS_CHANGGE, isChang);
        mIntent.putExtra(COMENT_COUNT, strcoment);
        mIntent.putExtra(LIKE_COUNT, strlike);
        // RESULT_OK is returned even when nothing changed; the caller must check IS_CHANGGE.
        setResult(RESULT_OK, mIntent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through the same result path as the back icon, so the caller gets the
        // counts either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setbackData();
        }
        // Returns false for every key, including back after finish has been requested.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI so share callbacks complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4113 && resultCode == RESULT_OK) {
            // For request code 4113 with RESULT_OK, the collect request is repeated without the
            // dialog, and the current CollectState decides which request is sent.
            addCollect(false);
        }
    }
}
