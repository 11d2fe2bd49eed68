/*
 * Shows a JSONArray of sold-service orders as list rows, one JSON object per row, and turns each
 * row's buttons into server requests. On each bind, getView stores order_id, og_id, goods_id and
 * goods_pay_price under the row position in four maps. The click listeners read those maps later
 * by position. Delete posts the order id and reports through CallBack1. Change opens a price
 * dialog that posts og_id with the entered price and reports through ChangeCallBack. Both
 * callbacks post a string on the default EventBus when errcode is 200. The context given to the
 * constructor must be a MySaleService_Activity.
 */
package com.zalvilia.zhuanhu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.MyDialog;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.activity.MySaleService_Activity;
import com.zalvilia.zhuanhu.activity.servicedetil.ServiceActivity;
import com.zalvilia.zhuanhu.utils.ActivityUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SaleServiceZhifuAdapter extends BaseAdapter {
	
	private JSONArray mData;
	private Context mContext;
	private LayoutInflater inflater;
	public MySaleService_Activity mActivity;
	/**
	 * order_id per row position, written in getView and read by the delete click.
	 */
	HashMap<Integer,String> map1 = new HashMap<Integer,String >();
	/**
	 * og_id per row position, read when the price dialog opens.
	 */
	HashMap<Integer,String> map2= new HashMap<Integer, String>();
	private JSONArray refreshArray2 = new JSONArray();
	/**
	 * goods_id per row position, read by the row click.
	 */
	HashMap<Integer,String> map3= new HashMap<Integer, String>();
	/**
	 * goods_pay_price per row position, passed to the price dialog.
	 */
	HashMap<Integer,String> map4= new HashMap<Integer, String>();
	private JSONArray refreshArray1 = new JSONArray();

	public SaleServiceZhifuAdapter(Context context, JSONArray data) {
		this.mContext = context;
		this.mData = data;
		inflater = LayoutInflater.from(mContext);
		// The cast throws ClassCastException for any other kind of context.
		mActivity = (MySaleService_Activity) context;
	}
	/**
	 * Returns the activity cast in the constructor and does not read its argument.
	 */
	public MySaleService_Activity getmActivity(Context context){
		return mActivity;
	}
	@Override
	public int getCount() {
		// A null array gives an empty list instead of an exception.
		return mData != null ? mData.length() : 0;
	}

	@Override
	public JSONObject getItem(int position) {
		JSONObject object;
		try {
			// An out-of-range position or a non-object entry throws, is logged, and yields null.
			object = mData.getJSONObject(position);
		} catch (JSONException e) {
			e.printStackTrace();
			object = null;
		}
		return object;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Only a new row inflates a layout and builds a holder. A recycled row reuses the holder
		// kept in its tag.
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.fragment_saleservicezhifu_item1, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		try {
			JSONObject obj = mData.getJSONObject(position);
			L.i("11"+obj);
			// The value is discarded, and a missing is_batch key does not stop the bind.
			obj.optString("is_batch");
			// getString throws on a missing key. The catch then skips the rest of this block,
			// including the setText calls and the button listeners for this row.
			String order_id = obj.getString("order_id");
			// A later bind of the same position overwrites the entry, so the listeners always read
			// the values from the most recent bind.
			map1.put(position, order_id);
			String goods_id = obj.getString("goods_id");
			map3.put(position, goods_id);
			String og_id = obj.getString("og_id");
			String goods_pay_price = obj.getString("goods_pay_price");
			map2.put(position,og_id);
			map4.put(position,goods_pay_price);
			holder.tvContent.setText(obj.getString("goods_name"));
			holder.tvNum.setText(obj.getString("order_sn"));
			holder.tvDiscountPrice.setText(obj.getString("goods_price"));
			holder.tvBuyer.setText(obj.getString("buyer_name"));
			holder.tvPhone.setText(obj.getString("buyer_mobile"));
			holder.tvPayPrice.setText(obj.getString("goods_pay_price"));
			holder.btDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Looked up when the button is clicked, not when the row is bound.
					String order_id = map1.get(position);

					// The token comes from shared preferences and defaults to an empty string.
					String auth_token_str = SPUtils.get(getmActivity(mContext), "auth_token", "").toString();

					String task = IURL.getInstance().deleteUrl1(auth_token_str);

					L.i("task=" + task);
					HashMap<String,String> map = new HashMap<String, String>();
					map.put("order_id",order_id);
					map.put("source","seller");
					L.i("task_id23456=="+order_id);
					// The server's reply is handled by CallBack1.
					IURL.getInstance().POSTData(getmActivity(mContext), task, map, new MyCallback(getmActivity(mContext), CallBack1, true));
				}
			});
			holder.btChange.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {

					// The maps are read inside the dialog method, which takes the og_id and price
					// for this position.
					showEnterPwdDialog(position,map2,map4);
		              
				}
			});

		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Set outside the try, so the row stays clickable even if binding threw. In that case map3
		// may hold no goods_id for this position, and null is passed on.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String mGoodsid = map3.get(position);
				ActivityUtils.startActivityForData1(mActivity, ServiceActivity.class, mGoodsid,"personal");

			}
		});
		return convertView;
	}
		/**
		 * 修改价格对话框
		 */
		protected void showEnterPwdDialog(int position , HashMap<Integer,String> map2 ,HashMap<Integer,String> map4) {
			View view = View.inflate(mActivity, R.layout.dialog_enter_pwd, null);
			// Read once when the dialog opens. It is final because the confirm listener captures
			// it.
			final String og_id = map2.get(position);
			String goodsPayPrice= map4.get(position);

			//对话框
			dialog = new MyDialog(mActivity, 0, 0, view, R.style.dialog);
			//对话框宽度按屏幕宽度设置
			WindowManager m = mActivity.getWindowManager();
			Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
			WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
			// The dialog is 90% of the display width, truncated to an int. For example, a
			// 1080-pixel width gives 972.
			p.width = (int) (d.getWidth() * 0.9);	//宽度为屏幕的0.9
			// The changed parameters only take effect once they are written back to the window.
			dialog.getWindow().setAttributes(p);

			final EditText et_price = (EditText) view.findViewById(R.id.et_price);
			Button negativeButton = (Button) view.findViewById(R.id.negativeButton);
			Button positiveButton = (Button) view.findViewById(R.id.positiveButton);

			negativeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					dialog.dismiss();
				}
			});
			// 确认
			positiveButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// The input is trimmed, so input made only of spaces counts as empty. Empty
					// input only logs a message; the dialog stays open and no request is sent.
					String price = et_price.getText().toString().trim();
					if (TextUtils.isEmpty(price)) {
						L.d("输入的内容不能为空");
					} else {
						//提交修改后的价格
						//获取auth_token值
						String auth_token = SPUtils.get(mActivity, "auth_token", "").toString();
						String url = IURL.getInstance().Change(auth_token);
						L.i("url2=" + url);
						HashMap<String, String>params1 = new HashMap<>();
						params1.put("og_id",og_id);
						params1.put("goods_pay_price",price);

						// The reply goes to ChangeCallBack, which closes the dialog.
						IURL.getInstance().POSTData(mActivity, url, params1,
								new MyCallback(mActivity, ChangeCallBack, true));
					}

				}
			});
			// Shown only after both buttons have listeners.
			dialog.show();
		}

		static class ViewHolder {
		/**
		 * The fields are filled by ButterKnife.inject in the constructor and are package-visible
		 * so the binder can assign them.
		 */
		@InjectView(R.id.tv_content)
		TextView tvContent;
		@InjectView(R.id.tv_num)
		TextView tvNum;
		@InjectView(R.id.tv_discountPrice)
		TextView tvDiscountPrice;
		@InjectView(R.id.tv_buyer)
		TextView tvBuyer;
		@InjectView(R.id.tv_phone)
		TextView tvPhone;
		@InjectView(R.id.tv_payPrice)
		TextView tvPayPrice;
		@InjectView(R.id.bt_delete)
		Button btDelete;
		@InjectView(R.id.bt_change)
		Button btChange;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
	/**
	 * Holds the dialog opened most recently. ChangeCallBack dismisses whichever dialog this field
	 * refers to.
	 */
	private MyDialog dialog;
	MyCallback.Myback ChangeCallBack = new MyCallback.Myback(){
		@Override
		public void execute(JSONObject jsonObject) {
			//改价对话框确认按钮的回调
			if(jsonObject != null){
				// A null reply is ignored, so the dialog stays open.
				L.i("ChangeCallBack"+jsonObject+"");
				try {
					// Both keys are read before the code is checked. A reply without errmsg gives
					// an empty message, and the result still follows errcode.
					String data = jsonObject.get("errcode")+"";
					String errmsg = jsonObject.optString("errmsg");
					if (data.equals("200")){
						Toast.makeText(mActivity,"修改成功，此订单价格有效时间为30分钟",Toast.LENGTH_SHORT ).show();
						// On success the string is posted on the default EventBus. The dialog is
						// dismissed in both branches.
						EventBus.getDefault().post("修改价格");
						dialog.dismiss();
					}else{
						// On failure the server's errmsg is shown, and the dialog is closed as
						// well.
						T.showShort(mActivity, errmsg);
						dialog.dismiss();
					}
				}catch (JSONException e){
					e.printStackTrace();
				}
			}
		}
	};
	MyCallback.Myback CallBack1 = new MyCallback.Myback() {

		@Override
		public void execute(JSONObject jo) {//删除订单的回调

			L.i("tuoguan"+jo);
			if (jo != null) {
				try {
					// getInt accepts a number or a numeric string. A missing or non-numeric
					// errcode throws, and the exception is logged.
					int errcode = jo.getInt("errcode");
					if (errcode == 200) {
						T.showShort(getmActivity(mContext), "删除成功");
						EventBus.getDefault().post("删除成功");

					} else {
						// getString throws if errmsg is absent. The catch then logs it, and no
						// toast is shown.
						String errmsg = jo.getString("errmsg");
						T.showShort(getmActivity(mContext), errmsg);

					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	};
}
