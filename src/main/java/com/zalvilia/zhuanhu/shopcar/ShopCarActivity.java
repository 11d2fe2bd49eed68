/*
 * Shows the logged-in user's shopping cart, lets them tick items, see the total of ticked items,
 * delete items and go to checkout. onCreate binds the views, registers clicks and loads the list;
 * the load callback replaces mCartlist, rebuilds the adapter around it and resets the select-all
 * box. Item ticks, select-all and deletions all change flags or entries in that shared list,
 * refresh the adapter and call countprice, which keeps sum and tvMoney in step. Checkout posts the
 * ticked cart ids and opens the payment screen with the server's reply, and coming back with
 * RESULT_OK for request 16 reloads the cart.
 */
package com.zalvilia.zhuanhu.shopcar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.entity.ShopCarData;
import com.zalvilia.zhuanhu.entity.ShoppServiceData;
import com.zalvilia.zhuanhu.shopcar.adapter.ShopCarAdapter;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopCarActivity extends BaseActivity {
	
	
	/**
	 * Filled by ButterKnife.inject in onCreate; left package-private because the generated
	 * injector assigns them directly.
	 */
	@InjectView(R.id.iv_back)
	ImageView ivBack;
	@InjectView(R.id.tv_title)
	TextView tvTitle;
	@InjectView(R.id.title_root)
	LinearLayout titleRoot;
	@InjectView(R.id.listview)
	ListView listview;
	
	@InjectView(R.id.btn_check)
    CheckBox btnCheck;
	@InjectView(R.id.tv_money)
    TextView tvMoney;
	@InjectView(R.id.btn_pay)
	Button btnPay;
	private String id;
	private ShopCarAdapter mAdapter;
	/**
	 * Replaced wholesale on every load; the adapter is built on this same list, so flag changes
	 * and removals made here show after notifyDataSetChanged.
	 */
	public List<ShopCarData> mCartlist=new ArrayList<ShopCarData>();

	/**
	 * Total price of ticked items, rewritten only by countprice; processClick reads it to decide
	 * whether checkout is allowed.
	 */
	private float sum;

	private StringBuffer strBuffer;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_car);
		// Must run before RegisterControlsEvent and the title text, both of which dereference
		// injected fields.
		ButterKnife.inject(this);
		setActionBar();
		RegisterControlsEvent();
		getShoopcarlist(true);
		tvTitle.setText("购物车");
	}

	
	/**
	 * 获取购物车列表
	 */
	private void getShoopcarlist(boolean isshowdialog){
		String token=SPUtils.get(this, "auth_token", "").toString();
		String url=IURL.getInstance().Shopcar(token);
		IURL.getInstance().GetData(this, url,new MyCallback(this,ShopcarCallBack,isshowdialog));
	}

	
	private void RegisterControlsEvent() {
		ivBack.setOnClickListener(this);
        btnPay.setOnClickListener(this);
        btnCheck.setOnClickListener(this);
	}


	/**
	 * 全选/全不选
	 */
	private void CheckedChanged(){
		// A CheckBox has already toggled when its click arrives, so isChecked gives the new state
		// to copy onto every item; with an empty list nothing changes and the total is not
		// recomputed.
		if (btnCheck.isChecked()) {
			if (mCartlist.size()!=0) {
				for (int i = 0; i <mCartlist.size() ; i++) {
					mCartlist.get(i).setchecked(true);
				}
				mAdapter.notifyDataSetChanged();
				countprice();
			}

		}else{
			if (mCartlist.size()!=0) {
				for (int i = 0; i < mCartlist.size(); i++) {
					mCartlist.get(i).setchecked(false);
				}
				mAdapter.notifyDataSetChanged();
				countprice();
			}

		}

	}

    private void  setActionBar() {
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);
    }


    @Override
	protected void processClick(View view) {
		switch (view.getId()) {
		case R.id.btn_pay:
			// Checkout needs at least one item and a non-zero total, so with nothing ticked the
			// click does nothing.
			if (mCartlist.size()!=0 && sum!=0) {
                buystep();
            }
		    break;
		case R.id.btn_check:
		    CheckedChanged();
		    break;
		}
	}
	
	ShopCarAdapter.OnselectPiceClickListener mOnselectPice=new ShopCarAdapter.OnselectPiceClickListener() {
		
		@Override
		public void OnCheckedListener(int position) {
			// Toggles the tapped item; unticking also clears select-all so it no longer claims
			// every item is ticked, while ticking the last item leaves select-all unchanged.
			ShopCarData mShopItem=mAdapter.getItem(position);
			if (mShopItem.ischecked()) {
				if (btnCheck.isChecked()) {
					btnCheck.setChecked(false);
				}
				mShopItem.setchecked(false);
				mAdapter.notifyDataSetChanged();
				countprice();
			}else{

				mShopItem.setchecked(true);
				mAdapter.notifyDataSetChanged();
				countprice();
			}
		}
		
		@Override
		public void OnDeleteListener(int position) {
			delshopcar(position);
		}
	};
	
	private MyCallback.Myback ShopcarCallBack=new MyCallback.Myback() {
		
		@Override
		public void execute(JSONObject response) {
			L.i("ShopcarCallBack" +response);
			if (response!=null) {
				try {
					// errcode is compared as the string "200"; any other code leaves the current
					// list and adapter as they were.
					if (response.getString("errcode").toString().equals("200")) {
						String jsonArray=response.getJSONObject("data").getString("cart_list");
						Gson mGson = new Gson();  
						// The parsed list replaces the old one, and the new adapter below wraps
						// this new instance.
						mCartlist = mGson.fromJson(jsonArray, new TypeToken<List<ShopCarData>>() {  }.getType());
						mAdapter=new ShopCarAdapter(ShopCarActivity.this,mCartlist);
						mAdapter.setselectPiceClickListener(mOnselectPice);
						listview.setAdapter(mAdapter);
						// Select-all starts cleared after each load, and the total is rebuilt from
						// whatever checked flags the parsed items carry.
						btnCheck.setChecked(false);
						countprice();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}
			
		}
	};

	/**
	 * 购买第一步
	 */
	private void buystep() {
		MyCallback.Myback CallBack=new MyCallback.Myback() {

			@Override
			public void execute(JSONObject response) {
				L.i("buystep"+response);
				if (response!=null) {
					
					try {
						if (response.getInt("errcode")==200) {
							String jsondata = response.getString("data");
							Gson gson = new Gson();
							ShoppServiceData mShoppServiceData = gson.fromJson(jsondata, ShoppServiceData.class);
							ActivityUtils.startPaysActivity(ShopCarActivity.this,"购物车",mShoppServiceData);
						}else{
							String errmsg = response.getString("errmsg");
							T.showShort(ShopCarActivity.this, errmsg);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					

				}

			}
		};
        // Collects the cart_id of each ticked item and joins them with ';' and no trailing
        // separator, e.g. ids a, b, c give "a;b;c".
        List<String> googidlist=new ArrayList<String>();
        strBuffer=new StringBuffer();
		for (int i = 0; i <mCartlist.size() ; i++) {
			if(mCartlist.get(i).ischecked()){
                googidlist.add(mCartlist.get(i).getCart_id());
            }
		}
		for (int i = 0; i <googidlist.size() ; i++) {
			if (i!=googidlist.size()-1) {
				 strBuffer.append(googidlist.get(i)+";");
			}else{
				 strBuffer.append(googidlist.get(i));
			}
			
		}
		String token=SPUtils.get(this, "auth_token", "").toString();
		String url=IURL.getInstance().buystepUrl(token);
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("ifcart", " 1");
		map.put("cart_ids", "" +strBuffer);
		L.i("map"+map);
		IURL.getInstance().POSTData(this, url,map, new MyCallback(this, CallBack, true));
		
		
	}

	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the cart with a loading dialog after a child screen started with request code 16
        // ends with RESULT_OK.
        if (requestCode == 16 && resultCode == RESULT_OK) {
            getShoopcarlist(true);
        }
    }


	/**
	 * 删除购物车
	 */
	private void delshopcar(final int position) {
		// Captured before the request so the callback removes this exact item even if positions
		// have shifted by the time the reply arrives.
		final ShopCarData removedData = mCartlist.get(position);
		MyCallback.Myback DelShopcarCallBack = new MyCallback.Myback() {			
			@Override
			public void execute(JSONObject response) {
				if (response != null) {
					try {
						if (response.getInt("errcode") == 200) {
							deletesucceed(removedData);
						} else {
							String errmsg = response.getString("errmsg");
							T.showShort(ShopCarActivity.this, errmsg);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		};
		// When not logged in no request is sent; the login screen opens instead.
		if (Constant.isLogin(ShopCarActivity.this)) {
			String token = SPUtils.get(ShopCarActivity.this, "auth_token", "").toString();
			String url = IURL.getInstance().DelShopcar(token);
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("cart_id", mCartlist.get(position).getCart_id());
			IURL.getInstance().POSTData(ShopCarActivity.this, url, map, new MyCallback(ShopCarActivity.this, DelShopcarCallBack, true));
		} else {
			ActivityUtils.startLoginActivity(ShopCarActivity.this);
		}
	}
	
	/**
	 * 删除成功
	 */
	private void deletesucceed(ShopCarData removedData) {
		// Removes by object rather than by index, then refreshes the list and the total.
		mCartlist.remove(removedData);
		mAdapter.notifyDataSetChanged();
		countprice();
	}
	
	
	private float setPricePoint(float floMoney) {
		int intMoney = (int) (floMoney*100);
		float fmouey = intMoney/100.0F;
		return fmouey;		
	}
	
	/**
	 * 计算总价格
	 */
	private void countprice(){
		// Sums as float and shows Float.toString of the result, e.g. ticked prices 12.5 and 3.0
		// give "￥15.5"; a zero total clears the label rather than showing "￥0.0".
		sum=0;
		for (int i = 0; i <mCartlist.size() ; i++) {
			if(mCartlist.get(i).ischecked()){
				sum=sum+mCartlist.get(i).getGoods_price();
			}
		}
		if (sum!=0) {
			tvMoney.setText("￥"+sum);
		}else{
			tvMoney.setText("");
		}
	}

}
