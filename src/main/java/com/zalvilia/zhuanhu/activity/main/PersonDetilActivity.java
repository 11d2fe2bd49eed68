/*
 * Shows another member's profile and lets the user send that member a private message. onCreate
 * sets the layout, binds the views, registers clicks and then fills the header from a
 * PersdetailsData passed as the serializable extra "object". fillData also caches member_id and
 * name, and later clicks and the message dialog read those fields. processClick branches on the
 * clicked view's id to open the member's youliao screen, the comment screen or the message dialog.
 * The dialog posts the text with the stored token, and CollectCallBack shows the server's reply
 * and closes it.
 */
package com.zalvilia.zhuanhu.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.MyDialog;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.activity.servicedetil.CommentActivity2;
import com.zalvilia.zhuanhu.entity.PersdetailsData;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.zalvilia.zhuanhu.utils.ImageLoaderUtils;
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonDetilActivity extends BaseActivity {
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.member_avatar)
    RoundedImageView memberAvatar;
    @InjectView(R.id.member_nickname)
    TextView memberNickname;
    @InjectView(R.id.member_areainfo)
    TextView memberAreainfo;
    @InjectView(R.id.activity_personalcenter_main_layoutnumber)
    LinearLayout activityPersonalcenterMainLayoutnumber;
    @InjectView(R.id.activity_personalcenter_main_layoutinfo)
    LinearLayout activityPersonalcenterMainLayoutinfo;
    @InjectView(R.id.ll_youliao)
    LinearLayout llYouliao;
    @InjectView(R.id.ll_evalution)
    LinearLayout llEvalution;
    @InjectView(R.id.bt_sixin)
    Button btSixin;
    @InjectView(R.id.bt_shoucang)
    Button btShoucang;
    @InjectView(R.id.tishi)
    TextView tishi;
    @InjectView(R.id.ll_all)
    LinearLayout llAll;
    @InjectView(R.id.activity_personalcenter_main_scrollView)
    ScrollView activityPersonalcenterMainScrollView;
    @InjectView(R.id.activity_personalcenter_main_big_layout)
    LinearLayout activityPersonalcenterMainBigLayout;
    private PersdetailsData mPersdetailsData;
    /**
     * The order matters: setContentView must come before ButterKnife.inject, and inject must come
     * before RegisterControlsEvent and setText, because both use the bound fields. Callers must
     * put a PersdetailsData under the key "object". Without extras or without that key, this
     * method meets a null reference here or in fillData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTiteActionBars();
        setContentView(R.layout.person_detil);
        ButterKnife.inject(this);
        RegisterControlsEvent();
        tvTitle.setText("用户详情");
        mPersdetailsData = (PersdetailsData) getIntent().getExtras().getSerializable("object");
        fillData(mPersdetailsData);
    }

    /**
     * Registers this activity as the click listener for four views, so their clicks reach
     * processClick.
     */
    private void RegisterControlsEvent() {
        ivBack.setOnClickListener(this);
        llYouliao.setOnClickListener(this);
        btSixin.setOnClickListener(this);
        llEvalution.setOnClickListener(this);
    }

    /**
     * Copies nickname, avatar and area into the header views, and caches the id and nickname in
     * fields. processClick and the message dialog read those fields, so they stay null until this
     * method has run.
     */
    private void fillData(PersdetailsData mPersdetailsData) {

        memberNickname.setText(mPersdetailsData.getMember_nickname());
        ImageLoaderUtils.displaysHead(this, memberAvatar,mPersdetailsData.getMember_avatar());
        memberAreainfo.setText(mPersdetailsData.getMember_areainfo());
         member_id = mPersdetailsData.getMember_id();
        L.i("member22="+member_id);
        name = mPersdetailsData.getMember_nickname();
    }

    @Override
    protected void processClick(View view) {
        switch (view.getId()){
            case R.id.ll_youliao:
                // Opens the youliao screen for this member with the "other" flag. The id comes
                // from the data object here, while the other cases use the cached member_id; after
                // fillData both hold the same value.
                ActivityUtils.startMeYouliaoActivity(this, mPersdetailsData.getMember_id(),"other");
                break;
            case R.id.ll_evalution:
                // CommentActivity2 receives the member's id under the extra key "member_id".
                Intent intent = new Intent(PersonDetilActivity.this,CommentActivity2.class);
                intent.putExtra("member_id", member_id);
                startActivity(intent);
                break;
            case R.id.bt_sixin://发私信的时候需要包含member——id

                // The nickname becomes the dialog's title, and the id becomes the message
                // recipient.
                showEnterPwdDialog(member_id,name);
                break;
        }
    }
    private String member_id;
    private String name;
    private MyDialog dialog;
    /**
     * Builds a new dialog on every call and stores it in the dialog field, replacing any earlier
     * one. CollectCallBack later dismisses whatever dialog that field holds. MyDialog is given 0
     * and 0 as sizes, and the window width is then overridden below.
     */
    protected void showEnterPwdDialog(String member_id, String name) {
        View  view = View.inflate(this, R.layout.dialog_sixin, null);
        dialog = new MyDialog(this, 0, 0, view, R.style.dialog);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();

        // The width is set to 90% of the display width; a display 1080 px wide gives (int) 972.0 =
        // 972 px. Only the width is changed.
        lp.width = (int) (display.getWidth() * 0.9); // 设置宽度
        dialog.getWindow().setAttributes(lp);

        // Declared final so the send button's listener can read the typed text.
        final EditText et_content = (EditText) view.findViewById(R.id.et_content);
        TextView title= (TextView) view.findViewById(R.id.title);
        title.setText(name);
        Button negativeButton = (Button) view.findViewById(R.id.negativeButton);
        Button positiveButton = (Button) view.findViewById(R.id.positiveButton);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strmessage = et_content.getText().toString().trim();
                // Blank or whitespace-only input is logged and shown as a hint; no request is sent
                // and the dialog stays open.
                if(TextUtils.isEmpty(strmessage)){
                    L.d("输入的内容不能为空");
                    T.showShort(PersonDetilActivity.this, "输入的内容不能为空");
                }else{
                    // The stored "auth_token", or an empty string if none is stored, goes into the
                    // URL that sendmessage builds. The recipient id and the trimmed text go in the
                    // POST map as receive_id and msg.
                    String token = SPUtils.get(PersonDetilActivity.this, "auth_token", "").toString();
                    String url = IURL.getInstance().sendmessage(token);
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("receive_id",member_id);

                    map.put("msg",strmessage);
                    // The reply goes to CollectCallBack, and the dialog stays open until that
                    // callback runs.
                    IURL.getInstance().POSTData(PersonDetilActivity.this, url, map, new MyCallback(PersonDetilActivity.this,CollectCallBack,true));
                }
            }
        });
        dialog.show();
    }
    /**
     * Handles the reply to a sent message. A null JSONObject is ignored, which leaves the dialog
     * open. For any errcode, whether "200" or not, the server's errmsg is shown and the dialog is
     * closed.
     */
    MyCallback.Myback CollectCallBack=new MyCallback.Myback() {
        @Override
        public void execute(JSONObject jsonObject) {
            if(jsonObject !=null) {
                L.i("ChangeCallBack"+jsonObject);
                try {
                    // JSONObject.get throws JSONException when errcode or errmsg is missing. That
                    // exception is caught below, so no toast appears and the dialog stays open.
                    String data = jsonObject.get("errcode").toString();
                    String errmsg = jsonObject.get("errmsg").toString();
                    if (data.equals("200")) {
                        T.showShort(PersonDetilActivity.this, errmsg);
                        dialog.dismiss();
                    } else {
                        T.showShort(PersonDetilActivity.this, errmsg);
                        dialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };
}
