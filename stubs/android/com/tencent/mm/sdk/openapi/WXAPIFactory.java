// Stand-in for the WeChat SDK's WXAPIFactory: WeChat is never there, so a pay request goes nowhere and the order stays unpaid.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }

            /** Not sent: no payment result is ever reported. */
            @Override
            public boolean sendReq(PayReq req) {
                return false;
            }
        };
    }
}
