/*
 * Shows one investment-advisory task and lets the user comment on it, bid on it, favourite it,
 * share it or message its publisher. onCreate binds the views, then sends server requests keyed by
 * the task id from the intent: the details (investmentDetail then setUIData), the comments
 * (getCommData) and, for a logged-in user, the favourite state (addCollect). Each request replies
 * through a MyCallback.Myback whose execute treats errcode "200" as success. mInvestmentDetils and
 * mTaskDetail stay null until the detail reply arrives, so handlers check them before use.
 * CollectState carries the favourite state from one addCollect call to the next.
 */
package com.zalvilia.zhuanhu.activity.task;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zalvilia.zhuanhu.Common.ActionSheet;
import com.zalvilia.zhuanhu.Common.Constant;
import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.activity.servicedetil.ServiceProviderActivity;
import com.zalvilia.zhuanhu.entity.NeedCommentEntity;
import com.zalvilia.zhuanhu.entity.NeedTableEntity;
import com.zalvilia.zhuanhu.entity.PersdetailsData;
import com.zalvilia.zhuanhu.newdemand.demanddetail.adapter.NeedDetailCommentAdapter;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.zalvilia.zhuanhu.utils.DialogUtils;
import com.zalvilia.zhuanhu.utils.ImageLoaderUtils;
import com.zalvilia.zhuanhu.utils.ShareUtils;
import com.zalvilia.zhuanhu.view.MyListView;
import com.zalvilia.zhuanhu.weight.GoodView.GoodView;
import com.zalvilia.zhuanhu.weight.NumSeekBar.NumberSeekBar;
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements DialogUtils.setOnReportlistener so that the report dialog opened from onClick can
 * call back into this activity.
 */
public class InvestmentDetilsActivity extends BaseActivity implements DialogUtils.setOnReportlistener {
	@InjectView(R.id.iv_back)
	ImageView ivBack;
	@InjectView(R.id.tv_title)
	TextView tvTitle;
	@InjectView(R.id.report)
	TextView report;
	@InjectView(R.id.more)
	ImageView more;
	@InjectView(R.id.title_roots)
	RelativeLayout titleRoots;
	@InjectView(R.id.hite_layout)
	LinearLayout hiteLayout;
	@InjectView(R.id.member_avatar)
	RoundedImageView memberAvatar;
	@InjectView(R.id.member_nickname)
	TextView memberNickname;
	@InjectView(R.id.member_city_name)
	TextView memberCityName;
	@InjectView(R.id.post_time)
	TextView postTime;
	@InjectView(R.id.txt_task_bail_amount)
	TextView txtTaskBailAmount;
	@InjectView(R.id.task_service_fee_amount)
	TextView taskServiceFeeAmount;
	@InjectView(R.id.investment_type_investment_amount)
	TextView investmentTypeInvestmentAmount;
	@InjectView(R.id.investment_term_name)
	TextView investmentTermName;
	@InjectView(R.id.investment_type_return_rate)
	TextView investmentTypeReturnRate;
	@InjectView(R.id.investment_type_year_return_rate)
	TextView investmentTypeYearReturnRate;
	@InjectView(R.id.seive_money)
	TextView seiveMoney;
	@InjectView(R.id.task_bider_count)
	TextView taskBiderCount;
	@InjectView(R.id.task_expire_days)
	TextView taskExpireDays;
	@InjectView(R.id.task_bail_amount)
	TextView taskBailAmount;
	@InjectView(R.id.appoint_one)
	TextView appointOne;
	@InjectView(R.id.appoint_two)
	TextView appointTwo;
	@InjectView(R.id.appoint_three)
	TextView appointThree;
	@InjectView(R.id.appoint_four)
	TextView appointFour;
	@InjectView(R.id.appoint_five)
	TextView appointFive;
	@InjectView(R.id.appoint_six)
	TextView appointSix;
	@InjectView(R.id.appoint_seven)
	TextView appointSeven;
	@InjectView(R.id.appoint_eight)
	TextView appointEight;
	@InjectView(R.id.select_one)
	TextView selectOne;
	/**
	 * seekBar and twokBar only display values: initseekbar disables them, and setUIData sets their
	 * progress from the task's rates.
	 */
	@InjectView(R.id.seekBar)
	NumberSeekBar seekBar;
	@InjectView(R.id.select_two)
	TextView selectTwo;
	@InjectView(R.id.twokBar)
	NumberSeekBar twokBar;
	@InjectView(R.id.title_root)
	LinearLayout titleRoot;
	@InjectView(R.id.btn_comment)
	LinearLayout btnComment;
	@InjectView(R.id.btn_join)
	TextView btnJoin;
	@InjectView(R.id.collectview)
	ImageView collectview;
	@InjectView(R.id.collect)
	LinearLayout collect;
	@InjectView(R.id.imageView)
	ImageView imageView;
	@InjectView(R.id.chat)
	LinearLayout chat;
	@InjectView(R.id.share)
	LinearLayout share;
	@InjectView(R.id.comment_count)
	TextView commentCount;
	@InjectView(R.id.MyListView)
	MyListView mListView;
	@InjectView(R.id.task_comment_count)
	TextView taskCommentCount;
	@InjectView(R.id.bider_count)
	TextView biderCount;
	@InjectView(R.id.task_collect)
	TextView taskCollect;
	
