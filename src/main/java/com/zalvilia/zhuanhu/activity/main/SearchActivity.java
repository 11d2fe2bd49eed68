/*
 * Searches one of three kinds of content, picked from a popup list, and opens the chosen result.
 * Typing filters the suggestion grid and switches the right-hand button between cancel and search.
 * Tapping it with search showing sends the text to one of three server calls. Goods go into a
 * grid. Tasks and articles go into a shared list. Each successful response saves the term to a
 * comma-joined history in SharedPreferences and reloads the suggestions. Taps on results open
 * detail screens, and onActivityResult copies changed like and comment counts back into the
 * article shown at Position.
 */
package com.zalvilia.zhuanhu.activity.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.DensityUtils;
import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.Contants;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.activity.selectplace.ClearEditText;
import com.zalvilia.zhuanhu.activity.servicedetil.ServiceProviderActivity;
import com.zalvilia.zhuanhu.activity.task.InvestmentDetilsActivity;
import com.zalvilia.zhuanhu.adapter.FindDisapperAdapter;
import com.zalvilia.zhuanhu.adapter.HotSaleAdapter;
import com.zalvilia.zhuanhu.adapter.NeedTableAdapter;
import com.zalvilia.zhuanhu.adapter.PopwindowAdapter;
import com.zalvilia.zhuanhu.adapter.SearchAutoAdapter;
import com.zalvilia.zhuanhu.adapter.SpecialAdapter;
import com.zalvilia.zhuanhu.adapter.YouliaoAdapter;
import com.zalvilia.zhuanhu.entity.FindlistData;
import com.zalvilia.zhuanhu.entity.NeedTableEntity;
import com.zalvilia.zhuanhu.entity.SearchAutoData;
import com.zalvilia.zhuanhu.entity.SpecialListData;
import com.zalvilia.zhuanhu.entity.YouliaolistData;
import com.zalvilia.zhuanhu.newdemand.demanddetail.NeedDetailActivity;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends BaseActivity {
    /**
     * Used both as the SharedPreferences file name and as the key of the history string inside it.
     */
    public static final String SEARCH_HISTORY = "search_history";

    @InjectView(R.id.popupWindow)
    TextView mTxtpopupWindow;
    @InjectView(R.id.auto_listview)
    GridView mAutoListView;
    @InjectView(R.id.delete)
    TextView mtxtdelete;
    @InjectView(R.id.txt_search)
    TextView txtSearch;
    @InjectView(R.id.auto_edit)
    ClearEditText mAutoEdit;

    @InjectView(R.id.listview)
    ListView listview;
    @InjectView(R.id.gridView)
    GridView gridView;

    @InjectView(R.id.history_view)
    View historyView;
    private SearchAutoAdapter mSearchAutoAdapter;
    private PopupWindow pop;
    private View view;
    /**
     * Holds the three type labels shown in the popup. initView fills it, and onCreate calls
     * initView after initPopupWindow has already given this list to the popup adapter.
     */
    private List<String> mList = new ArrayList<>();

    /**
     * Snapshot of the type label taken when a search or a list tap happens.
     */
    private String popstr;
    private String titlepop;
    /**
     * Created with the activity, so the delayed search click below runs on the UI thread.
     */
    private Handler handler = new Handler();
    private List<SpecialListData> mSpecialList = new ArrayList<>();
    private SpecialAdapter mSpecialAdapter;
    /**
     * Set only by a successful article search. The list click handler and onActivityResult read
     * articles from it.
     */
    public YouliaoAdapter mYouliaoAdapter;
    public List<FindlistData> FindList = new ArrayList<FindlistData>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Must precede every call below, since they all use injected views.
        ButterKnife.inject(this);
        setActionBar();
        RegisterControlsEvent();
        initPopupWindow();
        initView();
        // The "title" extra preselects the search type. processClick compares this label with the
        // Contants.searchtype entries, so a label that matches none of them makes a search show no
        // results.
        titlepop = getIntent().getStringExtra("title");
        mTxtpopupWindow.setText(titlepop);
    }

    /**
     * Fills the type list, attaches the suggestion adapter and wires taps on suggestions and on
     * the result list.
     */
    private void initView() {
        mList.add(Contants.searchtype[0]);
        mList.add(Contants.searchtype[1]);
        mList.add(Contants.searchtype[2]);
        mSearchAutoAdapter = new SearchAutoAdapter(this, 10, this);
        mAutoListView.setAdapter(mSearchAutoAdapter);
        mAutoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
                SearchAutoData data = (SearchAutoData) mSearchAutoAdapter.getItem(position);
                // Setting the text fires the watcher, which shows "搜索" (search) on the button. The
                // click posted a second later then runs a real search instead of closing the
                // screen.
                mAutoEdit.setText(data.getContent());
                handler.postDelayed(new Runnable() {
                    public void run() {
                        txtSearch.performClick();
                    }
                }, 1000);
            }
        });


        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                // The adapter that filled listview decides how the tap is handled, so changing
                // the type without searching again still opens the listed item.
                popstr = mTxtpopupWindow.getText().toString();
                if (parent.getAdapter() == mAdapter) {
                    NeedTableEntity mItem = mAdapter.getItem(position);
                    Intent intent = null;
                    // Tasks typed "investment" open the investment detail screen and every other
                    // type opens the need detail screen. Both receive the task id as "taskid".
                    if ("investment".equals(mItem.getTask_type())) {
                        intent = new Intent(SearchActivity.this, InvestmentDetilsActivity.class);
                    } else {
                        intent = new Intent(SearchActivity.this, NeedDetailActivity.class);
                    }
                    String taskId = mItem.getTask_id();

                    intent.putExtra("taskid", taskId);
                    startActivity(intent);
                } else {
                    // Remembered so onActivityResult can update this same article's counts.
                    Position = position;
                    String marticleid = mYouliaoAdapter.getItem(position).getArticle_id();
                    ActivityUtils.startYouliaoActivity(SearchActivity.this, marticleid);
                }
            }
        });

    }

    /**
     * The three text views use this activity as their click listener, and processClick switches on
     * these same ids. The goods grid gets its own handler.
     */
    private void RegisterControlsEvent() {
        mTxtpopupWindow.setOnClickListener(this);
        mAutoEdit.addTextChangedListener(mTextWatcher);
        txtSearch.setOnClickListener(this);
        mtxtdelete.setOnClickListener(this);
        gridView.setOnItemClickListener(mOnItemClick);
    }

    /**
     * Handles taps in the goods grid. It reads the tapped item's "store_id" and opens the provider
     * screen with it. A missing key throws JSONException, which is swallowed, so the tap then does
     * nothing.
     */
    AdapterView.OnItemClickListener mOnItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            JSONObject data = null;
            try {
                data = mgoodAdapter.getItem(position);
                String mGoodsid = data.getString("store_id");
                ActivityUtils.startActivityForData(SearchActivity.this, ServiceProviderActivity.class, mGoodsid);
            } catch (JSONException e) {
            }
        }
    };
    /**
     * Built only by searchgood. The grid is made visible only for goods searches.
     */
    private HotSaleAdapter mgoodAdapter;

    private void setActionBar() {
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);
    }

    /**
     * Builds the type picker as a 120dp-wide dropdown. It is not focusable, so the search box
     * keeps input focus while the picker is open. The picker closes on a second tap on the label,
     * on a pick, or through onTouchEvent.
     */
    private void initPopupWindow() {
        view = getLayoutInflater().inflate(R.layout.popup_window, null);
        ListView mListView = (ListView) view.findViewById(R.id.lv);
        mListView.setAdapter(new PopwindowAdapter(this, mList));

        mListView.setOnItemClickListener(mItemClickListener);
        pop = new PopupWindow(view, DensityUtils.dip2px(this, 120), ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setOutsideTouchable(true);
        pop.setFocusable(false);
    }

    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Changes only the label. The new type takes effect on the next search tap.
            mTxtpopupWindow.setText(mList.get(position));
            if (pop != null && pop.isShowing()) {
                pop.dismiss();
            }
        }
    };

    /**
     * Keeps the button label in step with the box. processClick reads that label to decide between
     * searching and closing the screen.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //输入的时候联想提示
            mSearchAutoAdapter.performFiltering(s);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty box brings back the history view and hides both result views. The button
            // then reads "取消" (cancel).
            if (s.toString().isEmpty()) {//无内容
                txtSearch.setText("取消");
                historyView.setVisibility(View.VISIBLE);
                listview.setVisibility(View.GONE);
                gridView.setVisibility(View.GONE);
            } else {//有内容
                txtSearch.setText("搜索");
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Closes the type picker on any touch that reaches the activity.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            // Toggles the picker, anchored just below the label.
            case R.id.popupWindow:
                if (pop.isShowing()) {
                    pop.dismiss();
                } else {
                    pop.showAsDropDown(mTxtpopupWindow);
                }
                break;
            case R.id.txt_search:
                //搜索
                if (txtSearch.getText().toString().equals("搜索")) {
                    popstr = mTxtpopupWindow.getText().toString();
                    // "分类" is the placeholder label for no type chosen, so the tap is ignored
                    // without a message.
                    if (popstr.equals("分类"))
                        return;
                    String message = mAutoEdit.getText().toString().trim();
                    // Whitespace-only input keeps the search label, since the watcher does not
                    // trim, but fails here after the trim and shows a prompt.
                    if (message.isEmpty()) {
                        T.showShort(this, "请填写搜索内容");
                        return;
                    }
                    // Hides all result areas before showing the one for the type. For example,
                    // searchtype[1] shows only the grid and calls searchgood.
                    historyView.setVisibility(View.GONE);
                    gridView.setVisibility(View.GONE);
                    listview.setVisibility(View.GONE);
                    if (popstr.equals(Contants.searchtype[1])) {
                        gridView.setVisibility(View.VISIBLE);
                        searchgood(message);
                    } else if (popstr.equals(Contants.searchtype[0])) {
                        listview.setVisibility(View.VISIBLE);
                        searchTask(message);
                    } else if (popstr.equals(Contants.searchtype[2])) {
                        listview.setVisibility(View.VISIBLE);
                        getarticlelist(message);
                    }

                } else {
                    finish();
                }
                break;
            case R.id.delete:
                // Removes the stored history and then empties the suggestion adapter, so both
                // storage and screen lose it.
                clearhistoricaldata();
                mSearchAutoAdapter.clearhAll();
                break;
        }
    }

    private NeedTableAdapter mAdapter;
    private FindDisapperAdapter mFindAdapter;
    public int Position;

    /**
     * Fetches articles matching the keyword with the saved auth token and shows them in the shared
     * list. The error code is compared as a string, so a numeric or textual 200 both count as
     * success. Any other code shows the server's errmsg. A null response changes nothing.
     */
    private void getarticlelist(String keyword) {
        MyCallback.Myback YouliaoCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                if (jsonObject != null) {
                    try {
                        String Errcode = jsonObject.get("errcode").toString();
                        if (Errcode.equals("200")) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            Gson mGson = new Gson();
                            String strArray = data.getString("article_list");
                            List<YouliaolistData> refreshArray = mGson.fromJson(strArray, new TypeToken<List<YouliaolistData>>() {
                            }.getType());
                            // A new adapter replaces whatever list was shown. This also switches
                            // the list click handler to the article branch.
                            mYouliaoAdapter = new YouliaoAdapter(SearchActivity.this, refreshArray);
                            listview.setAdapter(mYouliaoAdapter);
                            saveSearchHistory();
                            mSearchAutoAdapter.initSearchHistory();
                        } else {
                            String merrmsg = jsonObject.get("errmsg").toString();
                            T.showShort(SearchActivity.this, merrmsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        String token = SPUtils.get(SearchActivity.this, "auth_token", "").toString();
        String url = IURL.getInstance().Youliao(token, "", "", keyword, 1, 100);
        IURL.getInstance().GetData(SearchActivity.this, url, new MyCallback(SearchActivity.this, YouliaoCallBack, true));
    }

    /**
     * Removes only the history key. commit writes synchronously, before the adapter is cleared.
     */
    private void clearhistoricaldata() {
        SharedPreferences sp = getSharedPreferences(SEARCH_HISTORY, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(SEARCH_HISTORY);
        editor.commit();
    }

    /**
     * Moves the trimmed search text to the front of the stored history. For example, stored "b,a,"
     * splits into [b, a] because split drops trailing empty parts. Searching "a" removes the first
     * "a", inserts it at index 0 and stores "a,b,". Only the first matching entry is removed.
     */
    private void saveSearchHistory() {
        String text = mAutoEdit.getText().toString().trim();
        // Blank text is never saved.
        if (text.length() < 1) {
            return;
        }
        // 读取历史记录成一个ArrayList集合
        SharedPreferences sp = getSharedPreferences(SEARCH_HISTORY, MODE_PRIVATE);
        String longhistory = sp.getString(SEARCH_HISTORY, "");
        String[] tmpHistory = longhistory.split(",");
        ArrayList<String> history = new ArrayList<String>(Arrays.asList(tmpHistory));
        if (history.size() > 0) {
            int i = 0;
            for (; i < history.size(); i++) {
                if (text.equals(history.get(i))) {
                    history.remove(i);
                    break;
                }
            }

            // 保存最新的搜索
            history.add(0, text);
        }
        if (history.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < history.size(); i++) {
                sb.append(history.get(i) + ",");
            }
            sp.edit().putString(SEARCH_HISTORY, sb.toString()).commit();
        } else {
            sp.edit().putString(SEARCH_HISTORY, text + ",").commit();
        }
    }

    /**
     * Searches tasks and fills the shared list with the filtered results.
     */
    private void searchTask(String keyword) {
        MyCallback.Myback CollectCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("searchTask=" + jsonObject);
                // Clears the old results and refreshes on every response, before the error check.
                FindData.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                if (jsonObject != null) {
                    try {
                        // Unlike the article search, errcode is read as an int here.
                        int Errcode = jsonObject.getInt("errcode");
                        if (Errcode == 200) {
                            Gson mgson = new Gson();
                            String data = jsonObject.getJSONObject("data").getString("list");
                            List<NeedTableEntity> FindLists = mgson.fromJson(data, new TypeToken<List<NeedTableEntity>>() {
                            }.getType());
                            if (FindLists.size() > 0) {
                                NeedTableEntity item = null;
                                for (int i = 0; i < FindLists.size(); i++) {
                                    item = FindLists.get(i);
                                    // Requirement tasks are kept only when not anonymous. Every
                                    // other task type is kept. For example,
                                    // [requirement(anonymous), investment] shows one row.
                                    if ("requirement".equals(item.getTask_type()))
                                    {
                                        if(item.getTask_detail().getIs_anonymous()==false)
                                        {
                                            FindData.add(item);
                                        }
                                    }else
                                    {
                                        FindData.add(item);
                                    }
                                }
                                mAdapter = new NeedTableAdapter(SearchActivity.this, FindData);
                                listview.setAdapter(mAdapter);
                            }
                            // The history is saved on success even when the list came back empty.
                            saveSearchHistory();
                            mSearchAutoAdapter.initSearchHistory();
                        } else {
                            String errmsg = jsonObject.getString("errmsg");
                            T.showShort(SearchActivity.this, errmsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        String url = IURL.getInstance().searchPeopleUrl(keyword);
        IURL.getInstance().GetData(this, url, new MyCallback(this, CollectCallBack, true));
    }

    /**
     * Filtered task rows backing mAdapter. Refilled on each task response.
     */
    private List<NeedTableEntity> FindData = new ArrayList<>();

    /**
     * description:    搜索货物
     */
    private void searchgood(String messsage) {
        // Posts the text as the "store_name" form field and shows the returned goods_list array in
        // the grid. The grid's tap handler reads "store_id" from those same JSON objects.
        MyCallback.Myback CollectCallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                L.i("searchPeople=" + jsonObject);
                if (jsonObject != null) {
                    try {
                        int Errcode = jsonObject.getInt("errcode");
                        if (Errcode == 200) {
                            JSONArray goodslist = jsonObject.getJSONObject("data").getJSONArray("goods_list");
                            mgoodAdapter = new HotSaleAdapter(SearchActivity.this, goodslist);
                            gridView.setAdapter(mgoodAdapter);
                            saveSearchHistory();
                            mSearchAutoAdapter.initSearchHistory();
                        } else {
                            String errmsg = jsonObject.getString("errmsg");
                            T.showShort(SearchActivity.this, errmsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        String url = IURL.getInstance().goodssearch();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("store_name", messsage);

        IURL.getInstance().POSTData(this, url, map, new MyCallback(this, CollectCallBack, true));
    }

    /**
     * Handles request code 257 with RESULT_OK. It updates the article at Position only when the
     * "isChang" extra is true and a returned count differs from the shown one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 257
                && resultCode == RESULT_OK) {
            boolean ischang = data.getBooleanExtra("isChang", false);
            if (ischang) {
                String conmentNum = data.getStringExtra("commentCount");
                String likeNum = data.getStringExtra("like_count");
                YouliaolistData mitem = mYouliaoAdapter.getItem(Position);
                // The like count is stored as a number, so it is turned into text to compare with
                // the returned string. For example, shown 5 likes and 3 comments against returned
                // "6" and "3" differ on likes, so both are set and the list redraws.
                String strlike = "" + mitem.getArticle_like_count();
                String strconment = mitem.getArticle_comment_count();
                if (!conmentNum.equals(strconment) ||
                        !likeNum.equals(strlike)) {
                    // likeNum must be a decimal integer string, or parseInt throws.
                    mitem.setArticle_like_count(Integer.parseInt(likeNum));
                    mitem.setArticle_comment_count(conmentNum);
                    mYouliaoAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
