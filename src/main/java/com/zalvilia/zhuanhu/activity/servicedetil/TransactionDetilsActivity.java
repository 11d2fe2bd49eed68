/*
 * Shows one store's sale records in a paged list with pull-to-refresh and load-more. onCreate
 * binds the views, reads the store id from the intent and requests page 1. Before each request the
 * SpringView listener sets curpage and the isRefreshLoad flag. The one callback reads that flag to
 * either replace the list and adapter or append rows to the existing list. When a load-more
 * response is not a clean errcode 200, curpage is stepped back.
 */
package com.zalvilia.zhuanhu.activity.servicedetil;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.adapter.TransactionAdapter;
import com.zalvilia.zhuanhu.entity.SaledetailsData;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultFooter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultHeader;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交易详情列表
 */
public class TransactionDetilsActivity extends BaseActivity {

    /**
     * This value is sent as the page in every list URL. Refresh resets it to 1, and load-more
     * raises it before the request is made.
     */
    private int curpage = 1;//当前页数
    /**
     * True means the pending response replaces the list and false means it appends. The callback
     * reads the flag when the response arrives, not when the request was sent.
     */
    private boolean isRefreshLoad = true;//刷新加载判断
    private ListView lv;

    /**
     * initview reads this from the "store_id" extra, and it goes into every list URL.
     * getStringExtra leaves it null if the extra is absent.
     */
    private String storeid;

    /**
     * This is the adapter's backing list. A refresh swaps in the newly parsed list, and load-more
     * appends to it in place so the adapter sees the added rows.
     */
    public List<SaledetailsData> mRefreshlist = new ArrayList<>();
    /**
     * This stays null after a refresh that returned no rows, and while it is null, load-more
     * responses append nothing.
     */
    private TransactionAdapter mAdapter;
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.title_root)
    LinearLayout titleRoot;
    @InjectView(R.id.listview)
    ListView listview;
    @InjectView(R.id.SpringView)
    SpringView springView;

    /**
     * The order matters. Views must be injected before initview and setRefreshload use them, and
     * storeid must be read before the first request builds its URL. Only this first load passes
     * true for the dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_detils);
        ButterKnife.inject(this);

        setActionBar();
        initview();
        setRefreshload();
        getsalelist(true);
    }

    private void initview() {
        tvTitle.setText("交易详情");
        ivBack.setOnClickListener(this);
        storeid = getIntent().getStringExtra("store_id");

    }

    private void setActionBar() {
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);// 显示状态栏
        tintManager.setStatusBarTintResource(R.color.main_toolbar);   //设置上方状态栏颜色
    }

    @Override
    protected void processClick(View v) {

    }

    /**
     * 处理列表的刷新和加载
     */
    private void setRefreshload() {
        springView.setType(SpringView.Type.FOLLOW);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Setting the flag and page before the request makes the callback rebuild the list
                // from page 1.
                isRefreshLoad = true;
                curpage = 1;
                getsalelist(false);
            }

            @Override
            public void onLoadmore() {
                // For example, with curpage at 2 this asks for page 3, and the callback steps it
                // back to 2 if that response fails.
                isRefreshLoad = false;
                curpage = curpage + 1;
                getsalelist(false);
            }
        });

        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
    }

    /**
     * 销售列表
     */
    private void getsalelist(boolean isshowdialog) {
        //销售列表数据返回回调
        MyCallback.Myback ProductCallBack = new MyCallback.Myback() {
            @Override
            public void execute(org.json.JSONObject jsonObject) {
                L.i("getStorelist" + jsonObject);
                // This stops the header or footer animation first, so it ends on any outcome,
                // including a null response or a parse error.
                springView.onFinishFreshAndLoad();
                boolean loaded = false;
                if (jsonObject != null) {
                    try {
                        // Only errcode "200" counts as success. A missing key makes get throw
                        // JSONException, which is caught below and leaves loaded false.
                        if (jsonObject.get("errcode").toString().equals("200")) {
                            String strsale = jsonObject.getJSONObject("data").getString("sale_list");
                            // page_total bounds load-more. For example, with page_total 3 and
                            // curpage 4 nothing is appended and the no-more-data toast shows.
                            int page = jsonObject.getJSONObject("data").getInt("page_total");
                            Gson mgson = new Gson();
                            if (isRefreshLoad) {
                                mRefreshlist = mgson.fromJson(strsale, new TypeToken<List<SaledetailsData>>() {
                                }.getType());
                                // The parsed list always replaces mRefreshlist. A new adapter is
                                // built only when that list has rows; otherwise the adapter is cleared.
                                if (mRefreshlist.size() != 0) {
                                    mAdapter = new TransactionAdapter(TransactionDetilsActivity.this, mRefreshlist);
                                } else {
                                    mAdapter = null;
                                }
                                listview.setAdapter(mAdapter);
                            } else {
                                // Rows are appended only when an adapter exists and the requested
                                // page is within page_total. For example, page_total 3 with
                                // curpage 3 appends that page's rows.
                                if (mAdapter != null && page >= curpage) {
                                    List<SaledetailsData> mLoadlist = mgson.fromJson(strsale, new TypeToken<List<SaledetailsData>>() {
                                    }.getType());
                                    mRefreshlist.addAll(mLoadlist);
                                    mAdapter.notifyDataSetChanged();
                                } else if (page < curpage) {
                                    T.showShort(TransactionDetilsActivity.this, "没有更多数据了");
                                }
                            }
                            // This is set for every 200 response, even one that appended nothing,
                            // so curpage keeps its increment in those cases.
                            loaded = true;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // This undoes the increment from onLoadmore, so the next load-more asks for the
                // same page again. A failed refresh leaves curpage at 1.
                if (!loaded && !isRefreshLoad) {
                    curpage = curpage - 1;
                }
            }
        };
        // The URL is built from storeid and curpage, and MyCallback wraps the callback together
        // with the dialog flag.
        String url = IURL.getInstance().salelisturl(storeid, curpage, 6);
        IURL.getInstance().GetData(TransactionDetilsActivity.this, url, new MyCallback(TransactionDetilsActivity.this, ProductCallBack, isshowdialog));
    }

}
