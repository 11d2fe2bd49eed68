/*
 * Form screen that publishes a free "find family" task from a title, a details text and images
 * gathered by an embedded PersonMyHeadFragment. Confirm re-reads the text fields and checks title,
 * details and image count in that order. Only when all three pass does it post the form; an
 * errcode 200 reply sets RESULT_OK and closes the screen. Back, from the toolbar arrow or the
 * hardware key, closes at once on an empty form and otherwise shows a leave-confirm dialog.
 * strFullname and strDetails are filled only by checkInspect, so each path calls it before reading
 * them.
 */
package com.zalvilia.zhuanhu.activity.publishtask;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.fragment.PersonMyHeadFragment;
import com.zalvilia.zhuanhu.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BenefitFindActivity extends BaseActivity {

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.task_fullname)
    EditText taskFullname;
    @InjectView(R.id.frame_layout)
    FrameLayout frameLayout;
    @InjectView(R.id.task_details)
    EditText taskDetails;
    @InjectView(R.id.btnsure)
    Button btnsure;
    /**
     * Null until checkInspect runs; holds the trimmed title, and strDetails below holds the
     * trimmed details.
     */
    private String strFullname;
    private String strDetails;
    private PersonMyHeadFragment mFragment;
    /**
     * Filled from the fragment only when the request parameters are built.
     */
    private ArrayList<String> imaglist;
    private StringBuffer mStrBuffer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_benefit_find);
        ButterKnife.inject(this);
        setTiteActionBars();
        addFragment();
        tvTitle.setText("公益寻家人");
    }

    /**
     * The fragment is created, given its arguments and added into frame_layout in one transaction.
     */
    private void addFragment() {
        FragmentManager mManagers = getSupportFragmentManager();
        FragmentTransaction mTransaction = mManagers.beginTransaction();
        mFragment = new PersonMyHeadFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt("max_num1",3);
        // Arguments are set before the transaction adds the fragment, because Fragment rejects
        // setArguments once it is active.
        mFragment.setArguments(mBundle);
        mTransaction.add(R.id.frame_layout, mFragment);
        mTransaction.commit();
    }

    @Override
    protected void processClick(View v) {

    }

    @OnClick({R.id.iv_back, R.id.btnsure})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                checkInspect();
                // Because the text is trimmed, a form holding only whitespace and no images counts
                // as empty and closes without the dialog.
                if(strFullname.isEmpty() && strDetails.isEmpty() && mFragment.getAdapeterData().size() == 0) {
                    finish();
                }else {
                    DialogUtils.showDropoutDialog(BenefitFindActivity.this);
                }

                break;
            case R.id.btnsure:
                checkInspect();
                remindToast();
                break;
        }
    }

    //判断输入框
    private void checkInspect() {
        strFullname = taskFullname.getText().toString().trim();
        strDetails = taskDetails.getText().toString().trim();
    }

    //判断输入框是否为空
    private void remindToast() {
        // The first failing check shows its toast and stops. Example: with a title filled in but
        // blank details, only the task-details toast appears and nothing is sent.
        if (strFullname.isEmpty()) {
            T.showShort(this,"请填写发布标题");
        } else if (strDetails.isEmpty()) {
            T.showShort(this,"请填写任务详情");
        } else if (mFragment.getAdapeterData().size() == 0){
            T.showShort(this, "请上传图片");
        }else {
            publishSearchPeople();
        }
    }

    //发布
    private void publishSearchPeople() {
        MyCallback.Myback CallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("SurveyActivity+publishtask=" + jsonObject);
                if (jsonObject != null) {
                    try {
                        String status = jsonObject.get("errcode").toString();
                        String strerrmsg = jsonObject.get("errmsg").toString();
                        // On success the result is set before finishing, so the caller's
                        // onActivityResult sees RESULT_OK.
                        if (status.equals("200")) {
                            setResult(RESULT_OK);
                            finish();
                        }
                        // This toast sits outside the if, so the server's errmsg is shown on
                        // success and on failure alike.
                        T.showShort(BenefitFindActivity.this, strerrmsg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // The auth token read from preferences goes into the URL, while the form fields travel in
        // the POST body map.
        String auth_token = SPUtils.get(this, "auth_token", "").toString();
        Map<String, String> map = new HashMap<String, String>();
        putparameter(map);
        String url = IURL.getInstance().SearchPeoplekUrl(auth_token);
        IURL.getInstance().POSTData(this, url, map, new MyCallback(BenefitFindActivity.this, CallBack, true));
    }


    //上传参数
    private void putparameter(Map<String, String> map) {
        imaglist = mFragment.getAdapeterData();
        mStrBuffer = new StringBuffer();
        // Joins the image entries with ";" and no trailing separator. Example: [a, b, c] becomes
        // "a;b;c", and an empty list becomes an empty string.
        for (int i = 0; i < imaglist.size(); i++) {
            if (i != (imaglist.size() - 1)) {
                mStrBuffer.append(imaglist.get(i) + ";");
            } else {
                mStrBuffer.append(imaglist.get(i));
            }
        }
        // Every parameter except task_fullname, task_details and images is a constant here; only
        // those three come from the form.
        map.put("tracing_type", "free");
        map.put("tc_id", "7");
        map.put("task_fullname", strFullname);
        map.put("task_sex", "1");
        map.put("task_birthdate", "2016-8-10");
        map.put("task_disappearance_date", "2016-8-10");
        map.put("task_disappearance_location", "长沙");
        map.put("task_birthplace", "长沙");
        map.put("task_hight", "182");
        map.put("task_service_fee_amount", "100");
        map.put("task_contact", "13000000000");
        map.put("task_term", "180");
        map.put("task_confirm_type", "1");
        map.put("task_details", strDetails);
        map.put("images", mStrBuffer + "");
        L.i(" map.toString()" + map.toString());
    }

    //物理键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key runs the same empty-form check as the toolbar arrow.
        // super.onKeyDown is never called, so the base class's key handling does not run for any
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            checkInspect();
            if(strFullname.isEmpty() && strDetails.isEmpty() && mFragment.getAdapeterData().size() == 0) {
                finish();
            }else {
                DialogUtils.showDropoutDialog(BenefitFindActivity.this);
            }
        }
        return false;
    }
}
