/*
 * Turns a list of AllCommentData1.Evaluatelist entries into rows of an evaluation detail list,
 * building each row from allcommentdetail_lv_item_layout1. getView reuses a recycled row when one
 * is offered and fetches its ViewHolder from the row tag. It then fills the member nickname, the
 * content, three RatingBars, a label derived from the score and a converted add time.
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

import com.zalvilia.zhuanhu.Common.Constant;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.entity.AllCommentData1;

import java.util.List;

//评价详细页面
public class AllCommentDetailAdapter extends BaseListAdapter<AllCommentData1.Evaluatelist>  {

    public AllCommentDetailAdapter(Context context, List<AllCommentData1.Evaluatelist> mList) {
        super(context, mList);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated only when nothing is offered for reuse, and the holder is stored
        // as the tag so later calls skip the view lookups.
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.allcommentdetail_lv_item_layout1,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        AllCommentData1.Evaluatelist mitem = getItem(position);
        holder.gevalFrommembername.setText(mitem.getMember_nickname());
        holder.gevalContent.setText(mitem.getEv_content());
        holder.sevalQualitycredit.setRating(mitem.getEv_qualitycredit());
        holder.sevalEfficiencycredit.setRating(mitem.getEv_efficiencycredit());
        holder.sevalServicecredit.setRating(mitem.getEv_servicecredit());
        // Only the scores "5", "3" and "1" set a label. Any other value, null included, clears the
        // text. The constant goes first so that a null score does not
        // throw.
        String evv = mitem.getEv_score();
        if (("5").equals(evv)){
            holder.gevalType.setText("好评");
        }else if (("3").equals(evv)){
            holder.gevalType.setText("中评");
        }else if (("1").equals(evv)){
            holder.gevalType.setText("差评");
        }else {
            // Clearing matters because rows are reused: without it a recycled row would keep the
            // label of the item it showed before.
            holder.gevalType.setText("");
        }

        // The add time goes through Constant.timeLongConvert1 before display, unlike the other
        // text fields, which are set as returned.
        holder.gevalAddtime.setText(Constant.timeLongConvert1(mitem.getEv_addtime()));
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
         * Fills the seven annotated fields from the given row view by id through ButterKnife.
         */
        ViewHolder(View view) {

            ButterKnife.inject(this, view);
        }
    }
}
