/*
 * Shows a task's progress log. onCreate reads the task id from the launching intent, injects the
 * views and calls getProgressData, which POSTs the id with the stored auth token. progressCallBack
 * then turns the response's log list into ProgressEntity objects and hands them to a
 * ProgressAdapter on listView. Server errors are shown as a short toast.
 */
package com.zalvilia.zhuanhu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.ProgressAdapter;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.entity.ProgressEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProgressActivity extends BaseActivity {
    @InjectView(R.id.iv_back)  ImageView ivBack;
    @InjectView(R.id.tv_title)  TextView tvTitle;
    @InjectView(R.id.title_root)  LinearLayout titleRoot;
    @InjectView(R.id.list_View) ListView listView;
    private String taskid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress);
        ButterKnife.inject(this);
        // Null if the intent has no jump_parame extra. The value is sent as task_id without a
        // check.
        taskid = getIntent().getStringExtra("jump_parame");

        tvTitle.setText("任务进程信息");
        getProgressData();
    }

    @Override
    protected void processClick(View view) {

    }

    private void getProgressData(){
        // Falls back to an empty token when none is stored, and the URL is still built and
        // requested.
        String auth_token = SPUtils.get(ProgressActivity.this,"auth_token","").toString();
        String url = IURL.getInstance().taskLogUrl(auth_token);
        //封装数据
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("task_id", taskid);
        IURL.getInstance().POSTData(ProgressActivity.this,url,map,
                new MyCallback(ProgressActivity.this,progressCallBack,true));
    }

    /**
     * Assigned as a field initializer, so it already exists when onCreate calls getProgressData.
     */
    MyCallback.Myback progressCallBack = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject jsonObject) {
            if(jsonObject!=null){
                L.i("QuitCallBack"+jsonObject);
                try {
                    // Calling toString on the raw value lets both the number 200 and the string
                    // "200" match below.
                    String data = jsonObject.get("errcode").toString();
                    String errmsg = jsonObject.get("errmsg").toString();
                    if(data.equals("200")){

                        // getString returns the log_list array as its JSON text, which Gson parses
                        // back into a typed list. Each success builds a new adapter that replaces
                        // any previous one.
                        String logList = jsonObject.getJSONObject("data").getString("log_list");
                        Gson mgson =new Gson();
                        List<ProgressEntity> mrefreshlist  = mgson.fromJson(logList, new TypeToken<List<ProgressEntity>>() {
                        }.getType());
                        ProgressAdapter mProgressAdapter = new ProgressAdapter(ProgressActivity.this,mrefreshlist);
                        listView.setAdapter(mProgressAdapter);

                    }else {
                        T.showShort(ProgressActivity.this,errmsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    };
    @OnClick({R.id.iv_back})
    public void onClick() {
        finish();
    }
}