	/**
	 * Read from the intent extra "taskid". The detail, comment, bid, comment-post and favourite
	 * requests on this page all send it.
	 */
	private String mTaskid;
	private PopupWindow popupWindow;
	/**
	 * Labels for the action sheet opened by the more button; index 0 means favourite and index 1
	 * means share in onOtherButtonClick. addCollect rewrites index 0 so it matches the current
	 * favourite state.
	 */
	private String[] typeArray = {"收藏", "分享"};
	/**
	 * Favourite state used by addCollect: 0 means not yet known, 1 means not favourited, 2 means
	 * favourited. It decides which endpoint the next addCollect call hits.
	 */
	private int CollectState=0;
	private NeedDetailCommentAdapter mCommentAdapter;
	/**
	 * Starts empty and is replaced by the parsed list each time getCommData succeeds; the adapter
	 * is refilled from it with clearAll followed by addALL.
	 */
	private List<NeedCommentEntity> NeedCommentData=new ArrayList<NeedCommentEntity>();
	/**
	 * commentEdit and btnSend exist only after initFindWindow has built the comment popup.
	 */
	private EditText commentEdit;
	private Button btnSend;
	private ShareUtils mShareUtils;
	private GoodView mGoodView;
	private NeedTableEntity mInvestmentDetils;
	/**
	 * Taken from mInvestmentDetils in setUIData, so a non-null value means the task details have
	 * been shown.
	 */
	private NeedTableEntity.TaskDetail mTaskDetail;
	/**
	 * Name shown instead of the publisher's nickname when the task is anonymous. It is read from
	 * R.string.nick_name in setUIData and stays null until the details load.
	 */
	private String niming;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_investment_detils);
		// Must follow setContentView, because the views are looked up in the content just set.
		// initView must then run before getCommData, because the comment callback writes into
		// mCommentAdapter.
		ButterKnife.inject(this);
		setTheme(R.style.ActionSheetStyleiOS7);
		setActionBar();
		initView();
		initseekbar();
		mTaskid=this.getIntent().getStringExtra("taskid");
		investmentDetail(mTaskid);
		// While CollectState is still 0, this call only asks the server whether the task is
		// already a favourite, which applies only to a logged-in user.
		if (Constant.isLogin(InvestmentDetilsActivity.this)) {
			addCollect(true);
		}
		getCommData(mTaskid);
	}

