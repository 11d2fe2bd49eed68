/*
 * Shows sale records (SaledetailsData) as list rows. It relies on BaseListAdapter for the context,
 * the data list, getItem and the count. getView reuses a recycled row's ViewHolder through the
 * view tag, then writes the add time, buyer name, price and order number. The goods-detail text
 * and its dine label appear only when the item has detail text.
 */
package com.zalvilia.zhuanhu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.Constant;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.entity.SaledetailsData;

import java.util.List;

/**
 * 成交记录adapter
 */
public class TransactionAdapter extends BaseListAdapter<SaledetailsData> {


    public TransactionAdapter(Context mContext, List<SaledetailsData> mData) {
        super(mContext, mData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.transact_lv_item_layout, parent,
                    false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        //获取下标为position对应的数据

        SaledetailsData mitem = getItem(position);
        // The add time passes through Constant.timeLongConvert before display.
        holder.addTime.setText(Constant.timeLongConvert(mitem.getAdd_time()));
        holder.buyerName.setText(mitem.getBuyer_name());
        holder.goodsPrice.setText(mitem.getGoods_price());
        String strGoodsdetail = mitem.getGoods_detail();
        // Both the goods detail and its dine label are shown only when the detail is neither null
        // nor empty. Otherwise both are hidden with GONE. Both branches set visibility because
        // recycled rows keep the previous state.
        if (strGoodsdetail != null && !"".equals(strGoodsdetail)) {
            holder.dine.setVisibility(View.VISIBLE);
            holder.goodsDetail.setVisibility(View.VISIBLE);
            holder.goodsDetail.setText(mitem.getGoods_detail());
        } else {
            holder.goodsDetail.setVisibility(View.GONE);
            holder.dine.setVisibility(View.GONE);
        }
        holder.orderSn.setText(mitem.getOrder_sn());
        return convertView;
    }

    /**
     * Caches the row's six views, which ButterKnife fills in the constructor.
     */
    static class ViewHolder {
        @InjectView(R.id.add_time)
        TextView addTime;
        @InjectView(R.id.buyer_name)
        TextView buyerName;
        @InjectView(R.id.goods_detail)
        TextView goodsDetail;
        @InjectView(R.id.goods_price)
        TextView goodsPrice;
        @InjectView(R.id.order_sn)
        TextView orderSn;
        @InjectView(R.id.dine)
        TextView dine;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
