/*
 * Shows one task's details, loaded by the task id passed in the intent, and lets a user collect,
 * bid on, share, report or chat about it. onCreate reads the id in initView, then requests the
 * details and, when logged in, the collect status; both answers arrive in callbacks that fill the
 * views or move CollectState. Taps funnel through onClick, which sends users who are not logged in
 * to the login screen for actions that need an account. mSpecialDetils stays null until the
 * details response parses, so handlers that need it do nothing before then.
 */
package com.zalvilia.zhuanhu.activity.task;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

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
import com.zalvilia.zhuanhu.entity.PersdetailsData;
import com.zalvilia.zhuanhu.entity.SpecialDetilsData;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.zalvilia.zhuanhu.utils.DialogUtils;
import com.zalvilia.zhuanhu.utils.ImageLoaderUtils;
import com.zalvilia.zhuanhu.utils.ShareUtils;
import com.zalvilia.zhuanhu.view.MyListView;
import com.zalvilia.zhuanhu.weight.GoodView.GoodView;
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;
import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the report-dialog listener so the report click can pass this activity to
 * DialogUtils.showReportDialog.
 */
public class SpecialDetilsActivity extends BaseActivity implements DialogUtils.setOnReportlistener {

	@InjectView(R.id.iv_back)
	ImageView ivBack;
	@InjectView(R.id.tv_title)
	TextView tvTitle;
	@InjectView(R.id.report)
	TextView report;
	@InjectView(R.id.collectview)
	ImageView collectview;
	@InjectView(R.id.member_avatar)
	RoundedImageView memberAvatar;
	@InjectView(R.id.member_nickname)
	TextView memberNickname;
	@InjectView(R.id.member_city_name)
	TextView memberCityName;
	@InjectView(R.id.task_post_time)
	TextView taskPostTime;
	@InjectView(R.id.tc_name)
	TextView tcName;
	@InjectView(R.id.task_service_fee_amount)
	TextView taskServiceFeeAmount;
	@InjectView(R.id.task_title)
	TextView taskTitle;
	@InjectView(R.id.task_detail_address)
	TextView taskDetailAddress;
	@InjectView(R.id.task_term)
	TextView taskTerm;
	@InjectView(R.id.task_bid_term)
	TextView taskBidTerm;
	@InjectView(R.id.service_fee_amount)
	TextView serviceFeeAmount;
	@InjectView(R.id.task_confirm_type)
	TextView taskConfirmType;
	@InjectView(R.id.task_description)
	TextView taskDescription;
	@InjectView(R.id.task_bider_count)
	TextView taskBiderCount;
	@InjectView(R.id.task_expire_days)
	TextView taskExpireDays;
	@InjectView(R.id.leave_message)
	TextView leaveMessage;
	@InjectView(R.id.MyListView)
	MyListView mListView;
	@InjectView(R.id.more_message)
	TextView moreMessage;
	@InjectView(R.id.layout)
	LinearLayout layout;
	@InjectView(R.id.collect)
	LinearLayout collect;
	@InjectView(R.id.chat)
	LinearLayout chat;
	@InjectView(R.id.share)
	LinearLayout share;
	@InjectView(R.id.btn_join)
	Button btnJoin;

