/*
 * Screen for publishing a new service listing or editing an existing one, then posting it to the
 * server. onCreate binds views, embeds PersonMyHeadFragment as the image picker and fetches the
 * category list into three parallel arrays. When the changetype extra is "change", it also loads
 * the existing goods record into the form. Commit copies widget texts into cached strings
 * (checkInspect), validates them (remindToast) and posts the form (addserve, putparameter). The
 * fields good_id, type, gc_id, paytypeid and selectcity carry state between these steps.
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
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.activity.selectplace.SelectPlaceActivity;
import com.zalvilia.zhuanhu.bean.MessageEvent3;
import com.zalvilia.zhuanhu.fragment.PersonMyHeadFragment;
import com.zalvilia.zhuanhu.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PublishServiecsActivity extends BaseActivity {
	@InjectView(R.id.iv_back)
	ImageView ivBack;
	@InjectView(R.id.tv_title)
	TextView tvTitle;
	@InjectView(R.id.title_root)
	LinearLayout titleRoot;
	@InjectView(R.id.activity_pattern_payment)
	LinearLayout payType;
	@InjectView(R.id.price)
	EditText price;
	@InjectView(R.id.gc_id)
	TextView gcId;
	@InjectView(R.id.name_layout)
	LinearLayout nameLayout;
	@InjectView(R.id.detail)
	EditText detail;
	@InjectView(R.id.paytype)
	TextView paytype;
	@InjectView(R.id.button_commit)
	Button mCommit;
	@InjectView(R.id.frameLayout)
	FrameLayout mframeLayout;
	@InjectView(R.id.serve_intro)
	EditText mServeIntro;
	@InjectView(R.id.gccitylayout)
	LinearLayout gccitylayout;
	@InjectView(R.id.gc_same_city)
	TextView gcSameCity;
	/**
	 * Hosts the picked images. remindToast and putparameter read its adapter data, so addFragment
	 * must have run before commit is tapped.
	 */
	private PersonMyHeadFragment mFragment;
	/**
	 * Trimmed copies of the form texts, refreshed by checkInspect and, in edit mode, by
	 * getGoodsdetail. mstrgcId holds the category name shown; gc_id holds the id that is sent.
	 */
	private String mstrgcId;
	private String mstrname;
	private String mstrdetail;
	private String mstrpaytype;
	private String mstrprice;
	private String mstrIntro;
	private String mstrSameCit;
	public final static String ISSERVE_ENTER = "isserve_enter";
	/**
	 * good_id comes from the intent extra "data" and type from "changetype". Only a type equal to
	 * "change" selects edit mode.
	 */
	private String good_id, type;
	private String gc_id;
	private String gc_name;
	/**
	 * Filled in one loop from the category response, so index i of each array describes the same
	 * category. They stay null until that response succeeds.
	 */
	private String[] gcid, gcnamearray;
	public int selectwhich;
	private int[] gcsamecity;
	/**
	 * 1 when the chosen or loaded category needs a city. It gates both the city check in
	 * remindToast and the goods_city parameter.
	 */
	public int selectcity;
	public JSONArray refreshArray = new JSONArray();
	private ArrayList<String> list = new ArrayList<String>();
	private static final int SELECT_CITY=2;
	private String mProvince = "湖南省";
	private String mCity = "长沙市";
	/**
	 * Sheet titles for the payment modes: index 0 maps to paytypeid "0" and index 1 to "1".
	 */
	private String[] Paytape = { "一次性收款", "分批收款" };
	private ArrayList<String> imglist;
	private String paytypeid;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish_serviecs);
		setTheme(R.style.ActionSheetStyleiOS7);
		// Binding must precede initview, which dereferences the injected views.
		ButterKnife.inject(this);
		setActionBar();
		addFragment();
		initview();
		// The category request is sent in both modes, so the category dialog also works while
		// editing.
		getmservicecategory();
		Intent intent = getIntent();
		good_id = intent.getStringExtra("data");
		type = intent.getStringExtra("changetype");
		if ("change".equals(type)) {
			getGoodsdetail(good_id);
		}
		L.i("id=" + good_id);
	}

	/**
	 * Loads one goods record for editing. On errcode "200" it fills the cached strings and views,
	 * and records gc_id, selectcity and paytypeid for the later submit. It also normalizes each
	 * image path and posts the collected list in a MessageEvent3 on the EventBus. Any other
	 * errcode leaves the form unchanged. A JSON error keeps only the fields set before it.
	 */
	private void getGoodsdetail(String mshoppid) {
		MyCallback.Myback ServiceCallBack = new MyCallback.Myback() {
			@Override
			public void execute(JSONObject jsonObject) {
				L.i("getGoodsdetail" + jsonObject);
				if (jsonObject != null) {
					try {
						if (jsonObject.getString("errcode").toString()
								.equals("200")) {
							JSONObject data = jsonObject.getJSONObject("data");
							mstrdetail = data.getString("goods_name");
							mstrprice = data.getString("goods_price");
							mstrIntro = data.getString("goods_detail");
							mstrgcId = data.getString("gc_name");
							// putparameter sends the loaded gc_id if the user keeps the category.
							gc_id = data.getString("gc_id");
							L.i("id22=" + gc_id);
							String is_same_city = data.getString("is_same_city");
							if("1".equals(is_same_city)){
								mstrSameCit=data.getString("goods_city");
								selectcity=1;
								gccitylayout.setVisibility(View.VISIBLE);
								gcSameCity.setText(mstrSameCit);
							}
							paytypeid=data.getString("is_batch");
							price.setText(mstrprice);
							// A value other than "0" or "1" leaves the payment text empty, so
							// remindToast would then ask for a payment mode.
							if("0".equals(paytypeid)){
								paytype.setText("一次性付款");
							}else if("1".equals(paytypeid)){
								paytype.setText("分批收款");
							}
							gcId.setText(mstrgcId);
							detail.setText(mstrdetail);
							mServeIntro.setText(mstrIntro);
							refreshArray = data.getJSONArray("goods_imgs");
							// Example: a stored path carrying the host prefix twice is reduced to
							// one prefix, and a bare relative path gets one prepended.
							for (int i = 0; i < refreshArray.length(); i++) {
								String img = refreshArray.getJSONObject(i)
										.getString("goods_image");
								// Image paths are stored relative to the storage host; collapse a doubled prefix or add the missing one
								if(img.contains("http://media-bucket.example/http://media-bucket.example/")){
									img = img.replace("http://media-bucket.example/http://media-bucket.example/", "http://media-bucket.example/");
								}else{
									img = "http://media-bucket.example/"+img;
								}
								list.add(img);
								imglist = list;
								L.i("list1=" + String.valueOf(list));
							}
							// Posted once, after every path has been collected.
							MessageEvent3 msg3 = new MessageEvent3();
							msg3.setList(list);
							EventBus.getDefault().post(msg3);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		};
		
		String token = SPUtils.get(PublishServiecsActivity.this, "auth_token", "").toString();
		String url = IURL.getInstance().goodsdetailUrl1(mshoppid,token);
		L.i("ur=" + url);
		IURL.getInstance().GetData(PublishServiecsActivity.this, url,
				new MyCallback(PublishServiecsActivity.this, ServiceCallBack, true));
	}

	/**
	 * Fetches the categories. On errcode "200" it sizes gcnamearray, gcid and gcsamecity to the
	 * response length and fills them; otherwise errmsg is shown in a toast. gc_same_city is read
	 * with getInt, so a non-numeric value throws JSONException and stops the loop with the arrays
	 * only partly filled.
	 */
	private void getmservicecategory() {
		MyCallback.Myback CallBack = new MyCallback.Myback() {

			@Override
			public void execute(JSONObject jsonObject) {
				L.i("SurveyActivity+getmservicecategory=" + jsonObject);
				if (jsonObject != null) {
					try {
						if (jsonObject.get("errcode").toString()
								.equals("200")) {
							JSONArray jsonlist = jsonObject
									.getJSONArray("data");
							gcnamearray = new String[jsonlist.length()];
							gcid = new String[jsonlist.length()];
							gcsamecity = new int[jsonlist.length()];
							for (int i = 0; i < jsonlist.length(); i++) {
								gcnamearray[i] = jsonlist.getJSONObject(i)
										.getString("gc_name");
								gcid[i] = jsonlist.getJSONObject(i).getString(
										"gc_id");
								gcsamecity[i]=jsonlist.getJSONObject(i).getInt("gc_same_city");
							}
						} else {
							String strerrmsg = jsonObject.get("errmsg")
									.toString();
							T.showShort(PublishServiecsActivity.this,strerrmsg);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

		};
		String auth_token = SPUtils.get(PublishServiecsActivity.this, "auth_token",
				"").toString();
		String url = IURL.getInstance().goodcategoryUrl(auth_token);
		L.i("enen=" + url);
		IURL.getInstance().GetData(PublishServiecsActivity.this, url,
				new MyCallback(PublishServiecsActivity.this, CallBack, false));

	}

	private void addFragment() {
		FragmentManager mManager = getSupportFragmentManager();
		FragmentTransaction mTransaction = mManager.beginTransaction();
		mFragment = new PersonMyHeadFragment();
		Bundle mBundle = new Bundle();
		// Arguments are attached before the transaction adds the fragment to frameLayout.
		mBundle.putInt("max_num1", 10);
		mFragment.setArguments(mBundle);
		mTransaction.add(R.id.frameLayout, mFragment);
		mTransaction.commit();
	}

	private void initview() {
		tvTitle.setText("发布服务");
		// These replace the listeners that the injector attached to the same four views. Both
		// kinds route to onClick, and the city row keeps the injector's listener.
		ivBack.setOnClickListener(this);
		payType.setOnClickListener(this);
		nameLayout.setOnClickListener(this);
		mCommit.setOnClickListener(this);
	}

	private void setActionBar()

	{
		SystemBarTintManager tintManager = new SystemBarTintManager(this);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setStatusBarTintResource(R.color.main_toolbar);
	}

	@Override
	@OnClick({ R.id.iv_back, R.id.activity_pattern_payment, R.id.name_layout,
			R.id.button_commit,R.id.gccitylayout })
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
		case R.id.iv_back:
			// In edit mode back always finishes. Otherwise checkInspect first refreshes the cached
			// strings from the views.
			if (!"change".equals(type)) {
				checkInspect();
				// An untouched new form, with all five strings empty, finishes directly; the city
				// text is not part of this check. Any entered value shows the leave dialog
				// instead.
				if (mstrprice.isEmpty() && mstrgcId.isEmpty()
						&& mstrdetail.isEmpty() && mstrpaytype.isEmpty()
						&& mstrIntro.isEmpty()) {
					finish();
				} else {
					DialogUtils.showDropoutDialog(this);
				}
			} else {
				finish();
			}
			break;
		case R.id.button_commit:
			// remindToast validates the strings that checkInspect has just refreshed, so this
			// order is required.
			checkInspect();
			remindToast();
			break;
		case R.id.activity_pattern_payment:
			showSelectAvatarDialog();
			break;
		case R.id.name_layout:
			if (gcnamearray != null) {
				showSelectTypeDialog();
			} else {
				// When the categories are not loaded, a new request is sent, and the dialog opens
				// only if the arrays are already non-null right after that call.
				getmservicecategory();
				if (gcnamearray!=null) {
					showSelectTypeDialog();
				}
			}
			break;
		case R.id.gccitylayout:
			// Opens the place picker. Its result returns to onActivityResult under SELECT_CITY.
			intent = new Intent(this, SelectPlaceActivity.class); 
			intent.putExtra("isLocation", true);
			intent.putExtra(ISSERVE_ENTER, true);
			startActivityForResult(intent,SELECT_CITY);
			break;
		default:
			break;
		}
	}

	@Override
	protected void processClick(View view) {

	}

	/**
	 * The chosen index reads all three parallel arrays: it sets gc_id for submission, the category
	 * text and selectcity. The city row is shown only when that category's gc_same_city is 1.
	 * Hiding the row also stops checkInspect from refreshing mstrSameCit.
	 */
	private void showSelectTypeDialog() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("请选择");
		builder.setItems(gcnamearray, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				selectwhich = which;
				gc_id = gcid[which];
				gcId.setText(gcnamearray[which]);
				selectcity=gcsamecity[which];
				if(selectcity==1){
					gccitylayout.setVisibility(View.VISIBLE);
				}else{
					gccitylayout.setVisibility(View.GONE);
				}
			}
		});
		builder.show();

	}

	/**
	 * Reads every field into the cached strings.
	 */
	private void checkInspect() {
		mstrprice = price.getText().toString().trim();
		mstrgcId = gcId.getText().toString().trim();
		mstrdetail = detail.getText().toString().trim();
		mstrpaytype = paytype.getText().toString().trim();
		mstrIntro = mServeIntro.getText().toString().trim();
		// The city text is copied only while its row is visible; otherwise mstrSameCit keeps its
		// previous value.
		if(gccitylayout.getVisibility()==View.VISIBLE){
			mstrSameCit = gcSameCity.getText().toString().trim();
		}
	}

	/**
	 * Stops at the first failing check of the cached strings. The toast names one missing item at
	 * a time, in this order: price, category, name, city, payment, images.
	 */
	private void remindToast() {
		if (mstrprice.isEmpty()) {
			T.showShort(this, "请输入服务价格");
		} else if (mstrgcId.isEmpty()) {
			T.showShort(this, "请选择服务类别");
		} else if (mstrdetail.isEmpty()) {
			T.showShort(this, "请填写服务的详情");
		} else if (selectcity==1&&mstrSameCit.isEmpty()) {
			T.showShort(this, "请选择");
		} else if (mstrpaytype.isEmpty()) {
			T.showShort(this, "请选择支付方式");
		} else if (mFragment.getAdapeterData().size() == 0) {
			T.showShort(this, "请上传图片");
		} else {
			addserve();
		}

	}

	/**
	 * Posts the map built by putparameter, together with the stored auth token. On errcode "200"
	 * it shows errmsg, returns RESULT_OK to the caller and finishes. Any other code only shows
	 * errmsg and keeps the form for another try.
	 */
	private void addserve() {
		MyCallback.Myback CallBack = new MyCallback.Myback() {

			@Override
			public void execute(JSONObject jsonObject) {
				L.i("SurveyActivity+publishtask=" + jsonObject);
				if (jsonObject != null) {
					try {
						String status = jsonObject.get("errcode").toString();
						String strerrmsg = jsonObject.get("errmsg").toString();
						if (status.equals("200")) {
							T.showShort(PublishServiecsActivity.this,strerrmsg);
							setResult(RESULT_OK);
							finish();
						} else {
							T.showShort(PublishServiecsActivity.this,strerrmsg);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

			}

		};
		String auth_token = SPUtils.get(PublishServiecsActivity.this, "auth_token",
				"").toString();
		Map<String, String> map = new HashMap<String, String>();
		putparameter(map);
		L.i("map33="+map.toString());
		String url = IURL.getInstance().goodsaddUrl(auth_token);
		IURL.getInstance().POSTData(PublishServiecsActivity.this, url, map,
				new MyCallback(PublishServiecsActivity.this, CallBack, true));
	}

	/**
	 * Builds the request from the cached strings and the fragment's current images. goods_id is
	 * the edited record's id, or an empty string for a new listing. goods_city is added only when
	 * selectcity is 1.
	 */
	private void putparameter(Map<String, String> map) {
		StringBuffer strBuffer = new StringBuffer();
		imglist = mFragment.getAdapeterData();
		// Join image paths with ';', stripping the storage host prefix
		for (int i = 0; i < imglist.size(); i++) {
			if (i != imglist.size() - 1) {
				String img = imglist.get(i);
				if(img.contains("http://media-bucket.example/")){
					img = img.replace("http://media-bucket.example/", "");
				}
				strBuffer.append(img+";");
			} else {
				String img = imglist.get(i);
				if(img.contains("http://media-bucket.example/")){
					img = img.replace("http://media-bucket.example/", "");
				}
				strBuffer.append(img);
			}
		}
		if ("change".equals(type)) {
			map.put("goods_id", good_id);
		} else {
			map.put("goods_id", "");
		}

		map.put("price", mstrprice);
		if(selectcity==1){
			map.put("goods_city", mstrSameCit);
		}
		map.put("gc_id", gc_id);
		map.put("name", mstrdetail);
		map.put("detail", mstrIntro);
		map.put("paytype", paytypeid);
		map.put("imgs", "" + strBuffer);
		L.i("putparameter" + map);
	}

	/**
	 * Offers the two payment modes; picking one sets both the displayed text and paytypeid. Cancel
	 * or a touch outside the sheet changes nothing.
	 */
	public void showSelectAvatarDialog() {
		ActionSheet
				.createBuilder(this, getSupportFragmentManager())
				.setCancelButtonTitle("取消")
				.setOtherButtonTitles(Paytape[0],
						Paytape[1])
				.setCancelableOnTouchOutside(true)
				.setListener(new ActionSheet.ActionSheetListener() {
					@Override
					public void onDismiss(ActionSheet actionSheet,
							boolean isCancel) {
					}

					@Override
					public void onOtherButtonClick(ActionSheet actionSheet,
							int index) {
						switch (index) {
						case 0:
							paytypeid="0";
							paytype.setText(Paytape[0]);
							break;
						case 1:
							paytypeid="1";
							paytype.setText(Paytape[1]);
							break;
						default:
							break;
						}

					}
				}).show();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case SELECT_CITY:
				String selectcity = data.getStringExtra("place");
				gcSameCity.setText(selectcity);
				break;
			}
		}
	}
}
