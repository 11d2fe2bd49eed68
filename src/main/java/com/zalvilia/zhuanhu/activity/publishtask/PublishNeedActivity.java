/*
 * Shows the form for publishing a need under a first-level category that arrives in the intent. On
 * creation it fetches the budget options from the server and embeds the image fragment. Pickers
 * fill the second- and third-level category, the budget and the area: the category and area
 * pickers return through onActivityResult, while the budget comes from a list dialog. The commit
 * button checks four fields in order, gathers them with the fragment's image list and posts them
 * with the stored auth token. A response with errcode "200" sets RESULT_OK and closes the screen.
 */
package com.zalvilia.zhuanhu.activity.publishtask;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalvilia.zhuanhu.Common.ActionSheet;
import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.activity.selectplace.SelectPlaceActivity;
import com.zalvilia.zhuanhu.entity.PublishNeedEntity;
import com.zalvilia.zhuanhu.fragment.PersonMyHeadFragment;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 需求发布
 */

public class PublishNeedActivity extends BaseActivity {
    /**
     * Left empty because this screen handles its clicks in onClick.
     */
    @Override
    protected void processClick(View v) {
    }

    /**
     * Request code for the place picker. onActivityResult also handles ActivityUtils.REQUEST_SLECT for the small-category
     * result, so the two codes must stay different.
     */
    private static final int SELECT_CITY = 2;
    private String mProvince = "湖南省", mCity = "长沙市";
    /**
     * The view fields are null until ButterKnife.inject runs in onCreate, and every method below
     * assumes that injection has already happened.
     */
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.title_root)
    LinearLayout titleRoot;
    @InjectView(R.id.task_class_layout)
    LinearLayout taskClassLayout;
    @InjectView(R.id.task_budget_layout)
    LinearLayout taskBudgetLayout;
    @InjectView(R.id.task_area)
    TextView taskArea;
    @InjectView(R.id.task_area_layout)
    LinearLayout taskAreaLayout;
    @InjectView(R.id.content)
    EditText content;
    @InjectView(R.id.frameL_lyout)
    FrameLayout frameLLyout;
    @InjectView(R.id.button_commit)
    Button buttonCommit;
    @InjectView(R.id.task_budget)
    TextView taskBudget;
    @InjectView(R.id.is_anonymous)
    CheckBox isAnonymous;
    /**
     * Created in addFragment, and read again on commit to collect the picked image paths.
     */
    private PersonMyHeadFragment mFragment;
    @InjectView(R.id.select_type)
    TextView selectType;
    @InjectView(R.id.two_type)
    TextView twoType;
    @InjectView(R.id.three_type)
    TextView threeType;
    @InjectView(R.id.type)
    TextView type;
    /**
     * The three category-result fields stay empty strings until the small-category picker returns;
     * commit is blocked while selecttcid is empty.
     */
    private String smallname = "";//小类名字
    private String selectname = "";//二类名
    private String selecttcid = "";//选择的子类ID
    /**
     * Both stay null until a budget response brings a non-empty list; the budget dialog opens only
     * once yuSuanArray is set.
     */
    private List<PublishNeedEntity> mbudgetData;
    private String[] yuSuanArray;
    /**
     * Read from the "jump_parame" extra and sent unchanged as task_class_id; it is null if the
     * caller gave no such extra.
     */
    private String tcid;//类别ID
    private String tcName;
    /**
     * Snapshots of the form taken on commit, which putparameter reads when it builds the request.
     */
    private String strtaskBudget;
    private String strtaskArea;
    private String strcontent;
    private ArrayList<String> imglist;
    /**
     * 1 when the anonymous box is ticked, 0 otherwise, sent as the string "1" or "0".
     */
    private int isAnonymousCheck = 0;
    private String mSelectName;
    private ArrayList<String> mselectData = new ArrayList<>();//二类标签列表
    private String mselectType = "";//二类标签

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before inject so the ids resolve, and init must follow inject
        // because it writes to the injected views.
        super.onCreate(savedInstanceState);
        setTiteActionBars();
        setContentView(R.layout.activity_publish_need);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        // The second- and third-level labels stay hidden until a small category comes back in
        // onActivityResult.
        twoType.setVisibility(View.GONE);
        threeType.setVisibility(View.GONE);
        tcid = getIntent().getStringExtra("jump_parame");
        tcName = getIntent().getStringExtra("jump_parames");
        tvTitle.setText("需求发布");
        type.setText(tcName);
        // The budget request is asynchronous, so the budget row does nothing if it is tapped
        // before the response arrives.
        budgetData();
        addFragment();
    }


    private void addFragment() {
        FragmentManager mManager = getSupportFragmentManager();
        FragmentTransaction mTransaction = mManager.beginTransaction();
        mFragment = new PersonMyHeadFragment();
        Bundle mBundle = new Bundle();
        // Passes 3 under "max_num1" to the image fragment and places the fragment in the
        // frameL_lyout container.
        mBundle.putInt("max_num1", 3);
        mFragment.setArguments(mBundle);
        mTransaction.add(R.id.frameL_lyout, mFragment);
        mTransaction.commit();
    }

    /*底部拍照选择框*/
    private void showPhotographDialog() {
        ActionSheet.createBuilder(PublishNeedActivity.this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "从相册选择")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        switch (index) {
                            case 0:

                                break;
                            case 1:

                                break;
                        }
                    }
                }).show();

    }


    //获取任务预算类型
    private void budgetData() {

        // Accepts only errcode "200" (compared ignoring case), then parses data.budget_list as a
        // list of PublishNeedEntity. For example, three entries give a three-name yuSuanArray in
        // server order. A null or empty list returns early and keeps the previous array. A missing
        // key throws a JSONException, which is only printed.
        MyCallback.Myback demandCategory = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                String mTabArray;
                try {
                    if (jsonObject != null && jsonObject.get("errcode").toString().equalsIgnoreCase("200")) {
                        mTabArray = jsonObject.getJSONObject("data").getString("budget_list");
                        Gson mgson = new Gson();
                        mbudgetData = mgson.fromJson(mTabArray, new TypeToken<List<PublishNeedEntity>>() {
                        }.getType());

                        if (mbudgetData == null || mbudgetData.size() == 0) //获取网络数据错误
                        {
                            return;
                        }

                        yuSuanArray = new String[mbudgetData.size()];
                        for (int i = 0; i < mbudgetData.size(); i++) {
                            yuSuanArray[i] = mbudgetData.get(i).getBudget_name();
                        }


                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };


        String url = IURL.getInstance().budgetUrl();
        IURL.getInstance().GetData(PublishNeedActivity.this, url, new MyCallback(PublishNeedActivity.this, demandCategory, true));

    }


    @Override
    @OnClick({R.id.iv_back, R.id.task_class_layout, R.id.task_budget_layout, R.id.task_area_layout, R.id.button_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.task_class_layout://任务小类别
                ActivityUtils.startNeedTypeSmall(PublishNeedActivity.this, tcid);
                break;
            case R.id.task_budget_layout://预算
                if (yuSuanArray != null) {
                    final AlertDialog builder;
                    builder = new AlertDialog.Builder(PublishNeedActivity.this)
                            .setTitle("费用预算")
                            .setItems(yuSuanArray, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, final int which) {
                                    // The dialog index maps straight into yuSuanArray, so the
                                    // budget sent on commit is the chosen name text. For example,
                                    // picking the second item stores yuSuanArray[1].
                                    taskBudget.setText(yuSuanArray[which]);

                                }
                            }).create();
                    builder.show();
                }
                break;
            case R.id.task_area_layout: //典型地区选择
                Intent intent = new Intent(PublishNeedActivity.this, SelectPlaceActivity.class);
                // The result comes back under SELECT_CITY, and onActivityResult puts its "place"
                // extra into taskArea.
                intent.putExtra("isLocation", true);
                startActivityForResult(intent, SELECT_CITY);
                break;
            case R.id.button_commit:
                // Trimming makes whitespace-only input count as empty in the checks below.
                strtaskBudget = taskBudget.getText().toString().trim();
                strtaskArea = taskArea.getText().toString().trim();

                strcontent = content.getText().toString().trim();

                imglist = mFragment.getAdapeterData();

                if (isAnonymous.isChecked()) {
                    isAnonymousCheck = 1;
                } else {
                    isAnonymousCheck = 0;
                }

                // Only the first failing check shows its toast. For example, with no small
                // category and empty content, only the small-category prompt appears; the request
                // is sent only when all four checks pass.
                if (selecttcid.isEmpty()) {
                    T.showShort(PublishNeedActivity.this, "请选择小类");
                } else if (strtaskBudget.isEmpty()) {
                    T.showShort(PublishNeedActivity.this, "请输入预算");
                } else if (strtaskArea.isEmpty()) {
                    T.showShort(PublishNeedActivity.this, "请选择地域");
                } else if (strcontent.isEmpty()) {
                    T.showShort(PublishNeedActivity.this, "请输入需求详情:");
                } else {
                    publishNeedData();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so cancelling a picker keeps whatever was
        // chosen before.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_CITY:
                    String place = data.getStringExtra("place");
                    taskArea.setText(place);
                    break;
                case ActivityUtils.REQUEST_SLECT://小类别选择
                    selecttcid = data.getStringExtra("jump_parame");
                    selectname = data.getStringExtra("jump_parames");
                    smallname = data.getStringExtra("jump_more_parames");
                    // The "-" prefix makes the labels read as a chain after the first-level name:
                    // with type "A", the screen shows "A", "-B" and "-C".
                    twoType.setText("-" + selectname);
                    threeType.setText("-" + smallname);
                    twoType.setVisibility(View.VISIBLE);
                    threeType.setVisibility(View.VISIBLE);
                    break;
            }

        }

    }


    private void publishNeedData() {

        // Success here needs errcode to equal exactly "200". The server's errmsg is shown whether
        // the request succeeds or fails. If either key is missing, a JSONException is printed and
        // the screen stays open without a toast.
        MyCallback.Myback CallBack = new MyCallback.Myback() {

            @Override
            public void execute(JSONObject jsonObject) {
                L.i("publishNeedData=" + jsonObject);
                if (jsonObject != null) {
                    try {
                        String status = jsonObject.get("errcode").toString();
                        String strerrmsg = jsonObject.get("errmsg").toString();
                        if (status.equals("200")) {
                            T.showShort(PublishNeedActivity.this, strerrmsg);
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            T.showShort(PublishNeedActivity.this, strerrmsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        // The token saved under "auth_token" goes into the URL, and an empty string is used when
        // none is stored.
        String auth_token = SPUtils.get(PublishNeedActivity.this, "auth_token", "").toString();
        Map<String, String> map = new HashMap<>();
        putparameter(map);
        L.i("map=" + map.toString());
        String url = IURL.getInstance().publishNeedUrl(auth_token);
        IURL.getInstance().POSTData(PublishNeedActivity.this, url, map, new MyCallback(PublishNeedActivity.this, CallBack, true));

    }

    /**
     * Joins the image paths with ';'. For example, ["a.jpg", "b.jpg"] becomes "a.jpg;b.jpg;" in
     * the loop, and the substring then drops the last character to give "a.jpg;b.jpg". The isEmpty
     * guard skips the trim for an empty list, which leaves "" and avoids substring(0, -1).
     */
    private void putparameter(Map<String, String> map) {
        String image = "";
        for (int i = 0; i < imglist.size(); i++) {
            image = image + imglist.get(i) + ";";
        }

        if (!imglist.isEmpty()) {
            image = image.substring(0, image.length() - 1);//去掉最后一个 ; 符号
        }

        // Only the first- and second-level ids are sent; selectname and smallname are used for
        // display only.
        map.put("task_class_id", tcid);//一类的标签ID
        map.put("task_class_id2", selecttcid);//二类的标签ID
        map.put("task_budget", strtaskBudget);//预算
        map.put("task_area", strtaskArea);//域
        map.put("is_anonymous", isAnonymousCheck + "");//是否匿名
        map.put("images", image);//图片
        map.put("content", strcontent);//需求信息

    }

}
