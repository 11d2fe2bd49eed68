/*
 * Sets the rules for an investment task before it is published. onCreate binds the views, tints
 * the status bar and the title bar, presets the two NumberSeekBars and reads the type id from the
 * intent. The next button posts the type id and both bar values with the stored auth token. On
 * errcode "200" the screen reports success, returns RESULT_OK and closes. orderconfir posts a task
 * id and, on success, parses the payment data and opens the pay screen with it.
 */
package com.zalvilia.zhuanhu.activity.publishtask;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.zalvilia.zhuanhu.entity.TaskPayData;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.zalvilia.zhuanhu.weight.NumSeekBar.NumberSeekBar;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布任务细则
 *
 */
public class PublishRulesActivity extends BaseActivity {


    /**
     * Left empty because clicks are handled in onClick.
     */
    @Override
    protected void processClick(View v) {

    }

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.title_root)
    LinearLayout titleRoot;
    @InjectView(R.id.btn_next)
    Button btnNext;
    @InjectView(R.id.seekBar)
    NumberSeekBar seekBar;
    @InjectView(R.id.twokBar)
    NumberSeekBar twokBar;
    @InjectView(R.id.task_bid_term)
    TextView taskbidterm;
    private String mbidterm;
    /**
     * Replaced in getIntentdata by the "type_id" extra, which is null if the caller gave none; it
     * is sent as investment_type_id.
     */
    private String typeid="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must come before setActionBar and initseekbar, because both use injected
        // views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_rules);
        ButterKnife.inject(this);
        setActionBar();
        initseekbar();
        getIntentdata();
    }

    private void getIntentdata() {
        typeid=getIntent().getStringExtra("type_id");
    }

    private void initseekbar(){
        // Presets the bars to 10 and 5; putparameter later reads whatever values they hold through
        // gettxtprogress.
        seekBar.setseekprogress(10);
        twokBar.setseekprogress(5);
    }


    /**
     * Gives the status bar and the title root the same button_red color, so the two strips appear
     * as one colored band.
     */
    private void setActionBar() {
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.button_red);
        titleRoot.setBackgroundColor(getResources().getColor(R.color.button_red));
        tvTitle.setText("发布细则");
    }




    //发布任务
    private void publishinvest() {

        // Success needs errcode to equal exactly "200". errmsg is read only on failure, so a
        // successful reply without errmsg still closes the screen. A missing errcode throws a
        // JSONException, which is only printed.
        MyCallback.Myback CallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("PublishRulesActivity+publishtask=" + jsonObject);
                if (jsonObject != null) {
                    try {
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            T.showShort(PublishRulesActivity.this, "发布成功");
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            String strerrmsg = jsonObject.get("errmsg").toString();
                            T.showShort(PublishRulesActivity.this, strerrmsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }
        };

        String auth_token = SPUtils.get(PublishRulesActivity.this, "auth_token", "").toString();
        Map<String, String> map = new HashMap<>();
        putparameter(map);
        // The stored auth token, or an empty string when none is saved, goes into the investment
        // URL, and the form from putparameter becomes the POST body.
        String url = IURL.getInstance().investurl(auth_token);
        IURL.getInstance().POSTData(PublishRulesActivity.this, url, map, new MyCallback(PublishRulesActivity.this, CallBack, true));
    }


    //确认发布，获取支付信息
    private void orderconfir(String taskid) {

        MyCallback.Myback CallBack = new MyCallback.Myback() {

            // Holds the parsed payment data inside the callback only, just long enough to pass it
            // to startPaysActivity.
            public TaskPayData mTaskPay;

            @Override
            public void execute(JSONObject jsonObject) {

                L.i("PublishRulesActivity+orderconfir=" + jsonObject);
                if (jsonObject != null) {
                    try {
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            String strdata = jsonObject.getString("data");
                            Gson mgson = new Gson();
                            // The "data" value is read as a string and parsed into TaskPayData,
                            // which goes to the pay screen with the label "任务".
                            mTaskPay = mgson.fromJson(strdata, TaskPayData.class);

                            ActivityUtils.startPaysActivity(PublishRulesActivity.this, "任务", mTaskPay);

                        } else {
                            String strerrmsg = jsonObject.get("errmsg").toString();
                            T.showShort(PublishRulesActivity.this, strerrmsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        };


        String auth_token = SPUtils.get(PublishRulesActivity.this, "auth_token", "").toString();
        Map<String, String> map = new HashMap<>();
        map.put("task_id", taskid);//任务id
        String url = IURL.getInstance().orderturl(auth_token);
        IURL.getInstance().POSTData(PublishRulesActivity.this, url, map, new MyCallback(PublishRulesActivity.this, CallBack, true));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 16 with RESULT_OK is acted on: it passes RESULT_OK back to this
        // screen's caller and closes, while other results are ignored.
        if (requestCode == 16 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Turns each bar's gettxtprogress value into a string with + "", so with the preset values the
     * map would hold "10" and "5" unless the user moves the bars.
     */
    private void putparameter(Map<String, String> map) {

        map.put("investment_type_id", typeid);//id
        map.put("growth_rate_ge50_commis_rate", seekBar.gettxtprogress()+"");//涨幅分成数据
        map.put("stop_rate",twokBar.gettxtprogress()+"");//跌幅分成
        L.i("map" + map.toString());
    }


    @Override
    @OnClick({R.id.iv_back, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_next:
                publishinvest(); //发布任务
                break;
        }
    }
}