	/**
	 * Replaced in initView by the intent's taskid extra; every request here sends it as the task
	 * or favourite id.
	 */
	private String mTaskid = "";
	private ShareUtils mShareUtils;
	private List<String> mMessageList = new ArrayList<>();
	private GoodView mGoodView;
	/**
	 * Holds the parsed task details; null until SpecialDetail's response succeeds, which is why
	 * the chat, share and avatar clicks check it first.
	 */
	public SpecialDetilsData mSpecialDetils;
	// 收藏状态 0-- 查询是否已收藏  1-- 未收藏  2-- 已收藏
	private int CollectState = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_special_detils);
		// Fields must be injected before initView, which writes to tvTitle and mListView.
		ButterKnife.inject(this);
		setActionBar();
		initView();
		// initView must run first because it fills mTaskid from the intent; called earlier, the
		// details request would go out with the initial empty value.
		SpecialDetail(mTaskid);
		if (Constant.isLogin(this)) {
			// CollectState is still 0 here, so this sends the status query that decides which star
			// icon to show.
			addCollect(true);
		}
	}

	//任务详情
	private void SpecialDetail(String taskid) {
		MyCallback.Myback DetailCallBack = new MyCallback.Myback() {
			@Override
			public void execute(final JSONObject jsonObject) {
				L.i("SpecialDetail" + jsonObject);
				if (jsonObject != null) {
					try {
						// Comparing get(...).toString() with "200" accepts errcode whether it
						// arrives as a number or a string; a missing key throws JSONException,
						// which is only printed and leaves the screen unfilled.
						if (jsonObject.get("errcode").toString().equals("200")) {
							String data = jsonObject.getString("data");
							Gson mGson = new Gson();
							// Stored on the field before setUIData so the click handlers can reuse
							// the same object later.
							mSpecialDetils = mGson.fromJson(data, SpecialDetilsData.class);
							setUIData(mSpecialDetils);
						} else {
							T.showShort(SpecialDetilsActivity.this, jsonObject.getString("errmsg"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		};
		String url = IURL.getInstance().SpecialDetail(taskid);
		IURL.getInstance().GetData(this, url, new MyCallback(this, DetailCallBack, true));
	}

	//设置界面数据
	private void setUIData(SpecialDetilsData mSpecialDetils) {
		// Fills only the avatar and text views, each with the value as received; the fee goes into
		// both taskServiceFeeAmount and serviceFeeAmount.
		ImageLoaderUtils.display(this, memberAvatar, mSpecialDetils.getMember_avatar());
		memberNickname.setText(mSpecialDetils.getMember_nickname());
		memberCityName.setText(mSpecialDetils.getMember_areainfo());
		taskPostTime.setText(mSpecialDetils.getTask_post_time());
		tcName.setText(mSpecialDetils.getTc_name());
		taskServiceFeeAmount.setText(  mSpecialDetils.getTask_service_fee_amount());
		taskDetailAddress.setText(mSpecialDetils.getTask_detail_address());
		taskTerm.setText(mSpecialDetils.getTask_term());
		taskBidTerm.setText(mSpecialDetils.getTask_bid_term());
		serviceFeeAmount.setText(mSpecialDetils.getTask_service_fee_amount());
		taskTitle.setText(mSpecialDetils.getTask_title());
		taskConfirmType.setText(mSpecialDetils.getTask_confirm_type());
		taskBiderCount.setText(mSpecialDetils.getTask_bider_count());
		taskExpireDays.setText(mSpecialDetils.getTask_expire_days());
		taskDescription.setText(mSpecialDetils.getTask_description());
	}

	private void initView() {
		// Both helpers are made once here and reused by the share click and the collect animation.
		mShareUtils = new ShareUtils(this);
		mGoodView = new GoodView(this);

		mTaskid = getIntent().getStringExtra("taskid");
		tvTitle.setText("任务详情");
		// Keeping the list unfocusable stops it from taking focus when the screen opens.
		mListView.setFocusable(false);
		mMessageList.add("消息");
		mMessageList.add("消息");
		mMessageList.add("消息");
	}

	/**
	 * 设置沉浸式状态栏
	 */
	private void setActionBar() {
		SystemBarTintManager tintManager = new SystemBarTintManager(this);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setStatusBarTintResource(R.color.main_toolbar);
	}

	@Override
	protected void processClick(View v) {

	}

	/**
	 * Sends one request chosen by CollectState and lets the callback move the state. For example,
	 * for a task not yet collected, the load-time query fails and sets 1; the first click posts
	 * collect and moves to 2, the second posts cancelCollect and moves back to 1. ishowdialog is
	 * passed to MyCallback unchanged.
	 */
	private void addCollect(final boolean ishowdialog) {
		if (Constant.isLogin(this)) {
			MyCallback.Myback CollectCallBack = new MyCallback.Myback() {
				@Override
				public void execute(final JSONObject jsonObject) {
					L.i("addCollect" + jsonObject);
					if (jsonObject != null) {
						try {
							// On 200, a status query (0) means already collected and moves to 2. A
							// collect (1) moves to 2, and if the server reports is_collected it
							// says so instead of animating. A cancel (2) goes back to 1.
							if (jsonObject.getInt("errcode") == 200) {
								if (CollectState == 0) {
									CollectState = 2;
									collectview.setImageDrawable(getResources().getDrawable(R.drawable.favor_on));
								} else if (CollectState == 1) {
									// is_collected is read only after a collect request; a missing
									// data object or key throws JSONException, and the state then
									// stays at 1.
									boolean isRepeatcollet = jsonObject.getJSONObject("data").getBoolean("is_collected");
									if (isRepeatcollet) {
										T.showShort(SpecialDetilsActivity.this, "重复收藏");
										CollectState = 2;
										collectview.setImageDrawable(getResources().getDrawable(R.drawable.favor_on));
									} else {
										CollectState = 2;
										mGoodView.setTextInfo("收藏成功", Color.parseColor("#ff941A"), 14);
										mGoodView.show(collect);
										collectview.setImageDrawable(getResources().getDrawable(R.drawable.favor_on));
									}
								} else if (CollectState == 2) {
									CollectState = 1;
									T.showShort(SpecialDetilsActivity.this, "取消收藏");
									collectview.setImageDrawable(getResources().getDrawable(R.drawable.favor));
								}
							} else {
								// Any non-200 answer to the status query counts as not collected;
								// for collect or cancel the state stays put and the server's
								// errmsg is shown, so the next tap repeats the same request.
								if (CollectState == 0) {
									CollectState = 1;
								} else if (CollectState == 2) {
									String strerrmsg = jsonObject.getString("errmsg");
									T.showShort(SpecialDetilsActivity.this, strerrmsg);
								} else if (CollectState == 1) {
									String strerrmsg = jsonObject.getString("errmsg");
									T.showShort(SpecialDetilsActivity.this, strerrmsg);
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
			};
			String token = SPUtils.get(this, "auth_token", "").toString();
			String url = "";

			// The state picks the endpoint: 0 queries, 1 collects, 2 cancels; the token goes into
			// each of the three URLs.
			if (CollectState == 0) {
				url = IURL.getInstance().iscollectall(token);
			} else if (CollectState == 1) {
				url = IURL.getInstance().collect(token);
			} else if (CollectState == 2) {
				url = IURL.getInstance().cancelCollect(token);
			}
			// All three requests post the same body, the task id as fav_id with fav_type task, so
			// only the URL tells the server which action to take.
			HashMap<String, String> map = new HashMap<>();
			map.put("fav_id", mTaskid);
			map.put("fav_type", "task");
			IURL.getInstance().POSTData(this, url, map, new MyCallback(this, CollectCallBack, ishowdialog));
		} else {
			ActivityUtils.startLoginActivity(this);
		}
	}

	//争标
	private void compebidding() {
		// The callback shows the server's errmsg whatever errcode is, so success and failure both
		// end in a toast and no state changes.
		MyCallback.Myback CollectCallBack = new MyCallback.Myback() {
			@Override
			public void execute(final JSONObject jsonObject) {
				L.i("FindPeopledetilsActivity+addCollect=" + jsonObject);
				if (jsonObject != null) {
					try {
						String errmsg = jsonObject.getString("errmsg");
						T.showShort(SpecialDetilsActivity.this, errmsg);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		};
		String token = SPUtils.get(this, "auth_token", "").toString();
		String url = IURL.getInstance().compebidding(token);
		HashMap<String, String> map = new HashMap<>();
		map.put("task_id", mTaskid);
		IURL.getInstance().POSTData(this, url, map, new MyCallback(this, CollectCallBack, true));
	}

	@OnClick({R.id.leave_message, R.id.more_message, R.id.iv_back, R.id.report, R.id.collect, R.id.chat, R.id.share, R.id.btn_join, R.id
			.member_avatar})
	@Override
	public void onClick(View v) {
		// Login-gated cases open the login screen instead of acting; collect and join also skip
		// the request while mTaskid is empty.
		switch (v.getId()) {
			// Both message entries open MoreMessageActivity with the same task id.
			case R.id.leave_message://评论页面
				ActivityUtils.startActivityForData(this, MoreMessageActivity.class, mTaskid);
				break;
			case R.id.more_message:
				ActivityUtils.startActivityForData(this, MoreMessageActivity.class, mTaskid);
				break;
			case R.id.iv_back:
				finish();
				break;
			case R.id.report:
				if (Constant.isLogin(this)) {
					DialogUtils.showReportDialog(this, this);
				} else {
					ActivityUtils.startLoginActivity(this);
				}

				break;
			case R.id.collect:
				if (Constant.isLogin(this)) {
					if (!mTaskid.isEmpty()) {
						addCollect(true);//收藏
					}
				} else {
					ActivityUtils.startLoginActivity(this);
				}

				break;
			case R.id.chat:
				if (Constant.isLogin(this)) {
					if (mSpecialDetils != null) {
						ActivityUtils.startMessageActivity(this, false, mSpecialDetils.getPublisher_id(), "私信");
					}
				} else {
					ActivityUtils.startLoginActivity(this);
				}
				break;
			case R.id.share:
				if (mSpecialDetils != null) {
					// The share text joins the publisher's nickname with a fixed label, and the
					// summary wraps the fee, so a fee of 50 reads 赏50元; the link carries mTaskid
					// as its id parameter.
					mShareUtils.sharedata(this, mSpecialDetils.getMember_nickname() + " 发布的 特种事务任务", "赏" + mSpecialDetils
									.getTask_service_fee_amount() + "元",
							"http://m.tasksite.example/index.php?c=task&a=view&id=" + mTaskid);
				}
				break;
			case R.id.btn_join:
				if (Constant.isLogin(this)) {
					if (!mTaskid.isEmpty()) {
						compebidding();
					}
				} else {
					ActivityUtils.startLoginActivity(this);
				}
				break;
			case R.id.member_avatar:
				if (mSpecialDetils != null) {
					// Uses the publisher's id, not the viewer's, to decide which profile screen to
					// open.
					isServiceprovider(mSpecialDetils.getPublisher_id());
				}
				break;
		}

	}

	//验证是否是服务商还是传者
	private void isServiceprovider(final String member_id) {
		// Opens the person page when user_type is 0 and the service-provider page for the member's
		// store_id otherwise; non-200 answers open nothing.
		MyCallback.Myback YouliaoDetailCommentCallBack = new MyCallback.Myback() {
			@Override
			public void execute(final JSONObject jsonObject) {
				L.i("isServiceprovider=" + jsonObject);
				if (jsonObject != null) {
					try {
						if (jsonObject.get("errcode").toString().equals("200")) {
							Gson mgson = new Gson();
							PersdetailsData mPersdetails = mgson.fromJson(jsonObject.getString("data"), PersdetailsData.class);
							if (mPersdetails.getUser_type() == 0) {//进入传者页
								ActivityUtils.startPersonDetilActivity(SpecialDetilsActivity.this, mPersdetails);
							} else {//进入服务页
								ActivityUtils.startActivityForData(SpecialDetilsActivity.this, ServiceProviderActivity.class, mPersdetails
										.getStore_id());
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		};
		String url1 = IURL.getInstance().Serviceprovider(member_id);
		IURL.getInstance().GetData(this, url1, new MyCallback(this, YouliaoDetailCommentCallBack, true));
	}

	@Override
	public void OnReportlistener(String selectMess) {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarded so the share SDK receives the results of the screens it starts.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

		// For request code 4113 with RESULT_OK, the request for the current CollectState is sent
		// again with false passed as ishowdialog.
		if (requestCode == 4113 && resultCode == RESULT_OK) {
			addCollect(false);
		}

	}
}
