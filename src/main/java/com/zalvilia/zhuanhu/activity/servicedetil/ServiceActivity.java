/*
 * Shows the details of one service listing. onCreate binds the views, builds a WebView header
 * above the picture list and, when the "data" extra carries an id, requests the details from the
 * server. The reply is parsed with Gson into mServicedetails and then fills the price, the type,
 * the HTML description and the pictures. The bottom bar routes through processClick to
 * add-to-cart, hire and a contact dialog. Hire calls the buy step and opens the pay screen. The
 * contact dialog either dials, possibly after a CALL_PHONE request finished in
 * onRequestPermissionsResult, or opens a message dialog whose send reply is handled by
 * CollectCallBack.
 */
package com.zalvilia.zhuanhu.activity.servicedetil;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.Constant;
import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.MyDialog;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.adapter.AllCommentDetailAdapter1;
import com.zalvilia.zhuanhu.adapter.PictureDetailAdapter;
import com.zalvilia.zhuanhu.entity.ServicedetailsData;
import com.zalvilia.zhuanhu.entity.ShoppServiceData;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.zalvilia.zhuanhu.weight.GoodView.GoodView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Clicks are delegated to the activity itself: the controls get this as their listener, and
 * processClick tells them apart by view id.
 */
public class ServiceActivity extends BaseActivity {

