/*
 * Lists income records held in a JSONArray, one JSONObject per row, for an InterestActivity.
 * getView reuses rows through the ViewHolder in their tag and fills them from the amount, no,
 * description and add_time keys. It passes add_time through two Constant converters, one for each
 * of the two time views. The constructor stores the context both as mContext and, after a cast, as
 * activity.
 */
package com.zalvilia.zhuanhu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.Constant;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.activity.zichanguanli.InterestActivity;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IncomeRecordAdapter extends BaseAdapter {
    Context mContext;
    private JSONArray mData;

    /**
     * Returns the activity kept by the constructor; the context argument is not read.
     */
    public InterestActivity getActivity(Context context) {
        return activity;
    }

    public InterestActivity activity;
    private LayoutInflater inflater;

    private JSONArray refreshArray1 = new JSONArray();

    HashMap<Integer, String> map1 = new HashMap<Integer, String>();

    /**
     * Because of the cast, the context must be an InterestActivity; any other context throws
     * ClassCastException here.
     */
    public IncomeRecordAdapter(Context context, JSONArray mData) {
        mContext = context;
        this.mData = mData;
        inflater = LayoutInflater.from(mContext);
        activity = (InterestActivity) context;
    }

    @Override
    public int getCount() {
        // A null array counts as empty.
        return mData != null ? mData.length() : 0;
    }

    @Override
    public JSONObject getItem(int i) {
        // Returns null when i is outside the array or the entry is not an object.
        JSONObject mJsonObject = null;
        try {
            mJsonObject = mData.getJSONObject(i);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mJsonObject;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // The row is inflated with a null parent, so the root's XML layout params are not
            // applied.
            convertView = inflater.inflate(R.layout.fragment_incomerecord_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Fields are set in the order they are read. A missing key stops the binding at that
        // point, and because nothing is cleared first, the later views are not updated for this
        // row.
        try {
            JSONObject object = mData.getJSONObject(i);
            L.i("in=" + object);
            viewHolder.tvScore.setText(object.getString("amount"));
            viewHolder.tvType.setText(object.getString("no"));
            viewHolder.tvNum.setText(object.getString("description"));
            // add_time is read as a string and given to both timeLongConvert and timeLongConvert2,
            // so tvTime and tvTime1 show two renderings of the same add_time value.
            viewHolder.tvTime.setText(Constant.timeLongConvert(object.getString("add_time")));
            viewHolder.tvTime1.setText(Constant.timeLongConvert2(object.getString("add_time")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Each annotated field is filled by ButterKnife.inject from the row view passed to the
     * constructor.
     */
    static class ViewHolder {
        @InjectView(R.id.tv_score)
        TextView tvScore;
        @InjectView(R.id.tv_type)
        TextView tvType;
        @InjectView(R.id.tv_num)
        TextView tvNum;
        @InjectView(R.id.tv_time)
        TextView tvTime;
        @InjectView(R.id.tv_time1)
        TextView tvTime1;
        @InjectView(R.id.ll_work1)
        RelativeLayout llWork1;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
