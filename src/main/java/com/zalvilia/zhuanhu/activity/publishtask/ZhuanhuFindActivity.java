/*
 * A form for publishing a find-person task: it collects the missing person's details, uses dialogs
 * for category, dates, deadline and completion standard, and hosts an image-picking fragment
 * inside a frame. Categories come from JSON stored under "xun_people" and are loaded once at
 * creation. On next, checkInspect copies every field into strings, and remindToast either names
 * the first missing item or calls publishSearchPeople. That call posts the form, and on errcode
 * "200" orderconfir posts the returned task id and opens the pay screen with the parsed reply. A
 * RESULT_OK for request code 0x10 is passed back to the caller. The back button and back key close
 * the screen directly only when nothing has been entered.
 */
package com.zalvilia.zhuanhu.activity.publishtask;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import com.zalvilia.zhuanhu.Contants;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.bean.Picture;
import com.zalvilia.zhuanhu.entity.TaskPayData;
import com.zalvilia.zhuanhu.fragment.PersonMyHeadFragment;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.zalvilia.zhuanhu.utils.DialogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 寻人任务发布页面
 */

public class ZhuanhuFindActivity extends BaseActivity {

    @InjectView(R.id.find_tv_type)//寻找类别
            TextView findTvType;
    @InjectView(R.id.find_tv_name)// 失踪人姓名
            EditText findTvName;
    @InjectView(R.id.find_tv_misstime)//失踪时间
            TextView findTvMisstime;
    @InjectView(R.id.find_tv_place)//失踪地点
            TextView findTvPlace;
    @InjectView(R.id.find_tv_nativeplace)//籍贯
            EditText findTvNativeplace;
    @InjectView(R.id.find_tv_height)//身高
            EditText findTvHeight;
    @InjectView(R.id.find_tv_reward)//赏金
            EditText findTvReward;
    @InjectView(R.id.find_tv_tel)//联系方式
            EditText findTvTel;
    @InjectView(R.id.tv_remark)//寻人信息备注
            EditText tvRemark;
    @InjectView(R.id.find_btn_next)//下一步Button
            Button findBtnNext;
    @InjectView(R.id.iv_back)//返回键
            ImageView ivBack;
    @InjectView(R.id.tv_title)//标题
            TextView tvTitle;
    @InjectView(R.id.title_root)
            LinearLayout titleRoot;
    @InjectView(R.id.find_tv_birthday)//失踪人生日
            TextView findTvBirthday;
    /**
     * Holds the image list joined with ';', rebuilt on every putparameter call.
     */
    private StringBuffer mStrBuffer;
    /**
     * Category titles shown in the picker, parallel by index to mTepelistid; stays null when no
     * categories were stored.
     */
    private String[] mTepeList;
    private String[] mTepelistid;
    /**
     * strType through strdetails are trimmed copies of the form, filled by checkInspect and null
     * before its first call.
     */
    private String strType;
    private String strName;
    private String strvBirthday;
    private String strMisstime;
    private String strPlace;
    private String strJiguan;
    private String strhight;
    private String strFeeamount;
    private String strcontact;
    private String strdeadline;
    private String strfiniish;
    private String strdetails;
    @InjectView(R.id.rb_boy)//男
            RadioButton rbBoy;
    @InjectView(R.id.rb_girl)//女
            RadioButton rbGirl;
    // 图片
    @InjectView(R.id.find_framelayout)
    FrameLayout mFrameLayout;
    private DatePickerDialog mPickerDialog;
    private List<String> list = new ArrayList<>();
    // 任务截止期限
    @InjectView(R.id.task_deadline_layout)
    LinearLayout mdeadlinelayout;
    // 任务完成标准
    @InjectView(R.id.task_finish_layout)
    LinearLayout mfinishlayout;
    @InjectView(R.id.task_deadline)
    TextView mtxtdeadline;
    @InjectView(R.id.task_finish)
    TextView mtxtfinish;
    @InjectView(R.id.find_tv_type_layout)
    LinearLayout mTypelayout;
    /**
     * The fragment's image list, read again in putparameter each time the form is sent.
     */
    private ArrayList<String> imaglist;
    /**
     * Codes sent as task_term, parallel by index to the labels in mstrDeadvoule; picking the
     * second label sends "30".
     */
    private String[] mDeadvoule = {"0", "30", "90", "180", "365"};
    private String[] mstrDeadvoule = {"长期有效，直到任务完成", "一个月以内,期限到,任务未完成则取消任务",
            "三个月以内,期限到,任务未完成则取消任务", "六个月以内,期限到,任务未完成则取消任务",
            "一年以内,期限到,任务未完成则取消任务"};
    /**
     * Index of the chosen category in the filtered arrays; it is 0 until the type dialog sets it.
     */
    private int switchid;
    private String mtcid = "";
    private PersonMyHeadFragment mFragment;
    /**
     * Completion-standard code "1" to "3" sent as task_confirm_type; empty until a choice is made.
     */
    public String selectindex = "";
    /**
     * Deadline code sent as task_term; empty until a choice is made.
     */
    public String selectTime = "";
    private int flag;
    private String mProvince = "湖南省";
    private String mCity = "长沙市";
    private boolean isback = true;
    private String place;
    private List<Picture> mClasslist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound only after setContentView, so every injected id can be found.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuanhu_find);
        ButterKnife.inject(this);
        setTheme(R.style.ActionSheetStyleiOS7);
        setActionBar();
        // The fragment is created here, and both back handling and remindToast call
        // mFragment.getAdapeterData, so it must exist before any click.
        addFragment();
        tvTitle.setText("寻人");
        // 取出寻人类别对应的id，使用POST提交
        gettaskdata();
    }

    /**
     * 处理Fragment
     */
    private void addFragment() {
        FragmentManager mManagers = getSupportFragmentManager();
        FragmentTransaction mTransaction = mManagers.beginTransaction();
        mFragment = new PersonMyHeadFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt("max_num1", 3);
        // 传递最大张数
        mFragment.setArguments(mBundle);
        // The fragment goes into find_framelayout; commit is asynchronous, so the fragment's view
        // appears only once the transaction runs.
        mTransaction.add(R.id.find_framelayout, mFragment);
        mTransaction.commit();
    }

    /**
     * 获取寻人类别
     */
    private void gettaskdata() {
        // Defaults to an empty string; if nothing is stored the arrays stay null, the category
        // dialogs are skipped and tc_id is not sent.
        String strfindpeople = SPUtils.get(this, "xun_people", "").toString();
        L.i("strfindpeople=" + strfindpeople);
        if (!strfindpeople.isEmpty()) {
            Gson mgon = new Gson();
            // The TypeToken keeps the generic element type, so Gson builds Picture objects rather
            // than maps.
            mClasslist = mgon.fromJson(strfindpeople,
                    new TypeToken<List<Picture>>() {
                    }.getType());

            // 先去掉公益寻家人
            for (int i = mClasslist.size() - 1; i >= 0; i--) {
                // The loop runs backwards so a removal never shifts an unvisited element; with
                // three entries and index 1 removed, index 0 is still the next one checked.
                if (mClasslist.get(i).getTitle().equals("公益寻家人")) {
                    mClasslist.remove(i);
                }
            }

            // Both arrays are sized after filtering, so the dialog's which index lines up with the
            // ids.
            mTepeList = new String[mClasslist.size()];
            mTepelistid = new String[mClasslist.size()];
            mTepeList = new String[mClasslist.size()];
            // Titles and ids are filled in the same order, so mTepeList[i] and mTepelistid[i]
            // always describe the same category.
            for (int i = 0; i < mClasslist.size(); i++) {
                mTepeList[i] = mClasslist.get(i).getTitle();
                mTepelistid[i] = mClasslist.get(i).getTc_id();
            }
        }
    }

    private void setActionBar() {
        // Tints the status bar with the toolbar colour.
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true); // 自定义状态栏颜色
        tintManager.setStatusBarTintResource(R.color.main_toolbar);
    }

    /**
     * Left empty; this screen handles its clicks in onClick below.
     */
    @Override
    protected void processClick(View v) {

    }

    /**
     * The ids listed here match the eight listeners wired in the injector.
     */
    @OnClick({R.id.iv_back, R.id.task_finish_layout, R.id.find_tv_type_layout, R.id.find_tv_type,
            R.id.find_tv_birthday, R.id.find_tv_misstime, R.id.task_deadline_layout, R.id.find_btn_next})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // back
            case R.id.iv_back:
                // Must run first so the str fields are non-null; isEmpty on a still-null field
                // would throw.
                checkInspect();
                // Contact and remark count toward this check, but the radio buttons do not, so a
                // chosen gender alone still lets the screen close.
                if (strType.isEmpty() && strName.isEmpty() && strvBirthday.isEmpty() && strMisstime.isEmpty()
                        && strPlace.isEmpty() && strJiguan.isEmpty() && strhight.isEmpty() && strFeeamount.isEmpty()
                        && strcontact.isEmpty() && strdeadline.isEmpty() && strfiniish.isEmpty()
                        && strdetails.isEmpty() && mFragment.getAdapeterData().size() == 0) {
                    finish();
                } else {
                    // Any entered data leads to a confirmation dialog instead of closing.
                    DialogUtils.showDropoutDialog(this);
                }
                break;
            // 寻人任务完成标准
            case R.id.task_finish_layout:
                showFinishLineDialog();
                break;
            case R.id.find_tv_type_layout:
                //寻找类别
                if (mTepeList != null) {
                    // mTepeList is null when no categories were stored, so the picker would have
                    // nothing to show.
                    showPeoplTypeDialog();
                }
                break;
            case R.id.find_tv_type:
                if (mTepeList != null) {
                    showPeoplTypeDialog();
                }
                break;
            //失踪人生日
            case R.id.find_tv_birthday:
                // Both date fields share one picker, which writes the chosen date into whichever
                // view is passed in.
                showdataTimeDialog(findTvBirthday);
                break;
            //寻人失蹤时间
            case R.id.find_tv_misstime:
                showdataTimeDialog(findTvMisstime);
                break;
            // 任务期限
            case R.id.task_deadline_layout:
                showDeadLineDialog();
                break;
            //下一步：检测数据并发布
            case R.id.find_btn_next:
            // 数据的检测
            checkInspect();
            // Depends on the checkInspect call just above, because remindToast only reads the str
            // fields.
            remindToast();
            break;
            default:
                break;

        }

    }

    /**
     * 处理订单提交支付界面的返回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 把结果交给上一页面并关闭
        if (resultCode == RESULT_OK && requestCode == 0x10) {
            // Passes success on to the screen that opened this one, then closes.
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * 出生年月日
     */
    public void showdataTimeDialog(final TextView textView) {
        // The picker starts on today's date.
        long time = System.currentTimeMillis();//系统当前时间
        Calendar c = Calendar.getInstance();//获取当前时间，进行转换
        c.setTimeInMillis(time);
        //直接创建一个DatePickerDialog对话框实例，并将它显示出来
        DatePickerDialog mPickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {// 绑定监听器(How the parent is notified that the date is set.)
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, hence the +1; nothing is zero-padded, so
                        // single-digit months and days stay one digit.
                        textView.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }
                // 设置初始日期
                , c.get(Calendar.YEAR), c.get(Calendar.MONTH), c
                .get(Calendar.DAY_OF_MONTH));
        mPickerDialog.show();
    }

    /**
     * 寻人任务完成标准
     */
    private void showFinishLineDialog() {
        // Offers the three labels in Contants.TASK_CONFIRM_TYPE and a cancel button.
        ActionSheet
                .createBuilder(this,
                        getSupportFragmentManager()).setCancelButtonTitle(
                "取消").setOtherButtonTitles(Contants.TASK_CONFIRM_TYPE[0], Contants.TASK_CONFIRM_TYPE[1], Contants.TASK_CONFIRM_TYPE[2])
                .setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                switch (index) {
                    case 0:
                        // A button index of 0 to 2 maps to the code "1" to "3"; for example, the
                        // third button sends "3".
                        selectindex = "1";
                        // Writing the label also makes mtxtfinish non-empty, which is what
                        // checkInspect and remindToast test.
                        mtxtfinish.setText(Contants.TASK_CONFIRM_TYPE[0]);
                        break;
                    case 1:
                        selectindex = "2";
                        mtxtfinish.setText(Contants.TASK_CONFIRM_TYPE[1]);
                        break;
                    case 2:
                        selectindex = "3";
                        mtxtfinish.setText(Contants.TASK_CONFIRM_TYPE[2]);
                        break;
                    default:
                        break;
                }
            }
        })
                .show();
    }

    /**
     * 任务限期
     */
    private void showDeadLineDialog() {
        // Shows the five mstrDeadvoule labels in the same order as mDeadvoule.
        ActionSheet
                .createBuilder(this,
                        getSupportFragmentManager()).setCancelButtonTitle(
                "取消").setOtherButtonTitles(mstrDeadvoule[0], mstrDeadvoule[1], mstrDeadvoule[2], mstrDeadvoule[3], mstrDeadvoule[4])
                .setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                switch (index) {
                    case 0:
                        mtxtdeadline.setText(mstrDeadvoule[0]);
                        // Each index picks the label and the code at that same position; for
                        // example, index 2 shows the three-month label and sends "90".
                        selectTime = mDeadvoule[0];
                        break;
                    case 1:
                        mtxtdeadline.setText(mstrDeadvoule[1]);
                        selectTime = mDeadvoule[1];
                        break;
                    case 2:
                        mtxtdeadline.setText(mstrDeadvoule[2]);
                        selectTime = mDeadvoule[2];
                        break;
                    case 3:
                        mtxtdeadline.setText(mstrDeadvoule[3]);
                        selectTime = mDeadvoule[3];
                        break;
                    case 4:
                        mtxtdeadline.setText(mstrDeadvoule[4]);
                        selectTime = mDeadvoule[4];
                        break;
                    default:
                        break;
                }
            }
        })
                .show();
    }

    /**
     * 寻人类别
     */
    public void showPeoplTypeDialog() {
        AlertDialog.Builder TypeDialog = new AlertDialog.Builder(this);
        TypeDialog.setTitle("请选择");
        TypeDialog.setItems(mTepeList, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the position in mTepeList; putparameter later uses it to look up tc_id.
                switchid = which;
                findTvType.setText(mTepeList[which]);
            }
        });
        TypeDialog.show();
    }

    /**
     * 数据的检测
     */
    private void checkInspect() {
        // 数据的获取并判断
        strType = findTvType.getText().toString().trim();
        // Every value is trimmed, so input that is only whitespace counts as empty in the later
        // checks.
        strName = findTvName.getText().toString().trim();
        strvBirthday = findTvBirthday.getText().toString().trim();
        strMisstime = findTvMisstime.getText().toString().trim();
        strPlace = findTvPlace.getText().toString().trim();
        strJiguan = findTvNativeplace.getText().toString().trim();
        strhight = findTvHeight.getText().toString().trim();
        strFeeamount = findTvReward.getText().toString().trim();
        strcontact = findTvTel.getText().toString().trim();
        strdeadline = mtxtdeadline.getText().toString().trim();
        strfiniish = mtxtfinish.getText().toString().trim();
        strdetails = tvRemark.getText().toString().trim();
    }
    /**
     * Checks run in a fixed order and only the first failure is shown; the contact field is not
     * required.
     */
    private void remindToast() {
        if (strType.isEmpty()) {
            T.showShort(ZhuanhuFindActivity.this, "请选择寻人类别");
        } else if (strName.isEmpty()) {
            T.showShort(ZhuanhuFindActivity.this, "请填写失踪姓名");
        } else if (!rbBoy.isChecked() && !rbGirl.isChecked()) {
            T.showShort(ZhuanhuFindActivity.this, "请选择性别");
        } else if (strvBirthday.isEmpty()) {
            T.showShort(ZhuanhuFindActivity.this, "请填写选择出生年月");
        } else if (strMisstime.isEmpty()) {
            T.showShort(ZhuanhuFindActivity.this, "请填写失踪失联日期");
        } else if (strPlace.isEmpty()) {
            T.showShort(ZhuanhuFindActivity.this, "请填写失踪失联地点");
        } else if (strJiguan.isEmpty()) {
            T.showShort(ZhuanhuFindActivity.this, "请填写失踪人籍贯");
        } else if (strhight.isEmpty()) {
            T.showShort(ZhuanhuFindActivity.this, "请填写失踪人身高");
        } else if (strFeeamount.isEmpty()) {
            T.showShort(ZhuanhuFindActivity.this, "请填写酬金");
        } else if (strdeadline.isEmpty()) {
            T.showShort(ZhuanhuFindActivity.this, "请选择任务期限");
        } else if (strfiniish.isEmpty()) {
            T.showShort(ZhuanhuFindActivity.this, "请选择任务完成标准");
        } else if (strdetails.isEmpty()) {
            T.showShort(ZhuanhuFindActivity.this, "请填写任务详情");
        } else if (mFragment.getAdapeterData().size() == 0) {
            T.showShort(ZhuanhuFindActivity.this, "请上传图片");
        } else {
            // Reached only when every required field is filled.
            publishSearchPeople();
        }
    }

    /**
     * 发布寻人信息
     */
    private void publishSearchPeople() {

        MyCallback.Myback CallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("SurveyActivity+publishtask=" + jsonObject);
                if (jsonObject != null) {
                    try {
                        // errcode is compared as a string, so a numeric or a text 200 both match.
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            // A missing data object or task_id throws JSONException, which is only
                            // printed, so the user sees nothing.
                            String task_id = jsonObject.getJSONObject("data").getString("task_id");
                            orderconfir(task_id);
                        } else {
                            String strerrmsg = jsonObject.get("errmsg").toString();
                            T.showShort(ZhuanhuFindActivity.this, strerrmsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // The token is read from SPUtils, is empty if none was saved, and goes into the request
        // URL.
        String auth_token = SPUtils.get(this, "auth_token", "").toString();
        Map<String, String> map = new HashMap<String, String>();
        // Builds the body from the str fields, which checkInspect filled before remindToast called
        // this method.
        putparameter(map);

        String url = IURL.getInstance().SearchPeoplekUrl(auth_token);
        IURL.getInstance().POSTData(this, url, map, new MyCallback(
                this, CallBack, true));
    }

    /**
     * 订单的确认进入支付界面
     *
     * @param taskid 任务id
     */

    private void orderconfir(String taskid) {

        MyCallback.Myback CallBack = new MyCallback.Myback() {
            // Holds the parsed payment data passed to the pay screen.
            public TaskPayData mTaskPay;


            @Override
            public void execute(JSONObject jsonObject) {
                L.i("PublishRulesActivity+orderconfir=" + jsonObject);
                if (jsonObject != null) {
                    try {
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            // data is read as a raw string and then mapped onto TaskPayData by
                            // Gson.
                            String strdata = jsonObject.getString("data");
                            Gson mgson = new Gson();
                            mTaskPay = mgson.fromJson(strdata, TaskPayData.class);
                            //跳转到订单提交
                            ActivityUtils.startPaysActivity(ZhuanhuFindActivity.this,
                                    "任务", mTaskPay);
                        } else {
                            String strerrmsg = jsonObject.get("errmsg")
                                    .toString();
                            T.showShort(ZhuanhuFindActivity.this, strerrmsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        String auth_token = SPUtils.get(this, "auth_token", "").toString();
        Map<String, String> map = new HashMap<String, String>();
        // Only the task id from the publish reply is sent.
        map.put("task_id", taskid);
        String url = IURL.getInstance().orderturl(auth_token);
        IURL.getInstance().POSTData(this, url, map, new MyCallback(
                this, CallBack, true));
    }



    /**
     * 发布寻人时添加参数
     *
     * @param map 请求参数
     */
    private void putparameter(Map<String, String> map) {

        if (mTepeList != null) {
            // switchid indexes the filtered id array, so it matches the title the user picked.
            map.put("tc_id", mTepelistid[switchid]);
            L.i("mTepelistid[switchid]" + mTepelistid[switchid]);
        }
        imaglist = mFragment.getAdapeterData();
        mStrBuffer = new StringBuffer();
        for (int i = 0; i < imaglist.size(); i++) {
            // Adds ';' after every image except the last; [a, b, c] becomes "a;b;c", and an empty
            // list gives "".
            if (i != imaglist.size() - 1) {
                mStrBuffer.append(imaglist.get(i) + ";");
            } else {
                mStrBuffer.append(imaglist.get(i));
            }
        }
        map.put("task_fullname", strName);
        // A checked girl button sends "0" and anything else sends "1"; remindToast has already
        // ensured one button is checked.
        map.put("task_sex", rbGirl.isChecked() ? "0" : "1");
        map.put("task_birthdate", strvBirthday);
        map.put("task_disappearance_date", strMisstime);
        map.put("task_disappearance_location", strPlace);
        map.put("task_birthplace", strJiguan);
        map.put("task_hight", strhight);
        map.put("task_service_fee_amount", strFeeamount);
        map.put("task_contact", strcontact);
        // These send the codes stored by the sheets, not the label text shown on screen.
        map.put("task_term", selectTime);
        map.put("task_confirm_type", selectindex);
        map.put("task_details", strdetails);
        // Appending "" turns the buffer into a String for the map.
        map.put("images", mStrBuffer + "");
        L.i(" map.toString()" +  map.toString());
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // The back key runs the same empty-form check as the back button.
            checkInspect();
        if (strType.isEmpty() && strName.isEmpty() && strvBirthday.isEmpty() && strMisstime.isEmpty()
                && strPlace.isEmpty() && strJiguan.isEmpty() && strhight.isEmpty() && strFeeamount.isEmpty()
                && strcontact.isEmpty() && strdeadline.isEmpty() && strfiniish.isEmpty()
                && strdetails.isEmpty() && mFragment.getAdapeterData().size() == 0) {
            finish();
        } else {
            DialogUtils.showDropoutDialog(this);
        }
    }
        // Returns false for every key and never calls super.
        return false;
    }
}
