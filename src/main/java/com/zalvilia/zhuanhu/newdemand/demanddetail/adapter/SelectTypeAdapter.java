/*
 * Shows PublishNeedEntity items as rows whose one TextView holds each item's tc name. Two flags
 * set from outside shape getView. isshow, set through setIsEntity, turns off the black or grey
 * coloring by selection, and isfirst turns on a rounded background. getView reads both flags on
 * every call, so rows bound after a change use the new values.
 */
package com.zalvilia.zhuanhu.newdemand.demanddetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.adapter.BaseListAdapter;
import com.zalvilia.zhuanhu.entity.PublishNeedEntity;

import java.util.List;

public class SelectTypeAdapter extends BaseListAdapter<PublishNeedEntity> {
    public SelectTypeAdapter(Context context, List<PublishNeedEntity> data) {
        super(context, data);
    }

   /**
    * Set by setIsEntity; while it is true, getView leaves the text color as it is.
    */
   private  boolean  isshow = false;
    private boolean isfirst = false;
    public void setIsEntity(boolean isentity){
        this.isshow =isentity;
    }

    public void setIsfirst(boolean isfirst) {
        this.isfirst = isfirst;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_select_type, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PublishNeedEntity mItem = getItem(position);
        // With isshow false, a selected item gets black text and any other item gets the font50
        // color; for example, isselect() true gives black.
        if(!isshow){
            if(mItem.isselect()){
                viewHolder.type.setTextColor(mContext.getResources().getColor(R.color.black));
            }else{
                viewHolder.type.setTextColor(mContext.getResources().getColor(R.color.font50));
            }
        }
        if(isfirst){
            viewHolder.type.setBackgroundResource(R.drawable.round_need_type);
        }

        viewHolder.type.setText(mItem.getTc_name());

        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.type)
        TextView type;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
