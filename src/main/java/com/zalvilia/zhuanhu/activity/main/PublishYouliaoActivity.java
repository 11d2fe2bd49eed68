/*
 * Lets the user write a post with a title, a category, a body and images, then sends it to the
 * server. onCreate binds the views, parses the category list cached in preferences under "Exploit"
 * and attaches an image-picking PersonMyHeadFragment. Tapping the category field opens a chooser,
 * and the index picked there selects the class_id that is sent. The next button and both back
 * paths first copy the three fields into title, content and strtype through checkInspect, and
 * later checks read those copies. A response whose errcode is "200" sets RESULT_OK, posts an event
 * and closes the screen.
 */
package com.zalvilia.zhuanhu.activity.main;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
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

import com.zalvilia.zhuanhu.Common.Constant;
import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.fragment.PersonMyHeadFragment;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.zalvilia.zhuanhu.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布有料页面
 *
 */
public class PublishYouliaoActivity extends BaseActivity {

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.title_root)
    LinearLayout titleRoot;
    @InjectView(R.id.et_title)
    EditText etTitle;
    @InjectView(R.id.et_youliao_type)
    TextView mtxtType;
    @InjectView(R.id.btn_next)
    Button btnNext;
    @InjectView(R.id.et_remark)
    EditText etRemark;


    /**
     * Only checkInspect fills these copies, and they stay null until it runs, so every reader
     * calls it first.
     */
    private String title;
    private String content;
    private String youliaotype;
    private PersonMyHeadFragment mFragment;
    /**
     * The text shown in the category view, used only to tell whether a category has been picked.
     */
    private String strtype;
    /**
     * Parallel arrays: entry i of mArrayName is the chooser label and entry i of mArrayClassid is
     * the id sent as class_id. Both stay null until a non-empty cache is parsed.
     */
    private String[] mArrayClassid;
    private String[] mArrayName;
    /**
     * Index of the last chooser pick, used to read mArrayClassid when posting.
     */
    private int selectwhich;
    private List<String> imaglist=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_youliao);
        ButterKnife.inject(this);
        setActionBar();
        getType();
        tvTitle.setText("赚乎有料");
        addFragment();
    }

    private void getType() {
        getTypeData();
    }

    /**
     * Reads the cached JSON array, so [{"class_name":"A","class_id":"3"}] gives mArrayName {"A"}
     * and mArrayClassid {"3"}. An empty cache leaves both arrays as they were.
     */
    private void getTypeData() {
        String article = SPUtils.get(this, "Exploit", "").toString();
        if (!article.isEmpty()) {
            try {
                JSONArray JsonArticle = new JSONArray(article);
                mArrayName = new String[JsonArticle.length()];
                mArrayClassid = new String[JsonArticle.length()];
                for (int i = 0; i < JsonArticle.length(); i++) {
                    mArrayName[i] = JsonArticle.getJSONObject(i).getString("class_name");
                    mArrayClassid[i] = JsonArticle.getJSONObject(i).getString("class_id");
                }
            } catch (JSONException e) {
                // malformed cached categories are ignored
            }
        }
    }

    private void addFragment() {
        FragmentManager mManagers = getSupportFragmentManager();
        // If the container already holds the fragment, for example one the FragmentManager
        // restored, it is reused so that a second one is not added.
        mFragment = (PersonMyHeadFragment) mManagers.findFragmentById(R.id.frame_layout);
        if (mFragment != null) {
            return;
        }
        FragmentTransaction mTransaction = mManagers.beginTransaction();
        mFragment = new PersonMyHeadFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt("max_num1", 10);
        mFragment.setArguments(mBundle);
        mTransaction.add(R.id.frame_layout, mFragment);
        mTransaction.commit();

    }

    private void setActionBar() {
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);

    }

    @OnClick({R.id.iv_back, R.id.btn_next, R.id.et_youliao_type})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                checkInspect();
                // Any typed title, typed body or picked category keeps the screen open and calls
                // DialogUtils.showDropoutDialog instead of finishing.
                if (title.isEmpty() && content.isEmpty() && strtype.isEmpty()) {
                    finish();
                } else {
                    DialogUtils.showDropoutDialog(this);
                }
                break;
            case R.id.et_youliao_type:
                // If categories are already parsed, the chooser opens. Otherwise
                // Constant.getCategory is called and the cache is read again at once, and the
                // chooser opens on this tap only if that second read finds categories.
                if (null!=mArrayName && null!=mArrayClassid&&   mArrayClassid.length !=0){
                    showTypeDialog(mArrayName);
                }else {
                    Constant.getCategory(this);
                    getTypeData();
                    if (null != mArrayClassid && mArrayClassid.length !=0){
                        showTypeDialog(mArrayName);
                    }
                }
                break;
            case R.id.btn_next:
                // The fields are copied first because remindToast checks title, then category,
                // then content, and shows a toast only for the first missing one.
                checkInspect();
                remindToast();
                break;


        }
    }

    /**
     * Left empty; clicks arrive through the bound listeners in onClick.
     */
    @Override
    protected void processClick(View view) {

    }


    private void remindToast() {
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(PublishYouliaoActivity.this, "请填写标题", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(strtype)) {
            Toast.makeText(PublishYouliaoActivity.this, "请选择类别", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(content)) {
            Toast.makeText(PublishYouliaoActivity.this, "请填写内容", Toast.LENGTH_SHORT).show();
        } else {
            Publishfeed();

        }
    }

    private void checkInspect() {
        title = etTitle.getText().toString();
        content = etRemark.getText().toString();
        strtype = mtxtType.getText().toString();
    }

    private void Publishfeed() {
        boolean islogin = Constant.isLogin(this);
        if (islogin) {
            String auth_token = SPUtils.get(this, "auth_token", "").toString();//用户的唯一标识
            String url = IURL.getInstance().PublishYouliao(auth_token);
            HashMap<String, String> map = new HashMap<String, String>();
            // The fragment adapter's images are joined with ";" and no trailing separator, so
            // [a.jpg, b.jpg] becomes "a.jpg;b.jpg". The images key is left out when the list is
            // empty.
            imaglist=mFragment.getAdapeterData();
            if(imaglist.size()!=0){
                StringBuffer mStrBuffer=new StringBuffer();
                for(int i=0;i<imaglist.size();i++){
                    if(i != imaglist.size()-1){
                        mStrBuffer.append(imaglist.get(i)+";");
                    }else{
                        mStrBuffer.append(imaglist.get(i));
                    }
                }
                map.put("images", mStrBuffer+"");
            }

            map.put("title", title);
            map.put("content", content);
            // class_id is read at the chooser index selectwhich and is left out when no categories
            // were loaded.
            if (null !=mArrayClassid && mArrayClassid.length !=0){
                map.put("class_id", mArrayClassid[selectwhich]);
            }

            L.i("有料map" + map.toString());

            // The server's reply is passed to PublishYouliaoCallBack through MyCallback.
            IURL.getInstance().POSTData(this, url, map, new MyCallback(this, PublishYouliaoCallBack, true));
        } else {
            // When the user is not logged in, nothing is sent and the login screen is started
            // instead.
            ActivityUtils.startLoginActivity(this);
        }


    }

    /**
     * Compares errcode as a string with "200". On success it shows errmsg, returns RESULT_OK to
     * the caller, posts "发布成功" on the default EventBus and finishes. Any other code only shows
     * errmsg. A missing errcode or errmsg key raises JSONException, which is printed, and the
     * screen stays open.
     */
    MyCallback.Myback PublishYouliaoCallBack = new MyCallback.Myback() {

        @Override
        public void execute(JSONObject jsonObject) {
            if (jsonObject != null) {
                L.i("PublishYouliaoCallBack" + jsonObject);
                try {

                    String data = jsonObject.get("errcode").toString();
                    String errmsg = jsonObject.get("errmsg").toString();
                    if (data.equals("200")) {
                        T.showShort(PublishYouliaoActivity.this, errmsg);
                        setResult(RESULT_OK);
                        EventBus.getDefault().post("发布成功");
                        finish();

                    } else {
                        T.showShort(PublishYouliaoActivity.this, errmsg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * The picked position maps straight into mArrayClassid through selectwhich. The label written
     * to mtxtType makes strtype non-empty at the next checkInspect.
     */
    public void showTypeDialog(final String[] mArrayName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(PublishYouliaoActivity.this);
        builder.setTitle("请选择");

        builder.setItems(mArrayName, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectwhich = which;
                mtxtType.setText(mArrayName[which]);
            }
        });
        builder.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Applies the same exit rule as the back icon. The method returns false for every key and
        // never calls super.onKeyDown.
        if (keyCode == event.KEYCODE_BACK) {
            checkInspect();
            if (title.isEmpty() && content.isEmpty() && strtype.isEmpty()) {
                finish();
            } else {
                DialogUtils.showDropoutDialog(this);
            }
        }
        return false;
    }

}
