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

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.adapter.TaskMessageAdapter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultFooter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultHeader;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * Message list screen with pull-to-refresh. For now it shows three fixed test entries.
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

    /**
     * Page counter. It starts at 1, grows by one on each load-more and goes back to 1 on refresh.
     */
    private int curpage = 1;
    private List<String> mMessageList = new ArrayList<>();
    /**
     * True after a pull-down refresh, false after a load-more.
     */
    public boolean isRefreshLoad = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_message);
        // Must follow setContentView, because the views are looked up in the layout just set. A
        // missing required view makes this fail.
        ButterKnife.inject(this);
        setActionBar();
        setRefreshload();

        // The title set further down replaces this one, so the later text is what shows.
        tvTitle.setText("更多留言");

        //测试数据
        mMessageList.add("hha");
        mMessageList.add("hha");
        mMessageList.add("hha");


        //初始化listview适配器
        tvTitle.setText("私信");
        // The adapter gets the list filled above.
        TaskMessageAdapter mMessageAdapter = new TaskMessageAdapter(this, mMessageList);
        listview.setAdapter(mMessageAdapter);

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
                isRefreshLoad = true;
                curpage = 1;
            }

            @Override
            public void onLoadmore() {
                isRefreshLoad = false;
                curpage += 1;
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
