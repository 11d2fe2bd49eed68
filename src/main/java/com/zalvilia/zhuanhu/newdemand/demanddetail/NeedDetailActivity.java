/*
 * Shows one demand task. onCreate reads the task id from the launching intent and requests its
 * detail. When the reply's errcode is 200, the task_info part is parsed into mNeedDetils and its
 * detail item mitem, and fillData writes both into the views, loads the comment list and, for a
 * logged-in user, queries the favourite state. Posting a comment from a bottom popup, taking the
 * order, and favouriting or sharing from an action sheet each post to the server, and on success
 * they adjust the cached counts and their labels. mitem stays null until the detail reply arrives,
 * which is why several handlers check it first.
 */
package com.zalvilia.zhuanhu.newdemand.demanddetail;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalvilia.zhuanhu.Common.ActionSheet;
import com.zalvilia.zhuanhu.Common.Constant;
import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.view.MyGridView;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.adapter.PictureDetailAdapter;
import com.zalvilia.zhuanhu.entity.NeedCommentEntity;
import com.zalvilia.zhuanhu.entity.NeedTableEntity;
import com.zalvilia.zhuanhu.newdemand.demanddetail.adapter.NeedDetailCommentAdapter;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.zalvilia.zhuanhu.utils.ImageLoaderUtils;
import com.zalvilia.zhuanhu.utils.ShareUtils;
import com.zalvilia.zhuanhu.view.MyListView;
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 任务详情
 */

