/*
 * A screen where a person enters a name, sex, ID number and ID-card photos; it loads any saved
 * authentication data from the server and posts the edited form back. onCreate binds the views,
 * puts a photo fragment in the photo container and starts a GET whose callback fills the fields
 * and hands the stored photo URLs to subscribers through EventBus. Submitting and both ways of
 * leaving go through checkInspect. checkInspect refreshes the shared name, sex, idcard_num and
 * photolist fields that those paths then test. In "change" mode, fields that already hold saved
 * values are locked.
 */
package com.zalvilia.zhuanhu.activity.shangjiaruzhu;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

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
import com.zalvilia.zhuanhu.activity.PhotoActivity;
import com.zalvilia.zhuanhu.bean.MessageEvent2;
import com.zalvilia.zhuanhu.fragment.PersonMyHeadFragment;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.zalvilia.zhuanhu.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonCertificationActivity extends BaseActivity {

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.et_name)
    EditText etName;
    @InjectView(R.id.rt_man)
    RadioButton man;
    @InjectView(R.id.rt_woman)
    RadioButton woman;
    @InjectView(R.id.et_idcard)
    EditText etIdcard;
    @InjectView(R.id.ll_photos1)
    LinearLayout llPhotos1;
    @InjectView(R.id.activity_tijiao)
    Button activityTijiao;
    @InjectView(R.id.tv_look1)
    TextView tvLook1;
    private final int MSG_UPLOAD_SUCCESS = 3;
    private final int MSG_UPLOAD_FAILED = 4;
    private final int MSG_UPLOAD_PROGRES = 5;
    private PersonMyHeadFragment mFragment;
    private ImageView imgReturn;
    private StringBuffer strBuffer;
    private JSONArray refreshArray = new JSONArray();
    private ArrayList<String> list = new ArrayList<>();
    private Boolean ismodiy;
    private String photoURL;
    private ArrayList<String> photolist;
    private String name,sex,idcard_num,phone,email,type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_certification);
        // Injection must come before any use of the view fields, such as setting the title on the
        // next line.
        ButterKnife.inject(this);
        tvTitle.setText("个人实名认证");
        // type is read before addFragment because the fragment receives it in its arguments, and
        // the load callback later tests it to decide whether to lock fields.
        type = getIntent().getStringExtra("changetype");
        // mFragment is created here, and checkInspect reads the photo list from it, so every click
        // and key path depends on this having run.
        addFragment();
        ismodiy = false;
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
// enable status bar tint
        tintManager.setStatusBarTintEnabled(true);
