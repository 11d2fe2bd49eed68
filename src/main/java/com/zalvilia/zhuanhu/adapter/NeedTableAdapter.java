/*
 * Shows a list of NeedTableEntity items as rows that share one layout but hold two groups of
 * panels: one for investment tasks and one for other tasks. getView reuses a recycled row through
 * the ViewHolder stored as its tag. It fills the shared fields, picks a state badge from the task
 * state, then shows one panel group and hides the other according to the task type. Because rows
 * are recycled, both branches set the visibility of every toggled panel explicitly. The context
 * and items come from BaseListAdapter.
 */
package com.zalvilia.zhuanhu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.Constant;
import com.zalvilia.zhuanhu.view.MyGridView;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.entity.NeedTableEntity;
import com.zalvilia.zhuanhu.utils.ImageLoaderUtils;
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;

import java.util.List;

public class NeedTableAdapter extends BaseListAdapter<NeedTableEntity> {


    /**
     * Hands the context and item list to the base adapter, which supplies mContext and getItem to
     * getView.
     */
    public NeedTableAdapter(Context context, List<NeedTableEntity> List) {
        super(context, List);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflating against the parent with attachToRoot false applies the parent's layout
            // params without adding the row. The list view attaches the row itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_needtable_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            // The tag is how the else branch gets the same holder back when this row is recycled.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //设置数据
        NeedTableEntity mNeedTableEntity = getItem(position);
        // Most fields live on the nested TaskDetail, while the collect count, state and type are
        // read from the outer entity. getView dereferences mitem without a check, so it relies on
        // a non-null detail.
        NeedTableEntity.TaskDetail mitem = mNeedTableEntity.getTask_detail();
        viewHolder.memberCityName.setText(mitem.getMember_areainfo());
        viewHolder.taskTime.setText(Constant.timeLongConvert(mitem.getTask_time()));
        // The three-line limit with a trailing ellipsis is applied on every bind, so long task
        // descriptions stay truncated in every row.
        viewHolder.taskDetail.setMaxLines(3);
        viewHolder.taskDetail.setEllipsize(TextUtils.TruncateAt.END);
        // The count is concatenated with a fixed suffix. For example, a task_collect of 12 becomes
        // "12" followed by that suffix.
        viewHolder.taskCollect.setText(mNeedTableEntity.getTask_collect() + "人收藏");


        viewHolder.taskCommentCount.setText(mitem.getTask_comment_count() + "人参与评论");
        // Hiding the badge first means any state outside 1–6 (for example 7) falls through the
        // switch with no badge. It also stops a recycled row from keeping the previous task's
        // badge.
        viewHolder.taskState.setVisibility(View.GONE);

        // Each case that shows a badge sets the drawable before making it visible. States 4 and 5
        // share the same drawable.
        switch (mNeedTableEntity.getTask_state()) {
            case 1:
                viewHolder.taskState.setVisibility(View.GONE);
                break;
            case 2:
                viewHolder.taskState.setImageResource(R.drawable.dingbiao);
                viewHolder.taskState.setVisibility(View.VISIBLE);
                //订标

                break;
            case 3:
                //拖广
                viewHolder.taskState.setImageResource(R.drawable.tuoguang);
                viewHolder.taskState.setVisibility(View.VISIBLE);
                break;
            case 4:
                //完成
                viewHolder.taskState.setImageResource(R.drawable.wancheng);
                viewHolder.taskState.setVisibility(View.VISIBLE);
                break;
            case 5:
                viewHolder.taskState.setImageResource(R.drawable.wancheng);
                viewHolder.taskState.setVisibility(View.VISIBLE);
                break;
            case 6:
                //流标
                viewHolder.taskState.setImageResource(R.drawable.liubiao);
                viewHolder.taskState.setVisibility(View.VISIBLE);
                break;
        }


        // The type must be non-null, because equals is called on it. Only the exact lowercase
        // string "investment" takes this branch; any other value, including other casing, renders
        // as an ordinary need.
        if (mNeedTableEntity.getTask_type().equals("investment")) {
            // This branch loads the avatar with display and always shows the real nickname.
            // is_anonymous is not consulted for investment tasks.
            ImageLoaderUtils.display(mContext, viewHolder.memberAvatar, mitem.getMember_avatar());
            viewHolder.memberNickname.setText(mitem.getMember_nickname());
            // The need panel is hidden and all four investment panels are shown. The else branch
            // does the exact reverse, so a recycled row never shows both groups.
            viewHolder.needLaytout.setVisibility(View.GONE);
            viewHolder.investmentLayout.setVisibility(View.VISIBLE);
            viewHolder.investment1.setVisibility(View.VISIBLE);
            viewHolder.frameLayout.setVisibility(View.VISIBLE);
            viewHolder.investment.setVisibility(View.VISIBLE);
            viewHolder.investmentTermName.setText(mitem.getInvestment_term_name());
            viewHolder.taskServiceFeeAmount.setText(mitem.getTask_service_fee_amount());
            viewHolder.investmentTypeInvestmentAmount.setText(mitem.getInvestment_type_investment_amount());
            viewHolder.investmentTypeYearReturnRate.setText(mitem.getInvestment_type_year_return_rate());
            viewHolder.investmentTypeBailAmount.setText(mitem.getInvestment_type_bail_amounts());
            // The same bidder count gets a different suffix here than in the need branch.
            viewHolder.taskBiderCount.setText(mitem.getTask_bider_count() + "人参与竞标");
            viewHolder.taskCommentCount.setText(mitem.getTask_comment_count() + "人参与评论");
        } else {
            // A non-anonymous poster gets their avatar loaded through displaysHead along with
            // their nickname. An anonymous poster gets a placeholder image from displays, with no
            // URL, and the nick_name string resource as the name.
            if (mitem.getIs_anonymous() == false) {
                ImageLoaderUtils.displaysHead(mContext, viewHolder.memberAvatar, mitem.getMember_avatar());
                viewHolder.memberNickname.setText(mitem.getMember_nickname());
            } else {
                String nike = mContext.getResources().getString(R.string.nick_name);
                ImageLoaderUtils.displays(mContext, viewHolder.memberAvatar);
                viewHolder.memberNickname.setText(nike);
            }

            viewHolder.taskArea.setText(mitem.getTask_area());
            // investmentTermName is reused in need rows to show the tc_name value, so this view
            // carries a different field depending on the branch.
            viewHolder.investmentTermName.setText(mitem.getTc_name());
            viewHolder.frameLayout.setVisibility(View.GONE);
            viewHolder.investment.setVisibility(View.GONE);
            viewHolder.investment1.setVisibility(View.GONE);
            viewHolder.investmentLayout.setVisibility(View.GONE);
            viewHolder.needLaytout.setVisibility(View.VISIBLE);
            viewHolder.taskDetail.setText(mitem.getTask_detail());
            viewHolder.taskBiderCount.setText(mitem.getTask_bider_count() + "人接单");
            viewHolder.taskBudget.setText(mitem.getTask_budget());

            // A null or empty image list hides the grid. Because the grid keeps its previous
            // adapter, hiding it is what prevents stale pictures from a recycled row from showing.
            if (mitem.getImages() == null || mitem.getImages().size() == 0) {
                viewHolder.gridView.setVisibility(View.GONE);
            } else {
                // 加载九宫格
                PictureDetailAdapter mPictureAdapter = new PictureDetailAdapter(mContext, mitem.getImages());
                mPictureAdapter.setimageviewpading(25, 3);
                viewHolder.gridView.setAdapter(mPictureAdapter);
                viewHolder.gridView.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }

    /**
     * A static nested holder, so it keeps no reference to the adapter. Its annotated fields are
     * filled by the injector's inject through ButterKnife.inject.
     */
    static class ViewHolder {
        @InjectView(R.id.task_collect)
        TextView taskCollect;
        @InjectView(R.id.task_area)
        TextView taskArea;
        @InjectView(R.id.task_detail)
        TextView taskDetail;
        @InjectView(R.id.member_avatar)
        RoundedImageView memberAvatar;
        @InjectView(R.id.member_nickname)
        TextView memberNickname;
        @InjectView(R.id.member_city_name)
        TextView memberCityName;
        @InjectView(R.id.task_time)
        TextView taskTime;
        @InjectView(R.id.investment_term_name)
        TextView investmentTermName;
        @InjectView(R.id.detil)
        LinearLayout detil;
        @InjectView(R.id.task_budget)
        TextView taskBudget;
        @InjectView(R.id.gridView)
        MyGridView gridView;
        @InjectView(R.id.need_laytout)
        LinearLayout needLaytout;
        @InjectView(R.id.task_service_fee_amount)
        TextView taskServiceFeeAmount;
        @InjectView(R.id.frame_layout)
        FrameLayout frameLayout;

        @InjectView(R.id.investment_type_investment_amount)
        TextView investmentTypeInvestmentAmount;
        @InjectView(R.id.txt_time)
        TextView txtTime;
        @InjectView(R.id.investment)
        LinearLayout investment;
        @InjectView(R.id.investment_type_year_return_rate)
        TextView investmentTypeYearReturnRate;
        @InjectView(R.id.investment_type_bail_amount)
        TextView investmentTypeBailAmount;
        @InjectView(R.id.investment1)
        LinearLayout investment1;
        @InjectView(R.id.task_comment_count)
        TextView taskCommentCount;
        @InjectView(R.id.task_bider_count)
        TextView taskBiderCount;
        @InjectView(R.id.investment_detil)
        LinearLayout investmentDetil;
        @InjectView(R.id.investment_layout)
        LinearLayout investmentLayout;
        @InjectView(R.id.task_state)
        ImageView taskState;

        /**
         * Injection has to finish here, before getView touches any field. A missing id throws at
         * this point rather than later.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
