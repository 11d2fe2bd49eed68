/*
 * A form where a company enters its name, bank account, legal representative ID number and three
 * groups of certificate photos, then submits them. onCreate injects the views, adds three photo
 * fragments into their containers and requests the saved authentication record. The response
 * callback pre-fills the text fields and posts the saved image lists on the EventBus. Submitting
 * snapshots the fields and the fragments' adapter data, joins each image group into a
 * semicolon-separated string, checks the name and licence, and posts the form. The back icon and
 * the back key run the same check and either finish or show a leave dialog.
 */
package com.zalvilia.zhuanhu.activity.shangjiaruzhu;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zalvilia.zhuanhu.activity.Photo1Activity;
import com.zalvilia.zhuanhu.bean.MessageEvent1;
import com.zalvilia.zhuanhu.fragment.PersonMyFourFragment;
import com.zalvilia.zhuanhu.fragment.PersonMyHeadFragment;
import com.zalvilia.zhuanhu.fragment.PersonMySecondFragment;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.zalvilia.zhuanhu.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompanyCertifationActivity extends FragmentActivity {

    /**
     * These package-private fields are assigned by the generated injector when
     * ButterKnife.inject(this) runs in onCreate, and they are null before that.
     */
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    private ImageView imgReturn;
    @InjectView(R.id.title_root)
    LinearLayout titleRoot;
    @InjectView(R.id.et_companyname)
    EditText etCompanyname;
    @InjectView(R.id.bank_name)
    EditText bankName;
    @InjectView(R.id.et_cdcard)
    EditText etCdcard;
    @InjectView(R.id.yingye)
    TextView yingye;
    @InjectView(R.id.ll_photos1)
    LinearLayout llPhotos1;
    @InjectView(R.id.ll_photos2)
    LinearLayout llPhotos2;
    @InjectView(R.id.ll_photos4)
    LinearLayout llPhotos4;
    @InjectView(R.id.activity_tijiao)
    Button activityTijiao;
    @InjectView(R.id.tv_look1)
    TextView tvLook1;
    @InjectView(R.id.tv_look2)
    TextView tvLook2;
    @InjectView(R.id.tv_look3)
    TextView tvLook3;

    private String photoURL;
    private String email;
    private String phone;
    /**
     * The list fields hold snapshots of the three fragments' adapter data, and checkInspect or
     * savephotos refreshes them; they are null until one of those runs.
     */
    private ArrayList<String> photolist;
    private ArrayList<String> photolist1;
    private ArrayList<String> photolist2;
    private ArrayList<String> photolist3;
    /**
     * Rebuilt from scratch on every submit, so a failed attempt leaves nothing behind for the next
     * one.
     */
    private StringBuffer strBuffer;
    private StringBuffer strBuffer1;
    private StringBuffer strBuffer2;
    private StringBuffer strBuffer3;
    private PersonMyHeadFragment mFragment;
    private PersonMySecondFragment mFragment1;
    private PersonMyFourFragment mFragment3;
    private final int MSG_UPLOAD_SUCCESS = 3;
    private final int MSG_UPLOAD_FAILED = 4;
    private final int MSG_UPLOAD_PROGRES = 5;
    /**
     * Comes from the "changetype" intent extra and is passed to every fragment. When it equals
     * "change", the callback locks each text field that it pre-fills from the server.
     */
    private String type;
    private String company_name;
    private String bank_number;
    private String idcard_num;
    private Boolean ismodiy;
    private JSONArray refreshArray = new JSONArray();
    private JSONArray refreshArray1 = new JSONArray();
    private JSONArray refreshArray2 = new JSONArray();
    /**
     * These lists are appended to in the information callback and never cleared, and onCreate
     * issues that request only once.
     */
    private ArrayList<String> list = new ArrayList<>();
    private ArrayList<String> list1 = new ArrayList<>();
    private ArrayList<String> list2 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_certification);
        // Injection must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.inject(this);

        tvTitle.setText("企业实名认证");
        // Read before addFragment, because each fragment's arguments carry it. It is null when the
        // extra is absent, and then no "change" check matches.
        type = this.getIntent().getStringExtra("changetype");

        setActionBar();

       // The fragments and views exist before getdata runs, so the response callback can fill
       // them.
       addFragment();
        ismodiy = false;

        getdata();
    }

    /**
     * Sends a GET for the "authentication" info using the stored auth token, which defaults to ""
     * when none is saved. The response goes to InformationCallBack.
     */
    private void getdata() {
        //线上获取数据
        String auth_token = SPUtils.get(this, "auth_token", "").toString();
        String url = IURL.getInstance().CustomerinfoURL(auth_token, "authentication");
        L.i("me9=" + url);
        IURL.getInstance().GetData(this, url, new MyCallback(getBaseContext(), InformationCallBack, false));
    }

    private void setActionBar() {
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);//通知栏所需颜色
    }

    /**
     * The five ids match the listeners set in the injector, but only iv_back, tv_look1 and
     * activity_tijiao have cases; clicks on tv_look2 and tv_look3 reach default and do nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_look1, R.id.activity_tijiao, R.id.tv_look2, R.id.tv_look3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Must run first, because the condition below reads the fields that checkInspect
                // fills; before any snapshot they are null.
                checkInspect();
                // The screen closes directly only when all three texts and all three photo lists
                // are empty; any input leads to the leave dialog.
                if (company_name.isEmpty() && bank_number.isEmpty() && idcard_num.isEmpty() && photolist.size() == 0 && photolist1.size() == 0 && photolist3.size() == 0) {
                    finish();
                } else {
                    DialogUtils.showDropoutDialog(this);
                }
                break;
            case R.id.tv_look1:
                ActivityUtils.startActivity(this, Photo1Activity.class);
                break;
            case R.id.activity_tijiao:
                tijiao();
                break;
            default:
                break;
        }
    }

    /**
     * Refreshes the three photo-list fields from the fragments' adapters, just as checkInspect
     * does, and copies each list into a local JSONArray.
     */
    private void savephotos() {
        //保存第一次添加的图片地址
        photolist = mFragment.getAdapeterData();
        JSONArray array = new JSONArray();
        for (int i = 0; i < photolist.size(); i++) {
            array.put(photolist.get(i));
        }
        photolist1 = mFragment1.getAdapeterData();
        JSONArray array1 = new JSONArray();
        for (int i = 0; i < photolist1.size(); i++) {
            array1.put(photolist1.get(i));
        }
        photolist3 = mFragment3.getAdapeterData();
        JSONArray array3 = new JSONArray();
        for (int i = 0; i < photolist3.size(); i++) {
            array3.put(photolist3.get(i));
        }
    }

    /**
     * All three fragments are added in one transaction and committed once. Each one receives
     * max_num1 = 4 and the change type in its arguments.
     */
    private void addFragment() {
        //开始事务
        FragmentManager mManager = getSupportFragmentManager();
        FragmentTransaction mTransaction = mManager.beginTransaction();
        //添加第一个fragment

        mFragment = new PersonMyHeadFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt("max_num1", 4);
        mBundle.putString("changetype", type);
        mFragment.setArguments(mBundle);
        // The container ids are the same ones the injector binds as llPhotos1, llPhotos2 and
        // llPhotos4.
        mTransaction.add(R.id.ll_photos1, mFragment);

        mFragment1 = new PersonMySecondFragment();
        Bundle mBundle1 = new Bundle();
        mBundle1.putInt("max_num1", 4);
        mBundle1.putString("changetype", type);
        mFragment1.setArguments(mBundle1);
        mTransaction.add(R.id.ll_photos2, mFragment1);


        mFragment3 = new PersonMyFourFragment();
        Bundle mBundle3 = new Bundle();
        mBundle3.putInt("max_num1", 4);
        mBundle3.putString("changetype", type);
        mFragment3.setArguments(mBundle3);
        mTransaction.add(R.id.ll_photos4, mFragment3);

        mTransaction.commit();
    }

    /**
     * Takes a snapshot of the form. Trimming means input made only of whitespace counts as empty
     * in the back checks and in validation.
     */
    private void checkInspect() {
        company_name = etCompanyname.getText().toString().trim();
        bank_number = bankName.getText().toString().trim();//账号
        idcard_num = etCdcard.getText().toString().trim();//法人身份证号码
        photolist = mFragment.getAdapeterData();//执照
        photolist1 = mFragment1.getAdapeterData();//其他证件
        photolist3 = mFragment3.getAdapeterData();//其他资料
    }

    /**
     * Builds the three image strings before validating, because the licence check tests the first
     * joined string.
     */
    private void tijiao() {
        checkInspect();
        L.i("dat1" + company_name);
        // For example, ["<host prefix>a.jpg", "b.jpg"] becomes "a.jpg;b.jpg". A single image gets
        // no semicolon, and an empty list yields "".
        strBuffer = new StringBuffer();
        for (int i = 0; i < photolist.size(); i++) {
            if (i != photolist.size() - 1) {
                String img = photolist.get(i);
                // replace removes every occurrence of the media host prefix, leaving the stored
                // key; entries without the prefix are kept unchanged.
                if (img.contains("http://media-bucket.example/")) {
                    img = img.replace("http://media-bucket.example/", "");
                }
                strBuffer.append(img + ";");
            } else {
                String img = photolist.get(i);
                if (img.contains("http://media-bucket.example/")) {
                    img = img.replace("http://media-bucket.example/", "");
                }
                strBuffer.append(img);
            }
        }

        strBuffer1 = new StringBuffer();
        for (int i = 0; i < photolist1.size(); i++) {
            if (i != photolist1.size() - 1) {
                String img = photolist1.get(i);
                if (img.contains("http://media-bucket.example/")) {
                    img = img.replace("http://media-bucket.example/", "");
                }
                strBuffer1.append(img + ";");
            } else {
                String img = photolist1.get(i);
                if (img.contains("http://media-bucket.example/")) {
                    img = img.replace("http://media-bucket.example/", "");
                }
                strBuffer1.append(img);
            }
        }

        strBuffer3 = new StringBuffer();
        for (int i = 0; i < photolist3.size(); i++) {
            if (i != photolist3.size() - 1) {
                String img = photolist3.get(i);
                if (img.contains("http://media-bucket.example/")) {
                    img = img.replace("http://media-bucket.example/", "");
                }
                strBuffer3.append(img + ";");
            } else {
                String img = photolist3.get(i);
                if (img.contains("http://media-bucket.example/")) {
                    img = img.replace("http://media-bucket.example/", "");
                }
                strBuffer3.append(img);
            }
        }


        // Only the company name and at least one licence image are required. The bank number, the
        // ID number and the other two image groups may be empty.
        if (TextUtils.isEmpty(company_name)) {
            Toast.makeText(this, "请填写机构名称", Toast.LENGTH_SHORT).show();
        } else if (String.valueOf(strBuffer).isEmpty()) {
            Toast.makeText(this, "请上传营业执照", Toast.LENGTH_SHORT).show();
        } else {
            String auth_token = SPUtils.get(this, "auth_token", "").toString();
            String url = IURL.getInstance().CompanyCertifation("2", auth_token);

            HashMap<String, String> map = new HashMap<>();
            map.put("company_name", company_name);
            map.put("bank_number", bank_number);
            map.put("idcard_num", idcard_num);
            // Concatenating with "" turns each StringBuffer into its current string.
            map.put("license", strBuffer + "");
            L.i("sb=" + strBuffer);
            map.put("professionals", strBuffer1 + "");
            L.i("sb1=" + strBuffer1);
            map.put("informations", strBuffer3 + "");
            L.i("sb3=" + strBuffer3);
            // The server's reply is handled by PublishYouliaoCallBack.
            IURL.getInstance().POSTData(this, url, map, new MyCallback(this, PublishYouliaoCallBack, true));
        }
    }

    /**
     * The back key goes through the same emptiness check as the back icon. The method returns
     * false for every key, including back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            checkInspect();
            if (company_name.isEmpty() && bank_number.isEmpty() && idcard_num.isEmpty() && photolist.size() == 0 && photolist1.size() == 0 && photolist3.size() == 0) {
                finish();
            } else {
                DialogUtils.showDropoutDialog(this);
            }
        }
        return false;
    }

    /**
     * Acts only when the response has errcode "200". Any missing key or type mismatch raises
     * JSONException, which is caught and logged, so none of the later steps (lists, event, field
     * filling) happen for that response.
     */
    MyCallback.Myback InformationCallBack = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject object) {
            try {

                if (object != null) {
                    String errcode = object.get("errcode").toString();
                    if (errcode.equals("200")) {

                        JSONObject da1 = object.getJSONObject("data");
                        L.i("da1=" + da1);
                        JSONObject auth = da1.getJSONObject("authentication");
                        // The value is discarded, but the call still needs store_type to be
                        // present; if it is absent, parsing stops here.
                        auth.getString("store_type");
                        // These locals shadow the activity fields of the same names, so the fields
                        // are still set only by checkInspect.
                        String company_name = auth.getString("company_name");
                        String bank_number = auth.getString("bank_number");
                        String idcard_num = auth.getString("idcard_num");
                        refreshArray = auth.getJSONArray("license");
                        refreshArray1 = auth.getJSONArray("professionals");
                        refreshArray2 = auth.getJSONArray("informations");
                        for (int i = 0; i < refreshArray.length(); i++) {
                            String im = refreshArray.getString(i);
                            L.i("im=" + im);
                            list.add(im);

                            L.i("list=" + list);
                        }
                        for (int i = 0; i < refreshArray1.length(); i++) {
                            String im1 = refreshArray1.getString(i);
                            L.i("im1=" + im1);
                            list1.add(im1);
                        }
                        for (int i = 0; i < refreshArray2.length(); i++) {
                            String im2 = refreshArray2.getString(i);
                            L.i("im2=" + im2);
                            list2.add(im2);

                        }

                        // One event carries all three saved image lists, for any subscriber
                        // registered on the default bus.
                        MessageEvent1 msg = new MessageEvent1();
                        msg.setList(list);
                        msg.setList1(list1);
                        msg.setList2(list2);
                        EventBus.getDefault().post(msg);

                        // org.json returns the text "null" for a JSON null, so both that text and
                        // an empty value leave the field untouched.
                        if (!"null".equals(company_name) && !TextUtils.isEmpty(company_name)) {
                            // In change mode a field that the server already filled can no longer
                            // be focused, so it cannot be edited.
                            if ("change".equals(type)) {
                                etCompanyname.setFocusable(false);
                                etCompanyname.setFocusableInTouchMode(false);
                            }
                            etCompanyname.setText(company_name);
                        }
                        if (!"null".equals(bank_number) && !TextUtils.isEmpty(bank_number)) {
                            if ("change".equals(type)) {
                                bankName.setFocusable(false);
                                bankName.setFocusableInTouchMode(false);
                            }
                            bankName.setText(bank_number);
                        }
                        if (!"null".equals(idcard_num) && !TextUtils.isEmpty(idcard_num)) {
                            if ("change".equals(type)) {
                                etCdcard.setFocusable(false);
                                etCdcard.setFocusableInTouchMode(false);
                            }
                            etCdcard.setText(idcard_num);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Shows the server's errmsg whatever the outcome; only errcode "200" also broadcasts and
     * closes the screen.
     */
    MyCallback.Myback PublishYouliaoCallBack = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject object) {
            if (object != null) {
                L.i("PublishYouliaoCallBack" + object);
                try {
                    String errcode = object.get("errcode").toString();
                    String errmsg = object.get("errmsg").toString();
                    if (errcode.equals("200")) {
                        T.showShort(CompanyCertifationActivity.this, errmsg);
                        // A plain String event on the default bus tells String subscribers that
                        // the submission succeeded, before this activity finishes.
                        EventBus.getDefault().post("提交成功");
                        finish();
                    } else {
                        T.showShort(CompanyCertifationActivity.this, errmsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };
}
