/*
 * Receives a request's parsed JSON object; GetJSONData passes null on failure.
 */
package com.zalvilia.zhuanhu.Common;

import org.json.JSONObject;

public interface GetJSONCallBack {

    void execute(JSONObject loginJO);
}
