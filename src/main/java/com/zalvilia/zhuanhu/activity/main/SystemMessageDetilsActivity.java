/*
 * Shows the details of one order message. It reads "message_id" from the intent, requests the
 * message with the saved auth token, and fills the time and body views from the response. The
 * title text is fixed and the back icon closes the screen.
 */
package com.zalvilia.zhuanhu.activity.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalvilia.zhuanhu.Common.Constant;
import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.activity.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单消息详情
 */
public class SystemMessageDetilsActivity extends BaseActivity {
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.tv_name)
    TextView tvName;
    /**
     * The "message_id" extra, read when the request is built.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.systemmessagedetil_item);
        // Must run before the title is set and before the request, whose callback writes to the
        // injected views.
        ButterKnife.inject(this);
        tvTitle.setText("订单消息");
        setActionBar();
        getdata();
    }

    /**
     * 设置状态栏
     */
    private void setActionBar() {
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);
    }

    /**
     * Builds the request URL from the message id and the stored "auth_token", defaulting to an
     * empty token.
     */
    private void getdata() {
        id = getIntent().getStringExtra("message_id");
        String token = SPUtils.get(this, "auth_token", "").toString();
        String url = IURL.getInstance().systemdetils(id, token);
        L.i("me1=" + url);
        IURL.getInstance().GetData(this, url, new MyCallback(getBaseContext(), InformationCallBack, false));
    }

    /**
     * Fills the views only when errcode, read as text, equals "200". A null response, another code
     * or a missing key leaves the time and body empty with no message shown.
     */
    MyCallback.Myback InformationCallBack = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject jsonObject) {
            try {
                if (jsonObject != null) {
                    String Errcode = jsonObject.get("errcode").toString();
                    if (Errcode.equals("200")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        L.i("Me22=" + data);
                        String time = data.getString("message_time");
                        // message_time passes through Constant.timeLongConvert1 before display.
                        // message_body is shown as given.
                        tvTime.setText(Constant.timeLongConvert1(time));
                        tvName.setText(data.getString("message_body"));

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Left empty because the only clickable view, the back icon, is routed to onClick.
     */
    @Override
    protected void processClick(View view) {

    }

    /**
     * Finishes the activity on the back icon, the only id handled.
     */
    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
        }
    }
}
