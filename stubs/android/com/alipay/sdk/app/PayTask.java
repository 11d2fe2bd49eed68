// Stand-in for the Alipay SDK's PayTask: no payment is made; every order comes back as cancelled by the user (unpaid).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Answers resultStatus 6001 (the user cancelled): the order stays unpaid. */
    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
