/*
 * Starts an Alipay payment on a background thread and reports the outcome to a caller-supplied
 * listener on the thread that built this object. alipaypay stores the activity and listener in
 * fields, then runs PayTask.pay off the main thread, since that call blocks until the payment flow
 * returns. The raw result string travels in a Message to mHandler, which parses it with PayResult
 * and picks one of the three listener callbacks from the status code. Each call overwrites both
 * fields, so the result goes to whichever listener was set last.
 */
package com.zalvilia.zhuanhu.payalipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.zalvilia.zhuanhu.Common.L;

public class PayUtiles {

    /**
     * Tag that lets handleMessage recognise a payment result; any other `what` value is ignored.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Used both to build the PayTask and, on the handler's thread, as the Toast context.
     */
    private Activity mContext;
    private PaymentResultsListener listener;

    public void alipaypay(Activity context,final String payinfo,PaymentResultsListener listener) {
        this.listener=listener;
        mContext = context;

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                // Blocks until the payment flow ends, which is why this runs in its own thread
                // rather than on the caller's.
                String result = alipay.pay(payinfo, true);

                // The result is handed back through the handler so the listener callbacks and the
                // Toast run on the handler's thread, not this worker thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }


    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs PayUtiles; construct on the main thread so the Toast and callbacks run there.
     */
    @SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				PayResult payResult = new PayResult((String) msg.obj);

				// 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
				String resultInfo = payResult.getResult();

				// Only "9000" counts as success and only "8000" as pending; every other status,
				// including empty or null, falls through to onFailurePayUpload.
				String resultStatus = payResult.getResultStatus();
				L.i("staus="+resultStatus);
				// 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
				if (TextUtils.equals(resultStatus, "9000")) {
				    if (listener!=null) {
                        listener.onSuccessPayUpload();
                    }
				} else {
					// 判断resultStatus 为非"9000"则代表可能支付失败
					// "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
					if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(mContext, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        if (listener!=null) {
                            listener.onProgressPayUpload();
                        }
					} else {
						// 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        if (listener!=null) {
                            listener.onFailurePayUpload();
                        }

					}
				}
				break;
			}
			default:
				break;
			}
		};
	};


    public interface PaymentResultsListener{
        
        public void  onSuccessPayUpload();//支付成功
        
        public void  onProgressPayUpload();//支付正在进行中
        
        public void  onFailurePayUpload();//支付失败

    }
}
