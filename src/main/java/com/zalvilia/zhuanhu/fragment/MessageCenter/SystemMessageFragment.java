/*
 * Shows the system-message list with the same paging scheme as the private list. onCreateView
 * binds the views, wires the SpringView and fetches page 1 with a loading dialog. The callback in
 * getmessagetable either replaces mChatlist and builds a new SystemMessageAdapter, or appends the
 * next page. Rows come from the message_list key of the reply, and they are not clickable.
 */
package com.zalvilia.zhuanhu.fragment.MessageCenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.adapter.SystemMessageAdapter;
import com.zalvilia.zhuanhu.entity.MessagelistData;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultFooter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultHeader;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SystemMessageFragment extends Fragment {

  /*创建控件*/
  @InjectView(R.id.listview) ListView listview;
  private View rootview;


  private String type;

  /**
   * Rows behind the adapter. They are replaced on each refresh and grown in place by load-more.
   */
  public List<MessagelistData> mChatlist;
  @InjectView(R.id.lvGroup) SpringView mSpringView;
  private boolean isshowDialog;
  private List<MessagelistData> mrefreshlist = new ArrayList<>();
  private SystemMessageAdapter madapter;
  /**
   * 1-based page. It is reset to 1 on refresh, raised before a load-more, and lowered again when
   * that load-more fails.
   */
  private int curpage=1;
  private JSONArray refreshArray=new JSONArray();
  /**
   * Read when the reply arrives, to choose between replacing and appending.
   */
  private boolean isRefreshLoad=true;


  @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflated only once, then reused; it is the same layout the private list inflates.
    if (rootview == null) {
      rootview = inflater.inflate(R.layout.frag_private_message, container, false);
    }
    ButterKnife.inject(this, rootview);
    setRefreshload();
    isRefreshLoad = true;
    curpage = 1;
    getmessagetable(true);
    // Detaches a reused view from its old parent before it is returned, since a view can have only
    // one parent.
    ViewGroup mParent = (ViewGroup) rootview.getParent();
    if(mParent!=null){
      mParent.removeView(rootview);
    }
    return rootview;
  }

  /**
   * Requests curpage from the system endpoint with 6 rows per page. The parameter controls only
   * the loading dialog.
   */
  private void getmessagetable(boolean isshowDialog){
    MyCallback.Myback CollectCallBack=new MyCallback.Myback() {
      @Override
      public void execute(JSONObject jsonObject) {
        L.i("Message="+jsonObject);
        if (mSpringView != null) {
          // Stops the header or footer animation on every reply, as long as the views are still
          // bound.
          mSpringView.onFinishFreshAndLoad();
        }
        if(jsonObject!=null){
          try {
            if(jsonObject.getInt("errcode")==200){
              JSONObject jsondata = jsonObject.getJSONObject("data");
              int page= jsondata.getInt("page_total");
              ;                         //分页的总页数
              Gson mgson=new Gson();
              if(isRefreshLoad){
                // This local string shadows the JSONArray field refreshArray, which stays
                // untouched.
                String  refreshArray = jsondata.getString("message_list");
                Gson gson = new Gson();
                mChatlist = gson.fromJson(refreshArray,
                    new TypeToken<List<MessagelistData>>() {}.getType());


                // The adapter is built even for an empty page. listview is used here without a
                // null check, so this branch depends on the view still being bound.
                madapter=new SystemMessageAdapter(getActivity(),mChatlist);
                listview.setAdapter(madapter);
              }else {
                if(madapter!=null){
                  // With page_total 2 and curpage raised to 3, the condition fails and the page is
                  // ignored.
                  if(page>=curpage){
                    String mloadArray = jsondata.getString("message_list");
                    Gson gson = new Gson();
                    List<MessagelistData> mloadlist=gson.fromJson(mloadArray,
                        new TypeToken<List<MessagelistData>>() {}
                            .getType());

                    mChatlist.addAll(mloadlist);

                    madapter.notifyDataSetChanged();
                  }
                }
              }
            }else{
              // A failed load-more lowers curpage again, so the next pull retries that page.
              if(!isRefreshLoad) curpage--;
              T.showShort(getActivity(), jsonObject.getString("errmsg"));
            }
          } catch (JSONException e) {
            // Bad JSON or a missing key gets the same rollback.
            if(!isRefreshLoad) curpage--;
            e.printStackTrace();
          }
        }else if(!isRefreshLoad){
          curpage--;
        }
      }
    };
    String token= SPUtils.get(getActivity(),"auth_token","").toString();
    String url= IURL.getInstance().system(token,curpage,6);
    L.i("system=");
    IURL.getInstance().GetData(getActivity(),url,new MyCallback(getContext(),CollectCallBack,isshowDialog));
  }

  private void setRefreshload() {
    mSpringView.setType(SpringView.Type.FOLLOW);
    mSpringView.setListener(new SpringView.OnFreshListener() {
      @Override public void onRefresh() {
        isRefreshLoad = true;
        curpage = 1;
        getmessagetable(false);
      }

      @Override public void onLoadmore() {
        isRefreshLoad = false;
        curpage++;
        getmessagetable(false);
      }
    });
    mSpringView.setHeader(new DefaultHeader(getActivity()));
    mSpringView.setFooter(new DefaultFooter(getActivity()));

  }

}