// set a custom tint color for status bar
        tintManager.setStatusBarTintResource(R.color.main_toolbar);
        getdata();
    }

    @Override
    protected void processClick(View v) {

    }

    private void getdata() {

        // The token falls back to an empty string when none is stored; the log masks it only when
        // non-empty, because replacing an empty string would insert the mask between every
        // character.
        String token = SPUtils.get(this, "auth_token", "").toString();
        String url = IURL.getInstance().CustomerinfoURL(token, ("authentication"));
        // keep the auth token out of the log
        L.i("me10=" + (token.isEmpty() ? url : url.replace(token, "***")));
        // The response is handled by InformationCallBack below.
        IURL.getInstance().GetData(this, url,
                new MyCallback(getBaseContext(), InformationCallBack, false));
    }
    private void savephotos() {
        photolist = mFragment.getAdapeterData();
        JSONArray array = new JSONArray();
        for (int i=0;i<photolist.size();i++){

            array.put(photolist.get(i));
        }



    }
    private void addFragment() {
        FragmentManager mManager = getSupportFragmentManager();
        FragmentTransaction mTransaction = mManager.beginTransaction();
        mFragment = new PersonMyHeadFragment();

        Bundle mBundle = new Bundle();
        mBundle.putInt("max_num1", 2);
        mBundle.putString("changetype",type);
        mFragment.setArguments(mBundle);
        // The fragment is placed inside the ll_photos1 container, which holds the photo area in
        // the layout.
        mTransaction.add(R.id.ll_photos1, mFragment);
        mTransaction.commit();
    }
    MyCallback.Myback InformationCallBack = new MyCallback.Myback() {

        @Override
        public void execute(JSONObject mJSONObject) {
            try {
                // errcode is compared as text, so both a numeric 200 and the string "200" pass;
                // any other code, or a null response, leaves the form untouched.
                if (mJSONObject != null && mJSONObject.get("errcode").toString().equals("200")) {
                    JSONObject da1 = mJSONObject.getJSONObject("data");
                    L.i("da1=" + da1);
                    JSONObject da = da1.getJSONObject("authentication");
                    String store_type = da.getString("store_type");
                    String personal_name = da.getString("personal_name");
                    String idcard_num = da.getString("idcard_num");
                    String personal_sex = da.getString("personal_sex");
                    // The saved idcards URLs are appended to list and posted as a MessageEvent2,
                    // so whichever subscriber is registered receives the stored photos.
                    refreshArray = da.getJSONArray("idcards");
                    for (int i=0;i<refreshArray.length();i++){

                        String url=refreshArray.getString(i);
                        list.add(url);

                    }
                    MessageEvent2 msg2=new MessageEvent2();
                    msg2.setList(list);
                    L.i("list="+list);
                    EventBus.getDefault().post(msg2);


                    // org.json's getString turns a JSON null into the text "null", so that literal
                    // is rejected along with an empty string before a value is shown.
                    if (!"null".equals(personal_name) && !TextUtils.isEmpty(personal_name)) {

                        // In change mode, a field that already has a saved value is made
                        // unfocusable so it cannot be edited; without a saved value it stays
                        // editable.
                        if ("change".equals(type)){
                            etName.setFocusable(false);
                            etName.setFocusableInTouchMode(false);
                        }


                        etName.setText(personal_name);
                    }
                    // "1" checks woman and "0" checks man, the same codes checkInspect writes
                    // back; any other value leaves both buttons as they were.
                    if ("1".equals(personal_sex)) {
                        if ("change".equals(type)){

                            woman.setEnabled(false);
                        }
                        woman.setChecked(true);
                    } else if ("0".equals(personal_sex)) {
                        if ("change".equals(type)){

                            man.setEnabled(false);
                        }
                        man.setChecked(true);
                    }
                    if (!"null".equals(idcard_num) && !TextUtils.isEmpty(idcard_num)) {
                        if ("change".equals(type)){
                            etIdcard.setFocusable(false);
                            etIdcard.setFocusableInTouchMode(false);
                        }
                        etIdcard.setText(idcard_num);

                    }


                }

            } catch (JSONException e) {
                // A missing key stops the fill at that point, and fields already set before it
                // keep their values.
                e.printStackTrace();
            }


        }
    };
    @Override
    @OnClick({R.id.iv_back, R.id.tv_look1, R.id.activity_tijiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                checkInspect();
                // checkInspect has just refreshed the fields, so name and idcard_num are non-null
                // here. With no text and no photos the screen closes at once; otherwise
                // DialogUtils shows its dropout dialog.
                if (name.isEmpty() && idcard_num.isEmpty() && photolist.size()==0) {
                    finish();
                } else {
                    DialogUtils.showDropoutDialog(this);
                }
                break;
            case R.id.tv_look1:

                ActivityUtils.startActivity(this, PhotoActivity.class);
                break;
            case R.id.activity_tijiao:
                tijiao();
                break;

        }

    }
    /**
     * Copies the current form into the shared fields. sex is only overwritten when a button is
     * checked, so with neither checked it keeps its earlier value, which starts as null.
     */
    private void checkInspect() {
        // 商家名称
        name = etName.getText().toString().trim();
        if (man.isChecked()) {
            sex = "0";
        } else if (woman.isChecked()) {
            sex = "1";
        }
        // 身份证号码
        idcard_num = etIdcard.getText().toString().trim();
        photolist = mFragment.getAdapeterData();
    }
    private void tijiao() {
        checkInspect();
        L.i("da4="+photolist.toString());
        strBuffer=new StringBuffer();
        // Joins the photo paths with ';' after stripping the fixed media host prefix: [prefix +
        // a.jpg, b.jpg] gives a.jpg;b.jpg, a single photo has no separator, and no photos give an
        // empty string.
        for (int i=0;i<photolist.size();i++){
            if (i!=photolist.size()-1){
                String s=photolist.get(i);
                if (s.contains("http://media-bucket.example/")){
                    s=s.replace("http://media-bucket.example/","");
                }
                strBuffer.append(s+";");
            }else {
                String s=photolist.get(i);
                if (s.contains("http://media-bucket.example/")){
                    s=s.replace("http://media-bucket.example/","");
                }
                strBuffer.append(s);
            }
        }
        // The checks run in order name, sex, ID number; the first empty one shows a toast and
        // nothing is sent. Photos are not required to submit.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "请填写机构名称", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(sex)) {
            Toast.makeText(this, "请填写开户行账号", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(idcard_num)) {
            Toast.makeText(this, "请填写身份证号码", Toast.LENGTH_SHORT).show();

        } else {

            // The token goes into the URL while the form values go in the POST body; the reply is
            // handled by PublishYouliaoCallBack.
            String url = IURL.getInstance().PersonCertifation("1",SPUtils.get(this,"auth_token","").toString());
            HashMap<String, String> mHashMap = new HashMap<>();
            mHashMap.put("name", name);
            mHashMap.put("sex", sex);
            mHashMap.put("idcard_num", idcard_num);
            mHashMap.put("idcards", strBuffer+"");
            L.i("str="+strBuffer.toString());
            IURL.getInstance().POSTData(this, url, mHashMap,
                    new MyCallback(this, PublishYouliaoCallBack, true));
        }
    }
    MyCallback.Myback PublishYouliaoCallBack = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject jsonObject) {
            if (jsonObject != null) {
                L.i("PublishYouliaoCallBack" + jsonObject);
                try {
                    String errcode = jsonObject.get("errcode").toString();
                    String errmsg = jsonObject.get("errmsg").toString();
                    // On code 200 the server's message is shown, a plain success string is posted
                    // on EventBus for any listener, and the screen closes; any other code only
                    // shows the message.
                    if (errcode.equals("200")) {

                        T.showShort(PersonCertificationActivity.this, errmsg);
                        EventBus.getDefault().post("提交成功");
                        finish();
                    } else {
                        T.showShort(PersonCertificationActivity.this, errmsg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key returns false without calling the superclass; the back key first applies the
        // same empty-form check as the back icon.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                checkInspect();
                if (name.isEmpty() && idcard_num.isEmpty() && photolist.size()==0) {
                    finish();
                } else {
                    DialogUtils.showDropoutDialog(this);
                }
                break;
        }
        return false;
    }
}
