/*
 * Runs the sign-in screen in two ways: a mobile-and-password form posted to the login endpoint, or
 * QQ/WeChat authorization through umAuthListener followed by the third-party login endpoint. Both
 * successful paths write the returned auth_token to SPUtils and then call getdata(). Its
 * InformationCallBack stores the member profile, registers a push alias, sets RESULT_OK and
 * finishes. A third-party account without a bound phone is sent to BinderPhoneActivity instead.
 * The register and reset-password screens are opened for a result, and onActivityResult handles
 * their replies while also passing every result on to UMShareAPI.
 */
package com.zalvilia.zhuanhu.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvilia.zhuanhu.Common.Constant;
import com.zalvilia.zhuanhu.Common.CustomProgressDialog;
import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.NetUtils;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for its own back, login, register and reset-password views, and
 * onClick routes each click by view id.
 */
public class LoginActivity extends Activity implements View.OnClickListener {

	private TextView tv_title;
	private ImageView  imgReturn;
	private EditText mobileEditText;
	private EditText passwordEditText;
	private TextView activity_login_btnregister;
	private TextView activity_login_btnresetpd;
	private Button activity_login_btnlogin;
	/**
	 * Holds the trimmed form values read by login() at the moment of the attempt, and the request
	 * map is built from these.
	 */
	private String currentMobile;
	private String currentPassword;
	private CustomProgressDialog pd;
	private boolean progressShow;
	private String isremember;
	/**
	 * Comes from the "goback" intent extra and stays false when the extra is absent or the intent
	 * is null.
	 */
	private boolean isgoback=false;
	private UMShareAPI mShareAPI =null;
	/**
	 * access_token and openid are filled by the first authorization completion (action 0) and read
	 * later, when the second completion calls startLogin.
	 */
	private String access_token;
	private String openid;
	private Boolean flag1=false;
	private Boolean flag2=false;
	private PushAgent mPushAgent;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		mPushAgent = PushAgent.getInstance(this);
		// FindControls must run before RegisterControlsEvent, because the listeners are attached
		// to the views it looks up.
		FindControls();
		RegisterControlsEvent();
		SystemBarTintManager tintManager = new SystemBarTintManager(this);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setStatusBarTintResource(R.color.main_toolbar);//通知栏所需颜色
		getIntentData();
		// mShareAPI is used by both authorization entry points and by onActivityResult.
		mShareAPI = UMShareAPI.get( this );
	}

	private void getIntentData() {
		Intent mIntent=getIntent();
		if(mIntent!=null){
			isgoback=mIntent.getBooleanExtra("goback",false);
		}
	}

	private void FindControls() {
		tv_title=(TextView) findViewById(R.id.tv_title);
		tv_title.setText("登录");
		imgReturn = (ImageView) findViewById(R.id.iv_back);
		mobileEditText = (EditText) findViewById(R.id.activity_login_mobile);
		passwordEditText = (EditText) findViewById(R.id.activity_login_password);
		activity_login_btnregister = (TextView) findViewById(R.id.activity_login_btnregister);
		activity_login_btnresetpd = (TextView) findViewById(R.id.activity_login_btnresetpd);
		activity_login_btnlogin = (Button) findViewById(R.id.activity_login_btnlogin);
		// Prefills the last stored mobile number but skips the literal text "null", which
		// JSONObject.getString yields for a JSON null. The empty default passes the check and just
		// sets empty text.
		if(!"null".equals(SPUtils.get(this,"mobile","").toString())){
			mobileEditText.setText(SPUtils.get(this,"mobile","").toString());
		}

	}

	private void RegisterControlsEvent() {
		imgReturn.setOnClickListener(this);
		activity_login_btnregister.setOnClickListener(this);
		activity_login_btnresetpd.setOnClickListener(this);
		activity_login_btnlogin.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.activity_login_btnlogin:
			login();
			break;
		case R.id.activity_login_btnregister:
			register(v);
			break;
		case R.id.activity_login_btnresetpd:
			forgetPassword(v);
			break;
		default:
			break;
		}
	}

	public void forgetPassword(View view) {
		Intent intent = new Intent(this, ResetPdActivity.class);
		// Request code 0x103 is matched in onActivityResult, where it prefills the mobile field.
		startActivityForResult(intent, 0x103);
	}

	public void register(View view) {
		Intent intent = new Intent(this, RegisterActivity.class);
		// Request code 0x101 is matched in onActivityResult, where a RESULT_OK reply closes this
		// screen with RESULT_OK too.
		startActivityForResult(intent, 0x101);
	}

	/**
	 * Checks run in order: connectivity, then a non-empty mobile, then a non-empty password. Each
	 * failure shows a toast and returns before the progress dialog is created. Input made only of
	 * spaces counts as empty because it is trimmed first.
	 */
	public void login() {
		if (!NetUtils.isConnected(this)) {
			Toast.makeText(this, "网络连接错误，请检查网络连接", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		currentMobile = mobileEditText.getText().toString().trim();
		currentPassword = passwordEditText.getText().toString().trim();
		if (TextUtils.isEmpty(currentMobile)) {
			Toast.makeText(this, "用户名不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		if (TextUtils.isEmpty(currentPassword)) {
			Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		// The dialog is shown before the request, and LoginCallBack dismisses it when the response
		// arrives.
		showdialog();
		String url= IURL.getInstance().LoginURL();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("mobile", currentMobile);
		map.put("password", currentPassword);
		IURL.getInstance().POSTData(this, url, map, new MyCallback(this, LoginCallBack,false));
		L.i("url..............."+url);
	}

	/**
	 * Each call creates a new dialog in pd, so the callback dismisses the most recent one.
	 * Cancelling it only clears progressShow.
	 */
	private void showdialog() {
		progressShow = true;
		pd = CustomProgressDialog.createDialog(this, "正在登入...");
		pd.setCanceledOnTouchOutside(false);
		pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				progressShow = false;
			}
		});
		pd.show();
	}

	/**
	 * Dismisses the dialog before any check, so it closes on null and error responses too. errcode
	 * is compared as text, so both numeric 200 and "200" match. All six data fields are read
	 * before anything is written, so a missing field throws into the catch, shows the failure
	 * toast and leaves SPUtils untouched.
	 */
	MyCallback.Myback LoginCallBack = new MyCallback.Myback() {
		@Override
		public void execute(JSONObject jsonObject) {
			L.i("Logi"+jsonObject);
			pd.dismiss();
			if(jsonObject!=null){
				Log.e("LoginActivity", jsonObject.toString());
				try {
					String status=jsonObject.get("errcode").toString();
					if(status.equals("200")){
						JSONObject Jsondata =jsonObject.getJSONObject("data");
					 	String address=Jsondata.getString("address");
					 	String auth_token=Jsondata.getString("auth_token");
					 	String avatar=Jsondata.getString("avatar");
					 	String member_id=Jsondata.getString("member_id");
					 	String mobile=Jsondata.getString("mobile");
					 	String nickname=Jsondata.getString("nickname");
						SPUtils.put(LoginActivity.this,"islogin",true);
						SPUtils.put(LoginActivity.this,"address",address);
						SPUtils.put(LoginActivity.this,"auth_token",auth_token);
						L.i("den="+member_id);
						SPUtils.put(LoginActivity.this,"avatar",avatar);
						SPUtils.put(LoginActivity.this,"member_id",member_id);
						L.i("member_id="+member_id);
						SPUtils.put(LoginActivity.this,"mobile",mobile);
						SPUtils.put(LoginActivity.this,"member_nickname",nickname);
						// the activity is closed once the member information has been loaded
						getdata();
						if (!isgoback){
						}
					}else {
						// Clears islogin so a rejected attempt does not leave an earlier true in
						// place.
						SPUtils.put(LoginActivity.this,"islogin",false);
						String info=jsonObject.get("errmsg").toString();
						L.i("info="+info);
						Toast.makeText(getApplicationContext(),info,Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(getApplicationContext(),"登录失败",Toast.LENGTH_SHORT).show();
				}
			}

		}};

	/**
	 * 使用QQ授权登录
	 */
	public void loginByQQ( View view )
	{
		// The authorization result comes back through onActivityResult into umAuthListener.
		SHARE_MEDIA platform = SHARE_MEDIA.QQ ;
		mShareAPI.doOauthVerify( this , platform , umAuthListener);
	}
	/**
	 * Handles two completions. doOauthVerify reports action 0, which saves the token and openid
	 * and asks for platform info with this same listener. Any other action then calls startLogin
	 * with the saved values.
	 */
	private UMAuthListener umAuthListener = new UMAuthListener() {
		@Override
		public void onComplete( SHARE_MEDIA platform , int action , Map< String , String> data) {
			L.i("data.toString()="+ data.keySet());
			if(action == 0){
				mShareAPI.getPlatformInfo(LoginActivity.this, platform, umAuthListener);
				// A missing key makes data.get return null, and the toString call then throws.
				access_token = data.get("access_token").toString();
				SPUtils.put(LoginActivity.this,"access_token",access_token);
				openid = data.get("openid").toString();
				SPUtils.put(LoginActivity.this,"openid",openid);
				L.i("token1 received");

			}else {
				// Any platform whose name is not QQ is treated as WEIXIN.
				if(platform.name().equals("QQ")) {
					String appkey = "YOUR_QQ_APP_ID";
					startLogin("QQ", openid, access_token, appkey);
				}else {
					String appkey = "YOUR_WEIXIN_APP_ID";
					startLogin("WEIXIN", openid, access_token, appkey);
				}
			}
		}

		@Override
		public void onError( SHARE_MEDIA platform , int action , Throwable t) {
			Toast.makeText( getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onCancel( SHARE_MEDIA platform , int action) {
			Toast.makeText( getApplicationContext(), "授权取消", Toast.LENGTH_SHORT).show();
		}
	};




	/**
	 * Stores appkey in SPUtils before posting. The response goes to LoginCallBack1, which shows no
	 * progress dialog.
	 */
	private void startLogin(String type, String openid, String access_token,String appkey){
		String url= IURL.getInstance().LoginApiURL();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("access_token",access_token);
		map.put("openid", openid);
		map.put("bindtype",type);
		map.put("appkey",appkey);
		SPUtils.put(this,"appkey",appkey);
		L.i("map="+map.keySet());
		IURL.getInstance().POSTData(this, url, map, new MyCallback(this, LoginCallBack1,false));

	}
	/**
	 * bind is compared with the string "false". An unbound account gets no auth_token here; a
	 * bound one stores auth_token and islogin and then loads the profile through getdata().
	 * Non-200 replies show the "info" field rather than "errmsg".
	 */
	MyCallback.Myback LoginCallBack1 = new MyCallback.Myback() {
		@Override
		public void execute(JSONObject jsonObject) {
			L.i("aini123"+jsonObject);
			if(jsonObject!=null){
				try {
					String status=jsonObject.get("errcode").toString();
					if(status.equals("200")){
						JSONObject Jsondata =jsonObject.getJSONObject("data");
						String bind=Jsondata.getString("bind");
						String bindtype =Jsondata.getString("bindtype");
						L.i("bind="+bind);
						if ("false".equals(bind)){
							Intent intent = new Intent(LoginActivity.this, BinderPhoneActivity.class);
							intent.putExtra("bindtype",bindtype);
							intent.putExtra("access_token",access_token);
							intent.putExtra("openid",openid);
							// This branch hands the third-party token and openid to
							// BinderPhoneActivity and closes the login screen without loading
							// member data; BinderPhoneActivity's result goes to this screen's caller.
							intent.putExtra("logintype","sangfang");
							intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
							startActivity(intent);
							finish();
						}else {
							String auth_token=Jsondata.getString("auth_token");
							SPUtils.put(LoginActivity.this,"auth_token",auth_token);
							SPUtils.put(LoginActivity.this,"islogin",true);
							getdata();
						}
					}else {
						SPUtils.put(LoginActivity.this,"islogin",false);
						String info=jsonObject.get("info").toString();
						Toast.makeText(getApplicationContext(),info,Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(getApplicationContext(),"登录失败",Toast.LENGTH_SHORT).show();
				}
			}

		}};
	/**
	 * 使用微信授权登录
	 */
	public void loginByWeixin( View view )
	{
		// Uses the same umAuthListener as QQ, so the WEIXIN branch there picks the bindtype and
		// appkey.
		SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN ;
		mShareAPI.doOauthVerify( this , platform , umAuthListener);

	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarded for every request code so that authorization results reach umAuthListener. The
		// code checks below then run independently.
		mShareAPI.onActivityResult(requestCode,resultCode,data);
		// 0x101 and 0x103 must match the request codes in register() and forgetPassword().
		if (requestCode == 0x101 && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
		if (requestCode == 0x103 && resultCode == RESULT_OK) {
			// The reset screen returns the number in the "mobile" extra.
			String mobile=data.getStringExtra("mobile");
			mobileEditText.setText(mobile);
		}
	}

	/**
	 * Builds the URL from the auth_token stored in SPUtils, so callers must write that token
	 * first, as both login callbacks do.
	 */
	private void getdata() {
		String url= IURL.getInstance().InformationURL(SPUtils.get(this,"auth_token","").toString());
		L.i("me22="+url);
		IURL.getInstance().GetData(this, url, new MyCallback(getBaseContext(), InformationCallBack,false));
	}
	/**
	 * On errcode 200, reads every field before writing any, so a missing field writes nothing and
	 * the screen stays open. store_id is read only when is_seller is not "0", for example a seller
	 * value of "1". Non-200 responses do nothing, and a JSONException is only printed.
	 */
	MyCallback.Myback InformationCallBack = new MyCallback.Myback() {

		@Override
		public void execute(JSONObject jsonObject) {
			if(jsonObject!=null){
				try {
					String status=jsonObject.get("errcode").toString();
					if(status.equals("200")){
						JSONObject data=jsonObject.getJSONObject("data");
						L.i("Me22="+data);
						String nickname=data.getString("member_nickname");
						String score=data.getString("member_points");
						String avatar=data.getString("member_avatar");
						String member_areaid=data.getString("member_areaid");
						String member_id=data.getString("member_id");
						String member_areainfo=data.getString("member_areainfo");
						String balance=data.getString("available_predeposit");
						String is_seller=data.getString("is_seller");
						String joinin_state=data.getString("joinin_state");
						String ismobile=data.getString("member_mobile_bind");
						String isqq=data.getString("member_qq_bind");
						String isweixin=data.getString("member_weixin_bind");
						String mobile=data.getString("member_mobile");
						if(!is_seller.equals("0")){
							String storeid=data.getString("store_id");
							SPUtils.put(LoginActivity.this, "gooid",storeid);
						}
						SPUtils.put(LoginActivity.this, "is_seller",is_seller);
						SPUtils.put(LoginActivity.this, "member_nickname",nickname);
						SPUtils.put(LoginActivity.this, "score",score);
						SPUtils.put(LoginActivity.this, "avatar",avatar);
						SPUtils.put(LoginActivity.this, "member_areaid",member_areaid);
						SPUtils.put(LoginActivity.this, "member_areainfo",member_areainfo);
						SPUtils.put(LoginActivity.this, " balance",balance);
						SPUtils.put(LoginActivity.this,"member_id",member_id);
						SPUtils.put(LoginActivity.this,"ismobile",ismobile);
						SPUtils.put(LoginActivity.this,"isqq",isqq);
						SPUtils.put(LoginActivity.this,"isweixin",isweixin);
						SPUtils.put(LoginActivity.this,"mobile",mobile);
						// The joinin_state value is stored under the key "bindtype".
						SPUtils.put(LoginActivity.this, "bindtype",joinin_state);
						// The alias is requested before finish(), and its thread keeps running
						// after the activity closes.
						setAliasname();
						setResult(RESULT_OK);
						finish();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	};
	/**
	 * Acts only when Constant.isLogin is true. The alias is "member_id:" plus the stored id under
	 * the type "message", so id 42 gives "member_id:42". The call runs on a new thread, and any
	 * exception is logged and swallowed.
	 */
	private void setAliasname() {
		if (Constant.isLogin(this)){
			final String memberid=SPUtils.get(this,"member_id","").toString();
			L.i("memberid="+memberid);
			new Thread(){
				@Override
				public void run() {
					super.run();
					try {
						boolean isAlias=mPushAgent.addAlias("member_id:"+memberid,"message");
						L.i("isAlias="+isAlias);
					} catch (Exception e) {
						L.i("isAlias=失败");
						e.printStackTrace();
					}
				}
			}.start();
		}
	}
}