public class NeedDetailActivity extends BaseActivity {


    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.bar_tv_name)
    TextView barTvName;
    @InjectView(R.id.bar_iv_search)
    ImageView barIvSearch;
    @InjectView(R.id.member_avatar)
    RoundedImageView memberAvatar;//头像
    @InjectView(R.id.member_nickname)
    TextView memberNickname;//昵称
    @InjectView(R.id.member_city_name)
    TextView memberCityName;//地址（市）
    @InjectView(R.id.task_time)
    TextView taskTime;//发布时间
    @InjectView(R.id.investment_term_name)
    TextView investmentTermName;//合作时间
    @InjectView(R.id.detil)
    LinearLayout detil;  //投资类信息布局
    @InjectView(R.id.task_budget)
    TextView taskBudget;//获客价格
    @InjectView(R.id.task_detail)
    TextView taskDetail;//备注
    @InjectView(R.id.gridView)
    MyGridView gridView;//图片
    @InjectView(R.id.need_laytout)
    LinearLayout needLaytout;//人脉布局需求
    @InjectView(R.id.task_service_fee_amount)
    TextView taskServiceFeeAmount;
    @InjectView(R.id.frame_layout)
    FrameLayout frameLayout;
    @InjectView(R.id.investment_type_investment_amount)
    TextView investmentTypeInvestmentAmount;//投资金额
    @InjectView(R.id.txt_time)
    TextView txtTime;//起息日
    @InjectView(R.id.investment)
    LinearLayout investment;//投资隐藏意向投资
    @InjectView(R.id.investment_type_year_return_rate)
    TextView investmentTypeYearReturnRate;//最高年收益
    @InjectView(R.id.investment_type_bail_amount)
    TextView investmentTypeBailAmount;//保证金年份
    @InjectView(R.id.investment1)
    LinearLayout investment1;//投资隐藏意向年收益投资
    @InjectView(R.id.task_comment_count)
    TextView taskCommentCount;//评论
    @InjectView(R.id.task_bider_count)
    TextView taskBiderCount;//已接单人数
    @InjectView(R.id.investment_detil)
    LinearLayout investmentDetil;//意向投资布局
    @InjectView(R.id.investment_layout)
    LinearLayout investmentLayout;//意向年收益投资布局
    @InjectView(R.id.MyListView)
    MyListView mListView;//评论列表
    @InjectView(R.id.btn_comment)
    LinearLayout btnComment;//输入评论
    @InjectView(R.id.receive_order)
    TextView receiveOrder;//我要接单
    @InjectView(R.id.find_layout)
    LinearLayout findLayout;//查找的layout
    @InjectView(R.id.comment_count)
    TextView commentCount;//参与评论
    @InjectView(R.id.hite_layout)
    LinearLayout hiteLayout;//地址的布局
    @InjectView(R.id.task_area)
    TextView taskArea;//地址
    @InjectView(R.id.task_collect)
    TextView taskCollect;

    /**
     * The whole task reply. It holds the collect and comment counts, which are raised or lowered
     * locally after successful actions.
     */
    private NeedTableEntity mNeedDetils;
    /**
     * Read from the "taskid" extra. It is null when the launching intent lacks that extra.
     */
    private String mTaskid;
    /**
     * Starts empty and is handed to the adapter when the adapter is created. getCommData later
     * replaces this reference with the freshly parsed list and copies that list into the adapter.
     */
    private List<NeedCommentEntity> NeedCommentData = new ArrayList<>();
    private NeedDetailCommentAdapter mCommentAdapter;

    //选择弹窗
    private PopupWindow popupWindow;
    private EditText commentEdit;
    private Button btnSend;
    /**
     * Chooses what addCollect does next. 0 means the status has not been queried yet, so the next
     * call queries it. 1 means the next call favourites the task. 2 means the next call cancels
     * the favourite.
     */
    private int CollectState = 0;//0默认没收藏，1没有收藏，2收藏
    /**
     * Titles for the action sheet. addCollect rewrites index 0 between the favourite and cancel
     * labels, so the next sheet matches the current state.
     */
    private String[] typeArray = {"收藏", "分享"};
    private ShareUtils mShareUtils;

    /**
     * The detail part of the reply. It stays null until investmentDetail succeeds.
     */
    private NeedTableEntity.TaskDetail mitem;
    /**
     * Text from the nick_name resource, set in fillData. It replaces the publisher's name for
     * anonymous tasks, both on screen and in the share title.
     */
    private String strNimign;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTiteActionBars();
        setContentView(R.layout.activity_demand_detail);
        ButterKnife.inject(this);
        setTheme(R.style.ActionSheetStyleiOS7);
        mTaskid = getIntent().getStringExtra("taskid");
        // Starts the detail fetch. Everything about the task on this page is filled in from its
        // callback.
        investmentDetail(mTaskid);
        mShareUtils = new ShareUtils(this);
        barTvName.setText("需求详情");
        mCommentAdapter = new NeedDetailCommentAdapter(this, NeedCommentData);
        // The adapter is attached while still empty, and getCommData fills it later.
        mListView.setAdapter(mCommentAdapter);
    }

    /**
     * Fetches the task detail by id. errcode is compared as a string with "200", so a numeric 200
     * in the reply passes as well. On success the entity and its detail are both stored before
     * fillData runs, because fillData reads both. Otherwise errmsg is shown. A null reply is
     * ignored, and JSON errors are only printed.
     */
    private void investmentDetail(String taskid) {
        MyCallback.Myback DetailCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("investmentDetail" + jsonObject);
                if (jsonObject != null) {
                    try {
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            String data = jsonObject.getJSONObject("data").getString("task_info");
                            Gson mGson = new Gson();
                            mNeedDetils = mGson.fromJson(data, NeedTableEntity.class);
                            mitem = mNeedDetils.getDetail();
                            fillData();
                        } else {
                            T.showShort(NeedDetailActivity.this, jsonObject.getString("errmsg"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        };
        String url = IURL.getInstance().investmentDetail(taskid);
        IURL.getInstance().GetData(this, url, new MyCallback(NeedDetailActivity.this, DetailCallBack, true));
    }

    /**
     * Left empty because the bound views are routed to onClick instead.
     */
    @Override
    protected void processClick(View view) {

    }

    /**
     * Switches the page to the demand layout: the frame block and both investment blocks are
     * hidden, the demand and address blocks are shown, and then the detail fields are written. For
     * anonymous tasks the nickname-resource text and a default avatar are used instead of the
     * publisher's. The picture grid only gets an adapter when at least one image exists.
     */
    private void fillData() {
        taskCollect.setText(mNeedDetils.getTask_collect()+"人收藏");
        frameLayout.setVisibility(View.GONE);
        investment.setVisibility(View.GONE);
        investment1.setVisibility(View.GONE);
        needLaytout.setVisibility(View.VISIBLE);
        taskDetail.setText(mitem.getTask_detail());
        hiteLayout.setVisibility(View.VISIBLE);
        taskArea.setText(mitem.getTask_area());
        investmentTermName.setText(mitem.getTc_name());
        strNimign = getResources().getString(R.string.nick_name);
        if (!mitem.getIs_anonymous()) {
            ImageLoaderUtils.displaysHead(this, memberAvatar, mitem.getMember_avatar());
            memberNickname.setText(mitem.getMember_nickname());
        } else {
            memberNickname.setText(strNimign);
            ImageLoaderUtils.displays(this, memberAvatar);

        }
        memberCityName.setText(mitem.getMember_areainfo());
        taskTime.setText(Constant.timeLongConvert(mitem.getTask_time()));
        taskBudget.setText(mitem.getTask_budget());//预算、投资金额
        // Counts are joined to fixed suffixes. For example, 3 bidders shows as "3人接单".
        taskBiderCount.setText(mitem.getTask_bider_count() + "人接单");
        taskCommentCount.setText(mNeedDetils.getTask_comment_count() + "人参与评论");
        // The same comment count feeds both labels, and addCommData later updates both together.
        commentCount.setText(mNeedDetils.getTask_comment_count() + "人参与评论");
        if (mitem.getImages() != null && mitem.getImages().size() != 0) {
            PictureDetailAdapter mPictureAdapter = new PictureDetailAdapter(this, mitem.getImages());
            mPictureAdapter.setimageviewpading(25, 3);
            gridView.setAdapter(mPictureAdapter);
        }
        // Comments are loaded only after the detail arrives, using the task id from the reply
        // rather than mTaskid.
        getCommData(mitem.getTask_id());
        if (Constant.isLogin(this)) {//判读登陆
            // CollectState is still 0 here, so this call only queries the status. It sets the
            // state and the sheet label, and shows no toast.
            addCollect(true);
        }
    }

    /**
     * Loads the task's comments. On errcode "200", task_comment_list is parsed with Gson and
     * replaces the adapter's content. Any Exception is caught and printed, not just JSON errors,
     * so a list that fails to parse leaves the earlier comments on screen.
     */
    private void getCommData(String taskId) {
        MyCallback.Myback nDetailCommBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("getCommData=" + jsonObject);
                if (jsonObject != null) {
                    try {
                        if (jsonObject.get("errcode").toString()
                                .equals("200")) {
                            String commentList = jsonObject.getJSONObject("data")
                                    .getString("task_comment_list");
                            Gson mgson = new Gson();
                            // The TypeToken gives Gson the element type of the generic list, so
                            // each entry is built as a NeedCommentEntity.
                            NeedCommentData = mgson.fromJson(commentList, new TypeToken<List<NeedCommentEntity>>() {
                            }.getType());
                            // The adapter is cleared before the new list is added and notified, so
                            // the view shows exactly the fetched comments without repeats from
                            // earlier loads.
                            mCommentAdapter.clearAll();
                            mCommentAdapter.addALL(NeedCommentData);
                            mCommentAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        };
        String url = IURL.getInstance().getDemandDetailCommUrl(taskId);
        IURL.getInstance().GetData(this, url, new MyCallback(NeedDetailActivity.this, nDetailCommBack, true));

    }


    @Override
    @OnClick({R.id.iv_back, R.id.btn_comment, R.id.receive_order, R.id.member_avatar, R.id.bar_iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Uses the same exit path as the back key, so the counts are returned to the
                // caller.
                setbackData();
                break;
            case R.id.btn_comment://参与评论
                if (Constant.isLogin(NeedDetailActivity.this)) {
                    ShowFindWindow();
                } else {
                    ActivityUtils.startLoginActivity(this);
                }
                break;
            case R.id.receive_order://我要接单
                compebidding();
                break;
            case R.id.member_avatar://人脉项目点击同行/商品/服务
                if (mitem != null) {
                    if (!mitem.getIs_anonymous()) {
                        Constant.isServiceprovider(mitem.getPublisher_id(), this);
                    }

                }
                break;
            case R.id.bar_iv_search://更多
                showPhotographDialog();
                break;
        }
    }

    /**
     * 查找弹出
     */
    public void ShowFindWindow() {
        // Builds the comment popup on first use. initFindWindow calls this method again once the
        // popup exists, so on the first tap the popup is already shown from inside that call.
        if (popupWindow == null) {
            initFindWindow();
        }
        // frameLayout is used as the anchor view, and Gravity.BOTTOM with zero offsets places the
        // popup at the bottom edge.
        popupWindow.showAtLocation(frameLayout, Gravity.BOTTOM, 0, 0);
        popupWindow.update();

    }

    //查找
    private void initFindWindow() {
        // The layout is inflated without a parent, so its root layout params are ignored. The
        // width and height are set explicitly on the popup below.
        View layout = LayoutInflater.from(this).inflate(
                R.layout.popwindows_comment_layout, null);
        commentEdit = (EditText) layout.findViewById(R.id.comment_edit);
        Button btncancel = (Button) layout.findViewById(R.id.cancel);
        btnSend = (Button) layout.findViewById(R.id.send);
        popupWindow = new PopupWindow(this);
        popupWindow.setContentView(layout);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable mode together with INPUT_METHOD_NEEDED lets the edit box take the soft
        // keyboard. ADJUST_RESIZE resizes the window so the keyboard does not cover the popup.
        popupWindow.setFocusable(true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置点击背景后pop消失
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        ShowFindWindow();
        // The listeners are attached after the popup is first shown, and both buttons share
        // mOnClickListener.
        btnSend.setOnClickListener(mOnClickListener);
        btncancel.setOnClickListener(mOnClickListener);
    }

    /**
     * 查找点击
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        // Cancel only closes the popup. Send trims the text and posts it only when the text is
        // non-empty and the detail has loaded. The popup stays open until the reply comes back,
        // and addCommData's callback then closes it.
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.cancel:
                    popupWindow.dismiss();
                    break;

                case R.id.send:
                    String strComment = commentEdit.getText().toString().trim();
                    if (!strComment.isEmpty() && mitem != null) {
                        addCommData(mitem.getTask_id(), strComment);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 弹出dailog
     */

    private void showPhotographDialog() {
        // The sheet is built from typeArray, so item 0 reads favourite or cancel-favourite
        // according to the last addCollect result. Index 0 toggles the favourite. Index 1 shares
        // the task once mitem exists, titled with the publisher's nickname or the anonymous text
        // and showing the budget.
        ActionSheet.createBuilder(this, this.getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles(typeArray)
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        switch (index) {
                            case 0://收藏
                                // Passes true, the same value that fillData uses, while
                                // onActivityResult uses false.
                                addCollect(true);
                                break;
                            case 1:
                                if (mitem != null) {
                                    String mNiming;
                                    if (!mitem.getIs_anonymous()) {
                                        mNiming = mitem.getMember_nickname();
                                    } else {
                                        mNiming = strNimign;
                                    }
                                    mShareUtils.sharedata(NeedDetailActivity.this, mNiming + " 发布的需求任务", "费用预算" + mitem.getTask_budget(), "http://m.app.example/index.php?c=task&a=view&id=" + mitem.getTask_id());


                                }
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
    }


    /**
     * 收藏
     *
     * @param ishowdialog
     */
    private void addCollect(final boolean ishowdialog) {
        // Sends one favourite request, chosen by CollectState, with the stored auth token, the
        // task id as fav_id and fav_type "task". With errcode 200 the state moves 0→2, 1→2 unless
        // the server reports is_collected, and 2→1. With any other errcode, 0 becomes 1 and states
        // 1 and 2 stay as they are while errmsg is shown. A user who is not logged in is sent to
        // login instead.
        if (Constant.isLogin(this)) {//判读登陆
            MyCallback.Myback CollectCallBack = new MyCallback.Myback() {
                @Override
                public void execute(JSONObject jsonObject) {
                    L.i("addCollect" + jsonObject);
                    if (jsonObject != null) {
                        try {
                            // Here errcode is read as an int, while the other callbacks compare
                            // its string form.
                            if (jsonObject.getInt("errcode") == 200) {
                                // For example, if the first query is answered with 200, the task
                                // counts as already favourited, so the state becomes 2 and the
                                // sheet offers cancel.
                                if (CollectState == 0) {//第一次请求，查询是否收藏
                                    CollectState = 2;
                                    typeArray[0] = "取消收藏";
                                } else if (CollectState == 1) {//收藏
                                    // When the server reports a repeat, neither the count nor the
                                    // state changes.
                                    boolean isRepeatcollet = jsonObject.getJSONObject("data").getBoolean("is_collected");
                                    if (isRepeatcollet) {
                                        T.showShort(NeedDetailActivity.this, "重复收藏");
                                    } else {
                                        // The count is changed locally instead of fetched again.
                                        // For example, "4人收藏" becomes "5人收藏", and a cancel takes
                                        // it back to 4.
                                        mNeedDetils.setTask_collect(mNeedDetils.getTask_collect()+1);
                                        taskCollect.setText(mNeedDetils.getTask_collect()+"人收藏");
                                        CollectState = 2;
                                        typeArray[0] = "取消收藏";
                                        String strerrmsg = jsonObject.getString("errmsg");
                                        T.showShort(NeedDetailActivity.this, strerrmsg);
                                    }
                                } else if (CollectState == 2) {//取消收藏
                                    CollectState = 1;
                                    typeArray[0] = "收藏";
                                    mNeedDetils.setTask_collect(mNeedDetils.getTask_collect()-1);
                                    taskCollect.setText(mNeedDetils.getTask_collect()+"人收藏");
                                    String strerrmsg = jsonObject.getString("errmsg");
                                    T.showShort(NeedDetailActivity.this, strerrmsg);
                                }
                            } else {
                                // A status query answered with any code other than 200 is taken to
                                // mean the task is not favourited, and it shows no toast.
                                if (CollectState == 0) {//第一次请求，查询是否收藏，未收藏
                                    CollectState = 1;
                                } else if (CollectState == 2 || CollectState == 1) {//收藏
                                    String strerrmsg = jsonObject.getString("errmsg");
                                    T.showShort(NeedDetailActivity.this, strerrmsg);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            // The token defaults to an empty string when none is stored.
            String token = SPUtils.get(this, "auth_token", "").toString();
            // url stays empty only if CollectState held a value other than 0, 1 or 2, and no
            // assignment in this class sets such a value.
            String url = "";
            if (CollectState == 0) {
                url = IURL.getInstance().iscollectall(token);
            } else if (CollectState == 1) {
                url = IURL.getInstance().collect(token);
            } else if (CollectState == 2) {
                url = IURL.getInstance().cancelCollect(token);
            }
            // If the detail has not loaded, nothing is sent and the state does not change.
            if (mitem != null) {
                HashMap<String, String> map = new HashMap<>();
                map.put("fav_id", mitem.getTask_id());
                map.put("fav_type", "task");
                // ishowdialog is passed straight to MyCallback.
                IURL.getInstance().POSTData(NeedDetailActivity.this, url, map, new MyCallback(NeedDetailActivity.this, CollectCallBack, ishowdialog));

            }
        } else {
            ActivityUtils.startLoginActivity(this);
        }
    }


    /**
     * 添加参与评论
     */
    private void addCommData(final String taskId, String content) {
        // Posts a comment. The reply closes the popup first, whether or not the post succeeded. On
        // 200 the comment count rises by one, both count labels update, and the list is fetched
        // again so the new comment appears. errmsg is shown on both success and failure.
        MyCallback.Myback nDetailCommBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                if (jsonObject != null) {
                    try {
                        String errmsg = jsonObject.get("errmsg").toString();
                        if (jsonObject.get("errcode").toString()
                                .equals("200")) {
                            if (mNeedDetils != null) {
                                mNeedDetils.setTask_comment_count(mNeedDetils.getTask_comment_count() + 1);
                            }
                            taskCommentCount.setText(mNeedDetils.getTask_comment_count() + "人参与评论");
                            commentCount.setText(mNeedDetils.getTask_comment_count() + "人参与评论");
                            getCommData(mitem.getTask_id());
                        }
                        T.showShort(NeedDetailActivity.this, errmsg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // The server receives the text under "content" and the id under "task_id".
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("content", content);
        map.put("task_id", taskId);
        String token = SPUtils.get(this, "auth_token", "").toString();
        String url = IURL.getInstance().taskCommentUrl(token);
        IURL.getInstance().POSTData(NeedDetailActivity.this, url, map, new MyCallback(NeedDetailActivity.this, nDetailCommBack, true));

    }

    /**
     * 我要接单
     */
    private void compebidding() {
        // Takes the order for this task. The request is sent only once mitem has loaded. On 200
        // the bidder count in mitem rises by one and its label updates, and errmsg is shown
        // whatever the result.
        MyCallback.Myback CollectCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("FindPeopledetilsActivity+addCollect=" + jsonObject);
                if (jsonObject != null) {
                    try {
                        if (jsonObject.get("errcode").toString()
                                .equals("200")) {
                            mitem.setTask_bider_count(mitem.getTask_bider_count() + 1);
                            taskBiderCount.setText(mitem.getTask_bider_count() + "人接单");
                        }
                        String errmsg = jsonObject.getString("errmsg");
                        T.showShort(NeedDetailActivity.this, errmsg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        if (mitem != null) {
            String token = SPUtils.get(this, "auth_token", "").toString();
            // The auth token goes into the URL, while the task id goes into the posted form.
            String url = IURL.getInstance().compebidding(token);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("task_id", mitem.getTask_id());
            IURL.getInstance().POSTData(NeedDetailActivity.this, url, map, new MyCallback(NeedDetailActivity.this, CollectCallBack, true));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Every result is also forwarded to the share API. Request code 4113 with RESULT_OK calls
        // addCollect(false), which acts on whatever CollectState currently holds.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4113 && resultCode == RESULT_OK) {
            addCollect(false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through setbackData, which finishes the activity. Every key returns
        // false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setbackData();
        }
        return false;
    }

    /**
     * Returns the current comment count and bidder count to the caller under "commentCount" and
     * "like_count", both including the local increments. If the detail never loaded, no result is
     * set, and the activity finishes in both cases.
     */
    private void setbackData() {
        if (mitem != null) {
            Intent mIntent = new Intent();
            mIntent.putExtra("commentCount", mNeedDetils.getTask_comment_count());
            mIntent.putExtra("like_count", mitem.getTask_bider_count());
            setResult(RESULT_OK, mIntent);
        }
        finish();
    }
}
