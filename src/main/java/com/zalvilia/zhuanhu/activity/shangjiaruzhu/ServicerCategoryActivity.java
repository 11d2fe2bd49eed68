/*
 * Lets a user pick up to five service categories from nine grids and submit their ids. onCreate
 * binds the views and requests the category tree, and ProductCallBack splits the children of its
 * top-level entries into nine arrays, one TouZiAdapter per grid. Only after the grids are set up
 * does it call getdata, whose InformationCallBack highlights the categories the user already has
 * by finding their cells in map10, which getView fills. Taps go through add, which keeps the
 * parallel lists List (ids) and List2 (cell views) in step. Submit joins the ids with semicolons
 * and posts them to an endpoint chosen by the "changetype" extra; on success it posts an EventBus
 * event and closes the screen.
 */
package com.zalvilia.zhuanhu.activity.shangjiaruzhu;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.MyDialog;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.adapter.serviceCategoryAdapter.TeZhongAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServicerCategoryActivity extends BaseActivity {

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.bt_tijiao)
    Button btTijiao;
    /**
     * Rebuilt on every submit from List.
     */
    private StringBuffer strBuffer;
    /**
     * Comes from the "changetype" intent extra and decides which submit endpoint is used.
     */
    private String type;
    /**
     * Assigned only in the submit branch, from type.
     */
    private String url;
    private MyDialog dialog;

    /**
     * Selected gc_id strings in tap order, kept at the same indexes as their cell views in List2.
     */
    private ArrayList<String> List = new ArrayList<>();
    /**
     * Views of the selected cells; its size is what add checks against the five-item cap.
     */
    private ArrayList<View> List2 = new ArrayList<>();
    /**
     * Maps a gc_id to the cell view getView last bound for it; InformationCallBack reads it to
     * find cells to highlight, and add removes ids on deselect.
     */
    HashMap<String, View> map10 = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_servicer);
        ButterKnife.inject(this);

        tvTitle.setText("选择服务商类别");

        // May be null if the extra is absent, in which case neither submit branch sets url.
        type = getIntent().getStringExtra("changetype");

        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_toolbar);

        // ProductCallBack dereferences the nine grid fields assigned below, so they must be set
        // before its response is handled.
        getData();

        // The nine grids, in the order matching mGoodArray1 to mGoodArray9.
        gv = (GridView) findViewById(R.id.majorshare_gv);
        gv1 = (GridView) findViewById(R.id.majorshare_gv1);
        gognye = (GridView) findViewById(R.id.gognye);
        ruanjian = (GridView) findViewById(R.id.ruanjian);
        yinying = (GridView) findViewById(R.id.yinying);
        dongman = (GridView) findViewById(R.id.dongman);
        gongcheng = (GridView) findViewById(R.id.gongcheng);
        tezhong = (GridView) findViewById(R.id.tezhong);
        tongcheng = (GridView) findViewById(R.id.tongcheng);
    }
    //根据获得的refreshArray中的id获取相同的View

    private void getdata() {
        // Token from shared preferences, with an empty string when none is stored.
        String auth_token = SPUtils.get(this, "auth_token", "").toString();
        // Asks for the user's current "class" data, i.e. the categories already held.
        String url = IURL.getInstance().CustomerinfoURL(auth_token, "class");
        L.i("me5=" + url);
        IURL.getInstance().GetData(this, url, new MyCallback(getBaseContext(), InformationCallBack, false));
    }

    /**
     * Marks every category the user already has as selected, using the same background and text
     * colour as add; this path applies neither add's five-item cap nor a check for ids already in
     * List.
     */
    MyCallback.Myback InformationCallBack = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject response) {
            try {
                if (response != null) {
                    String errcode = response.get("errcode").toString();
                    if (errcode.equals("200")) {
                        JSONObject da = response.getJSONObject("data");
                        L.i("da1=" + da);
                        // Kept in a field, though only this loop reads it.
                        refreshArray = da.getJSONArray("class");
                        for (int i = 0; i < refreshArray.length(); i++) {
                            JSONObject refresh = refreshArray.getJSONObject(i);
                            String id = refresh.getString("gc_id");
                            L.i("id=" + id);
                            L.i("map10=" + id);
                            // Ids with no rendered cell in map10 are skipped, so they are neither
                            // highlighted nor added to the submit list.
                            boolean b = map10.containsKey(id);
                            L.i("b=" + b);
                            if (b) {

                                View view = map10.get(id);
                                List2.add(view);
                                List.add(id);

                                L.i("List2=" + List2.size());
                                L.i("view=" + view);

                                view.setBackgroundResource(R.drawable.rect_left_no2);

                                TextView au = (TextView) view.findViewById(R.id.tv_name);

                                String name = refresh.getString("gc_name");
                                // Opaque white, matching the colour add() uses for selected cells.
                                au.setTextColor(Color.WHITE);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * One handler for both bound views; the back icon asks for confirmation, the submit button
     * sends the selection.
     */
    @OnClick({R.id.iv_back, R.id.bt_tijiao})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back opens a confirmation dialog rather than closing the screen directly.
                showEnterPwdDialog("qq");
                break;
            case R.id.bt_tijiao:
                // Joins ids with ";" and no trailing separator: List ["3","7","12"] gives
                // "3;7;12", and an empty List gives an empty string.
                strBuffer = new StringBuffer();
                for (int i = 0; i < List.size(); i++) {
                    if (i != List.size() - 1) {
                        strBuffer.append(List.get(i) + ";");
                    } else {
                        strBuffer.append(List.get(i));
                    }
                }
                String auth_token = SPUtils.get(this, "auth_token", "").toString();

                // "write" posts to ServicerCategory and "change" to ServicerCategory1; any other
                // value leaves url as it was.
                if ("write".equals(type)) {
                    url = IURL.getInstance().ServicerCategory(auth_token);
                } else if ("change".equals(type)) {
                    url = IURL.getInstance().ServicerCategory1(auth_token);
                }

                HashMap<String, String> map = new HashMap<>();
                // strBuffer + "" turns the buffer into its String value.
                map.put("sc_ids", strBuffer + "");

                L.i("map1" + map.toString());
                IURL.getInstance().POSTData(this, url, map, new MyCallback(this, PublishYouliaoCallBack, true));
                break;
        }
    }

    /**
     * Shows a confirm dialog 90% of the screen wide; the negative button only closes it, the
     * positive one closes it and finishes the activity.
     */
    protected void showEnterPwdDialog(String s) {
        //加载dialog布局
        View view = View.inflate(this, R.layout.dialog_sure1, null);
        //对话框
        dialog = new MyDialog(this, 0, 0, view, R.style.dialog);

        WindowManager windowManager = getWindowManager();
        Display d = windowManager.getDefaultDisplay();//获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // A 1080-pixel-wide display gives a dialog width of 972 pixels.
        p.width = (int) (d.getWidth() * .9);    //宽度设置为屏幕的0.9
        dialog.getWindow().setAttributes(p);

        Button negativeButton = (Button) view.findViewById(R.id.negativeButton);
        Button positiveButton = (Button) view.findViewById(R.id.positiveButton);

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before finish removes the dialog window before the activity goes
                // away.
                dialog.dismiss();
                finish();
            }
        });

        dialog.show();
    }

    private GridView gv;
    private GridView gv1;
    private GridView gognye;
    private GridView ruanjian;
    private GridView yinying;
    private GridView dongman;
    private GridView gongcheng;
    private GridView tezhong;
    private GridView tongcheng;

    /**
     * Left empty; this screen handles its clicks in onClick.
     */
    @Override
    protected void processClick(View v) {

    }

    /**
     * Differs from getdata only in case: this one loads the category tree, getdata the user's
     * current categories.
     */
    private void getData() {

        String url = IURL.getInstance().getCategoryUrl("0", 0);
        L.i("url231=" + url);
        IURL.getInstance().GetData(this, url, new MyCallback(this, ProductCallBack, true));
    }

    /**
     * map1 to map9 map a grid position to the gc_id getView last bound there, one map per grid;
     * item clicks read them to learn which id was tapped.
     */
    HashMap<Integer, String> map = new HashMap<>();
    HashMap<Integer, String> map1 = new HashMap<>();
    HashMap<Integer, String> map2 = new HashMap<>();
    HashMap<Integer, String> map3 = new HashMap<>();
    HashMap<Integer, String> map4 = new HashMap<>();
    HashMap<Integer, String> map5 = new HashMap<>();
    HashMap<Integer, String> map6 = new HashMap<>();
    HashMap<Integer, String> map7 = new HashMap<>();
    HashMap<Integer, String> map8 = new HashMap<>();
    HashMap<Integer, String> map9 = new HashMap<>();

    private JSONArray refreshArray = new JSONArray();

    /**
     * Grid adapter over a JSONArray of category objects, each with gc_id and gc_name; besides
     * filling cells, getView records ids and views in the activity's maps.
     */
    public class TouZiAdapter extends BaseAdapter {
        private JSONArray mData;

        public TouZiAdapter(JSONArray mData) {
            this.mData = mData;
        }

        @Override
        public int getCount() {
            // ProductCallBack builds adapters only for non-empty arrays, so a grid never gets a
            // zero-length adapter.
            return mData.length();
        }

        @Override
        public Object getItem(int position) {
            // Returns null when the position can't be read as a JSONObject.
            JSONObject object = null;
            try {
                object = mData.getJSONObject(position);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return object;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A recycled cell keeps its holder in the view tag, so tv_name is looked up only when
            // a cell is first inflated.
            if (convertView == null) {
                convertView = View.inflate(getApplication(), R.layout.servicecategory_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            try {
                JSONObject object = mData.getJSONObject(position);
                L.i("object=" + object);
                String gc_id = object.getString("gc_id");
                L.i("gc_id=" + gc_id);


                // Later binds of the same id overwrite the entry, and a recycled convertView can
                // end up stored under more than one id.
                map10.put(gc_id, convertView);
                L.i("map10=" + map10.toString());

                // Compares mData against each of the nine arrays to pick which position map gets
                // this gc_id.
                if (mData.equals(mGoodArray1)) {
                    map1.put(position, gc_id);

                }
                if (mData.equals(mGoodArray2)) {
                    map2.put(position, gc_id);

                }
                if (mData.equals(mGoodArray3)) {
                    map3.put(position, gc_id);

                }

                if (mData.equals(mGoodArray4)) {
                    map4.put(position, gc_id);
                }
                if (mData.equals(mGoodArray5)) {
                    map5.put(position, gc_id);
                }
                if (mData.equals(mGoodArray6)) {
                    map6.put(position, gc_id);
                }
                if (mData.equals(mGoodArray7)) {
                    map7.put(position, gc_id);
                }
                if (mData.equals(mGoodArray8)) {
                    map8.put(position, gc_id);

                }
                if (mData.equals(mGoodArray9)) {
                    map9.put(position, gc_id);
                }

                L.i("gc_idaaa" + gc_id);
                L.i("positionaa" + position);
                String gc_name = object.getString("gc_name");
                // Only the name is shown; the id lives in the maps filled above.
                holder.tvName.setText(gc_name);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return convertView;
        }

        /**
         * Holds the cell's name view, injected once per inflated cell.
         */
        class ViewHolder {
            @InjectView(R.id.tv_name)
            TextView tvName;

            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }

        }
    }

    /**
     * mGoodArray holds the top-level entries; mGoodArray1 to mGoodArray9 hold the children shown
     * in the nine grids.
     */
    public JSONArray mGoodArray, mGoodArray1, mGoodArray2, mGoodArray3, mGoodArray4, mGoodArray5, mGoodArray6, mGoodArray7, mGoodArray8, mGoodArray9, mGoodArray10;
    /**
     * Builds the nine grids from the category tree and then requests the user's current
     * categories.
     */
    MyCallback.Myback ProductCallBack = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject response) {
            L.i("get123=" + response);
            if (response != null) {
                try {
                    String errcode = response.get("errcode").toString();
                    if (errcode.equals("200")) {
                        JSONObject data = response.getJSONObject("data");
                        mGoodArray = data.getJSONArray("goods_class");
                        for (int i = 0; i < mGoodArray.length(); i++) {
                            // Grids 1 to 8 take the children of entries 0 to 7; with one to seven
                            // entries getJSONObject throws JSONException, caught below, before any
                            // grid gets an adapter.
                            mGoodArray1 = mGoodArray.getJSONObject(0).getJSONArray("children");
                            L.i("mGoodArray1=" + mGoodArray1);
                            mGoodArray2 = mGoodArray.getJSONObject(1).getJSONArray("children");
                            mGoodArray3 = mGoodArray.getJSONObject(2).getJSONArray("children");
                            mGoodArray4 = mGoodArray.getJSONObject(3).getJSONArray("children");
                            mGoodArray5 = mGoodArray.getJSONObject(4).getJSONArray("children");
                            mGoodArray6 = mGoodArray.getJSONObject(5).getJSONArray("children");
                            mGoodArray7 = mGoodArray.getJSONObject(6).getJSONArray("children");
                            mGoodArray8 = mGoodArray.getJSONObject(7).getJSONArray("children");
                            // The ninth grid takes the last entry: 9 entries give index 8, 10
                            // entries give index 9 and skip entry 8, and exactly 8 entries give
                            // index 7, the same children as the eighth grid.
                            mGoodArray9 = mGoodArray.getJSONObject(mGoodArray.length() - 1).getJSONArray("children");
                        }

                        // An empty child array leaves that grid without an adapter or click
                        // listener.
                        if (mGoodArray1.length() != 0) {
                            // The field keeps only the most recent adapter; each grid holds its
                            // own through setAdapter.
                            adapter = new TouZiAdapter(mGoodArray1);
                            gv.setAdapter(adapter);
                            gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                                    // Looks up the tapped id by position; it is null if getView
                                    // has not bound that position in this grid.
                                    String s = map1.get(position);
                                    add(view, position, s);

                                }
                            });

                            adapter.notifyDataSetChanged();
                        }
                        // Same pattern for the second grid, reading map2; the remaining grids
                        // follow it with their own maps.
                        if (mGoodArray2.length() != 0) {
                            adapter = new TouZiAdapter(mGoodArray2);
                            gv1.setAdapter(adapter);
                            gv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                                    String s = map2.get(position);
                                    add(view, position, s);
                                }
                            });
                            adapter.notifyDataSetChanged();
                        }

                        if (mGoodArray3.length() != 0) {
                            adapter = new TouZiAdapter(mGoodArray3);
                            gognye.setAdapter(adapter);
                            gognye.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                                    String s = map3.get(position);
                                    add(view, position, s);


                                }
                            });
                            adapter.notifyDataSetChanged();
                        }

                        if (mGoodArray4.length() != 0) {
                            adapter = new TouZiAdapter(mGoodArray4);
                            ruanjian.setAdapter(adapter);
                            ruanjian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                                    String s = map4.get(position);
                                    add(view, position, s);


                                }
                            });
                            adapter.notifyDataSetChanged();

                        }

                        if (mGoodArray5.length() != 0) {
                            adapter = new TouZiAdapter(mGoodArray5);
                            yinying.setAdapter(adapter);
                            yinying.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                                    String s = map5.get(position);
                                    add(view, position, s);


                                }
                            });
                            adapter.notifyDataSetChanged();

                        }

                        if (mGoodArray6.length() != 0) {
                            adapter = new TouZiAdapter(mGoodArray6);
                            dongman.setAdapter(adapter);
                            dongman.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                                    String s = map6.get(position);
                                    add(view, position, s);


                                }
                            });
                            adapter.notifyDataSetChanged();

                        }

                        if (mGoodArray7.length() != 0) {
                            adapter = new TouZiAdapter(mGoodArray7);
                            gongcheng.setAdapter(adapter);
                            gongcheng.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                                    String s = map7.get(position);
                                    add(view, position, s);


                                }
                            });
                            adapter.notifyDataSetChanged();
                        }
                        if (mGoodArray8.length() != 0) {
                            adapter = new TouZiAdapter(mGoodArray8);
                            tezhong.setAdapter(adapter);
                            tezhong.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                                    String s = map8.get(position);
                                    add(view, position, s);


                                }
                            });
                            adapter.notifyDataSetChanged();
                        }

                        // The ninth grid, fed from the last top-level entry.
                        if (mGoodArray9.length() != 0) {
                            adapter = new TouZiAdapter(mGoodArray9);
                            tongcheng.setAdapter(adapter);
                            tongcheng.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                                    String s = map9.get(position);
                                    add(view, position, s);
                                }
                            });
                            adapter.notifyDataSetChanged();

                        }

                        // Runs only after a 200 response, once every grid with children has its
                        // adapter.
                        getdata();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * Whichever TouZiAdapter was created last in ProductCallBack.
     */
    private TouZiAdapter adapter;
    private TeZhongAdapter adapter11;


    /**
     * Toggles one cell: a selected view is deselected and its id dropped, an unselected view is
     * added only while fewer than five are selected. With five chosen, a sixth tap just shows the
     * limit toast.
     */
    private void add(View view, int position, String s) {
        TextView au = (TextView) view.findViewById(R.id.tv_name);

        // The empty-list branch below does the same as the under-five branch, since a first pick
        // can't hit the cap.
        if (List2.size() != 0) {
            // Selection is tracked by view identity, so membership depends on which View instance
            // the grid passed in.
            if (List2.contains(view)) {
                List2.remove(view);
                // s is a String, so this removes the first equal id from List, not an index.
                List.remove(s);
                map10.remove(s);
                L.i("view移除" + view + position);
                L.i("gc_id移除" + s);

                // Black text and frame_style2 are the unselected look; white text on rect_left_no2
                // is the selected one.
                au.setTextColor(Color.BLACK);

                view.setBackgroundResource(R.drawable.frame_style2);
            } else {

                if (List2.size() < 5) {
                    List2.add(view);
                    List.add(s);
                    L.i("map10=" + map10.toString());
                    L.i("view添加" + view + position);
                    L.i("gc_id添加" + s);
                    view.setBackgroundResource(R.drawable.rect_left_no2);
                    au.setTextColor(Color.WHITE);
                } else {
                    // Tells the user at most five items can be added; nothing is changed.
                    Toast.makeText(this, "最多只能添加5项", Toast.LENGTH_SHORT).show();
                }
            }

        } else {
            List2.add(view);
            List.add(s);
            L.i("map10=" + map10.toString());
            L.i("view添加" + view + position);
            L.i("gc_id添加" + s);
            view.setBackgroundResource(R.drawable.rect_left_no2);
            au.setTextColor(Color.WHITE);
        }
    }


    /**
     * Handles the submit reply: on 200 it shows errmsg, posts a String event and closes the
     * screen; otherwise it shows errmsg and stays.
     */
    MyCallback.Myback PublishYouliaoCallBack = new MyCallback.Myback() {
        @Override
        public void execute(JSONObject response) {
            if (response != null) {
                L.i("PublishYouliaoCallBack" + response);
                try {
                    String errcode = response.get("errcode").toString();
                    // Read before the code check, so a reply without errmsg throws JSONException
                    // and shows no message at all.
                    String errmsg = response.get("errmsg").toString();
                    if (errcode.equals("200")) {
                        T.showShort(ServicerCategoryActivity.this, errmsg);
                        // Subscribers receive this String event.
                        EventBus.getDefault().post("提交成功");
                        finish();
                    } else {
                        T.showShort(ServicerCategoryActivity.this, errmsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };
}
