/*
 * Shows a chat with one other user and sends new messages to them. onCreate reads the extras
 * ismain, publisher_id and title, and loads the conversation through getchatlog only when ismain
 * is true. Tapping send trims the input and posts it through sendletter. On errcode 200 that
 * clears the box and, again only when ismain, reloads the whole log. getchatlog replaces the
 * adapter's contents with the parsed messages, building the MessageAdapter on the first successful
 * load. Both requests take auth_token from SPUtils, build their URL with it, and post through IURL
 * with a MyCallback.
 */
package com.zalvilia.zhuanhu.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.adapter.MessageAdapter;
import com.zalvilia.zhuanhu.entity.MessagelistData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//消息界面
public class MessageActivity extends BaseActivity {

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.listview)
    ListView listview;
    @InjectView(R.id.txtmessage)
    EditText txtmessage;
    @InjectView(R.id.txtsend)
    TextView txtsend;

    /**
     * Sent as the "id" parameter of every chat-log request; this class never assigns it, so here
     * it keeps its initial empty value.
     */
    public String charid = "";
    /**
     * Gates both the initial log load and the reload after a successful send; when false, the list
     * is never filled by this class.
     */
    private boolean ismain;
    /**
     * Stays null until the first chat-log response with messages arrives; later loads reuse it
     * instead of replacing the ListView adapter.
     */
    public MessageAdapter madapter;
    /**
     * Replaced by a fresh Gson-parsed list on each successful load rather than appended to.
     */
    private List<MessagelistData.Chatlog> mChatlist = new ArrayList<>();
    private String publisherid = "";
    private int curpage = 1;
    public boolean isRefreshLoad = true;
    /**
     * nickname comes from the stored member_nickname and is handed to the adapter through
     * receive() when it is first built.
     */
    private String nickname, title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // Injection must come before any use of tvTitle or listview, which are null until
        // ButterKnife fills them.
        ButterKnife.inject(this);
        setActionBar();
        Intent mIntent = getIntent();
        ismain = mIntent.getBooleanExtra("ismain", false);
        // getStringExtra yields null when the extra is absent, and that value goes into receive_id
        // in both requests.
        publisherid = mIntent.getStringExtra("publisher_id");
        title = mIntent.getStringExtra("title");

        tvTitle.setText(title);

        if (ismain) {
            getchatlog();
        }
        L.i("id=" + publisherid);

        nickname = SPUtils.get(this, "member_nickname", "").toString();

    }

    private void setActionBar() {
        //设置状态栏颜色
        final SystemBarTintManager tintManager = new SystemBarTintManager(this);
        // enable status bar tint
        tintManager.setStatusBarTintEnabled(true);
        //设置状态栏颜色
        tintManager.setStatusBarTintResource(R.color.main_toolbar);

    }

    @Override
    protected void processClick(View v) {

    }


    @Override
    @OnClick({R.id.iv_back, R.id.txtsend})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_back:
                this.finish();
                break;

            case R.id.txtsend:
                // Trimming makes whitespace-only input count as empty. For example, "  " becomes
                // "" and shows the prompt instead of sending.
                String strmessage = txtmessage.getText().toString().trim();
                if (!strmessage.isEmpty()) {
                    sendletter(strmessage);
                } else {
                    T.showShort(this, "请输入聊天内容");
                }

                break;
        }

    }

    //发送消息
    private void sendletter(String strmessage) {

        MyCallback.Myback CollectCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("MessageActivity+sendletter=" + jsonObject);
                try {
                    if (jsonObject != null) {
                        // errcode 200 is success. errmsg is toasted in both branches, so the
                        // server's text is shown even on success. A null response is ignored, and
                        // JSON errors are only printed.
                        int status = jsonObject.getInt("errcode");
                        String errmsg = jsonObject.getString("errmsg");
                        if (status == 200) {
                            // Only a confirmed send clears the input, so a failed send leaves the
                            // text for another try.
                            txtmessage.setText("");//发送消息成功，输入框清空
                            if (ismain) {
                                getchatlog();
                            }
                            T.showShort(MessageActivity.this, errmsg);
                        } else {
                            T.showShort(MessageActivity.this, errmsg);
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        };


        String token = SPUtils.get(this, "auth_token", "").toString();
        String url = IURL.getInstance().sendmessage(token);
        HashMap<String, String> map = new HashMap<>();
        // The message goes to publisherid, the same user whose log getchatlog requests.
        map.put("receive_id", publisherid);
        map.put("msg", strmessage);

        IURL.getInstance().POSTData(MessageActivity.this, url, map, new MyCallback(this, CollectCallBack, true));

    }

    //聊天记录
    private void getchatlog() {
        MyCallback.Myback CollectCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("getchatlog=" + jsonObject);
                try {
                    if (jsonObject != null) {

                        int status = jsonObject.getInt("errcode");
                        String errmsg = jsonObject.getString("errmsg");
                        // Any other errcode only toasts errmsg and leaves the current list on
                        // screen.
                        if (status == 200) {
                            JSONObject obj = jsonObject.getJSONObject("data");
                            String jsonmessage = obj.getString("messages");
                            // org.json returns the text "null" for a JSON null. When there are no
                            // messages, this check skips parsing and leaves the list and adapter
                            // as they were.
                            if (!"null".equals(jsonmessage)) {
                                Gson gson = new Gson();
                                mChatlist = gson.fromJson(jsonmessage, new TypeToken<List<MessagelistData.Chatlog>>() {
                                }.getType());

                                if (madapter == null) {
                                    madapter = new MessageAdapter(MessageActivity.this, mChatlist);
                                    // The adapter gets the nickname before it is attached, so the
                                    // first rendering already has it.
                                    madapter.receive(nickname);
                                    listview.setAdapter(madapter);
                                } else {
                                    // Clearing before addALL makes each load a full replacement;
                                    // without it, every reload would duplicate the earlier
                                    // messages.
                                    madapter.clearAll();
                                    madapter.addALL(mChatlist);
                                    madapter.notifyDataSetChanged();
                                }
                            }


                        } else {
                            T.showShort(MessageActivity.this, errmsg);
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        };


        String token = SPUtils.get(this, "auth_token", "").toString();
        String url = IURL.getInstance().chatlog(token);
        L.i("url=" + url);

        HashMap<String, String> map = new HashMap<>();
        map.put("id", charid);
        map.put("receive_id", publisherid);
        map.put("dir", "down");

        IURL.getInstance().POSTData(MessageActivity.this, url, map, new MyCallback(this, CollectCallBack, true));

    }


}
