/*
 * Shows a store's detail page: header figures, an integrity-list grid, four tabbed fragments and a
 * collect/uncollect popup menu for logged-in users. On create, the views are bound and listeners
 * attached. Then the store id from the intent extra "data" drives two GET requests whose callbacks
 * fill the grid and the header. The header callback also opens the first tab and, when the user is
 * logged in, queries the collect state. The tabs share one FrameLayout, and the SpringView
 * load-more is routed to whichever paging fragment is visible. CollectState is read by the menu
 * label and by the URL choice in addCollect, and only addCollect's callback changes it.
 */
package com.zalvilia.zhuanhu.activity.servicedetil;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.Constant;
import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.adapter.serviceCategoryAdapter.RelevantCasesAdapter;
import com.zalvilia.zhuanhu.entity.IntegritylistData;
import com.zalvilia.zhuanhu.entity.StoredetailsData;
import com.zalvilia.zhuanhu.fragment.ServiceDetils.MajorShareFragment;
import com.zalvilia.zhuanhu.fragment.ServiceDetils.MerchantFragment;
import com.zalvilia.zhuanhu.fragment.ServiceDetils.RelevantCasesFragment;
import com.zalvilia.zhuanhu.fragment.ServiceDetils.ServiceProjectFragment;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.zalvilia.zhuanhu.utils.ImageLoaderUtils;
import com.zalvilia.zhuanhu.view.MyGridView;
import com.zalvilia.zhuanhu.weight.Banner.BannerLayout;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultFooter;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;
import com.google.gson.Gson;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceProviderActivity extends BaseActivity {
    @InjectView(R.id.iv_back)
    ImageView back;//返回键
    @InjectView(R.id.bar_tv_name)
    TextView barTvName;//标题
    @InjectView(R.id.bar_iv_search)
    ImageView barIvSearch;//菜单按钮
    @InjectView(R.id.service_banner)
    BannerLayout mbanner;
    @InjectView(R.id.store_name)//Title
    TextView storeName;
    @InjectView(R.id.number_id)
    TextView numberId;
    @InjectView(R.id.good_percent)//好评数
    TextView goodPercent;
    @InjectView(R.id.normal_percent)//中评数
    TextView normalPercent;
    @InjectView(R.id.bad_percent)//差评数
    TextView badPercent;
    @InjectView(R.id.sd_tv_look)//诚信名单
    TextView sdTvLook;
    @InjectView(R.id.store_income)//营业额
    TextView storeIncome;
    @InjectView(R.id.store_sales)//累计销售
    TextView storeSales;
    @InjectView(R.id.sd_tv_lookall)//交易情况
    TextView sdTvLookall;
    @InjectView(R.id.tv_servicepoject)//服务项目
    RadioButton mServicepoject;
    @InjectView(R.id.tv_relevantcase)//相关案例
    RadioButton tvRelevantcase;
    @InjectView(R.id.tv_merchant)//商户介绍
    RadioButton tvMerchant;
    @InjectView(R.id.tv_majorshare)//主要分享
    RadioButton tvMajorshare;
    @InjectView(R.id.service_segmented)
    SegmentedGroup mSegmentedGroup;
    @InjectView(R.id.frag_content)
    FrameLayout fragContent;
    @InjectView(R.id.linearLayout)
    LinearLayout linearLayout;
    @InjectView(R.id.scrollView)
    ScrollView scrollView;
    @InjectView(R.id.store_avatar)
    RoundedImageView storeAvatar;
    @InjectView(R.id.SpringView)
    SpringView mSpringView;
    @InjectView(R.id.mygridView)
    MyGridView GridView;

    /**
     * Root of the collect menu most recently inflated by showWindow; it is replaced each time the
     * menu opens.
     */
    private View view;
    /**
     * A new window is created by each showWindow call. It is dismissed in processClick when its
     * menu item is tapped, and that item only gets a listener inside showWindow, so the window
     * exists by then.
     */
    private PopupWindow popupWindow;
    private FragmentManager mFragmentManager;
    private ServiceProjectFragment mServiceProjectFragment;
    private RelevantCasesFragment mRelevantCasesFragment;
    private MerchantFragment mMerchantFragment;
    private MajorShareFragment mMajorShareFragment;

    /**
     * Argument key shared by all four tab fragments. It carries the store id string for three of
     * them, but the store's case list for the relevant-cases fragment.
     */
    public static final String STORE_ID = "storeid";
    public static final String INTEGRITY = "integrity";

    private String storeid;
    private int CollectState=0;//0：未查询收藏状态；1：未收藏；2：已收藏

    private int curpage=1;
    /**
     * Page counters for the service-project and major-share tabs. Both start at 1, so the first
     * load-more asks for page 2.
     */
    private int Serviccurpage=1;
    private int Majorcurpage=1;

    public boolean isRefreshLoad = true; //是否刷新/加载更多


    //详情
    private StoredetailsData mStoredetails;
    public IntegritylistData mStoredInteg;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_detils);
        // Binding must come before initUI, because every setup step there dereferences injected
        // fields.
        ButterKnife.inject(this);
        initUI();
    }

    private void initUI() {
        setActionBar();
        setBannerMeasure();//设置Banner比例
        setRefreshload();
        // initview checks the first tab before RegisterControlsEvent attaches the check-change
        // listener, so setChecked does not call showFragments. The first tab is shown instead once
        // the store details arrive.
        initview();
        RegisterControlsEvent();

        // Requests start last, after the listeners and the fragment manager exist, because their
        // callbacks call showFragments and set the grid adapter.
        getIntentData();

    }

    private void setRefreshload() {

        mSpringView.setType(SpringView.Type.FOLLOW);
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadmore() {
                // The checks run in a fixed order and the first visible fragment wins. Only the
                // service-project and major-share tabs page; the other tabs, and the case where no
                // fragment exists yet, just end the load state. Example: on the service tab, the
                // first pull raises Serviccurpage from 1 to 2 and passes 2, together with the
                // SpringView, to the fragment.
                if (mServiceProjectFragment!=null&&!mServiceProjectFragment.isHidden()){
                    Serviccurpage+=1;
                    mServiceProjectFragment.setpage(Serviccurpage,mSpringView);
                }else if (mMajorShareFragment!=null&&!mMajorShareFragment.isHidden()){
                    Majorcurpage+=1;
                    mMajorShareFragment.setpage(Majorcurpage,mSpringView);
                }else if (mMerchantFragment!=null&&!mMerchantFragment.isHidden()){
                    mSpringView.onFinishFreshAndLoad();
                }else if (mRelevantCasesFragment!=null&&!mRelevantCasesFragment.isHidden()){
                    mSpringView.onFinishFreshAndLoad();
                }else {
                    mSpringView.onFinishFreshAndLoad();
                }

            }
        });

        mSpringView.setFooter(new DefaultFooter(this));
    }

    private void getIntentData() {
        // The store id arrives in the extra named data, not under STORE_ID.
        storeid = getIntent().getStringExtra("data");
        // The integrity list is fetched only for a non-empty id, while the details request is sent
        // either way.
        if (storeid!=null&&!storeid.isEmpty())getintegrity_list();
        storedetails(storeid);
    }


    //服务提供详情
    private void storedetails(String storeid) {
        MyCallback.Myback MainCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                try {
                    // errcode is compared as text, so both the number 200 and the string "200"
                    // pass. A missing errcode throws JSONException, which is only printed, and the
                    // page then gets no details.
                    if (jsonObject != null && jsonObject.get("errcode").toString().equals("200")) {
                        // Only the data member is mapped to StoredetailsData, unlike the integrity
                        // callback, which maps the whole response.
                        String strdata = jsonObject.getString("data");
                        Gson mgson = new Gson();
                        mStoredetails = mgson.fromJson(strdata, StoredetailsData.class);
                        setviewdata(mStoredetails);



                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
        String url = IURL.getInstance().storedetailUrl(storeid);

        IURL.getInstance().GetData(this, url, new MyCallback(this, MainCallBack, true));
    }


    private void setviewdata(StoredetailsData mStoredetails) {
        mbanner.setViewUrls(mStoredetails.getStore_imgs());
        storeName.setText(mStoredetails.getStore_name());
        numberId.setText(mStoredetails.getNumber_id());
        goodPercent.setText(mStoredetails.getGood_percent());
        normalPercent.setText(mStoredetails.getNormal_percent());
        badPercent.setText(mStoredetails.getBad_percent());
        // The sales count gets the 笔 unit appended; the other figures are shown as the server
        // sends them.
        storeSales.setText(mStoredetails.getStore_sales()+"笔");
        storeIncome.setText(mStoredetails.getStore_income());
        ImageLoaderUtils.displaysHead(this,storeAvatar,mStoredetails.getStore_avatar());

        // The first tab's fragment is created only here, so tab 1 appears once this response has
        // been handled.
        showFragments(1);

        //已登录时查询收藏状态
        if (Constant.isLogin(this)) addCollect(false);

    }


    private void getintegrity_list() {
        MyCallback.Myback MainCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                try {
                    if (jsonObject != null && jsonObject.get("errcode").toString().equals("200")) {
                        Gson mgson = new Gson();
                        // The whole response, not just data, is mapped here. It is kept in
                        // mStoredInteg so that the merchant tab receives it, provided that tab is
                        // first opened after this point.
                        mStoredInteg= mgson.fromJson(jsonObject.toString(),IntegritylistData.class);
                        // With an empty list, no adapter is set and the grid stays empty.
                        if (mStoredInteg.getData().size()!=0){
                            RelevantCasesAdapter mAdapter=new RelevantCasesAdapter(ServiceProviderActivity.this,mStoredInteg.getData());
                            GridView.setAdapter(mAdapter);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
        String url=IURL.getInstance().integritylisturl(storeid);
        IURL.getInstance().GetData(this, url, new MyCallback(this, MainCallBack, true));
    }


    private void initview() {
        barTvName.setText("店铺首页");
        mServicepoject.setChecked(true);
        // This must be set before any showFragments call, and the first such call comes from the
        // details callback.
        mFragmentManager=getSupportFragmentManager();

    }


    private void setBannerMeasure() {
        ImageLoaderUtils.setbanderViewWith(mbanner);
    }


    private void setActionBar() {
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);

    }

    @Override
    protected void processClick(View view) {
        // Handles clicks by view id, for the views given this activity as listener in
        // RegisterControlsEvent and for the menu item in showWindow; any other id is ignored.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.sd_tv_look: //诚信名单
                ActivityUtils.startvaluateActivity1(this, storeid, "", false);

                break;
            case R.id.sd_tv_lookall: //交易情况
                ActivityUtils.startTransactionActivity(this, storeid);
                break;
            case R.id.menu: //收藏
                // The window is closed before the request is sent, and true is passed as the flag
                // handed on to MyCallback.
                popupWindow.dismiss();
                addCollect(true);
                break;
            case R.id.bar_iv_search:
                // Logged-out users are sent to login instead of seeing the menu.
                if (Constant.isLogin(this))
                    showWindow(view);
                else
                    ActivityUtils.startLoginActivity(this);
                break;
        }
    }

    private void showWindow(View parent) { //收藏菜单的弹出方法
        view = ((LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.activity_service_menu, null);

        final TextView mtxtmenu=(TextView) view.findViewById(R.id.menu);
        // While CollectState is still 0, meaning the status query has not been answered, neither
        // label is set and the layout's own text shows.
        if (CollectState==1){
            mtxtmenu.setText("收藏服务商");
        }else if(CollectState==2){
            mtxtmenu.setText("取消收藏");
        }
        mtxtmenu.setOnClickListener(this);
        // 创建一个PopuWidow对象
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Focusable and outside-touchable, together with the background drawable set next, let a
        // tap outside the window dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
            /* 设置弹出窗口的背景 */
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The menu is anchored below the tapped menu icon with no offset.
        popupWindow.showAsDropDown(parent, 0, 0);
    }

    //添加收藏获取/取消;//是否提示
    private void addCollect(final boolean ishowdialog) {

        // The login check is repeated here because onActivityResult calls this method without
        // checking login first.
        if (Constant.isLogin(this)){

            MyCallback.Myback CollectCallBack = new MyCallback.Myback() {
                @Override
                public void execute(JSONObject jsonObject) {
                    L.i("addCollect"+jsonObject);
                    if (jsonObject!=null){
                        try {
                            // On errcode 200 the transitions are: 0→2 (the status query succeeding
                            // means already collected); 1→2, also when data.is_collected is true; 2→1.
                            if (jsonObject.getInt("errcode")==200){

                                if (CollectState==0){
                                    CollectState=2;
                                }
                                else if (CollectState==1){

                                    // Only the collect call, made in state 1, reads
                                    // data.is_collected. Both outcomes end in state 2 and differ
                                    // only in the toast.
                                    boolean isRepeatcollet=jsonObject.getJSONObject("data").getBoolean("is_collected");
                                    if (isRepeatcollet){
                                        CollectState=2;
                                        T.showShort(ServiceProviderActivity.this,"重复收藏");
                                    }else {
                                        CollectState=2;
                                        T.showShort(ServiceProviderActivity.this,"收藏成功");
                                    }
                                }
                                else if (CollectState==2){
                                    CollectState=1;
                                    T.showShort(ServiceProviderActivity.this,"取消收藏");

                                }
                            } else {
                                // A failed status query is taken as "not collected", so the menu
                                // will then offer collecting. Failures in states 1 and 2 keep the
                                // state and show the server's errmsg.
                                if (CollectState==0){
                                    CollectState=1;
                                }
                                else if (CollectState==2){
                                    String strerrmsg=jsonObject.getString("errmsg");
                                    T.showShort(ServiceProviderActivity.this,strerrmsg);
                                }
                                else if (CollectState==1){
                                    String strerrmsg=jsonObject.getString("errmsg");
                                    T.showShort(ServiceProviderActivity.this,strerrmsg);

                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
            };
            // The token is read from shared preferences, with an empty default, and is handed to
            // the URL builders rather than put into the body.
            String token= SPUtils.get(this,"auth_token","").toString();
            String url="";
            // The endpoint follows the current state: 0 queries, 1 collects, 2 cancels. The state
            // changes only in the callback, so a second tap before the reply repeats the same
            // request.
            if (CollectState==0){
                url= IURL.getInstance().iscollectall(token);

            }else if (CollectState==1){
                url= IURL.getInstance().collect(token);
            }else if (CollectState==2){
                url= IURL.getInstance().cancelCollect(token);
            }


            HashMap<String, String> map = new HashMap<>();
            // All three endpoints get the same body, which identifies this store by its id and the
            // type "store".
            map.put("fav_id",storeid);
            map.put("fav_type","store");
            IURL.getInstance().POSTData(this, url, map, new MyCallback(this,CollectCallBack, ishowdialog));


        }else {
            ActivityUtils.startLoginActivity(this);
        }

    }



    public void RegisterControlsEvent() {
        back.setOnClickListener(this);
        barIvSearch.setOnClickListener(this);
        sdTvLook.setOnClickListener(this);
        sdTvLookall.setOnClickListener(this);
        // The segmented group reports the id of the checked RadioButton, and the listener maps the
        // four button ids to tabs 1 to 4.
        mSegmentedGroup.setOnCheckedChangeListener(mCheckedChange);
    }

    RadioGroup.OnCheckedChangeListener mCheckedChange=new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId){
                case R.id.tv_servicepoject:
                    showFragments(1);
                    break;
                case R.id.tv_relevantcase:
                    // The relevant-cases tab needs the case list from the details response. Until
                    // that list arrives, a tap on this button changes only the button, and the
                    // previously shown fragment stays visible.
                    if (mStoredetails!=null) showFragments(2);
                    break;
                case R.id.tv_merchant:
                    showFragments(3);
                    break;
                case R.id.tv_majorshare:
                    showFragments(4);
                    break;
            }
        }
    };
    /**
     * Hides every fragment created so far. Fragments are never removed, so each one keeps its
     * state between tab switches.
     */
    private void hideFragments(FragmentTransaction ft) {
        if (mServiceProjectFragment != null) {
            ft.hide(mServiceProjectFragment);
        }
        if (mRelevantCasesFragment != null) {
            ft.hide(mRelevantCasesFragment);
        }
        if (mMerchantFragment != null) {
            ft.hide(mMerchantFragment);
        }
        if (mMajorShareFragment != null) {
            ft.hide(mMajorShareFragment);
        }
    }
    /**
     * Each tab fragment is built with its arguments on its first selection and only shown on later
     * selections, so its arguments are fixed when it is created. Example: opening the merchant tab
     * before the integrity response arrives gives a bundle without INTEGRITY, and later switches
     * reuse that same fragment.
     */
    private void showFragments(int num){
        FragmentTransaction mTransaction=mFragmentManager.beginTransaction();
        hideFragments(mTransaction);
        switch (num){
            case 1: //服务项目
                if (mServiceProjectFragment!=null){
                    mTransaction.show(mServiceProjectFragment);
                }else {
                    mServiceProjectFragment=new ServiceProjectFragment();
                    Bundle mBundle=new Bundle();
                    mBundle.putString(STORE_ID,storeid);
                    mServiceProjectFragment.setArguments(mBundle);
                    mTransaction.add(R.id.frag_content, mServiceProjectFragment);

                }
                break;
            case 2://相关案例
                if (mRelevantCasesFragment!=null){
                    mTransaction.show(mRelevantCasesFragment);
                }else {
                    mRelevantCasesFragment=new RelevantCasesFragment();
                    Bundle mBundle=new Bundle();
                    if (mStoredetails!=null)  mBundle.putSerializable(STORE_ID,mStoredetails.getStore_casus());
                    mRelevantCasesFragment.setArguments(mBundle);
                    mTransaction.add(R.id.frag_content, mRelevantCasesFragment);
                }
                break;
            case 3: //商户介绍
                if (mMerchantFragment!=null){
                    mTransaction.show(mMerchantFragment);
                }else {
                    mMerchantFragment=new MerchantFragment();
                    Bundle mBundle=new Bundle();
                    mBundle.putString(STORE_ID,storeid);
                    if(mStoredInteg!=null)mBundle.putSerializable(INTEGRITY,mStoredInteg);
                    mMerchantFragment.setArguments(mBundle);
                    mTransaction.add(R.id.frag_content, mMerchantFragment);
                }
                break;
            case 4://主要分享
                if (mMajorShareFragment!=null){
                    mTransaction.show(mMajorShareFragment);
                }else {
                    mMajorShareFragment=new MajorShareFragment();
                    Bundle mBundle=new Bundle();
                    mBundle.putString(STORE_ID,storeid);
                    mMajorShareFragment.setArguments(mBundle);
                    mTransaction.add(R.id.frag_content, mMajorShareFragment);
                }
                break;
        }

        // The hides and the show or add are committed as one transaction, so after it runs only
        // the chosen fragment is visible.
        mTransaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK for request 4113, the collect action for the current CollectState is
        // repeated without a dialog.
        if (requestCode==4113&&resultCode==RESULT_OK){
            addCollect(false);
        }
    }
}
