/*
 * Turns AllCommentData.Evaluatelist entries into evaluation rows, using the same item layout as
 * AllCommentDetailAdapter. getView reuses a recycled row and its tagged ViewHolder when one is
 * offered, and otherwise inflates a new row. It then fills every holder field from the item at
 * that position.
 */
package com.zalvilia.zhuanhu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.entity.AllCommentData;

import java.util.List;

//评价详细页面
public class AllCommentDetailAdapter1 extends BaseListAdapter<AllCommentData.Evaluatelist>  {

    public AllCommentDetailAdapter1(Context context, List<AllCommentData.Evaluatelist> mList) {
        super(context, mList);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The holder is attached as the row tag so that a recycled row can skip the lookups by id.
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.allcommentdetail_lv_item_layout1,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        AllCommentData.Evaluatelist mitem = getItem(position);
        holder.gevalFrommembername.setText(mitem.getGeval_frommembername());
        holder.gevalContent.setText(mitem.getGeval_content());
        holder.sevalQualitycredit.setRating(mitem.getSeval_qualitycredit());
        holder.sevalEfficiencycredit.setRating(mitem.getSeval_efficiencycredit());
        holder.sevalServicecredit.setRating(mitem.getSeval_servicecredit());
        // The type and add time are shown exactly as the item returns them, with none of the label
        // mapping or time conversion that AllCommentDetailAdapter applies. Every field is set on
        // each call, so a recycled row keeps nothing from its previous item.
        holder.gevalType.setText(mitem.getGeval_type());
        holder.gevalAddtime.setText(mitem.getGeval_addtime());
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.geval_frommembername)
        TextView gevalFrommembername;
        @InjectView(R.id.geval_type)
        TextView gevalType;
        @InjectView(R.id.geval_addtime)
        TextView gevalAddtime;
        @InjectView(R.id.geval_content)
        TextView gevalContent;
        @InjectView(R.id.seval_qualitycredit)
        RatingBar sevalQualitycredit;
        @InjectView(R.id.seval_efficiencycredit)
        RatingBar sevalEfficiencycredit;
        @InjectView(R.id.seval_servicecredit)
        RatingBar sevalServicecredit;

        /**
         * Looks up the seven annotated widgets in the row view through ButterKnife.
         */
        ViewHolder(View view) {

            ButterKnife.inject(this, view);
        }
    }
}
