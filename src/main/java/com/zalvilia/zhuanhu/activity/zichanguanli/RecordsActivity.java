/*
 * Shows a paged list of points records with pull-to-refresh and load-more. onCreate loads page 1
 * with a dialog. After that, the SpringView listener sets isRefreshLoad and curpage before each
 * fetch through getarticlelist, and the response callback reads those same fields to either
 * replace refreshArray or append to it. When a load-more fails, the callback steps curpage back so
 * the next pull asks for the same page again.
 */
package com.zalvilia.zhuanhu.activity.zichanguanli;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.adapter.ScoreRecordAdapter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultFooter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultHeader;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecordsActivity extends BaseActivity {
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.listview)
    ListView listview;
    @InjectView(R.id.lvGroup)
    SpringView mSpringView;
    private ScoreRecordAdapter mAdapter;
    /**
     * Read by the response callback to choose between replacing and appending, so it must be set
     * before getarticlelist is called.
     */
    private boolean isRefreshLoad = true;
    /**
     * Backing data for mAdapter. A refresh swaps in a new array and a new adapter; load-more
     * appends to this one in place.
     */
    public JSONArray refreshArray = new JSONArray();
    /**
     * Starts at 1; refresh resets it to 1 and each load-more adds one before the request.
     */
    private int curpage = 1;
    private SpringView.OnFreshListener mOnFreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            isRefreshLoad = true;
            curpage = 1;
            getarticlelist(false);
        }

        @Override
        public void onLoadmore() {
            isRefreshLoad = false;
            curpage = curpage + 1;
            getarticlelist(false);
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_records);
        ButterKnife.inject(this);
        tvTitle.setText("积分记录");
        setActionBar();
        RegisterControlsEvent();
        getarticlelist(true);
    }
    /**
     * showdiallog is passed to MyCallback. The first load passes true, while the pull gestures
     * pass false.
     */
    private void getarticlelist(boolean showdiallog) {
        MyCallback.Myback YouliaoCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                // Called first so the header or footer animation ends whatever the outcome of the
                // reply.
                mSpringView.onFinishFreshAndLoad();
                L.i("RecordsActivity"+jsonObject);
                if (jsonObject != null) {
                    try {
                        // Comparing through toString accepts errcode sent as the number 200 or the
                        // string "200".
                        String errcode = jsonObject.get("errcode").toString();
                        if (errcode.equals("200")) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            if (isRefreshLoad) {
                                refreshArray=data.getJSONArray("points_log_list");
                                mAdapter=new ScoreRecordAdapter(RecordsActivity.this,refreshArray);
                                listview.setAdapter(mAdapter);
                            } else {
                                JSONArray mloadArray = data.getJSONArray("points_log_list");
                                // If no refresh has succeeded yet, an adapter is created over the
                                // current array before the new rows are appended.
                                if (mAdapter == null) {
                                    mAdapter = new ScoreRecordAdapter(RecordsActivity.this, refreshArray);
                                    listview.setAdapter(mAdapter);
                                }
                                // Each record is appended to the adapter's own array and the list
                                // is notified. For example, 10 rows append onto the existing rows
                                // with ten notifications.
                                for (int i=0;i<mloadArray.length();i++){
                                    refreshArray.put(mloadArray.getJSONObject(i));
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            String merrmsg = jsonObject.get("errmsg").toString();
                            T.showShort(RecordsActivity.this,merrmsg);
                            // Rolls back the page that failed, for example 3 back to 2, so the
                            // next load-more asks for 3 again. Page 1 is never decremented.
                            if (!isRefreshLoad && curpage > 1) {
                                curpage = curpage - 1;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (!isRefreshLoad && curpage > 1) {
                            curpage = curpage - 1;
                        }
                    }
                } else if (!isRefreshLoad && curpage > 1) {
                    curpage = curpage - 1;
                }
            }
        };

        String auth_token = SPUtils.get(this, "auth_token", "").toString();
        // The page number is built into the request URL together with the stored auth token.
        String url = IURL.getInstance().ScoreRecord(auth_token, curpage);
        IURL.getInstance().GetData(this, url, new MyCallback(this, YouliaoCallBack, showdiallog));
    }
    private void setActionBar() {
        SystemBarTintManager mTintManager = new SystemBarTintManager(this);
        mTintManager.setStatusBarTintEnabled(true);
        mTintManager.setStatusBarTintResource(R.color.main_toolbar);
    }
    /**
     * Sets this activity as the back arrow's click listener, then sets the spring style, the
     * refresh listener and the default header and footer.
     */
    private void RegisterControlsEvent() {
        ivBack.setOnClickListener(this);
        mSpringView.setType(SpringView.Type.FOLLOW);
        mSpringView.setListener(mOnFreshListener);
        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setFooter(new DefaultFooter(this));
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }

    }
}
