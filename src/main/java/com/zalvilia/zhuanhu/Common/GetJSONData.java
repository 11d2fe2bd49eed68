/*
 * Sends HTTP requests through Volley and hands each result to a GetJSONCallBack as a JSONObject.
 * It passes null instead whenever the request fails or the body is not valid JSON, so callers must
 * check for null. One shared instance is created lazily from the application context by
 * getInstance(Context); the no-argument getInstance only returns that instance and yields null
 * until the first has run. Both request methods build a request, then add it to the queue held by
 * VolleyRequestList, using the context passed to the call.
 */
package com.zalvilia.zhuanhu.Common;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetJSONData {

    /**
     * Set from getInstance(Context); the request methods take their own context parameter, which
     * shadows this field.
     */
    Context mContext;

    protected GetJSONData(Context sContext) {
        this.mContext = sContext;
    }

    private static GetJSONData sInstance;

    public static GetJSONData getInstance(Context mContext) {
        if (sInstance == null) {
            // Keeping the application context rather than the caller's stops the shared instance
            // from holding on to an Activity.
            sInstance = new GetJSONData(mContext.getApplicationContext());
        }
        return sInstance;
    }

    public static synchronized GetJSONData getInstance() {
        return sInstance;
    }
    /**
     *通过Volley 框架 GET 方式获取数据*/
    public void getJSONByVolley(Context mContext, String JSONDataUrl, final GetJSONCallBack callback) {

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, JSONDataUrl, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        callback.execute(response);
                    }
                },
                new Response.ErrorListener(){
                    @Override
                    public void onErrorResponse(VolleyError error){
                        callback.execute(null);
                    }
                });
        // Each GET goes to the network instead of being answered from Volley's cache.
        jsonObjectRequest.setShouldCache(false);
        VolleyRequestList.getInstance(mContext).addToRequestQueue(mContext,jsonObjectRequest);
    }

    public void PostJSONByVolley(Context mContext,String JSONDataUrl,final Map<String,String> paramters, final GetJSONCallBack callback){
        // A StringRequest is parsed here by hand, so a reply that is not JSON reaches the callback
        // as null, just like a network error.
        StringRequest jsonObjectRequest=new StringRequest(Request.Method.POST,JSONDataUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonobject = new JSONObject(response);
                            callback.execute(jsonobject);
                        } catch (JSONException e) {
                            L.i("jsonObjectRequest="+response);
                            e.printStackTrace();
                            callback.execute(null);
                        }

                    }
                },
                new Response.ErrorListener(){
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        L.i("onErrorResponse"+volleyError);
                        callback.execute(null);

                    }
                }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Volley sends this map as the form-encoded POST body.
                return paramters;
            }
        };

        VolleyRequestList.getInstance(mContext).addToRequestQueue(mContext,jsonObjectRequest);
    }

}
