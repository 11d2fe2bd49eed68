/*
 * Binds article rows for a list and handles their like and delete taps. getView inflates a row or
 * reuses a recycled one, fills it from the YouliaolistData at that position, and sets new click
 * listeners. setLike and delete both post the article id to a URL built from the saved auth token,
 * then read errcode from the JSON reply. A successful like raises the item's like count and
 * redraws the list; a successful delete removes the item and redraws. All rows share one GoodView
 * for the "+1" animation.
 */
package com.zalvilia.zhuanhu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.Constant;
import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.entity.YouliaolistData;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.zalvilia.zhuanhu.utils.ImageLoaderUtils;
import com.zalvilia.zhuanhu.weight.GoodView.GoodView;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class YouliaoAdapter extends BaseListAdapter<YouliaolistData> {

    private final GoodView mGoodview;
    /**
     * When true, getView makes the delete button visible on each row it binds; getView never sets
     * that button to hidden.
     */
    private boolean isPersonage;

    public YouliaoAdapter(Context context, List<YouliaolistData> list) {
        super(context, list);
        mGoodview= new GoodView(mContext);
    }

    public void setisPersonage(boolean isPersonage) {
        this.isPersonage = isPersonage;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;

        // 判断convertView是否为空，如果不为空，就拿convertView来抄作业，如果为空，自己去打草稿
        if (convertView == null) {
            // 把layout的view资源加载到AdapterView中, inflate实例化layout
            convertView = LayoutInflater.from(mContext).inflate(R.layout.youliao_lv_item_layout, parent, false);
            // The ViewHolder constructor runs ButterKnife.inject, so all holder fields are bound
            // before the tag is stored.
            viewHolder = new ViewHolder(convertView); // 构造函数

            // 打标签
            convertView.setTag(viewHolder);
        } else {
            // A recycled row carries the holder set as its tag when it was first inflated, so no
            // view lookups are repeated.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if(isPersonage){
            viewHolder.delete.setVisibility(View.VISIBLE);
        }

        YouliaolistData object = getItem(position);
        viewHolder.youliaoType.setText(object.getClass_name());
        viewHolder.youliaoTitle.setText(object.getArticle_title());
        viewHolder.tvTime.setText(Constant.timeLongConvert(object.getArticle_publish_time()));
        viewHolder.youliaoName.setText(object.getArticle_publisher_name());
        viewHolder.youliaoContent.setText(object.getArticle_content());
        viewHolder.tvCommentNum.setText(object.getArticle_comment_count());
        // The like count is an int; appending "" makes it a String, so setText shows the number as
        // text and does not treat it as a resource id.
        viewHolder.tvZanNum.setText(object.getArticle_like_count()+"");
        List<String>  imageall=object.getArticle_image_all();
        // Only the first image is shown, and getArticle_image_all must not return null here.
        if(imageall.size()>0){
            ImageLoaderUtils.setImageViewWith(mContext, viewHolder.iv1,12, 1);
            ImageLoaderUtils.display(mContext, viewHolder.iv1,imageall.get(0));
            viewHolder.iv1.setVisibility(View.VISIBLE);
        }else{
             // Hiding the image in the else branch stops a recycled row from keeping the picture
             // of the item it showed before.
             viewHolder.iv1.setVisibility(View.GONE);
        }

        // Only an is_elite value of 1 shows the elite tag; any other value hides it, again so
        // recycled rows are reset.
        if (object.getIs_elite()==1){
            viewHolder.iselite.setVisibility( View.VISIBLE);
        }else{
            viewHolder.iselite.setVisibility(View.GONE);

        }

        // The listeners are replaced on every bind, so a recycled row always acts on the position
        // it was last bound to.
        //点赞
        viewHolder.tvZanNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Users who are not logged in are sent to the login screen and no request is sent.
                if(Constant.isLogin(mContext)){
                    // The item is read from the list when the tap happens, so the like goes to
                    // whichever item this row was last bound to.
                    YouliaolistData stritem=getItem(position);
                    setLike(stritem,viewHolder.tvZanNum);
                }else{
                    ActivityUtils.startLoginActivity(mContext);
                }


            }
        });

        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete(getItem(position));
            }
        });


        return convertView;
    }
    /**
     * Posts a like request and handles the reply. If errcode is 200 and data.is_liked is true, a
     * repeat-like toast is shown. If is_liked is false, "+1" floats over the tapped view, the
     * count goes up (for example 5 becomes 6), and notifyDataSetChanged rebinds rows so they show
     * 6. Any other errcode shows errmsg. JSON errors are only logged.
     */
    private void setLike( final YouliaolistData stritem,final View txtlike) {
        MyCallback.Myback CallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                if (jsonObject != null) {
                    try {
                        if (jsonObject.getInt("errcode") == 200) {
                            boolean isepetitionlike= jsonObject.getJSONObject("data").getBoolean("is_liked");
                            if(isepetitionlike){
                                T.showShort(mContext, "重复点赞");
                            }else{
                                mGoodview.setText("+1");
                                mGoodview.setTextColor(mContext.getResources().getColor(R.color.red));
                                mGoodview.show(txtlike);
                                int lisknum= stritem.getArticle_like_count()+1;
                                stritem.setArticle_like_count(lisknum);
                                notifyDataSetChanged();
                            }

                        } else {
                            String errmsg = jsonObject.getString("errmsg");
                            T.showShort(mContext, errmsg);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // The token falls back to an empty string when none is saved, and the request is still
        // sent.
        String token = SPUtils.get(mContext, "auth_token", "").toString();
        String url = IURL.getInstance().setlike(token);
        HashMap<String, String> map = new HashMap<>();
        map.put("article_id", stritem.getArticle_id());
        IURL.getInstance().POSTData(mContext, url, map, new MyCallback(mContext, CallBack,false));

    }

    /**
     * Posts a delete request for the article. When errcode is 200 it shows a toast, removes that
     * entity from the adapter's list, and refreshes the rows. Any other errcode shows errmsg, and
     * a malformed reply is only logged.
     */
    private void delete(final YouliaolistData mYouliaolistData) {
        MyCallback.Myback CallBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                if (jsonObject != null) {
                    try {
                        if (jsonObject.getInt("errcode") == 200) {
                            T.showShort(mContext, "删除成功");
                            removeEntity(mYouliaolistData);
                            notifyDataSetChanged();

                        } else {
                            String errmsg = jsonObject.getString("errmsg");
                            T.showShort(mContext, errmsg);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        String token = SPUtils.get(mContext, "auth_token", "").toString();
        String url = IURL.getInstance().delete1(token);
        HashMap<String, String> map = new HashMap<>();
        map.put("article_id", mYouliaolistData.getArticle_id());
        IURL.getInstance().POSTData(mContext, url, map, new MyCallback(mContext, CallBack,true));

    }

    /**
     * Each field is filled by the injector for the id in its annotation, so every id must exist in
     * youliao_lv_item_layout.
     */
    static class ViewHolder {
        @InjectView(R.id.web_view)
        WebView mWebView;
        @InjectView(R.id.delete)
        TextView delete;
        @InjectView(R.id.youliao_title)
        TextView youliaoTitle;
        @InjectView(R.id.iselite)
        TextView iselite;
        @InjectView(R.id.youliao_name)
        TextView youliaoName;
        @InjectView(R.id.ll_company_detail)
        LinearLayout llCompanyDetail;
        @InjectView(R.id.youliao_type)
        TextView youliaoType;
        @InjectView(R.id.tv_time)
        TextView tvTime;
        @InjectView(R.id.youliao_content)
        TextView youliaoContent;
        @InjectView(R.id.iv1)
        ImageView iv1;
        @InjectView(R.id.tv_zan_num)
        TextView tvZanNum;
        @InjectView(R.id.tv_comment_num)
        TextView tvCommentNum;
        @InjectView(R.id.llyouliaoDetail)
        LinearLayout llyouliaoDetail;
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }
}
