/*
 * Merchant information management screen: a title bar plus buttons that each open an editing
 * screen. Most buttons start their target activity directly with the extra "changetype" set to
 * "change". The certification button instead fetches the stored authentication record, and
 * InformationCallBack picks the personal or company certification screen from its store_type.
 * onCreate must bind the views before it touches any field.
 */
package com.zalvilia.zhuanhu.activity.shangjiaxinxiguanli;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.activity.PublishedServiceActivity;
import com.zalvilia.zhuanhu.activity.shangjiaruzhu.CompanyCertifationActivity;
import com.zalvilia.zhuanhu.activity.shangjiaruzhu.InformationActivity;
import com.zalvilia.zhuanhu.activity.shangjiaruzhu.JoinHonestActivity;
import com.zalvilia.zhuanhu.activity.shangjiaruzhu.PersonCertificationActivity;
import com.zalvilia.zhuanhu.activity.shangjiaruzhu.ServicerCategoryActivity;
import com.zalvilia.zhuanhu.utils.ActivityUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信息管理的主界面
 */
public class InformationManage_Activity extends BaseActivity {

    //初始化头部啊控件
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.title_root)
    LinearLayout titleRoot;
    @InjectView(R.id.bt_changeservice)
    Button btChangeservice;
    @InjectView(R.id.bt_changecustomer)
    Button btChangecustomer;
    @InjectView(R.id.bt_changeAboutInformation)
    Button btChangeAboutInformation;
    @InjectView(R.id.bt_changeCertification)
    Button btChangeCertification;
    @InjectView(R.id.bt_changeHonest)
    Button btChangeHonest;

    /**
     * Left empty. Clicks on this screen reach onClick through the listeners bound by the injector.
     */
    @Override
    protected void processClick(View v) {

    }

    //初始化人个人或企业界面的值
    MyCallback.Myback InformationCallBack = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject data) {
            try {
                // errcode is compared as the string "200". A missing errcode, data or
                // authentication key throws JSONException; no screen opens and a short
                // message is shown.
                if (data != null && data.get("errcode").toString().equals("200")) {
                    Intent intent;
                    JSONObject da1 = data.getJSONObject("data");
                    L.i("da1=" + da1 +"");
                    // For example, {"errcode":200,"data":{"authentication":{"store_type":"2"}}}
                    // leads to CompanyCertifationActivity. getString turns a numeric 2 into "2",
                    // so the number form matches as well.
                    String type = da1.getJSONObject("authentication").getString("store_type");
                    if ("1".equals(type)) {
                        intent = new Intent(InformationManage_Activity.this, PersonCertificationActivity.class);
                        intent.putExtra("changetype","change");
                        startActivity(intent);
                    } else if ("2".equals(type)) {
                        intent = new Intent(InformationManage_Activity.this, CompanyCertifationActivity.class);
                        intent.putExtra("changetype","change");
                        startActivity(intent);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(InformationManage_Activity.this, "获取认证信息失败", Toast.LENGTH_SHORT).show();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_informationmanage);
        // inject has to run right after setContentView and before tvTitle.setText. Otherwise every
        // bound field is still null.
        ButterKnife.inject(this);
        tvTitle.setText("商家信息管理");
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager. setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);
    }

    @Override
    @OnClick({R.id.iv_back, R.id.title_root, R.id.bt_changeservice, R.id.bt_changecustomer, R.id.bt_changeAboutInformation, R.id.bt_changeCertification, R.id.bt_changeHonest})
    public void onClick(View view) {
        // There is no case for R.id.title_root, so clicks on the title bar fall through without
        // effect.
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.bt_changeservice:
                // This is the only button here that starts its screen through ActivityUtils, and
                // it adds no "changetype" extra.
                ActivityUtils.startActivity(this, PublishedServiceActivity.class);
                break;
            case R.id.bt_changecustomer:
                Intent intent = new Intent(this, ServicerCategoryActivity.class);
                intent.putExtra("changetype","change");
                startActivity(intent);
                break;
            case R.id.bt_changeAboutInformation:
                Intent intent1 = new Intent(this, InformationActivity.class);
                intent1.putExtra("changetype","change");

                startActivity(intent1);
                break;
            case R.id.bt_changeCertification:

                // Nothing opens at this point. The choice of screen waits for InformationCallBack
                // to receive the response.
                getdata();
                break;
            case R.id.bt_changeHonest:
                Intent intent3 = new Intent(this,JoinHonestActivity.class);
                intent3.putExtra("changetype","change");
                startActivity(intent3);
                break;
        }
    }

    /**
     * 初始化人个人或企业界面的值
     */
    private void getdata() {
        // The token is read from SPUtils with "" as the default, so an unset token still builds a
        // URL. The "authentication" argument asks CustomerinfoURL for that part of the customer
        // info.
        String MeURL = IURL.getInstance().CustomerinfoURL(SPUtils.get(this, "auth_token", "").toString(), "authentication");
        L.i("me7=" + MeURL);
        // The callback is wrapped with the base context rather than the activity itself.
        // InformationCallBack still starts screens through InformationManage_Activity.this.
        IURL.getInstance().GetData(this, MeURL, new MyCallback(this.getBaseContext(), InformationCallBack, false));
    }

}
