/*
 * Shows one person-search task fetched from the server and lets a logged-in user act on it.
 * onCreate sets the layout, injects views and calls initView, which reads the task id and category
 * from the intent, requests the task detail and, when logged in, queries the collect status.
 * Replies arrive through MyCallback.Myback callbacks that parse JSON with Gson and fill the views.
 * Click handlers read the stored detail, so several do nothing until the first reply arrives.
 * CollectState is shared between addCollect's request choice and its reply handling, forming a
 * three-state cycle.
 */
package com.zalvilia.zhuanhu.activity.task;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.activity.servicedetil.ServiceProviderActivity;
import com.zalvilia.zhuanhu.adapter.PictureDetailAdapter;
import com.zalvilia.zhuanhu.entity.FindDetailData;
import com.zalvilia.zhuanhu.entity.PersdetailsData;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.zalvilia.zhuanhu.utils.DialogUtils;
import com.zalvilia.zhuanhu.utils.ImageLoaderUtils;
import com.zalvilia.zhuanhu.utils.ShareUtils;
import com.zalvilia.zhuanhu.view.MyGridView;
import com.zalvilia.zhuanhu.view.MyListView;
import com.zalvilia.zhuanhu.weight.GoodView.GoodView;
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;
import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 寻人任务详情
 */

