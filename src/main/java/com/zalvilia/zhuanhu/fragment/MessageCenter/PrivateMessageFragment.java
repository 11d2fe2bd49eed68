/*
 * Shows a paged list of message rows fetched from the server, with pull-down refresh and pull-up
 * load-more. onCreateView binds the views, wires row clicks and the SpringView listener, then asks
 * for page 1 with a loading dialog. Every request goes through getmessagetable. Its callback
 * replaces the rows when isRefreshLoad is true and appends them otherwise, so curpage and
 * isRefreshLoad are shared state between the gesture listener and that callback. Tapping a row
 * opens a message screen for that row's member.
 */
package com.zalvilia.zhuanhu.fragment.MessageCenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.adapter.MainMessageAdapter;
import com.zalvilia.zhuanhu.entity.MessagelistData;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultFooter;
import com.zalvilia.zhuanhu.weight.Refreshload.DefaultHeader;
import com.zalvilia.zhuanhu.weight.Refreshload.SpringView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivateMessageFragment extends Fragment implements AdapterView.OnItemClickListener {

  /*创建控件*/
  @InjectView(R.id.listview) ListView listview;
  private View rootview;


  /**
   * Read from the arguments. Only the value "System" changes anything: it puts the adapter into
   * its system mode.
   */
  private String type;
  @InjectView(R.id.lvGroup) SpringView mSpringView;
  private boolean isshowDialog;
  /**
   * Rows behind the adapter. Each refresh swaps in a freshly parsed list, and load-more appends to
   * it in place.
   */
  private List<MessagelistData> mrefreshlist = new ArrayList<>();
  private MainMessageAdapter madapter;
  /**
   * 1-based page sent with each request. It is reset to 1 on refresh, raised before a load-more,
   * and lowered again if that load-more fails, so the next pull retries the same page.
   */
  private int curpage=1;
  /**
   * Read when the reply arrives, not when the request is sent: true replaces the rows, false
   * appends.
   */
  private boolean isRefreshLoad=true;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Needs an arguments Bundle; without one, getArguments() returns null and this line throws.
    type=getArguments().getString("type");//传递过来的消息类型标示
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    if (rootview == null) {
      rootview = inflater.inflate(R.layout.frag_private_message, container, false);
    }
    ButterKnife.inject(this, rootview);
    RegisterControlsEvent();  //注册列表的点击事件方法
    setRefreshload();
    isRefreshLoad = true;
    curpage = 1;
    getmessagetable(true);
    // A reused rootview can still hang on its old parent. It is detached because a view that has a
    // parent cannot be added to the new container.
    ViewGroup mParent = (ViewGroup) rootview.getParent();
    if(mParent!=null){
      mParent.removeView(rootview);
    }
    return rootview;
  }

  /**
   * Sends one request for curpage with 6 rows per page. The parameter only decides whether
   * MyCallback shows a loading dialog.
   */
  private void getmessagetable(boolean isshowDialog){
    MyCallback.Myback CollectCallBack=new MyCallback.Myback() {
      @Override
      public void execute(JSONObject jsonObject) {
        L.i("Message"+jsonObject);
        // Ends the refresh or load animation on every reply. The null check covers replies that
        // arrive after ButterKnife.reset has cleared the view fields.
        if (mSpringView != null) {
          mSpringView.onFinishFreshAndLoad();
        }
        if(jsonObject!=null){
          try {
            // Only errcode 200 counts as success; any other code shows errmsg in a short toast.
            if(jsonObject.getInt("errcode")==200){
              JSONObject jsondata = jsonObject.getJSONObject("data");
              // Used only by load-more. With page_total 3, a load-more that moved curpage to 4
              // fails page>=curpage, and its rows are ignored.
              int page= jsondata.getInt("page_total");
              ;                         //分页的总页数
              Gson mgson=new Gson();
              if(isRefreshLoad){
                String  data = jsondata.getString("list");
                mrefreshlist= mgson.fromJson(data,
                    new TypeToken<List<MessagelistData>>() {}.getType());
                // If the first page is empty and no adapter exists yet, no adapter is built.
                // Load-more then does nothing until a refresh returns rows.
                if(mrefreshlist.size()!=0 || madapter!=null) {
                  // A new adapter is built on the parsed list each time this branch runs. Later
                  // appends to mrefreshlist then reach it through notifyDataSetChanged.
                  madapter = new MainMessageAdapter(getActivity(), mrefreshlist);
                  if (type.equals("System")) {
                    madapter.setSysEnter(true);
                  }
                  if (listview != null) {
                    listview.setAdapter(madapter);
                  }
                }
              }else {
                if(madapter!=null){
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
              // A failed load-more rolls curpage back; a failed refresh leaves it at 1.
              if(!isRefreshLoad) curpage--;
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
    // The stored auth token, or an empty string if none is saved, goes into the URL together with
    // curpage.
    String token= SPUtils.get(getActivity(),"auth_token","").toString();
    String url= IURL.getInstance().privateletterTabel(token,curpage,6);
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

  private void RegisterControlsEvent()
  {
    listview.setOnItemClickListener(this);
  }
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Nulls listview and mSpringView while rootview is kept for reuse. The next onCreateView binds
    // them again.
    ButterKnife.reset(this);
  }



  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    MessagelistData mitem = madapter.getItem(position);
    ActivityUtils.startMessageActivity(getActivity(),true,mitem.getMember_id(),mitem.getMember_nickname());
  }
}
