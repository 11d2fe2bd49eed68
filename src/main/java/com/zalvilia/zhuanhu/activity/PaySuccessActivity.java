/*
 * Shows a payment-success screen: it tints the status bar and fills in the order number and an
 * optional button label from the launching intent. On the confirm button it broadcasts a result,
 * posts an event and closes. The activity registers itself as the click listener, and clicks are
 * handled in processClick.
 */
package com.zalvilia.zhuanhu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessActivity extends BaseActivity {

	@InjectView(R.id.iv_back) ImageView ivBack;
	@InjectView(R.id.tv_title) TextView tvTitle;
	@InjectView(R.id.txt_ordid) TextView tvTasknum;
	@InjectView(R.id.btnsure) Button btnSure;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_success);
		// Must run after setContentView, because the views are looked up in the inflated layout.
		// The later steps all use the injected fields.
		ButterKnife.inject(this);
		setActionBar();
		getIntentView();
		RegisterControlsEvent();
	}

	private void RegisterControlsEvent(){
		ivBack.setOnClickListener(this);
    btnSure.setOnClickListener(this);
	}

	private void getIntentView(){

    String mOrdid = getIntent().getStringExtra("ord_number");
    String mtitle = getIntent().getStringExtra("title");

    if (mtitle != null && !mtitle.isEmpty()) {
      btnSure.setText(mtitle);
    }
		// If the "ord_number" extra is absent, mOrdid is null and the sentence shows the word
		// "null".
		tvTasknum.setText("你的支付单号为"+mOrdid+"号");
		tvTitle.setText("支付成功");
	}

  private void setActionBar() {
    //状态栏着色
    SystemBarTintManager tintManager = new SystemBarTintManager(this);
    tintManager.setStatusBarTintEnabled(true);
    tintManager.setStatusBarTintResource(R.color.main_toolbar);
  }


	@Override
	protected void processClick(View v) {
		switch (v.getId()) {
			case R.id.btnsure:
        Intent intent = new Intent();
        intent.setAction("WX_PAY_RESULT");
        // Sends result code 5 under the "WX_PAY_RESULT" action to any registered receiver. It then
        // posts a string event on the default EventBus before finish closes the screen.
        intent.putExtra("result",5);
        sendBroadcast(intent);

        EventBus.getDefault().post("充值成功");
				finish();
				break;
		}
	}


}
