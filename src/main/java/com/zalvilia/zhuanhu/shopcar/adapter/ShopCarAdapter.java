/*
 * Fills the shopping-cart list rows from ShopCarData items and forwards row taps to a single
 * listener. getView inflates a row only when no recycled view is offered, and keeps a ViewHolder
 * in the view's tag. It rebinds texts, image and check state on every call. Delete and check taps
 * report only the row position; the listener set through setselectPiceClickListener decides what
 * happens to the data.
 */
package com.zalvilia.zhuanhu.shopcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.Constant;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.adapter.BaseListAdapter;
import com.zalvilia.zhuanhu.entity.ShopCarData;
import com.zalvilia.zhuanhu.utils.ImageLoaderUtils;

import java.util.List;

/**
 * Adapter for the cart list. Rows are read through getItem, so they come from the list handed to
 * the constructor or, later, to setData.
 */
public class ShopCarAdapter extends BaseListAdapter<ShopCarData> {
    private List<ShopCarData> mData;
    /**
     * Receives delete and check taps. It may stay null, in which case taps do nothing.
     */
    private OnselectPiceClickListener mOnselectPiceListener;

    public ShopCarAdapter(Context context, List<ShopCarData> mData) {
        super(context, mData);

    }

    /**
     * Replaces the inherited list reference with the given one and asks the list view to redraw
     * with it.
     */
    public void setData(List<ShopCarData> List) {
        mList = List;
        notifyDataSetChanged();
    }

    public void setselectPiceClickListener(OnselectPiceClickListener mOnselectPiceClickListener) {
        this.mOnselectPiceListener = mOnselectPiceClickListener;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no row can be recycled, so the layout is inflated and its
        // holder stored as the tag. Otherwise the holder from the earlier inflation is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.shopcar_lv_item_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        ShopCarData mShopCarData = getItem(position);
        mShopCarData.getCart_id();
        viewHolder.tvStoreName.setText(mShopCarData.getStore_name());
        viewHolder.tvGoodsName.setText(mShopCarData.getGoods_name());
        viewHolder.tvGoodsDetail.setText(mShopCarData.getGoods_detail());
        viewHolder.tvAddTime.setText(Constant.timeLongConvert1(mShopCarData.getAdd_time()));
        // Concatenating with an empty string passes setText a String, so the price shows as text.
        viewHolder.tvGoodsPrice.setText(mShopCarData.getGoods_price() + "");
        ImageLoaderUtils.display(mContext, viewHolder.ivGoodsImage, mShopCarData.getGoods_image());
        // Both states are set because a recycled row keeps the check state of the item it showed
        // before.
        if (mShopCarData.ischecked()) {

            viewHolder.btnCheck.setChecked(true);
        } else {
            viewHolder.btnCheck.setChecked(false);
        }

        // Listeners are replaced on every bind, so a recycled row reports the position it shows
        // now, not the one it was inflated for.
        viewHolder.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnselectPiceListener != null)
                    mOnselectPiceListener.OnDeleteListener(position);

            }
        });

        viewHolder.btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnselectPiceListener != null)
                    mOnselectPiceListener.OnCheckedListener(position);
            }
        });


        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.btn_check)
        CheckBox btnCheck;
        @InjectView(R.id.tv_store_name)
        TextView tvStoreName;
        @InjectView(R.id.tv_add_time)
        TextView tvAddTime;
        @InjectView(R.id.shop_company)
        LinearLayout shopCompany;
        @InjectView(R.id.iv_goods_image)
        ImageView ivGoodsImage;
        @InjectView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @InjectView(R.id.tv_goods_detail)
        TextView tvGoodsDetail;
        @InjectView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @InjectView(R.id.tv_del)
        TextView tvDel;
        @InjectView(R.id.choose)
        LinearLayout choose;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Callback for row taps. Both methods receive the adapter position of the tapped row.
     */
    public interface OnselectPiceClickListener {
        public void OnDeleteListener(int possion);

        public void OnCheckedListener(int possion);


    }
}