/* *
 * 提成率和期满客户赎回率
 * */
	
	
	private void initseekbar()
	{
		// Gives the bars fixed starting positions of 10 and 5 and disables them so the user cannot
		// drag them; setUIData later replaces these values with the task's own.
		seekBar.setseekprogress(10);
		twokBar.setseekprogress(5);
		twokBar.setEnabled(false);
		seekBar.setEnabled(false);
		selectTwo.setText(getResources().getString(R.string.lossdamage));
		selectOne.setText(getResources().getString(R.string.describe));
		// Paints the title bar and all the rule labels in the investment colours, matching the red
		// status-bar tint set in setActionBar.
		titleRoots.setBackgroundColor(getResources().getColor(R.color.button_red));
		appointOne.setTextColor(getResources().getColor(R.color.invest));
		appointTwo.setTextColor(getResources().getColor(R.color.invest));
		appointThree.setTextColor(getResources().getColor(R.color.invest));
		appointFour.setTextColor(getResources().getColor(R.color.invest));
		appointFive.setTextColor(getResources().getColor(R.color.invest));
		selectOne.setTextColor(getResources().getColor(R.color.invest));
		selectTwo.setTextColor(getResources().getColor(R.color.invest));
		appointSix.setTextColor(getResources().getColor(R.color.invest));
		appointSeven.setTextColor(getResources().getColor(R.color.invest));
		appointEight.setTextColor(getResources().getColor(R.color.invest));


	}
	/**
	 * 投顾任务详情
	 */

	private void investmentDetail(final String taskid) {
		// A null reply is ignored. On errcode "200" the task_info string under data is parsed by
		// Gson into a NeedTableEntity and shown; any other code shows the server's errmsg. errcode
		// is compared as text, so a numeric 200 and a string "200" both match.
		MyCallback.Myback DetailCallBack = new MyCallback.Myback() {
			@Override
			public void execute(JSONObject jsonObject) {
				L.i("investmentDetail" + jsonObject);
				if (jsonObject != null) {
					try {
						if (jsonObject.get("errcode").toString().equals("200")) {
							String dt = jsonObject.getJSONObject("data").getString("task_info");
							Gson mGson = new Gson();
							mInvestmentDetils = mGson.fromJson(dt,NeedTableEntity.class);
							setUIData(mInvestmentDetils);
						}
						else {
							T.showShort(InvestmentDetilsActivity.this, jsonObject.getString("errmsg"));
						}

					} catch (JSONException e) {
						// A malformed reply is only logged, and the page keeps its placeholder
						// values.
						e.printStackTrace();
					}
				}
			}
		};
		String DetailMember= IURL.getInstance().investmentDetail(taskid);
		IURL.getInstance().GetData(InvestmentDetilsActivity.this, DetailMember, new MyCallback(InvestmentDetilsActivity.this, DetailCallBack, true));
	}
   /**
    * Copies one parsed task onto the screen. It also stores mTaskDetail and niming, which later
    * handlers depend on. Counts get a Chinese suffix, so a task_collect of 3 shows as "3人收藏".
    */
   private void setUIData(NeedTableEntity mInvestmentDetils)
   {

	   taskCollect.setText(mInvestmentDetils.getTask_collect()+"人收藏");
	   // Must be set before the detail fields below are read. From here on, the handlers treat a
	   // non-null mTaskDetail as proof that the details have loaded.
	   mTaskDetail=mInvestmentDetils.getDetail();
	   ImageLoaderUtils.displaysHead(InvestmentDetilsActivity.this, memberAvatar, mTaskDetail.getMember_avatar());
	   memberNickname.setText(mTaskDetail.getMember_nickname());
	   commentCount.setText(mInvestmentDetils.getTask_comment_count()+"人参与评论");
	   taskCommentCount.setText(mInvestmentDetils.getTask_comment_count()+"人参与评论");
	   biderCount.setText(mTaskDetail.getTask_bider_count()+"人参与竞标");
	   seiveMoney.setText(mInvestmentDetils.getTask_service_fee_amount()+"元");
	   memberCityName.setText(mTaskDetail.getMember_areainfo());
	   postTime.setText(mInvestmentDetils.getPost_time());
	   taskServiceFeeAmount.setText(mInvestmentDetils.getTask_service_fee_amount());
	   investmentTypeInvestmentAmount.setText(mTaskDetail.getInvestment_type_investment_amount());
	   investmentTermName.setText(mTaskDetail.getInvestment_term_name());
	   investmentTypeReturnRate.setText(mTaskDetail.getInvestment_type_return_rate());
	   investmentTypeYearReturnRate.setText(mTaskDetail.getInvestment_type_year_return_rate());
	   taskBailAmount.setText(mInvestmentDetils.getTask_bail_amount());
	   // The stop rate and the commission rate replace the placeholder positions set in
	   // initseekbar.
	   twokBar.setProgress(mTaskDetail.getStop_rate());
	   seekBar.setProgress(mTaskDetail.getGrowth_rate_ge50_commis_rate());
	   taskServiceFeeAmount.setText(mInvestmentDetils.getTask_service_fee_amount());
	   taskExpireDays.setText(mTaskDetail.getTask_expire_days());
	   taskBiderCount.setText(mInvestmentDetils.getTask_bider_count());
	   txtTaskBailAmount.setText(mTaskDetail.getInvestment_type_bail_amount());
	   niming = getResources().getString(R.string.nick_name);


   }

	
	/**
	 * Creates the helpers that later clicks rely on (ShareUtils, GoodView) and attaches the
	 * comment adapter, backed by NeedCommentData, to the list.
	 */
	private void initView() {
		mListView.setFocusable(false);
		more.setVisibility(View.VISIBLE);
		mShareUtils = new ShareUtils(InvestmentDetilsActivity.this);
		tvTitle.setText("任务详情");
		mGoodView=new GoodView(InvestmentDetilsActivity.this);
		mCommentAdapter=new NeedDetailCommentAdapter(InvestmentDetilsActivity.this,NeedCommentData);
		mListView.setAdapter(mCommentAdapter);
		
	}


	/**
	 * Tints the system status bar with button_red so it matches the title bar.
	 */
	private void setActionBar() {
		SystemBarTintManager tintManager = new SystemBarTintManager(this);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setStatusBarTintResource(R.color.button_red);//通知栏所需颜色
	}

	@Override
	protected void processClick(View view) {
	}
	
	/**
	 * 提交竞标
	 */
	private void compebidding() {
		// Submits a bid for mTaskid. On errcode 200 the bidder count rises by one locally, so 4
		// becomes "5人参与竞标", without fetching the details again. The server's errmsg is shown for
		// success and failure alike.
		MyCallback.Myback CollectCallBack = new MyCallback.Myback() {
			@Override
			public void execute(JSONObject jsonObject) {
				L.i("FindPeopledetilsActivity+addCollect=" + jsonObject);
				if (jsonObject != null) {
					try {
						if (jsonObject.get("errcode").toString().equals("200") ) {
							// The bid can succeed before the detail reply has set mTaskDetail; in
							// that case only the message is shown.
							if (mTaskDetail != null) 
							{
								mTaskDetail.setTask_bider_count(mTaskDetail.getTask_bider_count()+1);
								biderCount.setText(mTaskDetail.getTask_bider_count()+"人参与竞标");
							} 
						}	
						String re = jsonObject.getString("errmsg");
						T.showShort(InvestmentDetilsActivity.this, re);
						
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		};
		// The auth token read from shared preferences goes into the URL, and task_id goes into the
		// POST body.
		String token = SPUtils.get(InvestmentDetilsActivity.this, "auth_token", "").toString();
		String collect = IURL.getInstance().compebidding(token);
		HashMap<String, String> map = new HashMap<>();
		map.put("task_id", mTaskid);
		IURL.getInstance().POSTData(InvestmentDetilsActivity.this, collect, map, new MyCallback(InvestmentDetilsActivity.this, CollectCallBack, true));
	}


	/**
	 * One handler for the nine clickable views, reached through the listeners set by the view
	 * injector; each case chooses its action by view id.
	 */
	@Override
	@OnClick({R.id.iv_back, R.id.report, R.id.more, R.id.btn_comment, R.id.collect, R.id.chat, R.id.share,R.id.btn_join,R.id.member_avatar})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.report:
			DialogUtils.showReportDialog(InvestmentDetilsActivity.this, this);

			break;
		case R.id.more:
			showPhotographDialog();
			break;
		case R.id.btn_comment:// 添加评论信息
			ShowFindWindow();
			break;
		case R.id.collect:// 收藏、
			// Always goes through addCollect, which toggles according to CollectState or sends a
			// logged-out user to the login screen.
			addCollect(true);
			break;
		case R.id.chat:// 聊天
			// Needs both a login and the loaded details, because the message goes to the task's
			// publisher_id.
			if (Constant.isLogin(InvestmentDetilsActivity.this)) {
				if (mInvestmentDetils != null) {
					boolean isniming = false;
					ActivityUtils.startMessageActivity(InvestmentDetilsActivity.this, isniming, mInvestmentDetils.getPublisher_id(), "私信");
				}
			} else {
				ActivityUtils.startLoginActivity(InvestmentDetilsActivity.this);
			}

			break;
		case R.id.share:
			// Shares only after the details have loaded. The title uses niming for an anonymous
			// task and the publisher's nickname otherwise, and the text shows the service fee.
			if (mInvestmentDetils != null && mTaskDetail != null) {
				mShareUtils.sharedata(InvestmentDetilsActivity.this, (mTaskDetail.getIs_anonymous() ? niming : mTaskDetail.getMember_nickname())+" 发布的 投顾任务", "赏"+mInvestmentDetils.getTask_service_fee_amount()+"元", "http://m.taskhub.example/index.php?c=task&a=view&id="+mTaskid);
			}

			break;
		case R.id.btn_join:// 竞标
			// A logged-out user is sent to the login screen instead of bidding.
			if (Constant.isLogin(InvestmentDetilsActivity.this)) {
				if (!mTaskid.isEmpty()) {
					compebidding();
				}
			} else {
			ActivityUtils.startLoginActivity(InvestmentDetilsActivity.this);
		}

			break;
		case R.id.member_avatar:
				// Opens the publisher's profile once the details are known; isServiceprovider
				// decides which screen to open.
				if (mInvestmentDetils != null) {
					isServiceprovider(mInvestmentDetils.getPublisher_id());
				}
				break;
		default:
			break;
		}
	}

	/**
	 * Shows an action sheet with the current typeArray labels. Because addCollect edits
	 * typeArray[0], the first entry reads "收藏" or "取消收藏" depending on the last favourite result.
	 * Index 0 runs the same toggle as the collect button, and index 1 shares with the
	 * personal-finance title.
	 */
	private void showPhotographDialog() {
		ActionSheet.createBuilder(InvestmentDetilsActivity.this, getSupportFragmentManager())
				.setCancelButtonTitle("取消")
				.setOtherButtonTitles(typeArray)
				.setCancelableOnTouchOutside(true)
				.setListener(new ActionSheet.ActionSheetListener() {
					@Override
					public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
					}

					@Override
					public void onOtherButtonClick(ActionSheet actionSheet, int index) {
						switch (index) {
							case 0://收藏
								addCollect(true);
								break;
							case 1:// 分享
								if (mInvestmentDetils!= null)
								{
									// The anonymity flag chooses between the publisher's nickname
									// and niming for the share title.
									if (!mTaskDetail.getIs_anonymous()) {
										mShareUtils.sharedata(InvestmentDetilsActivity.this, mTaskDetail.getMember_nickname()+" 发布的 私人理财任务", "赏"+mInvestmentDetils.getTask_service_fee_amount()+"元", "http://m.taskhub.example/index.php?c=task&a=view&id="+mTaskid);
									}
									else
									{
										mShareUtils.sharedata(InvestmentDetilsActivity.this, niming+" 发布的 私人理财任务", "赏"+mInvestmentDetils.getTask_service_fee_amount()+"元", "http://m.taskhub.example/index.php?c=task&a=view&id="+mTaskid);

									}
								}
								break;
						}
					}
				}).show();
	}
	@Override
	public void OnReportlistener(String selectMess) {
		
	}
	/**
	 * Builds the comment popup on first use and shows it at the bottom of the window, anchored to
	 * titleRoots. Later calls reuse the same popup, so unsent text stays in commentEdit.
	 */
	public void ShowFindWindow() {
		if (popupWindow == null) {
			initFindWindow();
		}
		popupWindow.showAtLocation(titleRoots, Gravity.BOTTOM, 0, 0);
		popupWindow.update();
	}
	  /**
	   * Shared by the popup's two buttons. Send trims the text and does nothing when it is blank;
	   * the popup stays open until the reply handled in addCommData closes it.
	   */
	  private View.OnClickListener mOnClickListener= new View.OnClickListener() {

	    	@Override
	    	public void onClick(View v) {
	    		switch (v.getId()) {
	    		case R.id.cancel:
					popupWindow.dismiss();
	    			break;
	    		case R.id.send:
	    			String comment = commentEdit.getText().toString().trim();
	    			if (!comment.isEmpty()) {
	    				addCommData(mTaskid,comment);
	    			}
	    			break;
				default:
					break;
				}
	    
	    	}
	    };
		private void initFindWindow()
		{
			
			// Inflates the comment layout and keeps commentEdit and btnSend for later use. It then
			// makes the popup full width, as tall as its content and focusable, so the EditText
			// can receive keyboard input.
			View layout = LayoutInflater.from(InvestmentDetilsActivity.this).inflate(R.layout.popwindows_comment_layout, null);
			//获取评论
			commentEdit = (EditText) layout.findViewById(R.id.comment_edit);
			Button btncancel = (Button) layout.findViewById(R.id.cancel);
			btnSend = (Button) layout.findViewById(R.id.send);
			popupWindow= new PopupWindow(InvestmentDetilsActivity.this);
			//设置弹出窗体的View
			popupWindow. setContentView(layout);
			//设置弹出窗体的宽
			popupWindow. setWidth(LayoutParams.MATCH_PARENT);
			//设置弹出窗体的高
			popupWindow. setHeight(LayoutParams.WRAP_CONTENT);
			//设置弹出窗体可点击
			popupWindow. setFocusable(true);
			
			 popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
	         popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			//实例化一个ColorDrawable颜色为透明
			ColorDrawable dw = new ColorDrawable(0);
			//设置弹出窗体的背景
			popupWindow. setBackgroundDrawable(dw);
			ShowFindWindow();
			// popupWindow is assigned by this point, which mOnClickListener needs before it can
			// dismiss the popup.
			btnSend.setOnClickListener(mOnClickListener);
			btncancel.setOnClickListener(mOnClickListener);
			
		}
		/**
		 * 获取任务评论数据
		 */
		private void getCommData(String taskId){
			// On errcode 200, parses data.task_comment_list into a list and replaces the adapter's
			// contents with it; other codes are ignored without a message. Parsing happens before
			// clearAll, so any exception, including a Gson error, leaves the previous list on
			// screen.
			MyCallback.Myback nDetailCommBack = new MyCallback.Myback() {
				@Override
				public void execute(JSONObject jsonObject) {
					L.i("getCommData=" + jsonObject);
					if (jsonObject != null) {
						try {
							if (jsonObject.get("errcode").toString().equals("200")) {
								String dt = jsonObject.getJSONObject("data").getString("task_comment_list");
								Gson mgson = new Gson();
								NeedCommentData = mgson.fromJson(dt, new TypeToken<List<NeedCommentEntity>>() {}.getType());
								mCommentAdapter.clearAll();
								mCommentAdapter.addALL(NeedCommentData);
								mCommentAdapter.notifyDataSetChanged();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			};
			String DetailMember= IURL.getInstance().getDemandDetailCommUrl(taskId);
			IURL.getInstance().GetData(InvestmentDetilsActivity.this, DetailMember, new MyCallback(InvestmentDetilsActivity.this, nDetailCommBack, true));
		}
	   /**
	    * Posts a comment on the task. The popup closes on any reply before the result
	    * is checked. On success the comment counter rises locally and the list is fetched again
	    * from the server.
	    */
	   private void addCommData(String taskId,String content){
			MyCallback.Myback nDetailCommBack = new MyCallback.Myback() {
				@Override
				public void execute(JSONObject jsonObject) {
					// The popup was built before send could be tapped, so it is non-null here.
					if (popupWindow.isShowing()) {
						popupWindow.dismiss();
					}
					if (jsonObject != null) {
						try {
							// errmsg is read first, so a reply without errmsg throws and skips
							// both the counter update and the reload.
							String errmsg = jsonObject.get("errmsg").toString();
							if (jsonObject.get("errcode").toString().equals("200")) {
								// A non-null mTaskDetail means setUIData has run, so
								// mInvestmentDetils is set too. The count then rises by one, so 7
								// becomes "8人参与评论" on both labels.
								if (mTaskDetail != null) {
									commentEdit.setText("");
									mInvestmentDetils.setTask_comment_count(mInvestmentDetils.getTask_comment_count()+1);
									commentCount.setText(mInvestmentDetils.getTask_comment_count()+"人参与评论");
									taskCommentCount.setText(mInvestmentDetils.getTask_comment_count()+"人参与评论");
									commentCount.setText(mInvestmentDetils.getTask_comment_count()+"人参与评论");
								}
								// Reloads using the task id the comment was posted to.
								getCommData(taskId);
							}
							T.showShort(InvestmentDetilsActivity.this, errmsg);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			};
			// The comment text and the task id go into the POST body, while the auth token is
			// placed in the URL.
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("content", content);
			map.put("task_id", taskId);
			String token= SPUtils.get(InvestmentDetilsActivity.this, "auth_token", "").toString();
			String DetailMember= IURL.getInstance().taskCommentUrl(token);
			IURL.getInstance().POSTData(InvestmentDetilsActivity.this, DetailMember, map, new MyCallback(InvestmentDetilsActivity.this, nDetailCommBack, true));

		}
   
	/**
	 * 判断是否是投顾/非投顾
	 */
	private void isServiceprovider(final String member_id){
		// Fetches a member profile by publisher id. A user_type of 0 opens the person detail
		// screen with the parsed profile; any other value opens ServiceProviderActivity with the
		// store id. Replies with other codes do nothing.
		MyCallback.Myback YouliaoDetailCommentCallBack = new MyCallback.Myback() {
			@Override
			public void execute(JSONObject jsonObject) {
				L.i("isServiceprovider=" +jsonObject);
				if (jsonObject != null) {
					try {
						if (jsonObject.get("errcode").toString().equals("200")) {
							Gson mgson = new Gson();
							PersdetailsData mPersdetails = mgson.fromJson(jsonObject.getString("data"), PersdetailsData.class);
							if (mPersdetails.getUser_type()==0) {
								ActivityUtils.startPersonDetilActivity(InvestmentDetilsActivity.this, mPersdetails);
							}
							else {
								ActivityUtils.startActivityForData(InvestmentDetilsActivity.this, ServiceProviderActivity.class, mPersdetails.getStore_id());
							}
						}

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		};
		String url1= IURL.getInstance().Serviceprovider(member_id);
		IURL.getInstance().GetData(InvestmentDetilsActivity.this,url1, new MyCallback(InvestmentDetilsActivity.this, YouliaoDetailCommentCallBack, true));
	}

	/**
	 * 收藏接口
	 */

	private void addCollect(final boolean ishowdialog) {
		// A logged-out user goes to the login screen, and CollectState is left unchanged.
		// Otherwise the endpoint follows CollectState: 0 queries iscollectall, 1 adds the
		// favourite and 2 cancels it. Each request sends fav_id=mTaskid and fav_type=task.
		if (Constant.isLogin(InvestmentDetilsActivity.this)) {
			MyCallback.Myback CollectCallBack = new MyCallback.Myback() {
				@Override
				public void execute(JSONObject jsonObject) {
					L.i("addCollect" + jsonObject);
					if (jsonObject != null) {
						try {
							// Worked path: opening the page while logged in sends the query in
							// state 0. A 200 reply moves the state to 2 and relabels the menu
							// "取消收藏", so the next tap cancels the favourite.
							if (jsonObject.getInt("errcode") == 200) {
								if (CollectState == 0) {
									CollectState =2;
									typeArray[0]="取消收藏";
								}
								else if (CollectState==1) {
									// In state 1, data.is_collected tells whether the task already
									// was a favourite. If it was, the count is left alone and
									// "重复收藏" is shown; otherwise the count rises by one.
									boolean isRepeatcollet=jsonObject.getJSONObject("data").getBoolean("is_collected");
									if (isRepeatcollet) {
										CollectState=2;
										typeArray[0]="取消收藏";
										T.showShort(InvestmentDetilsActivity.this,"重复收藏");
									}
									else {
										if (mInvestmentDetils != null) {
											mInvestmentDetils.setTask_collect(mInvestmentDetils.getTask_collect()+1);
											taskCollect.setText(mInvestmentDetils.getTask_collect()+"人收藏");
										}
										CollectState=2;
										typeArray[0]="取消收藏";
										String strerrmsg = jsonObject.getString("errmsg");
										T.showShort(InvestmentDetilsActivity.this, strerrmsg);
									}
								}
								else if (CollectState==2) {
									// A successful cancel returns the state to 1 and lowers the
									// count, so "5人收藏" becomes "4人收藏".
									CollectState =1;
									typeArray[0]="收藏";
									if (mInvestmentDetils != null) {
										mInvestmentDetils.setTask_collect(mInvestmentDetils.getTask_collect()-1);
										taskCollect.setText(mInvestmentDetils.getTask_collect()+"人收藏");
									}
									String strerrmsg = jsonObject.getString("errmsg");
									T.showShort(InvestmentDetilsActivity.this, strerrmsg);
								}
							} 
							else {
								// In state 0 a failed reply is taken to mean not a favourite, and
								// no message is shown, so the next tap adds the favourite. In
								// states 1 and 2 the state is kept and errmsg is shown.
								if (CollectState == 0) {
									CollectState = 1;
								}
								else if (CollectState==2||CollectState==1) {
									String strerrmsg = jsonObject.getString("errmsg");
									T.showShort(InvestmentDetilsActivity.this, strerrmsg);
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
			};
			String token = SPUtils.get(InvestmentDetilsActivity.this, "auth_token", "").toString();
			String collect ="";
			if (CollectState==0) {
				collect= IURL.getInstance().iscollectall(token);
			}
			else if (CollectState==1) {
				collect= IURL.getInstance().collect(token);

			}
			else if (CollectState==2) {
				collect= IURL.getInstance().cancelCollect(token);
			}

			HashMap<String, String> map = new HashMap<String, String>();
			map.put("fav_id", mTaskid);
			map.put("fav_type", "task");
			// ishowdialog is passed straight to MyCallback: onCreate and the click paths pass
			// true, and onActivityResult passes false.
			IURL.getInstance().POSTData(InvestmentDetilsActivity.this, collect, map, new MyCallback(InvestmentDetilsActivity.this, CollectCallBack, ishowdialog));
		} else {
			ActivityUtils.startLoginActivity(InvestmentDetilsActivity.this);
		}
	}
	
	
	 @Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			// Every result is forwarded to UMShareAPI so the share SDK can finish its flows. When
			// request 4113 returns RESULT_OK, addCollect runs with false and acts on whatever
			// CollectState currently holds.
			super.onActivityResult(requestCode, resultCode, data);
			// 友盟
			UMShareAPI.get(InvestmentDetilsActivity.this).onActivityResult(requestCode, resultCode, data);
			if (requestCode == 4113 && resultCode == RESULT_OK) {
				addCollect(false);
			}

		}
	
}
