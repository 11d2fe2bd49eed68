/*
 * Fills each row of a list of tasks and wires the row's buttons to server requests. getView
 * branches twice. First it branches on the item's task type: "investment" rows show investment
 * figures, and other rows show description, budget and pictures. Then it branches on the
 * adapter-wide type set through setype, which picks the status text and which action buttons are
 * visible. Because rows are recycled, views that only some branches change are reset before
 * branching. Button clicks post the item's task_id with the stored auth_token through
 * IURL.POSTData; the callbacks show the server's errmsg, open a payment screen, remove the row, or
 * post an EventBus string.
 */
package com.zalvilia.zhuanhu.newdemand.demanddetail.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.Constant;
import com.zalvilia.zhuanhu.Common.IURL;
import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.Common.MyCallback;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.MyDialog;
import com.zalvilia.zhuanhu.view.MyGridView;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.activity.SureSomeoneActivity;
import com.zalvilia.zhuanhu.activity.task.InvestmentDetilsActivity;
import com.zalvilia.zhuanhu.adapter.BaseListAdapter;
import com.zalvilia.zhuanhu.adapter.PictureDetailAdapter;
import com.zalvilia.zhuanhu.entity.NeedTableEntity;
import com.zalvilia.zhuanhu.entity.TaskPayData;
import com.zalvilia.zhuanhu.utils.ActivityUtils;
import com.zalvilia.zhuanhu.utils.DialogUtils;
import com.zalvilia.zhuanhu.utils.ImageLoaderUtils;
import com.zalvilia.zhuanhu.weight.RoundedImage.RoundedImageView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each row is bound from one NeedTableEntity. The type field must be set through setype before the
 * list is first drawn, because getView calls type.equals without a null check.
 */
public class MyPublishTaskAdapter extends BaseListAdapter<NeedTableEntity> {
	private boolean isshow = false;

	/**
	 * Holds the most recently shown password dialog, so that its confirm listener, created before
	 * the dialog exists, can dismiss it. Opening a second dialog before the first is confirmed
	 * replaces the reference.
	 */
	private MyDialog mMyDialog;

	/**
	 * Written at the start of each getView for the row being bound and read later in the same
	 * call. In the two trust modes it must be non-null for investment rows, since it is compared
	 * with equals. A value of "1" selects the already-paid texts.
	 */
	private String mPayState;

	public MyPublishTaskAdapter(Context context, List<NeedTableEntity> list) {
		super(context, list);

	}

	/**
	 * List mode compared with "pending_trust", "pending_win" and "canYu_pending_trust" in getView,
	 * and with "pending_mark" in the give-up click.
	 */
	private String type;

