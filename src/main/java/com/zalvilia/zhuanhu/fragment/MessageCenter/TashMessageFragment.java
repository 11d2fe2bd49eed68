/*
 * Shows the task-message list. onCreateView binds the views, sets up the SpringView gestures and
 * fetches page 1 with a loading dialog. The callback in getmessagetable either replaces
 * mrefreshlist and builds a new TaskMessageAdapter1, or appends the next page to it. Rows come
 * from the list key of the reply and are not clickable, and curpage and isRefreshLoad are shared
 * between the gesture listener and the callback.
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
import com.zalvilia.zhuanhu.adapter.TaskMessageAdapter1;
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

public class TashMessageFragment extends Fragment {

  /*创建控件*/
  @InjectView(R.id.listview) ListView listview;
  private View rootview;


  private String type;


  @InjectView(R.id.lvGroup) SpringView mSpringView;
  private boolean isshowDialog;
  /**
   * Rows behind the adapter. Each refresh swaps in a freshly parsed list, and load-more appends to
   * it.
   */
  private List<MessagelistData> mrefreshlist = new ArrayList<>();
  private TaskMessageAdapter1 madapter;
  /**
   * Page sent in the URL. It is 1 after a refresh, raised by load-more, and lowered again if that
   * load-more fails.
   */
  private int curpage=1;
  /**
   * Read by the callback when the reply arrives: true replaces, false appends.
   */
  private boolean isRefreshLoad=true;
  private JSONArray refreshArray=new JSONArray();


  @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    if (rootview == null) {
      rootview = inflater.inflate(R.layout.frag_private_message, container, false);
    }
    ButterKnife.inject(this, rootview);
    setRefreshload();
    isRefreshLoad = true;
    curpage = 1;
    getmessagetable(true);
    // A reused view may still be attached to the previous container, so it is removed from it
    // first.
    ViewGroup mParent = (ViewGroup) rootview.getParent();
    if(mParent!=null){
      mParent.removeView(rootview);
    }
    return rootview;
  }

  /**
   * Fetches curpage from the task endpoint, 6 rows per page. The parameter decides only whether
   * the loading dialog shows.
   */
  private void getmessagetable(boolean isshowDialog){
    MyCallback.Myback CollectCallBack=new MyCallback.Myback() {
      @Override
      public void execute(JSONObject jsonObject) {
        L.i("Message"+jsonObject);
        if (mSpringView != null) {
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
                String  data = jsondata.getString("list");
                mrefreshlist= mgson.fromJson(data,
                    new TypeToken<List<MessagelistData>>() {}.getType());
                // Replaced on every successful refresh, even when the page is empty. listview is
                // used without a check here, so the view must still be bound.
                madapter = new TaskMessageAdapter1(getActivity(), mrefreshlist);
                listview.setAdapter(madapter);
              }else {
                if(madapter!=null){
                  // page_total bounds load-more: with 5 pages, curpage 6 skips the append.
                  if(page>=curpage){
                    String mloadArray = jsondata.getString("list");
                    List<MessagelistData> mloadlist=mgson.fromJson(mloadArray,
                        new TypeToken<List<MessagelistData>>() {}
                            .getType());
                    mrefreshlist.addAll(mloadlist);

                    madapter.notifyDataSetChanged();
                  }
                }
              }
            }else{
              T.showShort(getActivity(), jsonObject.getString("errmsg"));
              // On a failed load-more, curpage goes back so the next pull asks for the same page.
              if(!isRefreshLoad) curpage--;
            }
          } catch (JSONException e) {
            if(!isRefreshLoad) curpage--;
            e.printStackTrace();
          }
        }else if(!isRefreshLoad){
          curpage--;
        }
      }
    };
    String token= SPUtils.get(getActivity(),"auth_token","").toString();
    String url= IURL.getInstance().task(token,curpage,6);
    L.i("task=");
    IURL.getInstance().GetData(getActivity(),url,new MyCallback(getContext(),CollectCallBack,isshowDialog));
  }

  /**
   * Pull-down resets to page 1 and pull-up moves to the next page; neither shows the loading
   * dialog.
   */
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
