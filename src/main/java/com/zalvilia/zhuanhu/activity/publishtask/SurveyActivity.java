/*
 * Screen for filling in and publishing a task in a category passed in by the caller. onCreate
 * inflates and binds the layout, tints the status bar and reads the category ID and title from the
 * intent. On next, onClick snapshots every field with checkInspect and validates them in
 * remindToast. If they pass, publishtask posts them, and a 200 errcode leads to orderconfir, which
 * posts the new task ID and opens the payment screen with the parsed result. Back, by icon or key,
 * closes at once only when every field is empty; otherwise it shows a leave dialog.
 */
package com.zalvilia.zhuanhu.activity.publishtask;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.bean.Picture;
import com.zalvilia.zhuanhu.entity.TaskPayData;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.zalvilia.zhuanhu.utils.DialogUtils;
import com.zalvilia.zhuanhu.weight.WheelDialog.ProvinceCallBack;
import com.zalvilia.zhuanhu.weight.WheelDialog.ProvincehDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布任务界面
 */
public class SurveyActivity extends BaseActivity implements ProvinceCallBack {
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.title_root)
    LinearLayout titleRoot;
    @InjectView(R.id.task_name)
    EditText taskName;
    @InjectView(R.id.task_place)
    TextView taskPlace;
    @InjectView(R.id.task_deadline)
    EditText taskDeadline;
    @InjectView(R.id.task_finish)
    EditText taskFinish;
    @InjectView(R.id.task_finish_layout)
    LinearLayout taskFinishLayout;
    @InjectView(R.id.task_detail)
    EditText taskDetail;
    @InjectView(R.id.task_servicefee)
    EditText taskServicefee;
    @InjectView(R.id.task_tender_deadline)
    EditText taskTenderDeadline;
    @InjectView(R.id.btn_next)
    Button btnNext;
    /**
     * Category ID taken from the intent's Picture and sent as tc_id when publishing.
     */
    private String Taksid = "";
    /**
     * mProvince and mCity preset the picker dialog and are replaced after each choice.
     */
    private String mProvince = "湖南省";
    private String mCity = "长沙市";
    /**
     * Trimmed field snapshots written by checkInspect. They are null until its first call, so
     * every reader calls checkInspect first.
     */
    private String mstrtaskname, mstrdeadline, mstfinish, mstplace, mstDetail, mstServicefee, mstTender;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.inject can find views in it, and initView
        // must come after inject because it writes to tvTitle.
        setContentView(R.layout.activity_survey);
        ButterKnife.inject(this);
        setActionBar();
        setTheme(R.style.ActionSheetStyleiOS7);
        initView();
    }

    private void initView() {
        // The caller must supply a Serializable Picture under "survey_obj". Its tc_id becomes
        // Taksid and its title becomes the header text.
        Picture mPicture = (Picture) getIntent().getSerializableExtra("survey_obj");
        Taksid = mPicture.getTc_id();
        tvTitle.setText(mPicture.getTitle());
        L.i("Taksid=" + Taksid);
    }

    private void setActionBar() {
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);// 通知栏所需颜色
    }

    /**
     * Left empty; clicks reach onClick through the listeners set by the injector.
     */
    @Override
    protected void processClick(View view) {
    }

    @Override
    @OnClick({R.id.iv_back, R.id.btn_next, R.id.task_place})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The snapshots must be refreshed first, because the emptiness test below reads
                // them.
                checkInspect();
                if (mstrtaskname.isEmpty() && mstrdeadline.isEmpty() && mstfinish.isEmpty() && mstplace.isEmpty() && mstDetail.isEmpty() && mstServicefee.isEmpty() && mstTender.isEmpty()) {
                    finish();
                } else {
                    DialogUtils.showDropoutDialog(this);
                }
                break;
            case R.id.btn_next:// 下一步
                checkInspect();
                remindToast();
                break;
            case R.id.task_place:
                // The dialog opens on the last chosen province and city, or the defaults at first.
                // The user's choice returns through onWhellFinish.
                ProvincehDialog branchDialog = ProvincehDialog.newInstance();
                branchDialog.setAddress(mProvince, mCity);
                branchDialog.show(getSupportFragmentManager());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK with request code 16 is acted on: this screen then returns RESULT_OK to
        // its own caller and closes. Other codes and results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 16:
                    setResult(RESULT_OK);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    //读取输入框内容
    private void checkInspect() {
        // Values are trimmed, so a field holding only spaces counts as empty. taskPlace is read
        // from its text, which onWhellFinish fills in.
        mstrtaskname = taskName.getText().toString().trim();
        mstrdeadline = taskDeadline.getText().toString().trim();
        mstfinish = taskFinish.getText().toString().trim();
        mstplace = taskPlace.getText().toString().trim();
        mstDetail = taskDetail.getText().toString().trim();
        mstServicefee = taskServicefee.getText().toString().trim();
        mstTender = taskTenderDeadline.getText().toString().trim();
    }

    //提示框
    private void remindToast() {
        // Checks run in this order and stop at the first failure, showing one message; publishtask
        // runs only when all pass. Presence checks come first, so parsing always sees non-empty
        // text. The accepted ranges are inclusive: 15 to 180 for the term and 7 to 30 for the bid
        // term. For example, a term of 200 fails the upper term check, while a term of 20 with a
        // bid term of 5 passes both term checks and fails the lower bid check.
        if (mstrtaskname.isEmpty()) {
            T.showShort(this, "请填写任务标题");
        } else if (mstplace.isEmpty()) {
            T.showShort(this, "请选择任务地点");
        } else if (mstrdeadline.isEmpty()) {
            T.showShort(this, "请填写任务期限");
        } else if (mstfinish.isEmpty()) {
            T.showShort(this, "请填写完成标准");
        } else if (mstDetail.isEmpty()) {
            T.showShort(this, "请填写任务详细信息");
        } else if (mstServicefee.isEmpty()) {
            T.showShort(this, "请填写服务费用");
        } else if (mstTender.isEmpty()) {
            T.showShort(this, "请填写竞标期限");
        } else if (Integer.parseInt(mstrdeadline) > 180) {
            T.showShort(this, "任务期限不能大于180天");
        } else if (Integer.parseInt(mstrdeadline) < 15) {
            T.showShort(this, "任务期限不能小于15天");
        } else if (Integer.parseInt(mstTender) > 30) {
            T.showShort(this, "竞标期限不能大于30天");
        } else if (Integer.parseInt(mstTender) < 7) {
            T.showShort(this, "竞标期限不能小于7天");
        } else {
            publishtask();

        }
    }

    //发布任务
    private void publishtask() {
        MyCallback.Myback CallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("SurveyActivity+publishtask=" + jsonObject);
                if (jsonObject != null) {
                    try {
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            String task_id = jsonObject.getJSONObject("data").getString("task_id");
                            orderconfir(task_id);
                        } else {
                            String strerrmsg = jsonObject.get("errmsg").toString();
                            T.showShort(SurveyActivity.this, strerrmsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // The saved auth_token, or an empty string if none is saved, is placed in the URL rather
        // than in the form.
        String auth_token = SPUtils.get(this, "auth_token", "").toString();
        String url = IURL.getInstance().getpublishtaskUrl(auth_token);
        Map<String, String> map = new HashMap<String, String>();
        // Keys are the server's field names. mstplace carries the picker's province-plus-city
        // text, and mstfinish is sent as task_confirm_type.
        map.put("tc_id", Taksid);//任务分类ID
        map.put("task_title", mstrtaskname);//任务标题
        map.put("task_service_fee_amount", mstServicefee);//预计服务费
        map.put("task_term", mstrdeadline);//预计工作期限
        map.put("task_bid_term", mstTender);//预计竞标期限
        map.put("task_detail_address", mstplace);//服务地址
        map.put("task_description", mstDetail);//任务描述
        map.put("task_confirm_type", mstfinish);//完成标准
        L.i("特种任务map" + map);
        IURL.getInstance().POSTData(this, url, map,
                new MyCallback(SurveyActivity.this, CallBack, true));

    }

    /**
     * Second step, run only after a successful publish: posts the new task ID with the same token
     * scheme to the order URL.
     */
    private void orderconfir(final String taskid) {
        MyCallback.Myback CallBack = new MyCallback.Myback() {

            // Set only on success, from Gson parsing the data string into TaskPayData.
            public TaskPayData mTaskPay;

            @Override
            public void execute(JSONObject jsonObject) {
                L.i("PublishRulesActivity+orderconfir=" + jsonObject);
                if (jsonObject != null) {
                    try {
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            String strdata = jsonObject.getString("data");
                            Gson mgson = new Gson();
                            mTaskPay = mgson.fromJson(strdata, TaskPayData.class);
                            // The parsed pay data is handed on together with the label passed as
                            // the screen's type.
                            ActivityUtils.startPaysActivity(
                                    SurveyActivity.this, "任务", mTaskPay);
                        } else {
                            String strerrmsg = jsonObject.get("errmsg").toString();
                            T.showShort(SurveyActivity.this, strerrmsg);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        String auth_token = SPUtils.get(this, "auth_token", "").toString();
        Map<String, String> map = new HashMap<String, String>();
        map.put("task_id", taskid);
        String url = IURL.getInstance().orderturl(auth_token);
        // 提交到服务器
        IURL.getInstance().POSTData(this, url, map,
                new MyCallback(SurveyActivity.this, CallBack, true));
    }

    //回调接口，获取省市
    @Override
    public void onWhellFinish(String province, String city) {
        // Kept so the next opening of the picker starts from this choice. The displayed place
        // joins the two names with no separator; for example, 湖南省 and 长沙市 give 湖南省长沙市.
        mProvince = province;
        mCity = city;
        taskPlace.setText(province + city);

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here, using the same all-fields-empty rule as the back icon
        // in onClick.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            checkInspect();
            if (mstrtaskname.isEmpty() && mstrdeadline.isEmpty() && mstfinish.isEmpty() && mstplace.isEmpty() && mstDetail.isEmpty() && mstServicefee.isEmpty() && mstTender.isEmpty()) {
                finish();
            } else {
                 DialogUtils.showDropoutDialog(this);
            }
         }
        return false;
    }
}
