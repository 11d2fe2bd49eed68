/*
 * Shows a list of comments backed by a JSONArray. Each row reads one JSON object and shows
 * member_nickname followed by a colon, the comment_message, and comment_time converted by
 * Constant.timeLongConvert.
 */
package com.zalvilia.zhuanhu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvilia.zhuanhu.Common.Constant;
import com.zalvilia.zhuanhu.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YouliaodetilAdapter extends BaseAdapter {
    private JSONArray mData;
    Context mContext;
    public YouliaodetilAdapter(Context context, JSONArray arph) {
        mData = arph;
        mContext = context;
    }
    @Override
    public int getCount() {
        // mData must be non-null; an empty array gives an empty list.
        return mData.length();
    }

    @Override
    public Object getItem(int position) {
        // Returns null when JSONArray.get throws, for example for an out-of-range position.
        Object item = null;
        try {
            item = mData.get(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return item;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable when the array changes.
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // 判断convertView是否为空，如果不为空，就拿convertView来抄作业，如果为空，自己去打草稿
        if (convertView == null) {
            // 把layout的view资源加载到AdapterView中, inflate实例化layout
            convertView = LayoutInflater.from(mContext).inflate(R.layout.youliaodetil_lv_item_layout, parent, false);
            viewHolder = new ViewHolder(); // 构造函数

            // Views are looked up only once for each inflated row, then reached through the tag.
            viewHolder.lvItemName= (TextView) convertView.findViewById(R.id.lv_item_name);
            viewHolder.lvItemComment = (TextView) convertView.findViewById(R.id.lv_item_comment);
            viewHolder.lvItemTime= (TextView) convertView.findViewById(R.id.lv_item_time);
            // 打标签
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
// A missing key throws and skips the remaining setText calls, so those views keep text from an
// earlier binding of a recycled row.
try {
    JSONObject jsonObject= mData.getJSONObject(position);
    // A nickname of "abc" is shown as "abc:".
    viewHolder.lvItemName.setText(jsonObject.getString("member_nickname")+":");
    viewHolder.lvItemComment.setText(jsonObject.getString("comment_message"));
    viewHolder.lvItemTime.setText(Constant.timeLongConvert(jsonObject.getString("comment_time")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return convertView;
    }

    class ViewHolder {
      public TextView lvItemName;
        public TextView lvItemTime;
      public TextView lvItemComment;
    }
}
