/*
 * Shows five integrity-guarantee options, each with an image, a description and a check button,
 * and posts the chosen ids to the server. onCreate binds the views and calls getdata to load the
 * option texts and images. Only when that load succeeds does its callback call getdata1, which
 * loads the options the customer already holds and checks them. The fields flag1 to flag5 mirror
 * each button's checked state so a tap can toggle it, and option 5 excludes the other four.
 * Submitting builds a semicolon list from the checked buttons and posts it, and a 200 reply closes
 * the screen.
 */
package com.zalvilia.zhuanhu.activity.shangjiaruzhu;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.zalvilia.zhuanhu.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JoinHonestActivity extends BaseActivity {


    /**
     * These fields are filled by ButterKnife.inject in onCreate and nulled by the injector's
     * reset. Their ids must exist in activity_joinhonest.
     */
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.title_root)
    LinearLayout titleRoot;
    @InjectView(R.id.iv_honest)
    ImageView ivHonest;
    @InjectView(R.id.iv_complete)
    ImageView ivComplete;
    @InjectView(R.id.tv_contnet1)
    TextView tvContnet1;
    @InjectView(R.id.bt_join1)
    RadioButton btJoin1;
    @InjectView(R.id.ll_wancheng)
    LinearLayout llWancheng;
    @InjectView(R.id.iv_maintain)
    ImageView ivMaintain;
    @InjectView(R.id.tv_content2)
    TextView tvContent2;
    @InjectView(R.id.bt_join2)
    RadioButton btJoin2;
    @InjectView(R.id.ll_weihu)
    LinearLayout llWeihu;
    @InjectView(R.id.iv_yuanze)
    ImageView ivYuanze;
    @InjectView(R.id.tv_contnet3)
    TextView tvContnet3;
    @InjectView(R.id.bt_join3)
    RadioButton btJoin3;
    @InjectView(R.id.ll_yuanze)
    LinearLayout llYuanze;
    @InjectView(R.id.iv_yuanma)
    ImageView ivYuanma;
    @InjectView(R.id.tv_content4)
    TextView tvContent4;
    @InjectView(R.id.bt_join4)
    RadioButton btJoin4;
    @InjectView(R.id.ll_yuanma)
    LinearLayout llYuanma;
    @InjectView(R.id.iv_notjoin)
    ImageView ivNotjoin;
    @InjectView(R.id.tv_content5)
    TextView tvContent5;
    @InjectView(R.id.bt_join5)
    RadioButton btJoin5;
    @InjectView(R.id.ll_notjion)
    LinearLayout llNotjion;
    @InjectView(R.id.bt_commit)
    Button btCommit;
    /**
     * Each flag tracks whether the matching btJoin is checked. Taps flip it, and
     * InformationCallBack1 sets it to true for the options the server reports. The flags are
     * Boolean objects read through auto-unboxing.
     */
    private Boolean flag1 = false;
    private Boolean flag2 = false;
    private Boolean flag3 = false;
    private Boolean flag4 = false;
    private Boolean flag5 = false;

    private String mMaintain;
    private String mYuanze;
    private String mYuanma;
    private String mjsonfinish;
    /**
     * These hold the last arrays read from the two load responses. refreshArray needs at least
     * five entries to fill the screen.
     */
    private JSONArray refreshArray = new JSONArray();
    private JSONArray refreshArray1 = new JSONArray();
    private StringBuffer strBuffer;
    /**
     * Ids of the checked options, rebuilt on every submit.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Page opened by a tap on iv_honest.
     */
    private String banurl = "http://www.mall.example/html/credit_agreement.html";
    /**
     * Read from the changetype extra; it selects which submit URL tijiao1 uses.
     */
    private String type;
    /**
     * Set in tijiao1. Because it is a field, a type other than the two handled leaves the previous
     * value in place, which is null on the first submit.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joinhonest);
        // Must run after setContentView so the ids exist, and before any bound field is used
        // below.
        ButterKnife.inject(this);
        tvTitle.setText("加入诚信保障");
        type = getIntent().getStringExtra("changetype");
        //设置顶部颜色
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);

        // The reply arrives later through InformationCallBack, so no button state is set by this
        // call here.
        getdata();
        // A RadioButton does not uncheck itself on a second tap, so this listener sets the checked
        // state from flag1 and then flips the flag. For example, with flag1 false a tap checks the
        // button and sets flag1 to true. The next tap unchecks it and sets flag1 back to false.
        btJoin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag1) {
                    btJoin1.setChecked(false);
                    flag1 = !flag1 ? true : false;
                } else if (!flag1) {

                    btJoin1.setChecked(true);
                    flag1 = !flag1 ? true : false;
                }

            }
        });
        // Same toggle as btJoin1, with the branches written in the opposite order.
        btJoin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!flag2) {
                    btJoin2.setChecked(true);
                    flag2 = !flag2 ? true : false;
                } else {
                    btJoin2.setChecked(false);
                    flag2 = !flag2 ? true : false;
                }

            }
        });
        btJoin3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!flag3) {
                    btJoin3.setChecked(true);
                    flag3 = !flag3 ? true : false;
                } else {
                    btJoin3.setChecked(false);
                    flag3 = !flag3 ? true : false;
                }

            }
        });
        btJoin4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!flag4) {
                    btJoin4.setChecked(true);
                    flag4 = !flag4 ? true : false;
                } else {
                    btJoin4.setChecked(false);
                    flag4 = !flag4 ? true : false;
                }

            }
        });
        // Option 5 excludes the rest. Checking it unchecks options 1 to 4, clears their flags and
        // disables them. Unchecking it re-enables them but leaves them unchecked.
        btJoin5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!flag5) {
                    btJoin5.setChecked(true);
                    flag5 = !flag5 ? true : false;
                    btJoin1.setChecked(false);
                    flag1 = false;
                    btJoin2.setChecked(false);
                    flag2 = false;
                    btJoin3.setChecked(false);
                    flag3 = false;
                    btJoin4.setChecked(false);
                    flag4 = false;
                    btJoin1.setEnabled(false);
                    btJoin2.setEnabled(false);
                    btJoin3.setEnabled(false);
                    btJoin4.setEnabled(false);
                } else {
                    btJoin5.setChecked(false);
                    flag5 = !flag5 ? true : false;
                    btJoin1.setEnabled(true);
                    btJoin2.setEnabled(true);
                    btJoin3.setEnabled(true);
                    btJoin4.setEnabled(true);
                }

            }
        });


    }

    /**
     * The local url shadows the field. Only the option list is fetched here; the customer's own
     * choices are fetched after it succeeds.
     */
    private void getdata() {
        String url = IURL.getInstance().getCategoryUrl("integrity", 0);
        L.i("me3=" + url);
        IURL.getInstance().GetData(this, url, new MyCallback(getBaseContext(), InformationCallBack, false));
    }

    /**
     * Runs only from InformationCallBack once all five rows are filled, so the checks it applies
     * land on populated rows.
     */
    private void getdata1() {
        String url = IURL.getInstance().CustomerinfoURL(SPUtils.get(this, "auth_token", "").toString(), "integrity");
        L.i("me9=" + url);
        IURL.getInstance().GetData(this, url, new MyCallback(getBaseContext(), InformationCallBack1, false));
    }

    /**
     * Views are told apart by id. The ids routed here are those in the annotation, which the
     * injector also wires.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.iv_honest, R.id.ll_wancheng, R.id.ll_weihu, R.id.bt_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.iv_honest:
                ActivityUtils.startMainBannerActivity(this, banurl, "商城诚信保障协议指南");

                break;
            // Nothing is validated before submitting, so an empty selection is posted as well.
            case R.id.bt_commit:
                tijiao1();
                break;
        }
    }

    @Override
    protected void processClick(View v) {

    }

    /**
     * Needs errcode 200 and a data.integrity_list whose entries are read in fixed order. Index 0
     * fills ivComplete and tvContnet1, index 1 fills ivMaintain, index 2 fills ivYuanze, index 3
     * fills ivYuanma and index 4 fills ivNotjoin. With fewer entries, getJSONObject throws
     * JSONException, which is caught and printed. Rows already filled stay, and getdata1 is not
     * called.
     */
    MyCallback.Myback InformationCallBack = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject data) {
            try {
                if (data != null) {
                    // toString makes both a numeric 200 and the string "200" match.
                    if (data.get("errcode").toString().equals("200")) {
                        data = data.getJSONObject("data");
                        L.i("da1=" + data);
                        refreshArray = data.getJSONArray("integrity_list");
                        JSONObject mCompleteJson = refreshArray.getJSONObject(0);
                        String mCompleteURL = mCompleteJson.getString("integrity_image");
                        ImageLoaderUtils.display(JoinHonestActivity.this, ivComplete, mCompleteURL);
                        tvContnet1.setText(mCompleteJson.getString("integrity_detail"));

                        JSONObject mMaintainJson = refreshArray.getJSONObject(1);
                        String mMaintainURL = mMaintainJson.getString("integrity_image");
                        ImageLoaderUtils.display(JoinHonestActivity.this, ivMaintain, mMaintainURL);
                        tvContent2.setText(mMaintainJson.getString("integrity_detail"));

                        JSONObject mYuanzeJson = refreshArray.getJSONObject(2);
                        String mYuanzeURL = mYuanzeJson.getString("integrity_image");
                        ImageLoaderUtils.display(JoinHonestActivity.this, ivYuanze, mYuanzeURL);
                        tvContnet3.setText(mYuanzeJson.getString("integrity_detail"));

                        JSONObject mYuanmaJson = refreshArray.getJSONObject(3);
                        String mYuanmaURL = mYuanmaJson.getString("integrity_image");
                        ImageLoaderUtils.display(JoinHonestActivity.this, ivYuanma, mYuanmaURL);
                        tvContent4.setText(mYuanmaJson.getString("integrity_detail"));

                        JSONObject mNotjoinJson = refreshArray.getJSONObject(4);
                        String mNotjoinURL = mNotjoinJson.getString("integrity_image");
                        ImageLoaderUtils.display(JoinHonestActivity.this, ivNotjoin, mNotjoinURL);
                        tvContent5.setText(mNotjoinJson.getString("integrity_detail"));
                        // Called last so the held options are applied only after every row is
                        // filled.
                        getdata1();
                        }
                    }
                } catch(JSONException e){
                    e.printStackTrace();
                }

            }
        };

        /**
         * Marks each option the customer already holds, matching integrity_id values "1" to "5"
         * and ignoring any other id. Flags are set along with the check so a later tap unchecks
         * correctly. An id of 5 disables options 1 to 4 but, unlike a tap, does not uncheck them,
         * so a list holding 2 and 5 leaves both checked.
         */
        MyCallback.Myback InformationCallBack1 = new MyCallback.Myback() {

            @Override
            public void execute(JSONObject data) {
                try {
                    if (data != null) {
                        if (data.get("errcode").toString().equals("200")) {
                            data = data.getJSONObject("data");
                            L.i("da1=" + data);
                            refreshArray1 = data.getJSONArray("integrity");
                            for (int i = 0; i < refreshArray1.length(); i++) {
                                JSONObject myData = refreshArray1.getJSONObject(i);
                                String mTypeID = myData.getString("integrity_id");
                                if ("1".equals(mTypeID)) {
                                    btJoin1.setChecked(true);
                                    flag1 = true;
                                } else if ("2".equals(mTypeID)) {
                                    btJoin2.setChecked(true);
                                    flag2 = true;
                                } else if ("3".equals(mTypeID)) {
                                    btJoin3.setChecked(true);
                                    flag3 = true;
                                } else if ("4".equals(mTypeID)) {
                                    btJoin4.setChecked(true);
                                    flag4 = true;
                                } else if ("5".equals(mTypeID)) {
                                    btJoin5.setChecked(true);
                                    flag5 = true;
                                    btJoin1.setEnabled(false);
                                    btJoin2.setEnabled(false);
                                    btJoin3.setEnabled(false);
                                    btJoin4.setEnabled(false);
                                }
                            }
                        }


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
        /**
         * Builds the submit body from the buttons' checked state, not the flags, in order 1 to 5.
         * For example, buttons 1 and 3 checked give integrity_ids="1;3", and none checked gives an
         * empty string. type "write" selects Honest and "change" selects Honest1.
         */
        private void tijiao1() {
            list.clear();
            if (btJoin1.isChecked()) {
                list.add("1");
            }
            if (btJoin2.isChecked()) {
                list.add("2");
            }
            if (btJoin3.isChecked()) {
                list.add("3");
            }
            if (btJoin4.isChecked()) {
                list.add("4");
            }
            if (btJoin5.isChecked()) {
                list.add("5");
            }
            String auth_token = SPUtils.get(JoinHonestActivity.this, "auth_token", "").toString();
            if ("write".equals(type)) {
                url = IURL.getInstance().Honest(auth_token);
            } else if ("change".equals(type)) {
                url = IURL.getInstance().Honest1(auth_token);
            }
            strBuffer = new StringBuffer();
            // A separator goes between items only, so the last item is appended without a trailing
            // semicolon.
            for (int i = 0; i < list.size(); i++) {
                if (i != list.size() - 1) {
                    strBuffer.append(list.get(i) + ";");
                } else {
                    strBuffer.append(list.get(i));
                }

            }
            HashMap<String, String> map = new HashMap<>();
            map.put("integrity_ids", "" + strBuffer);
            L.i("map=" + map.toString());
            IURL.getInstance().POSTData(JoinHonestActivity.this, url, map, new MyCallback(JoinHonestActivity.this, PublishYouliaoCallBack, true));
        }

        /**
         * On errcode 200 it shows errmsg as a toast, posts a string event on the default EventBus
         * and closes the screen. Any other code passes errmsg to T.showShort and the screen stays
         * open. A null reply does nothing.
         */
        MyCallback.Myback PublishYouliaoCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject data) {
                if (data != null) {
                    L.i("PublishYouliaoCallBack" + data);
                    try {
                        String mErrcode = data.get("errcode").toString();
                        String mErrmsg = data.get("errmsg").toString();
                        if (mErrcode.equals("200")) {
                            Toast.makeText(getApplicationContext(), mErrmsg, Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post("提交成功");
                            JoinHonestActivity.this.finish();
                        } else {
                            T.showShort(JoinHonestActivity.this, mErrmsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };


    }