	/**
	 * Sets the mode for all rows at once. Call notifyDataSetChanged afterwards if rows are already
	 * shown, since bound rows are not redrawn by this setter.
	 */
	public void setype(String type) {
		this.type = type;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;

		// Reuses the holder stored in a recycled row's tag, so view lookups and the injector run
		// only when a row is first inflated.
		if (convertView == null) {
			// Passing parent with false applies the parent's layout params without attaching the
			// row, which ListView requires because it adds rows itself.
			convertView = LayoutInflater.from(mContext)
					.inflate(R.layout.adapter_mypublish_task, parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

	
		// mitem holds the task_detail part. Investment rows read most of their text from the outer
		// entity, while other rows read everything from mitem.
		NeedTableEntity mNeedTableEntity = getItem(position);
		final NeedTableEntity.TaskDetail mitem = mNeedTableEntity.getTask_detail();
		mPayState = mNeedTableEntity.getPay_state();
		// These defaults undo the pending_win state 6 look, the only case that shows numLayout
		// colours as a red delete button, in case this recycled row last showed such an item.
		viewHolder.numLayout.setVisibility(View.GONE);
		viewHolder.taskBiderCount.setBackgroundColor(mContext.getResources()
				.getColor(R.color.transparent));
		viewHolder.taskBiderCount.setTextColor(mContext.getResources()
				.getColor(R.color.txtcolor));
		// Investment rows overwrite this with the outer entity's bidder count, so this value
		// remains only for other task types. getTask_type must be non-null, since it is compared
		// with equals.
		viewHolder.taskCommentCount.setText(mitem.getTask_bider_count() + "人参与竞标");
		if (mNeedTableEntity.getTask_type().equals("investment")) {
			ImageLoaderUtils.displaysHead(mContext, viewHolder.memberAvatar,
					mNeedTableEntity.getMember_avatar());
			viewHolder.memberCityName
					.setText(mNeedTableEntity.getMember_areainfo());
			viewHolder.taskTime.setText(Constant.timeLongConvert(mNeedTableEntity
					.getTask_time()));
			viewHolder.memberNickname
					.setText(mNeedTableEntity.getMember_nickname());
			viewHolder.needLaytout.setVisibility(View.GONE);
			viewHolder.investmentLayout.setVisibility(View.VISIBLE);
			viewHolder.investment1.setVisibility(View.VISIBLE);
			viewHolder.frameLayout.setVisibility(View.VISIBLE);
			viewHolder.investment.setVisibility(View.VISIBLE);
			viewHolder.taskServiceFeeAmount.setText(mitem
					.getInvestment_type_commission_amount());
			viewHolder.investmentTypeInvestmentAmount.setText(mitem
					.getInvestment_type_investment_amount());
			viewHolder.investmentTypeYearReturnRate.setText(mitem
					.getInvestment_type_year_return_rate());
			viewHolder.investmentTermName.setText(mitem
					.getInvestment_term_name());
			
			// The span greys the first 7 characters of the bail amount text. setSpan needs the
			// string to have at least 7 characters or it throws IndexOutOfBoundsException.
			// SPAN_EXCLUSIVE_INCLUSIVE also greys text later inserted at the span's end.
			SpannableStringBuilder style = new SpannableStringBuilder(mitem
					.getInvestment_type_bail_amount());
			style.setSpan(new ForegroundColorSpan(Color.parseColor("#7a7a7a")),
					0, 7, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			viewHolder.investmentTypeBailAmount.setText(style);
			viewHolder.taskBiderCount.setText("竞标期限：" + mitem.getTask_expire_days());
			viewHolder.taskCommentCount.setText(mNeedTableEntity
					.getTask_bider_count()
					+ "人参与竞标");

		} else {
			// Caps the description at three lines with a trailing ellipsis so long text does not
			// stretch the row.
			viewHolder.taskDetail.setMaxLines(3);
			viewHolder.taskDetail.setEllipsize(TextUtils.TruncateAt.END);

			
			
			viewHolder.taskArea.setText(mitem.getTask_area());
			
			
			
			viewHolder.investmentTermName.setText(mitem.getTc_name());
			
			ImageLoaderUtils.displaysHead(mContext, viewHolder.memberAvatar,
					mitem.getMember_avatar());
			viewHolder.memberCityName.setText(mitem.getMember_areainfo());
			viewHolder.taskTime.setText(Constant.timeLongConvert(mitem.getTask_time()));
			viewHolder.memberNickname.setText(mitem.getMember_nickname());
			viewHolder.frameLayout.setVisibility(View.GONE);
			viewHolder.investment.setVisibility(View.GONE);
			viewHolder.investment1.setVisibility(View.GONE);
			viewHolder.investmentLayout.setVisibility(View.GONE);
			viewHolder.needLaytout.setVisibility(View.VISIBLE);
			viewHolder.taskDetail.setText(mitem.getTask_detail());
			viewHolder.taskBiderCount.setText(mitem.getTask_bider_count()
					+ "人接单");
			viewHolder.taskBudget.setText(mitem.getTask_budget());
			// A null or empty image list hides the grid. Otherwise a new PictureDetailAdapter is
			// built for this row on every bind.
			if (mitem.getImages() == null || mitem.getImages().size() == 0) {
				viewHolder.gridView.setVisibility(View.GONE);
			} else {
				PictureDetailAdapter mPictureAdapter = new PictureDetailAdapter(
						mContext, mitem.getImages());
				mPictureAdapter.setimageviewpading(25, 3);
				viewHolder.gridView.setAdapter(mPictureAdapter);
				viewHolder.gridView.setVisibility(View.VISIBLE);
			}
		}

		// Only pending_trust investment rows with pay state "1" show refund, so it is hidden first
		// for recycled rows.
		viewHolder.mRefund.setVisibility(View.GONE);
		// In pending_trust mode the bid-count area gives way to the trust area. Paid investment
		// rows show the waiting text and the refund button. All other rows restore the layout's
		// description and offer the pay and unpublish buttons.
		if (type.equals("pending_trust")) {
			viewHolder.taskLayout.setVisibility(View.GONE);
			viewHolder.canyutuoLayout.setVisibility(View.VISIBLE);
			viewHolder.lookProgress.setVisibility(View.VISIBLE);
			viewHolder.line.setVisibility(View.GONE);
			if (mNeedTableEntity.getTask_type().equals("investment")) {
				if (mPayState.equals("1")) {
					viewHolder.miaoshu.setText("已托管服务费,等待中标人托管保证金:");
					viewHolder.goCollocation.setText("等待中标人托管保证金");
					viewHolder.goCollocation.setVisibility(View.GONE);
					viewHolder.unPublish.setVisibility(View.GONE);
					viewHolder.mRefund.setVisibility(View.VISIBLE);
				} else {
					// miaoshuDefault is the text the layout gave this view before any bind, so
					// restoring it undoes the waiting text left by an earlier paid row.
					viewHolder.miaoshu.setText(viewHolder.miaoshuDefault);
					viewHolder.goCollocation.setVisibility(View.VISIBLE);
					viewHolder.goCollocation.setText("去托管服务费");
					viewHolder.unPublish.setVisibility(View.VISIBLE);
				}
			} else {
				viewHolder.miaoshu.setText(viewHolder.miaoshuDefault);
				viewHolder.goCollocation.setText("去托管服务费");
				viewHolder.goCollocation.setVisibility(View.VISIBLE);
				viewHolder.unPublish.setVisibility(View.VISIBLE);
			}
		}
		// Disabling stops taps on the count from firing its click listener, except in state 6
		// below, which re-enables it as a delete button that calls romoveTaskBid.
		if (type.equals("pending_win")) {
			viewHolder.taskBiderCount.setEnabled(false);

			// States 2 to 5 all show the not-won label, the dingbiao badge and the delete button.
			// State 1 shows only a waiting label in toolbar colour. State 6 shows the liubiao
			// badge and turns the count into the delete button.
			switch (mNeedTableEntity.getTask_state()) {
			case 1:
				viewHolder.mdelete.setVisibility(View.GONE);
				viewHolder.taskState.setVisibility(View.GONE);
				viewHolder.taskBiderCount.setText("等待确定中标人");
				viewHolder.taskBiderCount.setTextColor(mContext.getResources()
						.getColor(R.color.main_toolbar));

				break;
			case 2:
				viewHolder.taskState.setVisibility(View.VISIBLE);
				viewHolder.mdelete.setVisibility(View.VISIBLE);
				viewHolder.taskBiderCount.setText("未中标");
				viewHolder.taskState.setImageResource(R.drawable.dingbiao);
				break;
			case 3:
				viewHolder.taskState.setVisibility(View.VISIBLE);
				viewHolder.mdelete.setVisibility(View.VISIBLE);
				viewHolder.taskBiderCount.setText("未中标");
				viewHolder.taskState.setImageResource(R.drawable.dingbiao);
				break;
			case 4:
				viewHolder.taskState.setVisibility(View.VISIBLE);
				viewHolder.mdelete.setVisibility(View.VISIBLE);
				viewHolder.taskBiderCount.setText("未中标");
				viewHolder.taskState.setImageResource(R.drawable.dingbiao);
				break;
			case 5:
				viewHolder.taskState.setVisibility(View.VISIBLE);
				viewHolder.mdelete.setVisibility(View.VISIBLE);
				viewHolder.taskBiderCount.setText("未中标");
				viewHolder.taskState.setImageResource(R.drawable.dingbiao);

				break;
			case 6:
				viewHolder.taskBiderCount.setBackgroundColor(mContext
						.getResources().getColor(R.color.red));
				viewHolder.taskBiderCount.setTextColor(mContext.getResources()
						.getColor(R.color.white));
				viewHolder.taskBiderCount.setEnabled(true);
				viewHolder.taskState.setVisibility(View.VISIBLE);
				viewHolder.mdelete.setVisibility(View.GONE);
				viewHolder.taskState.setImageResource(R.drawable.liubiao);
				viewHolder.taskBiderCount.setText("删除");
				break;
			}

			// numLayout was hidden at the top of getView, and only this mode shows it. The confirm
			// and give-up buttons stay hidden here.
			viewHolder.numLayout.setVisibility(View.VISIBLE);
			viewHolder.btnSure.setVisibility(View.GONE);
			viewHolder.btnGiveup.setVisibility(View.GONE);

			// Anonymous tasks replace the avatar and nickname bound above with a default image and
			// the nick_name string, the same as hitename does.
			if (mitem.getIs_anonymous()) {
				String nike = mContext.getResources().getString(
						R.string.nick_name);
				ImageLoaderUtils.displays(mContext, viewHolder.memberAvatar);
				viewHolder.memberNickname.setText(nike);
			}
		} else if (type.equals("canYu_pending_trust")) {
			viewHolder.unPublish.setVisibility(View.GONE);
			viewHolder.lookProgress.setVisibility(View.VISIBLE);
			hitename(mitem, viewHolder);
			viewHolder.taskLayout.setVisibility(View.GONE);
			viewHolder.canyutuoLayout.setVisibility(View.VISIBLE);
			if (mNeedTableEntity.getTask_type().equals("investment")) {
				if (mPayState.equals("1")) {
					viewHolder.goCollocation.setTextColor(mContext
							.getResources().getColor(R.color.white));
					viewHolder.goCollocation.setBackgroundColor(mContext
							.getResources().getColor(R.color.main_toolbar));
					viewHolder.goCollocation.setText("去托管保证金");
					viewHolder.goCollocation.setEnabled(true);
					viewHolder.miaoshu.setText("雇主已托管服务费,请尽快前往保证金:");
				} else {
					viewHolder.goCollocation.setTextColor(mContext
							.getResources().getColor(R.color.white));
					viewHolder.goCollocation.setBackgroundColor(mContext
							.getResources().getColor(R.color.main_toolbar));
					viewHolder.goCollocation.setEnabled(false);
					viewHolder.goCollocation.setText("等待发布人支付托管服务费");
					viewHolder.miaoshu.setText("已确定中标人，等待发布人支付服务费");
				}
			} else {
				hitename(mitem, viewHolder);
				viewHolder.miaoshu.setText("已确定中标人，等待发布人支付服务费");
				viewHolder.goCollocation.setText("等待发布人支付托管服务费");
				viewHolder.goCollocation.setTextColor(mContext.getResources()
						.getColor(R.color.font50));
				viewHolder.goCollocation.setBackgroundColor(mContext
						.getResources().getColor(R.color.transparent));
				viewHolder.goCollocation.setEnabled(false);
			}
		}

		// Every listener is re-created on each bind so it carries this row's position. Handlers
		// call getItem(position) at click time, so they act on whatever item stands at that index
		// when tapped.
		viewHolder.taskBiderCount.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				romoveTaskBid(position);
			}
		});

		viewHolder.mdelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				romoveTaskBid(position);

			}
		});

		viewHolder.btnGiveup.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only pending_mark mode acts here. The confirm listener of the DialogUtils dialog
				// posts the same quit request as unPublish, and QuitCallBack handles the reply.
				if (type.equals("pending_mark")) {
					mMyDialog = DialogUtils.showEnterPwdDialog(mContext,
							new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// mMyDialog is assigned when showEnterPwdDialog returns, on
									// the UI thread, before any click on the dialog can be
									// delivered.
									mMyDialog.dismiss();
									String auth_token = SPUtils.get(
											mContext, "auth_token", "")
											.toString();
									String url = IURL.getInstance().Quit(
											auth_token);
									NeedTableEntity mNeedTableEntity = getItem(position);
									HashMap<String, String> map = new HashMap<String, String>();
									map.put("task_id", mNeedTableEntity
											.getTask_id());
									IURL.getInstance().POSTData(
											mContext,
											url,
											map,
											new MyCallback(mContext,
													QuitCallBack, true));
								}
							});
				}
			}
		});

		viewHolder.lookProgress.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NeedTableEntity mNeedTableEntity = getItem(position);
				String taskId = mNeedTableEntity.getTask_id();
				ActivityUtils.startProgressActivity(mContext, taskId);
			}
		});

		viewHolder.unPublish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mMyDialog = DialogUtils.showEnterPwdDialog(mContext,
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								mMyDialog.dismiss();

								String auth_token = SPUtils.get(mContext,
										"auth_token", "").toString();
								String url = IURL.getInstance().Quit(auth_token);
								NeedTableEntity mNeedTableEntity = getItem(position);
								HashMap<String, String> map = new HashMap<String, String>();
								map.put("task_id", mNeedTableEntity.getTask_id());
								IURL.getInstance().POSTData(mContext, url, map,
										new MyCallback(mContext, QuitCallBack,
												true));
							}
						});
			}
		});

		// Opens SureSomeoneActivity with the row's task_id as the "task_id" extra. The button is
		// hidden in pending_win mode.
		viewHolder.btnSure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, SureSomeoneActivity.class);
				intent.putExtra("task_id", getItem(position).getTask_id());
				mContext.startActivity(intent);

			}
		});

		viewHolder.goCollocation
				.setOnClickListener(new View.OnClickListener() {
					// Holds the amount field of the last dialog opened from this listener, so the
					// submit listener can read it.
					public EditText txthite;

					@Override
					public void onClick(View v) {
						final NeedTableEntity mNeedTableEntity = getItem(position);
						// Investment rows skip the amount dialog. In canYu_pending_trust mode they
						// request the deposit payment. Otherwise they request the trust payment
						// with an empty amount, which leaves pay_amount out of the request.
						if (mNeedTableEntity.getTask_type()
								.equals("investment")) {
							if (type.equals("canYu_pending_trust")) {
								paycashDeposit(mNeedTableEntity.getTask_id());
							} else {
								goNeedCollocation(mNeedTableEntity.getTask_id(),
										"");
							}
						} else {
							// Other task types first ask for an amount in a non-cancelable dialog.
							// Clearing the two window flags and requesting visible soft input lets
							// the keyboard open for the EditText inside the custom content view.
							View layout = LayoutInflater.from(mContext)
									.inflate(R.layout.dialog_baozhengjin, null);
							final Dialog dialog = new AlertDialog.Builder(
									mContext).create();
							dialog.show();
							final Window mWindow = dialog.getWindow();
							mWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
									| WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
							mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

							dialog.setCancelable(false);
							mWindow.setContentView(layout);
							android.view.WindowManager.LayoutParams lp = mWindow
									.getAttributes();
							// Three quarters of Constant.SCREEN_WITH; for example, 1080 gives
							// (int) 810.0 = 810 pixels.
							lp.width = (int) (Constant.SCREEN_WITH * 0.75); // 设置宽度
							mWindow.setAttributes(lp);

							txthite = (EditText) layout
									.findViewById(R.id.mouey);

							TextPaint tp = txthite.getPaint();
							tp.setFakeBoldText(true);

							layout.findViewById(R.id.cancel_btn)
									.setOnClickListener(
											new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													dialog.dismiss();
												}
											});
							layout.findViewById(R.id.submit_btn)
									.setOnClickListener(
											new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													// An empty or all-space entry leaves the dialog open
													// and sends nothing. Otherwise the trimmed text goes
													// out as pay_amount and the dialog closes. The text
													// is not checked as a number here.
													String strIdnumText = txthite
															.getText()
															.toString()
															.trim();
													if (strIdnumText.isEmpty()) {
													} else {
														goNeedCollocation(
																mNeedTableEntity
																		.getTask_id(),
																strIdnumText);
														dialog.dismiss();
													}
												}
											});
						}
					}
				});

		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NeedTableEntity mNeedTableEntity = getItem(position);

				// This local type is the task type, not the mode field. Investment tasks open
				// InvestmentDetilsActivity with a "taskid" extra; all others go through
				// ActivityUtils.startNeedDetailActiity.
				String type = mNeedTableEntity.getTask_type();
				String taskId = mNeedTableEntity.getTask_id();
				if ("investment".equals(type)) {

					Intent intent = new Intent(mContext,
							InvestmentDetilsActivity.class);
					intent.putExtra("taskid", taskId);
					mContext.startActivity(intent);
				} else {
					ActivityUtils.startNeedDetailActiity(mContext, taskId);
				}
			}
		});

		// After the dialog's confirm, posts task_id to paybackUrl. Errcode 200 posts the same
		// EventBus string as QuitCallBack, and errmsg is shown whatever the code. A missing key
		// throws JSONException, which is only printed.
		viewHolder.mRefund.setOnClickListener(new View.OnClickListener() {
			public MyDialog mDailog;

			@Override
			public void onClick(View v) {
				mDailog = DialogUtils.showEnterPwdtuiDialog(mContext,
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								mDailog.dismiss();
								MyCallback.Myback CallBack = new MyCallback.Myback() {
									@Override
									public void execute(JSONObject jsonObject) {
										L.i("jsonObject=" + jsonObject);
										if (jsonObject == null) {
										} else {
											try {
												if (jsonObject.getInt("errcode") == 200) {
													EventBus.getDefault().post(
															"待定标完成");
												}
												String errmsg = jsonObject
														.getString("errmsg");

												T.showShort(mContext,
														errmsg);
											} catch (JSONException e) {
												e.printStackTrace();
											}
										}
									}
								};
								String token = SPUtils.get(mContext,
										"auth_token", "").toString();
								NeedTableEntity mNeedTableEntity = getItem(position);
								String url = IURL.getInstance()
										.paybackUrl(token);
								HashMap<String, String> map = new HashMap<String, String>();
								map.put("task_id",
										mNeedTableEntity.getTask_id());
								IURL.getInstance().POSTData(mContext, url, map,
										new MyCallback(mContext, CallBack, true));
							}
						});
			}
		});

		return convertView;
	}

	/**
	 * With bidwin 0 it shows the same not-won label, dingbiao badge and delete button as states 2
	 * to 5 in getView. Any other value changes nothing.
	 */
	public void getisMedingbiao(ViewHolder viewHolder, int bidwin) {
		if (bidwin == 0) {
			viewHolder.taskState.setVisibility(View.VISIBLE);
			viewHolder.mdelete.setVisibility(View.VISIBLE);
			viewHolder.taskBiderCount.setText("未中标");

			viewHolder.taskState.setImageResource(R.drawable.dingbiao);
		}
	}

	/**
	 * Deletes the bid on the server. When errcode is 200 it removes the task that stood at index
	 * pos when the delete was tapped, wherever it stands by then.
	 */
	public void romoveTaskBid(final int pos) {
		final NeedTableEntity removedEntity = getItem(pos);
		MyCallback.Myback roverCallBack = new MyCallback.Myback() {
			@Override
			public void execute(JSONObject jsonObject) {
				if (jsonObject == null) {
				} else {
					L.i("QuitCallBack" + jsonObject);
					try {
						// Errcode is compared as text, so both a numeric 200 and the string "200"
						// count as success. A missing errcode or errmsg throws JSONException,
						// which is printed, and the list stays unchanged.
						String data = jsonObject.get("errcode").toString();
						String errmsg = jsonObject.get("errmsg").toString();
						if (data.equals("200")) {
							// List.remove(Object) drops the first element equal to the captured
							// entity, by identity unless NeedTableEntity overrides equals.
							getData().remove(removedEntity);
							// Rebinding the visible rows gives their listeners the shifted
							// positions after the removal.
							notifyDataSetChanged();
							T.showShort(mContext, errmsg);

						} else {
							T.showShort(mContext, errmsg);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
			}
		};

		String auth_token = SPUtils.get(mContext, "auth_token", "").toString();
		String url = IURL.getInstance().deleteTaskBid(auth_token);
		final NeedTableEntity mNeedTableEntity = getItem(pos);
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("task_id", mNeedTableEntity.getTask_id());
		IURL.getInstance().POSTData(mContext, url, map,
				new MyCallback(mContext, roverCallBack, true));
	}

	// 交定金页面
	private void paycashDeposit(String task_id) {
		// On errcode 200 the data field is parsed with Gson into TaskPayData and the pay screen
		// opens. mContext must be an Activity or the cast throws ClassCastException. Other codes
		// only show errmsg.
		MyCallback.Myback CallBack = new MyCallback.Myback() {
			@Override
			public void execute(JSONObject jsonObject) {
				L.i("paycashDeposit" + jsonObject);
				if (jsonObject == null) {
				} else {
					try {
						if (jsonObject.getInt("errcode") == 200) {
							String Jsondata = jsonObject.getString("data");
							Gson mGson = new Gson();
							TaskPayData mTaskPayData = mGson.fromJson(Jsondata,
									TaskPayData.class);
							ActivityUtils.startPaysActivity((Activity) mContext,
									"托管保证金", mTaskPayData);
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
		String url = IURL.getInstance().depositUrl(
				SPUtils.get(mContext, "auth_token", "").toString());
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("task_id", task_id);
		IURL.getInstance().POSTData(mContext, url, map,
				new MyCallback(mContext, CallBack, true));
	}

	// 去托管页面
	private void goNeedCollocation(String task_id, String amount) {
		// Same handling as paycashDeposit, but the request goes to needGuanUrl and the pay screen
		// gets a different title.
		MyCallback.Myback CallBack = new MyCallback.Myback() {
			@Override
			public void execute(JSONObject jsonObject) {
				L.i("tuoguan" + jsonObject);
				if (jsonObject == null) {
				} else {
					try {
						if (jsonObject.getInt("errcode") == 200) {
							String Jsondata = jsonObject.getString("data");
							Gson mGson = new Gson();
							TaskPayData mTaskPayData = mGson.fromJson(Jsondata,
									TaskPayData.class);
							ActivityUtils.startPaysActivity((Activity) mContext,
									"保证金", mTaskPayData);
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
		String url = IURL.getInstance().needGuanUrl(
				SPUtils.get(mContext, "auth_token", "").toString());
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("task_id", task_id);

		// pay_amount is sent only when an amount was typed. amount must be non-null, and the
		// investment path passes an empty string, so its request carries task_id alone.
		if (!amount.isEmpty()) {
			map.put("pay_amount", amount);
		}
		IURL.getInstance().POSTData(mContext, url, map,
				new MyCallback(mContext, CallBack, true));
	}

	/**
	 * Overwrites the avatar and nickname only for anonymous tasks. Other rows keep what getView
	 * bound earlier.
	 */
	public void hitename(NeedTableEntity.TaskDetail mitem, ViewHolder viewHolder) {
		// 是否匿名
		if (mitem.getIs_anonymous()) {
			String nike = mContext.getResources()
					.getString(R.string.nick_name);
			ImageLoaderUtils.displays(mContext, viewHolder.memberAvatar);
			viewHolder.memberNickname.setText(nike);
		}

	}

	static class ViewHolder {
		@InjectView(R.id.member_avatar)
		RoundedImageView memberAvatar;
		@InjectView(R.id.member_nickname)
		TextView memberNickname;
		@InjectView(R.id.member_city_name)
		TextView memberCityName;
		@InjectView(R.id.refund)
		TextView mRefund;
		@InjectView(R.id.delete)
		TextView mdelete;
		@InjectView(R.id.task_time)
		TextView taskTime;
		@InjectView(R.id.txt_time)
		TextView txtTime;
		@InjectView(R.id.task_detail)
		TextView taskDetail;
		@InjectView(R.id.task_budget)
		TextView taskBudget;
		@InjectView(R.id.linetwo)
		View line;
		@InjectView(R.id.task_layout)
		RelativeLayout taskLayout;
		@InjectView(R.id.btn_sure)
		TextView btnSure;
		@InjectView(R.id.btn_giveup)
		TextView btnGiveup;
		@InjectView(R.id.task_comment_count)
		TextView taskCommentCount;
		@InjectView(R.id.investment)
		LinearLayout investment;
		@InjectView(R.id.investment_detil)
		LinearLayout investmentDetil;
		@InjectView(R.id.investment_term_name)
		TextView investmentTermName;
		@InjectView(R.id.investment_type_year_return_rate)
		TextView investmentTypeYearReturnRate;
		@InjectView(R.id.investment_type_investment_amount)
		TextView investmentTypeInvestmentAmount;
		@InjectView(R.id.investment_type_bail_amount)
		TextView investmentTypeBailAmount;
		@InjectView(R.id.task_service_fee_amount)
		TextView taskServiceFeeAmount;
		@InjectView(R.id.investment1)
		LinearLayout investment1;
		@InjectView(R.id.bid_time_year)
		TextView bidTimeYear;
		@InjectView(R.id.bid_time_hour)
		TextView bidTimeHour;
		@InjectView(R.id.task_area)
		TextView taskArea;
		@InjectView(R.id.hite_layout)
		LinearLayout hiteLayout;
		@InjectView(R.id.canyutuo_layout)
		LinearLayout canyutuoLayout;
		@InjectView(R.id.go_Collocation)
		TextView goCollocation;
		@InjectView(R.id.unpublish)
		TextView unPublish;
		@InjectView(R.id.need_laytout)
		LinearLayout needLaytout;
		@InjectView(R.id.miaoshu)
		TextView miaoshu;
		@InjectView(R.id.look_progress)
		TextView lookProgress;
		@InjectView(R.id.frame_layout)
		FrameLayout frameLayout;
		@InjectView(R.id.detil)
		LinearLayout detil;
		@InjectView(R.id.task_bider_count)
		TextView taskBiderCount;
		@InjectView(R.id.num_layout)
		RelativeLayout numLayout;
		@InjectView(R.id.task_state)
		ImageView taskState;
		@InjectView(R.id.gridView)
		MyGridView gridView;
		@InjectView(R.id.investment_layout)
		LinearLayout investmentLayout;

		/**
		 * Captured right after injection, before any bind calls setText, so it keeps the layout's
		 * own text for later restores.
		 */
		CharSequence miaoshuDefault;

		ViewHolder(View view) {
			// Must come first, because miaoshu and the other fields stay null until the injector
			// fills them.
			ButterKnife.inject(this, view);
			miaoshuDefault = miaoshu.getText();
		}
	}

	/**
	 * Shared by the give-up and unpublish flows. It leaves the list unchanged: it shows errmsg
	 * and, on errcode 200, posts a plain String event on the default EventBus.
	 */
	MyCallback.Myback QuitCallBack = new MyCallback.Myback() {
		@Override
		public void execute(JSONObject jsonObject) {
			if (jsonObject == null) {

			} else {
				L.i("QuitCallBack" + jsonObject);
				try {
					String data = jsonObject.get("errcode").toString();

					String errmsg = jsonObject.get("errmsg").toString();
					if (data.equals("200")) {
						T.showShort(mContext, errmsg);
						EventBus.getDefault().post("待定标完成");
					} else {
						T.showShort(mContext, errmsg);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		}
	};

}
