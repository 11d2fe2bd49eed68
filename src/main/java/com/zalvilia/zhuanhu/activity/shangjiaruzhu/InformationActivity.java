/*
 * A form where a service provider fills in or edits store details, with two photo sections.
 * onCreate binds the views, adds two photo fragments into the two photo containers and requests
 * the saved info. The response fills the text fields and posts the saved image URL lists on
 * EventBus. The commit button sends the form to one of two endpoints, chosen by the "changetype"
 * extra. The back button and the back key both copy the current input into the shared String
 * fields through checkInspect. They close the screen at once only if the form and both photo lists
 * are empty; otherwise they show a dialog.
 */
package com.zalvilia.zhuanhu.activity.shangjiaruzhu;

import android.os.Bundle;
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
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.bean.MessageEvent;
import com.zalvilia.zhuanhu.fragment.PersonMyHeadFragment;
import com.zalvilia.zhuanhu.fragment.PersonMySecondFragment;
import com.zalvilia.zhuanhu.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InformationActivity extends BaseActivity{
	
	@InjectView(R.id.iv_back)
	ImageView ivBack;
	@InjectView(R.id.tv_title)
	TextView tvTitle;
	@InjectView(R.id.bank_name)
	EditText bankName;
	@InjectView(R.id.et_information)
	EditText etInformation;
	@InjectView(R.id.ll_photos1)
	LinearLayout llPhotos1;
	@InjectView(R.id.ll_photos2)
	LinearLayout llPhotos2;
	@InjectView(R.id.et_introduce)
	EditText etIntroduce;
	@InjectView(R.id.et_num)
	EditText etNum;
	@InjectView(R.id.et_qq)
	EditText etqq;
	@InjectView(R.id.et_email)
	EditText etemail;
	@InjectView(R.id.bt_commit)
	Button btCommit;
	@InjectView(R.id.ll_commit)
	LinearLayout llCommit;
	/**
	 * Created in addFragment; mFragment is given a limit of 6 and mFragment1 a limit of 15, and
	 * checkInspect reads each one's getAdapeterData list.
	 */
	private PersonMyHeadFragment mFragment;
	private PersonMySecondFragment mFragment1;
	private ArrayList<String> photolist;
	private ArrayList<String> photolist1;
	private StringBuffer strBuffer;
	/**
	 * These six strings are first set from the load response and then overwritten with the trimmed
	 * field text by checkInspect, which both the exit checks and the submit methods read.
	 */
	private String store_name;
	private String detail;
	private String superiority;
	private String phone;
	private String qq;
	private String email;
	private String photoURL;
	private StringBuffer strBuffer1;
	private ImageView imgReturn;
	private Boolean ismodiy;
	private String type;
	private final int MSG_UPLOAD_SUCCESS = 3;
	private final int MSG_UPLOAD_FAILED = 4;
	private final int MSG_UPLOAD_PROGRES = 5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_information);
		ButterKnife.inject(this);
		tvTitle.setText("填写相关资料");
		// A value of "write" makes commit call tijiao, and "change" makes it call xiugai and lock
		// the name field. With any other value or no extra, commit does nothing.
		type = getIntent().getStringExtra("changetype");
		addFragment();
		ismodiy = false;
		SystemBarTintManager tintManager=new SystemBarTintManager(this);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setStatusBarTintResource(R.color.main_toolbar);
		L.i("ty="+type);
		getdata(); // 访问数据
	}

	/**
	 * list and list1 are only appended to and never cleared, so they hold the URLs from every
	 * successful info response this instance handles.
	 */
	JSONArray refreshArray = new JSONArray();
	JSONArray refreshArray1 = new JSONArray();
	ArrayList<String> list = new ArrayList<String>();
	ArrayList<String> list1 = new ArrayList<String>();

	
	/**
	 * Builds the info URL from the stored auth_token and GETs it, and InformationCallBack handles
	 * the reply.
	 */
	private void getdata() {
		String token = SPUtils.get(this, "auth_token", "").toString();
		String infoUrl = IURL.getInstance().CustomerinfoURL(token,"info");
		L.i("me6="+infoUrl);
		IURL.getInstance().GetData(this, infoUrl, new MyCallback(getBaseContext(), InformationCallBack,false));
	}

	/**
	 * Acts only when errcode reads "200". A missing key in data or info throws JSONException,
	 * which stops the filling partway; the exception is printed.
	 */
	MyCallback.Myback InformationCallBack = new MyCallback.Myback() {
		@Override
		public void execute(JSONObject jsonObject) {
			try {
				if (jsonObject != null) {
					String status = jsonObject.get("errcode").toString();
					if (status.equals("200")) {

						JSONObject da1 = jsonObject.getJSONObject("data");
						L.i("da1="+da1);
						JSONObject da = da1.getJSONObject("info");
						// For a JSON null, org.json getString returns the text "null". That is why
						// each field below is checked against "null" as well as against empty.
						store_name = da.getString("store_name");
						detail = da.getString("store_detail");
						superiority = da.getString("store_superiority");
						phone = da.getString("contacts_phone");
						qq = da.getString("contacts_qq");
						email = da.getString("contacts_email");
						refreshArray = da.getJSONArray("store_imgs");
						refreshArray1 = da.getJSONArray("store_casus");

						for (int i = 0; i < refreshArray.length(); i++) {
							String url = refreshArray.getString(i);
							list.add(url);
						}
						for (int j = 0; j < refreshArray1.length(); j++) {
							String url1 = refreshArray1.getString(j);
							list1.add(url1);
						}
						// The event carries both URL lists, store_imgs as list and store_casus as
						// list1.
						MessageEvent msg=new MessageEvent();
						msg.setList(list);
						L.i("list="+list);
						L.i("list1="+list1);
						msg.setList1(list1);
						EventBus.getDefault().post(msg);

						if (!"null".equals(store_name)&&(!TextUtils.isEmpty(store_name))) {
							// In change mode the name cannot be edited; xiugai never sends
							// store_name.
							if("change".equals(type)) {
								bankName.setFocusable(false);
								bankName.setFocusableInTouchMode(false);
							}
							bankName.setText(store_name);
						}
						if (!"null".equals(detail)&&(!TextUtils.isEmpty(detail))) {
							etInformation.setText(detail);
						}
						if (!"null".equals(superiority)&&(!TextUtils.isEmpty(superiority))) {
							etIntroduce.setText(superiority);
						}
						if (!"null".equals(phone)&&(!TextUtils.isEmpty(phone))) {
							etNum.setText(phone);
						}
						if (!"null".equals(qq)&&(!TextUtils.isEmpty(qq))) {
							etqq.setText(qq);
						}
						if (!"null".equals(email)&&(!TextUtils.isEmpty(email))) {
							etemail.setText(email);
						}

					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	};

	private void savephotos() {
		photolist = mFragment.getAdapeterData();
		JSONArray jsArray = new JSONArray();
		for (int i = 0; i < photolist.size(); i++) {
			jsArray.put(photolist.get(i));

		}

	}

	/**
	 * Returns false for every key without calling super. The back key runs the same empty-form
	 * check as the back button.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			// checkInspect must run first so that the check sees the current input and not the
			// loaded values.
			checkInspect();
			if(store_name.isEmpty()&& detail.isEmpty() && superiority.isEmpty() && phone.isEmpty() && qq.isEmpty() && email.isEmpty() && photolist.size() == 0 && photolist1.size() == 0){
				finish();
			}else{
				DialogUtils.showDropoutDialog(this);
			}
		}

        return false;
    }
	
	/**
	 * Both fragments go into one transaction, each with "max_num1" set to the most photos its
	 * section allows: 6 for ll_photos1 and 15 for ll_photos2.
	 */
	private void addFragment() {
		FragmentManager mManager = getSupportFragmentManager();
		FragmentTransaction mTransaction = mManager.beginTransaction();
		mFragment = new PersonMyHeadFragment();
		Bundle mBundle = new Bundle();
		mBundle.putInt("max_num1", 6);
		mFragment.setArguments(mBundle);
		mTransaction.add(R.id.ll_photos1, mFragment);
		mFragment1 = new PersonMySecondFragment();
		Bundle mBundle1 = new Bundle();
		mBundle1.putInt("max_num1", 15);
		mFragment1.setArguments(mBundle1);
		mTransaction.add(R.id.ll_photos2, mFragment1);
		mTransaction.commit();
	}

	@Override
	protected void processClick(View v) {
		
	}
	/**
	 * Reached through the listeners the injector sets on iv_back and bt_commit.
	 */
	@Override
	@OnClick({ R.id.iv_back, R.id.bt_commit})
	public void onClick(View v){
		switch (v.getId()) {
		case R.id.iv_back:
			checkInspect();
			if(store_name.isEmpty()&& detail.isEmpty() && superiority.isEmpty() && phone.isEmpty() && qq.isEmpty() && email.isEmpty() && photolist.size() == 0 && photolist1.size() == 0){
				finish();
			}else{
				DialogUtils.showDropoutDialog(this);
			}
			break;
		case R.id.bt_commit:
			if("write".equals(type)) {
				tijiao();
			}else if("change".equals(type)){
				xiugai();
			}
			break;
		}
	}

	/**
	 * Copies the trimmed text of every field and both fragments' photo lists into the shared
	 * fields. Every exit check and every submit calls it before reading them.
	 */
	private void checkInspect() {
		store_name = bankName.getText().toString().trim();
		detail = etInformation.getText().toString().trim();
		superiority = etIntroduce.getText().toString().trim();
		phone = etNum.getText().toString().trim();
		qq = etqq.getText().toString().trim();
		email = etemail.getText().toString().trim();
		photolist = mFragment.getAdapeterData();
		photolist1 = mFragment1.getAdapeterData();
	}

	/**
	 * Joins each photo list with ';' after removing the storage host prefix. For example, [prefix
	 * + "a.jpg", "b.jpg"] becomes "a.jpg;b.jpg", and an empty list gives "". replace removes every
	 * occurrence of the prefix, not only a leading one.
	 */
	private void tijiao() {
		checkInspect();
		strBuffer = new StringBuffer();
		for (int i = 0; i < photolist.size(); i++) {
			if(i!=photolist.size()-1){
				String s = photolist.get(i);
				if(s.contains("http://storage.example/")){
					s = s.replace("http://storage.example/","");
				}
				strBuffer.append(s+";");
			}else{
				String s2 = photolist.get(i);
				if(s2.contains("http://storage.example/")){
					s2 = s2.replace("http://storage.example/","");
				}
				strBuffer.append(s2);
			}
		}
		strBuffer1 = new StringBuffer();
		for (int i = 0; i < photolist1.size(); i++) {
			if(i!=photolist1.size()-1){
				String s = photolist1.get(i);
				if(s.contains("http://storage.example/")){
					s = s.replace("http://storage.example/","");
				}
				strBuffer1.append(s+";");
			}else{
				String s2 = photolist1.get(i);
				if(s2.contains("http://storage.example/")){
					s2 = s2.replace("http://storage.example/","");
				}
				strBuffer1.append(s2);
			}
		}
		// Checks name, then detail, then superiority, and the first empty one shows a toast and
		// stops the submit. Phone, QQ and email may be empty.
		if (TextUtils.isEmpty(store_name)) {
			Toast.makeText(this, "请填写服务商名称" + "", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(detail)) {
			Toast.makeText(this, "请填写公司或者组织介绍" + "", Toast.LENGTH_SHORT).show();

		} else if (TextUtils.isEmpty(superiority)) {
			Toast.makeText(this, "请填写服务商优势领域介绍" + "", Toast.LENGTH_SHORT).show();

		} else {
			L.i("data111"+store_name);
			String token = SPUtils.get(this, "auth_token", "").toString();
			String tijiaoinfoUrl = IURL.getInstance().TianXie(token);
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("store_name", store_name);
			map.put("detail", detail);
			// Concatenating with "" turns the StringBuffer into a String; the same is done for
			// casus.
			map.put("imgs", ""+strBuffer);
			L.i("imgs="+strBuffer);
			map.put("casus", ""+strBuffer1);
			L.i("casus="+strBuffer1);
			map.put("superiority", superiority);
			map.put("phone", phone);
			map.put("qq", qq);
			map.put("email", email);
			// The POST response goes to PublishYouliaoCallBack, which closes the screen on
			// success.
			IURL.getInstance().POSTData(this, tijiaoinfoUrl, map, new MyCallback(this, PublishYouliaoCallBack,true));
		}

	}
	
	/**
	 * The same joining and checks as tijiao, but the data goes to TianXie1 and the map has no
	 * store_name. The name is still required to be non-empty.
	 */
	private void xiugai() {
		checkInspect();
		strBuffer = new StringBuffer();
		for (int i = 0; i < photolist.size(); i++) {
			if(i!=photolist.size()-1){
				String s = photolist.get(i);
				if(s.contains("http://storage.example/")){
					s = s.replace("http://storage.example/","");
				}
				strBuffer.append(s+";");
			}else{
				String s2 = photolist.get(i);
				if(s2.contains("http://storage.example/")){
					s2 = s2.replace("http://storage.example/","");
				}
				strBuffer.append(s2);
			}
		}
		strBuffer1 = new StringBuffer();
		for (int i = 0; i < photolist1.size(); i++) {
			if(i!=photolist1.size()-1){
				String s = photolist1.get(i);
				if(s.contains("http://storage.example/")){
					s = s.replace("http://storage.example/","");
				}
				strBuffer1.append(s+";");
			}else{
				String s2 = photolist1.get(i);
				if(s2.contains("http://storage.example/")){
					s2 = s2.replace("http://storage.example/","");
				}
				strBuffer1.append(s2);
			}
		}
		if (TextUtils.isEmpty(store_name)) {
			Toast.makeText(this, "请填写服务商名称" + "", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(detail)) {
			Toast.makeText(this, "请填写公司或者组织介绍" + "", Toast.LENGTH_SHORT).show();

		} else if (TextUtils.isEmpty(superiority)) {
			Toast.makeText(this, "请填写服务商优势领域介绍" + "", Toast.LENGTH_SHORT).show();

		} else {
			L.i("data111"+store_name);
			String token = SPUtils.get(this, "auth_token", "").toString();
			String changeInfoUrl = IURL.getInstance().TianXie1(token);
			L.i("url1="+changeInfoUrl);
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("detail", detail);
			map.put("imgs", ""+strBuffer);
			L.i("imgs="+strBuffer);
			map.put("casus", ""+strBuffer1);
			L.i("casus="+strBuffer1);
			map.put("superiority", superiority);
			map.put("phone", phone);
			map.put("qq", qq);
			map.put("email", email);
			IURL.getInstance().POSTData(this, changeInfoUrl, map, new MyCallback(this, PublishYouliaoCallBack,true));
		}
	}

	/**
	 * On errcode "200" it shows errmsg, posts a plain String event and finishes. Any other code
	 * shows errmsg and leaves the form open. A missing errcode or errmsg key throws JSONException,
	 * which is printed and nothing is shown.
	 */
	MyCallback.Myback PublishYouliaoCallBack = new MyCallback.Myback() {

		@Override
		public void execute(JSONObject jsonObject) {
			if (jsonObject != null) {
				L.i("PublishYouliaoCallBack"+jsonObject);
				try {
					String status = jsonObject.get("errcode").toString();
					String msg = jsonObject.get("errmsg").toString();
					if (status.equals("200")) {
						T.showShort(InformationActivity.this, msg);
						EventBus.getDefault().post("提交成功");
						finish();
					} else {
						T.showShort(InformationActivity.this, msg);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		}
	};


}
