/*
 * Shows a list of investment types as rows with amount, return rate, yearly rate, commission and
 * bail values, plus a checkbox. The checkbox is single-choice across every type of every
 * InvestmentData passed to setInvestmentData, not only the rows shown here. A click clears all of
 * those flags through setoffcheckedall and re-checks the tapped type unless it was already
 * checked. It then asks the hosting StockInvestmentActivity to refresh through setnotifyData. The
 * checkbox shows each item's ischecked flag, so the model, not the view, holds the selection.
 */
package com.zalvilia.zhuanhu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.activity.MyCompetitiveActivity;
import com.zalvilia.zhuanhu.activity.publishtask.StockInvestmentActivity;
import com.zalvilia.zhuanhu.entity.InvestmentData;

import java.util.List;

//控制投资价格选择组件的适配器
public class StockInvestItemAdapter extends BaseAdapter {
    /**
     * Rows shown by this adapter, used as given, so later changes appear once the data is
     * refreshed.
     */
    private List<InvestmentData.InvestmentTypes> list;
    /**
     * All investment entries whose types share one selection. It must be set before any checkbox
     * click, since setoffcheckedall walks it.
     */
    private List<InvestmentData> Investlist;
    private LayoutInflater inflater;
    private Context mContext;
    public MyCompetitiveActivity activity;

    public StockInvestItemAdapter(Context context, List<InvestmentData.InvestmentTypes> list) {
        this.mContext = context;
        this.list = list;
        this.inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setInvestmentData(List<InvestmentData> Investlist) {
        this.Investlist = Investlist;

    }

    @Override
    public int getCount() {

        return list.size();
    }

    @Override
    public InvestmentData.InvestmentTypes getItem(int position) {

        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_stock_invest_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        InvestmentData.InvestmentTypes mitem = list.get(position);
        // The checkbox is set from the model on every bind, so a recycled row doesn't keep an
        // earlier item's state.
        if (mitem.ischecked()) {
            viewHolder.radioButton.setChecked(true);
        } else {
            viewHolder.radioButton.setChecked(false);
        }
        viewHolder.typeInvestmentAmount.setText(mitem.getType_investment_amount());
        viewHolder.typeReturnRate.setText(mitem.getType_return_rate());
        viewHolder.typeYearReturnRate.setText(mitem.getType_year_return_rate());
        viewHolder.typeCommisAmount.setText(mitem.getType_commis_amount());
        viewHolder.typeBailAmount.setText(mitem.getType_bail_amount());
        // An OnClickListener rather than a checked-change listener, so the setChecked calls made
        // while binding don't fire it.
        viewHolder.radioButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InvestmentData.InvestmentTypes mitem = list.get(position);
                // Tapping the type that is already checked clears everything and leaves no type
                // selected.
                if (mitem.ischecked()) {
                    setoffcheckedall();
                    setnotifyDataall();
                } else {
                    setoffcheckedall();
                    mitem.setIschecked(true);
                    setnotifyDataall();

                }

            }
        });
        return convertView;
    }

    /**
     * Clears ischecked on every type of every entry in Investlist, including types this adapter
     * doesn't show.
     */
    private void setoffcheckedall() {
        for (int i = 0; i < Investlist.size(); i++) {
            List<InvestmentData.InvestmentTypes> Typeslist = Investlist.get(i).getTask_investment_types();
            for (int j = 0; j < Typeslist.size(); j++) {
                InvestmentData.InvestmentTypes mitem = Typeslist.get(j);
                mitem.setIschecked(false);
            }
        }
    }

    /**
     * mContext must be a StockInvestmentActivity or the cast throws; the activity then refreshes
     * its lists.
     */
    private void setnotifyDataall() {

        StockInvestmentActivity activity = (StockInvestmentActivity) mContext;
        activity.setnotifyData();
    }

    static class ViewHolder {
        @InjectView(R.id.radioButton)
        CheckBox radioButton;
        @InjectView(R.id.type_investment_amount)
        TextView typeInvestmentAmount;
        @InjectView(R.id.type_return_rate)
        TextView typeReturnRate;
        @InjectView(R.id.type_year_return_rate)
        TextView typeYearReturnRate;
        @InjectView(R.id.type_commis_amount)
        TextView typeCommisAmount;
        @InjectView(R.id.type_bail_amount)
        TextView typeBailAmount;
        @InjectView(R.id.radioButton_layout)
        RelativeLayout radiolayout;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
