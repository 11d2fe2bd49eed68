/*
 * Collects a feedback message and posts it to the server. A tap on the submit button runs tijiao,
 * which checks the network and the text, opens a progress dialog, and sends the content with the
 * stored auth token. FeedBackCallBack then closes that dialog and reports the reply. The dialog
 * field pd is shared between the two, so showdialog has to run before the POST is sent, or the
 * callback would find no dialog to dismiss.
 */
package com.zalvilia.zhuanhu.activity.setting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalvilia.zhuanhu.Common.CustomProgressDialog;
import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.NetUtils;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.activity.BaseActivity;

import java.util.HashMap;

import org.json.JSONObject;

public class FeedBackActivity extends BaseActivity {

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.activity_yijian_mess)
    EditText activityYijianMess;
    @InjectView(R.id.bt_commit)
    Button btCommit;
    /**
     * Assigned only in showdialog, which creates a new dialog for each submission.
     */
    private CustomProgressDialog pd;
    /**
     * True while the dialog is showing; cleared when the dialog is cancelled.
     */
    private boolean progressShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.inject(this);
        tvTitle.setText("意见反馈");
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);// 通知栏所需颜色

    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    @OnClick({R.id.iv_back, R.id.bt_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.bt_commit:
                tijiao();
                break;
        }
    }

    /**
     * Two checks run before anything is sent. If there is no connection, or the text trims to
     * empty (for example, three spaces become an empty string), only a toast is shown and no
     * dialog opens.
     */
    private void tijiao() {
        if (!NetUtils.isConnected(this)) {
            Toast.makeText(this, "网络连接错误，请检查网络连接", Toast.LENGTH_SHORT).show();
        } else {
            String feedback = activityYijianMess.getText().toString().trim();
            if (TextUtils.isEmpty(feedback)) {
                Toast.makeText(this, "提交的内容不能为空", Toast.LENGTH_SHORT).show();
            } else {
                showdialog();
                // If no token has been saved, the default passed here is used and the request is
                // still sent.
                String access_token = SPUtils.get(this, "auth_token", "").toString();
                String url = IURL.getInstance().FeedBackURL(access_token);
                HashMap<String, String> pramar = new HashMap<>();
                pramar.put("content", feedback);
                IURL.getInstance().POSTData(this, url, pramar, new MyCallback(this, FeedBackCallBack, false));

                L.i("url..............." + url);
            }
        }
    }

    MyCallback.Myback FeedBackCallBack = new MyCallback.Myback() {

        @Override
        public void execute(JSONObject jsonObject) {
            L.i("FeedBackActivity" + jsonObject);
            // The dialog is dismissed first so that it closes on every reply, including a null one
            // or one whose fields cannot be read.
            pd.dismiss();
            if (jsonObject != null) {
                Log.e("FeedBackActivity", jsonObject.toString());
                try {
                    // get throws when a key is missing, and the catch below swallows that, so the
                    // screen stays open with no message. Both values are shown as short toasts.
                    // Only an errcode whose string form is "200" closes the activity.
                    String errcode = jsonObject.get("errcode").toString();
                    T.showShort(FeedBackActivity.this, errcode);
                    String errmsg = jsonObject.get("errmsg").toString();
                    T.showShort(FeedBackActivity.this, errmsg);
                    if (errcode.equals("200")) {
                        FeedBackActivity.this.finish();
                    }
                } catch (Exception e) {

                }

            }


        }
    };

    private void showdialog() {
        progressShow = true;
        pd = CustomProgressDialog.createDialog(this, "正在提交...");
        pd.setCanceledOnTouchOutside(false);
        pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                progressShow = false;

            }
        });

        pd.show();


    }

}