    private int CollectState=0;
    private TextView tvPrice;
    private WebView mwebView;
    /**
     * Null until the details reply arrives with errcode "200". The call-phone and hire branches
     * test it before reading it.
     */
    public ServicedetailsData mServicedetails;
    private TextView mtype;
    /**
     * Goods id read from the "data" extra in initView. It is sent as goods_id by the cart and
     * buy-step requests, and an empty id skips the details fetch.
     */
    private String mshoppid="";
    private GoodView mGoodView;
    /**
     * Message dialog, rebuilt on each showEnterPwdDialog call. CollectCallBack dismisses whichever
     * instance it holds when the send reply arrives.
     */
    private MyDialog dialog1;
    private AllCommentDetailAdapter1 madapter;
    private int curpage=1;
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.title_root)
    LinearLayout titleRoot;
    @InjectView(R.id.image_listviews)
    ListView imageListviews;
    @InjectView(R.id.collectview)
    ImageView collectview;
    @InjectView(R.id.collect)
    LinearLayout collect;
    @InjectView(R.id.call_phone)
    LinearLayout callPhone;
    @InjectView(R.id.btn_shopping)
    Button btnShopping;
    @InjectView(R.id.btn_pay)
    Button btnPay;

    /**
     * Order matters. The layout must be set before injection so the ids resolve, and injection
     * must come before initView and RegisterControlsEvent touch the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        ButterKnife.inject(this);
        setActionBar();
        initView();
        RegisterControlsEvent();
    }
    private void RegisterControlsEvent() {
        callPhone.setOnClickListener(this);
        btnPay.setOnClickListener(this);
        btnShopping.setOnClickListener(this);
        collect.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    private void initView() {
        mGoodView = new GoodView(this);
        mshoppid=getIntent().getStringExtra("data");
        // The header is inflated without a parent, and its price, WebView and type views are found
        // by hand, because ButterKnife bound only the activity layout.
        View view =View.inflate(this, R.layout.webview_layout, null);
        tvPrice = ButterKnife.findById(view, R.id.tv_price);
        mwebView = ButterKnife.findById(view, R.id.web_view);
        mtype = ButterKnife.findById(view, R.id.type);

        WebSettings settings = mwebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持缩放
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // chromium, enable hardware acceleration
            mwebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            settings.setLoadsImagesAutomatically(true);
        } else {
            // older android version, disable hardware acceleration
            mwebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            settings.setLoadsImagesAutomatically(false);
        }
        //将图片调整到适合WebView的大小
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);

        settings.setSaveFormData(true);//支持保存数据
        settings.setSupportMultipleWindows(true);//支持多窗口
        settings.setAppCacheEnabled(true);//开启H5(APPCache)缓存功能
        // LOAD_DEFAULT uses cached resources while they are valid and the network otherwise.
        settings.setCacheMode(android.webkit.WebSettings.LOAD_DEFAULT);
        mwebView.setHorizontalScrollbarOverlay(true);//是否使用overlay滚动条
        mwebView.setHorizontalScrollBarEnabled(false);//滚动条的有无
        mwebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);//取消WebView中滚动或拖动到顶部、底部时的阴影
        mwebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mwebView.requestFocus();
        // The header goes in now, while setFilldetails sets the adapter only after the network
        // reply. This keeps the header-before-adapter order that older ListView versions require.
        imageListviews.addHeaderView(view);

        //personal个人发布 buy个人购买来的
        String type=getIntent().getStringExtra("type");
        // A missing or unknown type leaves all three bottom buttons as the layout declares them.
        // "personal" hides all three, and "buy" keeps only the call button.
        if ("personal".equals(type)){
            callPhone.setVisibility(View.GONE);
            btnShopping.setVisibility(View.GONE);
            btnPay.setVisibility(View.GONE);
        }else if ("buy".equals(type)){
            callPhone.setVisibility(View.VISIBLE);
            btnShopping.setVisibility(View.GONE);
            btnPay.setVisibility(View.GONE);

        }

        // Only a non-empty id sends the details request; otherwise the header stays blank.
        if (!mshoppid.isEmpty()){
            getGoodsdetail(mshoppid);
        }
        tvTitle.setText("服务详情");

    }
    /**
     * Tints the status bar with the toolbar colour.
     */
    private void setActionBar() {
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);
    }
    /*获取服务商品详情*/
    private void getGoodsdetail(String mshoppid) {
        // Only errcode "200" fills the screen, and a null reply or any other code leaves it
        // unchanged. getString returns the nested data object as JSON text, which Gson maps onto
        // ServicedetailsData. A missing key throws JSONException, which is only printed.
        final MyCallback.Myback ServiceCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("getGoodsdetail" + jsonObject);
                if (jsonObject != null) {
                    try {
                        String state =jsonObject.getString("errcode").toString();
                        if (state.equals("200")){
                            String jsondata=jsonObject.getString("data");
                            Gson mgson=new Gson();
                            mServicedetails=mgson.fromJson(jsondata, ServicedetailsData.class);
                            setFilldetails( mServicedetails);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        String url = IURL.getInstance().goodsdetailUrl(mshoppid);
        // ServiceCallBack is wrapped in a MyCallback and passed with the request, so the parsing
        // happens when the reply comes back.
        IURL.getInstance().GetData(ServiceActivity.this,url,new MyCallback(ServiceActivity.this,ServiceCallBack,true));
    }
    // UTF-8编码
	private void init(String loadurl) {
		// With a null base URL the page loads as about:blank, so relative links in the description
		// have no site to resolve against.
		mwebView.loadDataWithBaseURL(null, loadurl, "text/html", "utf-8", null);
		// Returning true after loadUrl keeps any link the page follows inside this same WebView
		// rather than handing it to another app.
		mwebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
	}
    /**
     * Called only from ServiceCallBack on success. Is_batch and goods_price are shown as received.
     * A fresh picture adapter is built on each reply and replaces any earlier one.
     */
    private void setFilldetails(ServicedetailsData mServicedetails) {
        mtype.setText(mServicedetails.getIs_batch());
        tvPrice.setText(mServicedetails.getGoods_price());
        init(mServicedetails.getGoods_detail());//商品详情的描述信息
        List<String> goodimgslist=mServicedetails.getGoods_imgs(); //快照列表
        PictureDetailAdapter mAdapter= new PictureDetailAdapter(this,goodimgslist);
        mAdapter.setimageviewpading(20,1);
        imageListviews.setAdapter(mAdapter);


    }
    /**
     * The collect, cart and hire branches first check Constant.isLogin and open the login screen
     * when it fails. The call button needs no login, but it ignores taps until the details have
     * loaded.
     */
    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.collect:   //收藏
                    if (Constant.isLogin(this)){
                        if (!mshoppid.isEmpty()){
                        }
                    }else {
                        ActivityUtils.startLoginActivity(this);
                    }
                break;

            case R.id.sd_tv_look: //查看更多评论
                ActivityUtils.startvaluateActivity(ServiceActivity.this,"",mshoppid,false);
                break;
            case R.id.call_phone: //客服电话

                    // The dialog gets the store phone for dialing, the member id as the message
                    // receiver, and the store name as the message dialog title.
                    if (mServicedetails!=null){

                        showCallPhoneDialog(mServicedetails.getStore_mobile(),mServicedetails.getMember_id(),mServicedetails.getStore_name());}

                break;
            case R.id.btn_shopping://加入购物车
                if (Constant.isLogin(this)) {
                    addShopcar();
                } else {
                    ActivityUtils.startLoginActivity(this);
                }
                break;
            case R.id.btn_pay://立即雇佣
                    if (Constant.isLogin(this)){
                        // When the stored is_seller is anything but "0", a self-hire check runs.
                        // If the shown store_id equals the stored "gooid", a toast appears and the
                        // inner break leaves the switch, so buytep is skipped. For example,
                        // is_seller "1", gooid "42" and store_id "42" give the toast. With "0", or
                        // with details not loaded, buytep runs directly.
                        if (!SPUtils.get(this,"is_seller","").toString().equals("0")){//0商户
                            String strmshoppid=SPUtils.get(this,"gooid","").toString();
                            if (mServicedetails!=null){
                                if (mServicedetails.getStore_id().equals(strmshoppid)){
                                    T.showShort(this,"不能雇佣自己的服务");
                                    break;
                                }
                            }
                            buytep();
                        }else {
                            buytep();
                        }
                    }else {
                        ActivityUtils.startLoginActivity(this);
                    }
                break;
        }
    }
    /*加入购物车: the server's errmsg tells whether the service went in*/
    private void addShopcar() {
        // Whatever the errcode, the server's errmsg is shown as a toast, so success and failure
        // look the same here.
        MyCallback.Myback CallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                if (jsonObject != null) {
                    try {
                        T.showShort(ServiceActivity.this, jsonObject.getString("errmsg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // The auth token goes into the URL and the goods id into the POST body. A missing token is
        // sent as an empty string.
        String url = IURL.getInstance().AddShacar(SPUtils.get(this, "auth_token", "").toString());
        HashMap<String, String> map = new HashMap<>();
        map.put("goods_id", mshoppid);
        IURL.getInstance().POSTData(this, url, map, new MyCallback(this, CallBack, true));
    }
    /*购物车/立即购买第一步*/
    private void buytep() {
        L.i("mshoppid="+mshoppid);
        // getInt also accepts a numeric string such as "200". Code 200 opens the pay screen with
        // the parsed ShoppServiceData under the cart label, and any other code shows errmsg.
        final MyCallback.Myback CallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("buytep"+jsonObject);
                if (jsonObject != null) {
                    try {
                        int statecode = jsonObject.getInt("errcode");
                        if (statecode == 200) {
                            String jsondata = jsonObject.getString("data");
                            Gson gson = new Gson();
                            ShoppServiceData mShoppServiceData = gson.fromJson(jsondata, ShoppServiceData.class);
                            ActivityUtils.startPaysActivity(ServiceActivity.this, "购物车", mShoppServiceData);
                        }else {
                            String errmsg = jsonObject.getString("errmsg");
                            T.showShort(ServiceActivity.this,errmsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        String url = IURL.getInstance().buystepUrl(SPUtils.get(ServiceActivity.this, "auth_token", "").toString());
        HashMap<String ,String> map=new HashMap<>();
        L.i("mshoppid="+mshoppid);
        map.put("goods_id",mshoppid);// 货物Id
        IURL.getInstance().POSTData(ServiceActivity.this,url,map,new MyCallback(ServiceActivity.this,CallBack,true));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 16 with RESULT_OK closes this screen too; any other result is ignored.
        if (requestCode == 16 && resultCode == RESULT_OK) {
            this.finish();
        }
    }
    /**
     * The dialog is shown before its window content is replaced, since an AlertDialog builds its
     * own content on show. It cannot be cancelled, so only the cancel view, a dial, or the message
     * option closes it. Its width is 75% of Constant.SCREEN_WITH, truncated: 1080 gives 810.
     */
    public void showCallPhoneDialog(final String phone, final String member_id, final String name) {
        final View layout = LayoutInflater.from(ServiceActivity.this).inflate(R.layout.dialog_call_phone, null);
        final Dialog  dialog = new android.app.AlertDialog.Builder(ServiceActivity.this).create();
        dialog.show();
        Window mWindow = dialog.getWindow();
        dialog.setCancelable(false);
        mWindow.setContentView(layout);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = (int) (Constant.SCREEN_WITH * 0.75);
        mWindow.setAttributes(lp);
        TextView txthite=(TextView)layout.findViewById(R.id.txthites);
        TextView textphone=(TextView)layout.findViewById(R.id.tv_phone);
        TextView sixin=(TextView)layout.findViewById(R.id.tv_sixin);
        textphone.setText("客服电话："+phone);
        TextPaint tp = txthite.getPaint();
        tp.setFakeBoldText(true);
       layout.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               dialog.dismiss();
           }
       });   textphone.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // From Android 6 on, CALL_PHONE is a runtime permission. Without it, a request is
               // made with code 0 and the dialog stays open. With it, or on older versions,
               // ACTION_DIAL opens the dialer with the number filled in but does not place the
               // call.
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                   int checkCallPhonePermission = ContextCompat.checkSelfPermission(ServiceActivity.this, Manifest.permission.CALL_PHONE);
                   if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                       ActivityCompat.requestPermissions(ServiceActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 0);
                   } else {
                       Intent intent = new Intent();
                       intent.setAction(Intent.ACTION_DIAL);
                       intent.setData(Uri.parse("tel:" + phone));
                       startActivity(intent);
                       dialog.dismiss();

                   }
               } else {
                   Intent intent = new Intent();
                   intent.setAction(Intent.ACTION_DIAL);
                   intent.setData(Uri.parse("tel:" + phone));
                   startActivity(intent);
                   dialog.dismiss();
               }
           }
       });   sixin.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // The message dialog opens first, and then this dialog closes; each has its own
               // window.
               showEnterPwdDialog(member_id,name);
          dialog.dismiss();
           }
       });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 请求被中断时结果为空
        if (grantResults.length == 0) {
            return;
        }
        // 在用户已经同意该权限的时候，可以调用打电话方法
        L.i("grantResults[0]="+grantResults[0]);
        // Only the first entry is checked, since a single permission is requested. The request
        // code is not checked, so any granted result dials.
        if (grantResults[0]== PackageManager.PERMISSION_GRANTED) {
            // The number is read again from mServicedetails, because the phone argument of the
            // call dialog is not kept after it closes.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + mServicedetails.getStore_mobile()));
            startActivity(intent);
        }
    }

    /**
     * Handles the reply to a message sent from showEnterPwdDialog. When both errcode and errmsg
     * are present, it shows errmsg and closes dialog1 whether or not the code is "200". A missing
     * key is only printed, and the dialog stays open.
     */
    MyCallback.Myback CollectCallBack = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject jsonObject) {
            if (jsonObject != null) {
                L.i("ChangeCallBack" + jsonObject);
                try {
                    String data = jsonObject.get("errcode").toString();
                    String errmsg = jsonObject.get("errmsg").toString();
                    if (data.equals("200")) {
                        T.showShort(ServiceActivity.this, errmsg);
                        dialog1.dismiss();
                    } else {
                        T.showShort(ServiceActivity.this, errmsg);
                        dialog1.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    };
    /**
     * Each call builds a new MyDialog and stores it in dialog1 so CollectCallBack can close it.
     * Its width uses the same 75% of screen width as the call dialog. The name argument becomes
     * the dialog title.
     */
    protected void showEnterPwdDialog( final String member_id, String name) {
        View view = View.inflate(ServiceActivity.this, R.layout.dialog_sixin, null);
        dialog1 = new MyDialog(ServiceActivity.this, 0, 0, view, R.style.dialog);
        Window mWindow = dialog1.getWindow();
        mWindow.setContentView(view);

        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = (int) (Constant.SCREEN_WITH * 0.75);
        mWindow.setAttributes(lp);
        final EditText et_content = (EditText) view.findViewById(R.id.et_content);
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText(name);
        final Button negativeButton = (Button) view.findViewById(R.id.negativeButton);
        final Button positiveButton = (Button) view.findViewById(R.id.positiveButton);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means a message of only spaces, such as "   ", becomes empty. It is
                // then only logged: nothing is sent and the dialog stays open.
                String strmessage = et_content.getText().toString().trim();
                if (TextUtils.isEmpty(strmessage)) {
                    L.d("输入的内容不能为空");
                } else {
                    String token = SPUtils.get(ServiceActivity.this, "auth_token", "").toString();
                    String url = IURL.getInstance().sendmessage(token);
                    HashMap<String, String> map = new HashMap<String, String>();
                    // receive_id is the seller's member id from the call dialog. As in the cart
                    // and buy-step calls, the token travels in the URL and the fields in the POST
                    // body.
                    map.put("receive_id",member_id);
                    map.put("msg", strmessage);
                    IURL.getInstance().POSTData(ServiceActivity.this, url, map, new MyCallback(ServiceActivity.this, CollectCallBack, true));

                }
            }
        });
        dialog1.show();
    }
}