public class FindPeopledetilsActivity extends BaseActivity implements DialogUtils.setOnReportlistener{
    /**
     * Each annotated field is filled by ButterKnife.inject in onCreate and stays null until then.
     * The id on each annotation must exist in the content view set just before injection.
     */
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.collectview)
    ImageView collectview;
    @InjectView(R.id.report)
    TextView report;
    @InjectView(R.id.member_avatar)
    RoundedImageView memberAvatar;
    @InjectView(R.id.member_nickname)
    TextView memberNickname;
    @InjectView(R.id.member_city_name)
    TextView memberCityName;
    @InjectView(R.id.task_post_time)
    TextView taskPostTime;
    @InjectView(R.id.tc_name)
    TextView tcName;
    @InjectView(R.id.company)
    LinearLayout company;
    @InjectView(R.id.task_service_fee_amount)
    TextView taskServiceFeeAmount;
    @InjectView(R.id.task_fullname)
    TextView taskFullname;
    @InjectView(R.id.task_birthdate)
    TextView taskBirthdate;
    @InjectView(R.id.task_sex)
    TextView taskSex;
    @InjectView(R.id.task_disappearance_date)
    TextView taskDisappearanceDate;
    @InjectView(R.id.task_disappearance_location)
    TextView taskDisappearanceLocation;
    @InjectView(R.id.task_birthplace)
    TextView taskBirthplace;
    @InjectView(R.id.task_disappearance_age)
    TextView taskDisappearanceAge;
    @InjectView(R.id.task_hight)
    TextView taskHight;
    @InjectView(R.id.task_confirm_type)
    TextView taskConfirmType;
    @InjectView(R.id.task_contact)
    TextView taskContact;
    @InjectView(R.id.task_details)
    TextView taskDetails;
    @InjectView(R.id.mygridView)
    com.zalvilia.zhuanhu.view.MyGridView mygridView;
    @InjectView(R.id.task_bider_count)
    TextView taskBiderCount;
    @InjectView(R.id.task_expire_days)
    TextView taskExpireDays;
    @InjectView(R.id.collect)
    LinearLayout collect;
    @InjectView(R.id.chat)
    LinearLayout chat;
    @InjectView(R.id.share)
    LinearLayout share;
    @InjectView(R.id.btn_join)
    Button btnJoin;
    @InjectView(R.id.leave_message)
    TextView leaveMessage;
    @InjectView(R.id.MyListView)
    MyListView mListView;
    @InjectView(R.id.more_message)
    TextView moreMessage;
    @InjectView(R.id.content_layout)
    LinearLayout contentLayout;
    @InjectView(R.id.txttitle)
    TextView txttitle;
    @InjectView(R.id.txt_details)
    TextView txtDetails;
    @InjectView(R.id.framelayout)
    FrameLayout mFrameLayout;
    @InjectView(R.id.benefit_layout)
    LinearLayout benefitLayout;
    /**
     * Created in initView and used only by the share click.
     */
    private ShareUtils mShareUtils;
    /**
     * Task category from the intent extra tc_id. A value of 7 switches the screen to the benefit
     * layout.
     */
    private  int tcid;
    /**
     * The parsed detail reply. It stays null until getFindpeopleDetail succeeds, which is why the
     * chat, share and avatar clicks check it first.
     */
    private FindDetailData mFindDetailData;
    /**
     * Replaced in initView by the taskid extra, then sent as fav_id and task_id and placed in the
     * share link.
     */
    private String taskid="";
    /**
     * Floating text animation shown over the collect row after a successful collect.
     */
    private GoodView mGoodView;
    private List<String> mMessageList=new ArrayList<>();
    /**
     * Collect status: 0 means not yet queried, 1 means not collected, and 2 means collected.
     * addCollect picks its request from this value and changes it only when the reply arrives.
     */
    private int CollectState=0;
    /**
     * setContentView must come before ButterKnife.inject, since injection finds views in the
     * content just set. initView must follow both because it touches injected views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTiteActionBars();
        setContentView(R.layout.activity_find_peopledetils);
        ButterKnife.inject(this);
        initView();
    }

    /**
     * Starts both network requests without waiting for them; the views are filled later from the
     * callbacks.
     */
    private void initView() {
        mShareUtils=new ShareUtils(this);
        mGoodView=new GoodView(this);
        Intent intent=getIntent();
        taskid=intent.getStringExtra("taskid");
         // getIntExtra falls back to 0, so a caller that omits tc_id gets the regular layout.
         tcid=intent.getIntExtra("tc_id",0);
        mListView.setFocusable(false);
        //有奖寻人
        if(tcid==7){
            contentLayout.setVisibility(View.GONE);
            benefitLayout.setVisibility(View.VISIBLE);
            mFrameLayout.setVisibility(View.GONE);
        }
        getFindpeopleDetail(taskid);
        // CollectState is still 0 here, so this first call only queries the status so that the
        // collect icon matches the server.
        if(Constant.isLogin(this)){
            addCollect(true);
        }
        tvTitle.setText("任务详情");
        mListView.setFocusable(false);
        mMessageList.add("消息");
        mMessageList.add("消息");
        mMessageList.add("消息");

    }

    @Override
    protected void processClick(View v) {

    }

    /**
     * One handler serves all nine clickable views, dispatched by view id; the view injector also
     * wires each of them to this method.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.report, R.id.more_message, R.id.leave_message, R.id.collect,
            R.id.chat, R.id.share, R.id.btn_join,R.id.member_avatar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.report:
                // Report, chat, join and leave message all send a logged-out user to login instead
                // of acting.
                if (Constant.isLogin(this)) {
                    DialogUtils.showReportDialog(this,this);
                } else {
                    ActivityUtils.startLoginActivity(this);
                }
                break;
            case R.id.collect:
                addCollect(true);
                break;
            case R.id.chat:
                if (Constant.isLogin(this)) {
                    // The publisher id comes from the detail reply, so the tap is ignored until
                    // that reply has arrived.
                    if(mFindDetailData!=null){
                        ActivityUtils.startMessageActivity(this, false,
                                mFindDetailData.getTracing_detail().getPublisher_id(), "私信");
                    }

                } else {
                    ActivityUtils.startLoginActivity(this);
                }
                break;
            case R.id.share:

                if(mFindDetailData!=null){
                    // The title uses the publisher's nickname, the description uses the service
                    // fee, and the link carries taskid as its id parameter.
                    mShareUtils.sharedata(this,mFindDetailData.getTracing_detail().getMember_nickname()+" 发布的 寻人任务",
                            "赏" +mFindDetailData.getTracing_detail().getTask_service_fee_amount()+"元",
                            "http://m.taskapp.example/index.php?c=task&a=view&id=" + taskid
                    );
                }

                break;
            case R.id.btn_join:
                //报名竞标
                if (Constant.isLogin(this)) {
                    // An empty taskid sends no bid request.
                    if(!taskid.isEmpty()){
                        compebidding();
                    }
                } else {
                    ActivityUtils.startLoginActivity(this);
                }

                break;
            case R.id.leave_message:
                if (Constant.isLogin(this)) {
                    ActivityUtils.startActivityForData(this, MoreMessageActivity.class, taskid);
                } else {
                    ActivityUtils.startLoginActivity(this);
                }

                break;

            case R.id.more_message:
                // Unlike leave_message, viewing more messages needs no login. Both open
                // MoreMessageActivity with the task id.
                ActivityUtils.startActivityForData(this, MoreMessageActivity.class, taskid);
                break;
            case R.id.member_avatar:
                // Opens either a person page or a store page for the publisher; isServiceprovider
                // decides which from the server reply.
                if(mFindDetailData!=null)
                    isServiceprovider(mFindDetailData.getTracing_detail().getPublisher_id());
                break;
        }
    }

    /**
     * Asks the server for the member's profile and chooses the screen from user_type. For 0 it
     * opens the person detail with the parsed PersdetailsData; for any other value it opens
     * ServiceProviderActivity with that data's store id. A null reply or any errcode other than
     * 200 opens nothing.
     */
    private void isServiceprovider(String member_id){
        MyCallback.Myback YouliaoDetailCommentCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("isServiceprovider=" + jsonObject);
                if (jsonObject != null) {
                    try {
                        // errcode is compared as text, so both a numeric 200 and the string "200"
                        // pass. A missing key throws JSONException, which is only printed.
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            JSONObject data=jsonObject.getJSONObject("data");
                            int usetype=data.getInt("user_type");
                            Gson mgson=new Gson();
                            // The same data object is read twice: user_type directly, then the
                            // whole object through Gson into PersdetailsData.
                            PersdetailsData mPersdetails=mgson.fromJson(data.toString(),PersdetailsData.class);
                            if(usetype==0){
                                ActivityUtils.startPersonDetilActivity(FindPeopledetilsActivity.this,mPersdetails);
                            }else{
                                ActivityUtils.startActivityForData(FindPeopledetilsActivity.this, ServiceProviderActivity.class, mPersdetails.getStore_id());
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
     * Fetches the task detail by GET. On errcode 200 it parses data into mFindDetailData and fills
     * the views; any other reply leaves the screen unfilled.
     */
    private void getFindpeopleDetail(String task_id) {
        MyCallback.Myback FindPeopleDetailCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("getFindpeopleDetail" + jsonObject);
                if (jsonObject != null) {
                    try {
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            String data = jsonObject.getString("data");
                            Gson mgson = new Gson();
                            // Stored before the views are filled, because setFindDetailData reads
                            // the image list from this field and the click handlers read the
                            // publisher from it.
                            mFindDetailData = mgson.fromJson(data, FindDetailData.class);
                            setFindDetailData(mFindDetailData.getTracing_detail());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        String url = IURL.getInstance().FindpeopleDetail(task_id);
        IURL.getInstance().GetData(this, url, new MyCallback(this, FindPeopleDetailCallBack, true));
    }
    /**
     * Copies each text field of the tracing detail into its TextView and loads the avatar through
     * ImageLoaderUtils.
     */
    private void setFindDetailData(FindDetailData.Tracingdetail mTracingdetail) {
        ImageLoaderUtils.display(this,memberAvatar,mTracingdetail.getMember_avatar());
        memberNickname.setText(mTracingdetail.getMember_nickname());
        memberCityName.setText(mTracingdetail.getMember_areainfo());
        taskPostTime.setText(mTracingdetail.getTask_post_time());
        tcName.setText(mTracingdetail.getTc_name());
        taskServiceFeeAmount.setText(mTracingdetail.getTask_service_fee_amount());
        taskFullname.setText(mTracingdetail.getTask_fullname());
        taskSex.setText(mTracingdetail.getTask_sex());
        taskBirthdate.setText(mTracingdetail.getTask_birthdate());
        taskDisappearanceDate.setText(mTracingdetail.getTask_disappearance_date());
        taskDisappearanceLocation.setText(mTracingdetail.getTask_disappearance_location());
        taskBirthplace.setText(mTracingdetail.getTask_birthplace());
        taskDisappearanceAge.setText(mTracingdetail.getAge());
        taskHight.setText(mTracingdetail.getTask_hight());
        taskConfirmType.setText(mTracingdetail.getTask_confirm_type());
        taskContact.setText(mTracingdetail.getTask_contact());
        taskDetails.setText(mTracingdetail.getTask_details());
        taskBiderCount.setText(mTracingdetail.getTask_bider_count());
        taskExpireDays.setText(mTracingdetail.getTask_expire_days());
        List<String> mimglist=mFindDetailData.getTask_images();
        // The picture grid gets an adapter only when the task has images; with an empty list the
        // grid has no adapter.
        if(mimglist.size()!=0){
            PictureDetailAdapter mPictureAdapter = new PictureDetailAdapter(this, mimglist);
            mPictureAdapter.setimageviewpading(20, 3);
            mygridView.setAdapter(mPictureAdapter);
        }
        // Category 7 hides the regular content, so the name and details are also copied into the
        // benefit layout's views.
        if(tcid==7){
            txttitle.setText(mTracingdetail.getTask_fullname());
            txtDetails.setText(mTracingdetail.getTask_details());
        }
    }
    /***
     * 查询收藏状态、收藏或取消收藏任务
     *
     */
    private void addCollect(final boolean ishowdialog) {
        // Sends one of three POST requests, chosen by CollectState, with fav_id set to the task id
        // and fav_type set to task, then updates the state and icon in the reply. For example, on
        // open the state is 0 and iscollectall is sent; errcode 200 moves it to 2 with the filled
        // icon, and any other code moves it to 1. A tap at 2 sends cancelCollect and, on 200,
        // moves to 1. A tap at 1 sends collect and, on 200, moves back to 2. A logged-out user is
        // sent to login.
        if (Constant.isLogin(this)) {
            MyCallback.Myback CollectCallBack = new MyCallback.Myback() {
                @Override
                public void execute(JSONObject jsonObject) {

                    L.i("addCollect" + jsonObject);
                    if (jsonObject != null) {

                        try {
                            int errcode = jsonObject.getInt("errcode");
                            if (errcode == 200) {
                                // On errcode 200 the meaning depends on which request was sent: a
                                // successful status query means the task is already collected.
                                if (CollectState == 0) {
                                    CollectState = 2;
                                    collectview.setImageDrawable(getResources().getDrawable(R.drawable.favor_on));
                                } else if (CollectState == 1) {
                                    /**
                                     *true: return 重复收藏
                                     false:收藏成功
                                     *
                                     */
                                    boolean isRepeatcollet = jsonObject.getJSONObject("data").getBoolean("is_collected");
                                    // When the server reports a repeat collect, the task is
                                    // already collected, so the state moves to 2.
                                    if (isRepeatcollet) {
                                        CollectState = 2;
                                        T.showShort(FindPeopledetilsActivity.this, "重复收藏");
                                        collectview.setImageDrawable(getResources().getDrawable(R.drawable.favor_on));
                                    } else {
                                        CollectState = 2;
                                        mGoodView.setTextInfo("收藏成功", Color.parseColor("#ff941A"), 14);
                                        mGoodView.show(collect);
                                        collectview.setImageDrawable(getResources().getDrawable(R.drawable.favor_on));
                                    }
                                } else if (CollectState == 2) {
                                    // The cancel succeeded, so the next tap will send collect.
                                    CollectState = 1;
                                    T.showShort(FindPeopledetilsActivity.this, "取消收藏");
                                    collectview.setImageDrawable(getResources().getDrawable(R.drawable.favor));
                                }
                            } else {
                                // A failed status query is taken to mean not collected and shows
                                // nothing. A failed collect or cancel keeps the state and shows
                                // the server's errmsg.
                                if (CollectState == 0) {
                                    CollectState = 1;
                                } else if (CollectState == 2) {
                                    String strerrmsg = jsonObject.getString("errmsg");
                                    T.showShort(FindPeopledetilsActivity.this, strerrmsg);
                                } else if (CollectState == 1) {
                                    String strerrmsg = jsonObject.getString("errmsg");
                                    T.showShort(FindPeopledetilsActivity.this, strerrmsg);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            // The auth token is read from SPUtils with an empty default and placed in the request
            // URL.
            String token = SPUtils.get(FindPeopledetilsActivity.this, "auth_token", "").toString();
            String url = "";
            // CollectState is read here when the request is built and again when the reply
            // arrives. A second tap before the first reply arrives therefore sends the request for
            // the old state.
            if (CollectState == 0) {
                url = IURL.getInstance().iscollectall(token);
            } else if (CollectState == 1) {
                url = IURL.getInstance().collect(token);
            } else if (CollectState == 2) {
                url = IURL.getInstance().cancelCollect(token);
            }
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("fav_id", taskid);
            map.put("fav_type", "task");
            // ishowdialog is passed on as MyCallback's third argument. The user's taps pass true,
            // and the return through onActivityResult passes false.
            IURL.getInstance().POSTData(this, url, map, new MyCallback(this,
                    CollectCallBack, ishowdialog));
        } else {
            ActivityUtils.startLoginActivity(this);
        }
    }
    @Override
    public void OnReportlistener(String selectMess) {

    }

    /**
     * Posts a bid for taskid with the auth token in the URL, then shows the server's errmsg
     * whatever the errcode.
     */
    private void compebidding(){
        MyCallback.Myback CollectCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("FindPeopledetilsActivity+addCollect=" + jsonObject);
                if (jsonObject != null) {
                    try {
                        int errcode=jsonObject.getInt("errcode");
                        // errmsg is read before the branch, so a reply without it goes to the
                        // catch and shows no toast.
                        String errmsg=jsonObject.getString("errmsg");
                        if(errcode==200) {
                            T.showShort(FindPeopledetilsActivity.this,errmsg);
                        }else{
                            T.showShort(FindPeopledetilsActivity.this,errmsg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }
        };
        String token = SPUtils.get(this, "auth_token", "").toString();
        String url = IURL.getInstance().compebidding(token);
        HashMap<String, String> map = new HashMap<String, String>();

        map.put("task_id",taskid);
        IURL.getInstance().POSTData(this, url, map, new MyCallback(this, CollectCallBack, true));
    }
    /**
     * Forwards every result to UMShareAPI so the share flow receives its callback. When request
     * code 4113 returns RESULT_OK, it re-runs addCollect for the current CollectState with the
     * callback's dialog flag off.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if(requestCode==4113&&resultCode==RESULT_OK){
            addCollect(false);
        }

    }
}
