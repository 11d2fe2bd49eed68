/*
 * Shows a task's comments as text rows in a ListView inside a SpringView that supports
 * pull-to-refresh. onCreate binds the views, tints the status bar, wires the refresh listener,
 * gives the row list to the adapter, reads the task id and starts the first load. getCommData
 * sends the request, and its callback rebuilds the same row list in place and notifies the
 * adapter. Pulling down runs that request again, while pulling up only moves the page counter and
 * closes the footer.
 */
package com.zalvilia.zhuanhu.activity.task;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.adapter.TaskMessageAdapter;
import com.zalvilia.zhuanhu.entity.NeedCommentEntity;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultFooter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultHeader;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Comment list of the task whose id arrives as the "data" extra, one row "who：what" each, with pull-to-refresh.
 */
public class MoreMessageActivity extends BaseActivity {

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.title_root)
    LinearLayout titleRoot;
    @InjectView(R.id.listview)
    ListView listview;
    @InjectView(R.id.SpringView)
    SpringView mSpringView;

    private int curpage = 1;
    private List<String> mMessageList = new ArrayList<>();
    private TaskMessageAdapter mMessageAdapter;
    private String mTaskid;
    public boolean isRefreshLoad = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_message);
        // Must follow setContentView and come before setRefreshload and the title calls, since
        // those use the injected fields.
        ButterKnife.inject(this);
        setActionBar();
        setRefreshload();

        tvTitle.setText("更多留言");

        //初始化listview适配器
        tvTitle.setText("私信");
        // The adapter gets the list that getCommData fills.
        mMessageAdapter = new TaskMessageAdapter(this, mMessageList);
        listview.setAdapter(mMessageAdapter);
        // Read before getCommData, which builds the request URL from this id.
        mTaskid = getIntent().getStringExtra("data");
        getCommData();
    }

    /** The task's comments (up to 100 in one page) replace the rows. */
    private void getCommData() {
        MyCallback.Myback commBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                // Runs first so the header or footer closes on every reply, including a null one
                // or one whose parsing throws.
                mSpringView.onFinishFreshAndLoad();
                if (jsonObject != null) {
                    try {
                        // Comparing the string form accepts errcode as either the number 200 or
                        // the text "200"; any other code leaves the rows as they were.
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            String dt = jsonObject.getJSONObject("data").getString("task_comment_list");
                            List<NeedCommentEntity> comments = new Gson().fromJson(dt, new TypeToken<List<NeedCommentEntity>>() {}.getType());
                            mMessageList.clear();
                            // Each row is the nickname, a full-width colon, then the message:
                            // nickname li with message ok gives "li：ok".
                            for (NeedCommentEntity c : comments) mMessageList.add(c.getMember_nickname() + "：" + c.getComment_message());
                            mMessageAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        String url = IURL.getInstance().getDemandDetailCommUrl(mTaskid);
        IURL.getInstance().GetData(this, url, new MyCallback(this, commBack, true));
    }


    //设置顶部工具栏样式
    private void setActionBar() {
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);//通知栏所需颜色
    }

    @Override
    protected void processClick(View view) {

    }

    /**
     * 初始化下拉刷新控件相关数据和回调
     */
    private void setRefreshload() {
        mSpringView.setType(SpringView.Type.FOLLOW);
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pulling down resets to page 1 and reloads, which replaces all rows.
                isRefreshLoad = true;
                curpage = 1;
                getCommData();
            }

            @Override
            public void onLoadmore() {
                isRefreshLoad = false;
                // Pulling up counts the page and closes the footer at once; no request is sent
                // from here.
                curpage += 1;
                mSpringView.onFinishFreshAndLoad();
            }
        });
        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setFooter(new DefaultFooter(this));
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
