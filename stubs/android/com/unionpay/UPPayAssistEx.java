// Stand-in for the UnionPay plugin's UPPayAssistEx: the payment plugin is never started, so no result comes back (unpaid).
package com.unionpay;

import android.content.Context;

public class UPPayAssistEx {
    /** Starts nothing; -1 means the plugin could not be started. */
    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        return -1;
    }
}
