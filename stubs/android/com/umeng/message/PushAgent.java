// Stand-in for Umeng push's PushAgent: no push service; an alias is accepted and reported as registered.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public boolean addAlias(String alias, String aliasType) {
        return true;
    }
}
