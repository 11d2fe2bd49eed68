/*
 * Splits the raw pay string on semicolons and keeps the resultStatus and result values, each with
 * its key and braces stripped.
 */
package com.zalvilia.zhuanhu.payalipay;

import android.text.TextUtils;

/**
 * Reads the string Alipay's PayTask.pay returns, "resultStatus={9000};memo={...};result={...}".
 * Other parts (memo) are not kept; a missing part reads as "".
 */
public class PayResult {

    private String resultStatus = "";
    private String result = "";

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // resultStatus is tested first because it also starts with "result"; in the other
            // order its value would land in result.
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            }
        }
    }

    /**
     * Returns "" unless the part has the form key={...}; for example, "result={ok}" with key
     * "result" gives "ok".
     */
    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        if (!part.startsWith(prefix) || !part.endsWith("}")) {
            return "";
        }
        return part.substring(prefix.length(), part.length() - 1);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
