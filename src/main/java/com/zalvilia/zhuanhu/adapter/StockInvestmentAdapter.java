/*
 * Each row of the outer list holds an inner list of one term's investment types. Each inner
 * adapter also gets the whole term list through setInvestmentData, so it can see every term, not
 * only its own. Inner adapters are built fresh on every getView call, so they keep nothing between
 * redraws.
 */
package com.zalvilia.zhuanhu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.entity.InvestmentData;

import java.util.List;

/**
 * One row per investment term: the term name above the term's investment types, which
 * StockInvestItemAdapter shows with one check shared across all terms.
 */
public class StockInvestmentAdapter extends BaseAdapter {
    private Context mContext;
    private List<InvestmentData> mList;

    public StockInvestmentAdapter(Context context, List<InvestmentData> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public InvestmentData getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_stock_investment, parent, false);
        }
        // Read per call, so a recycled row gets this position's term and types.
        InvestmentData item = mList.get(position);
        ((TextView) convertView.findViewById(R.id.term_name)).setText(item.getTerm_name());
        // A new inner adapter is made on every call, recycled rows included, so the inner list
        // always matches this position's term.
        StockInvestItemAdapter typesAdapter = new StockInvestItemAdapter(mContext, item.getTask_investment_types());
        // This passes the full mList rather than item, so the inner adapter receives every term
        // alongside its own types.
        typesAdapter.setInvestmentData(mList);
        ((ListView) convertView.findViewById(R.id.term_types)).setAdapter(typesAdapter);
        return convertView;
    }
}
