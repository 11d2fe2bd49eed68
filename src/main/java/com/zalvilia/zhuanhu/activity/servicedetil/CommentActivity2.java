/*
 * Shows a member's comments in four tabs (all, good, middle, bad), selected through a segmented
 * radio group. Each tab is an AllCommentFragment2 that is created on first use, given member_id
 * and a type argument, and added into frag_content under the tag "1" to "4". Switching tabs hides
 * every existing fragment and shows or adds the chosen one in a single transaction. Fragments
 * report comment counts back through OnsetAllCommenNum, which rewrites the good, middle and bad
 * button labels.
 */
package com.zalvilia.zhuanhu.activity.servicedetil;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zalvilia.zhuanhu.Common.L;
import com.zalvilia.zhuanhu.R;
import com.zalvilia.zhuanhu.SystemBarTintManager;
import com.zalvilia.zhuanhu.activity.BaseActivity;
import com.zalvilia.zhuanhu.entity.AllCommentData1;
import com.zalvilia.zhuanhu.fragment.ServiceDetils.AllCommentFragment2;

import info.hoang8f.android.segmented.SegmentedGroup;

public class CommentActivity2 extends BaseActivity implements AllCommentFragment2.OnsetAllCommenListener {

	@InjectView(R.id.iv_back)
	ImageView ivBack;
	@InjectView(R.id.tv_title)
	TextView tvTitle;
	@InjectView(R.id.title_root)
	LinearLayout titleRoot;
	@InjectView(R.id.all_commen)
	RadioButton allCommen;
	@InjectView(R.id.good_commen)
	RadioButton goodCommen;
	@InjectView(R.id.middle_commen)
	RadioButton middleCommen;
	@InjectView(R.id.bad_commen)
	RadioButton badCommen;
	@InjectView(R.id.service_segmented)
	SegmentedGroup serviceSegmented;
	@InjectView(R.id.frag_content)
	FrameLayout fragContent;

	private FragmentManager mFragmentManager;
	/**
	 * Each reference stays null until its tab is first shown or the FragmentManager hands it back
	 * by tag.
	 */
	private AllCommentFragment2 mAllCommentFragment,mBadfragment, mMiddlefragment,mGoodfragment;
	private String member_id;
	private boolean iscenter;
	private String storeid = "", serveid = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment);
		ButterKnife.inject(this);

		setActionBar();
		RegisterControlsEvent();
		// This must be read before initView, because showFragment(1) copies member_id into the
		// first fragment's arguments. It is null if the intent has no such extra.
		member_id = getIntent().getStringExtra("member_id");

		initView();
	}

	private void initView() {
		tvTitle.setText("评价");
		mFragmentManager = getSupportFragmentManager();
		// Looking up by tag picks up fragments that were restored after the activity was
		// recreated, so showFragment shows them instead of adding a second copy under the same
		// tag.
		mAllCommentFragment = (AllCommentFragment2) mFragmentManager.findFragmentByTag("1");
		mGoodfragment = (AllCommentFragment2) mFragmentManager.findFragmentByTag("2");
		mMiddlefragment = (AllCommentFragment2) mFragmentManager.findFragmentByTag("3");
		mBadfragment = (AllCommentFragment2) mFragmentManager.findFragmentByTag("4");
		showFragment(1);
		// The group listener is already registered, so if this changes the checked button it runs
		// showFragment(1) again. The fragment is set by then, so that call only hides it and shows
		// it again.
		allCommen.setChecked(true);

	}

	private void RegisterControlsEvent() {
		ivBack.setOnClickListener(this);
		serviceSegmented.setOnCheckedChangeListener(mCheckedChange);
	}

	private void setActionBar() {
		SystemBarTintManager tintManager = new SystemBarTintManager(this);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setStatusBarTintResource(R.color.main_toolbar);
	}

	@Override
	protected void processClick(View view) {
		switch (view.getId()) {
		// The back arrow acts like the system back key.
		case R.id.iv_back:
			onBackPressed();
			break;

		default:
			break;
		}

	}

	RadioGroup.OnCheckedChangeListener mCheckedChange = new RadioGroup.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Maps each radio id to tab numbers 1 to 4, which match the fragment tags.
			switch (checkedId) {
			case R.id.all_commen:
				showFragment(1);
				break;
			case R.id.good_commen:
				showFragment(2);
				break;

			case R.id.middle_commen:
				showFragment(3);
				break;
			case R.id.bad_commen:
				showFragment(4);
				break;

			default:
				break;
			}
		}
	};

	/**
	 * fragment根据选择进行切换
	 */
	private void showFragment(int num) {
		// Any num outside 1 to 4 leaves every fragment hidden and shows none.
		FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
		hideFragments(mTransaction);
		switch (num) {
		case 1:
			if (mAllCommentFragment != null) {
				mTransaction.show(mAllCommentFragment);
			} else {
				mAllCommentFragment = new AllCommentFragment2();
				Bundle mBundle = new Bundle();
				mBundle.putString("member_id", member_id);
				// Only the type argument tells the tabs apart: empty for all, then "5", "3" and
				// "1" for the good, middle and bad tabs. The fragment interprets it.
				mBundle.putString("type", "");
				mAllCommentFragment.setArguments(mBundle);
				// The tag is num as a string, which is what initView looks up on recreation.
				mTransaction.add(R.id.frag_content, mAllCommentFragment, "1");
			}

			break;
		case 2:
			if (mGoodfragment != null) {
				mTransaction.show(mGoodfragment);
			} else {
				mGoodfragment = new AllCommentFragment2();
				Bundle mBundle = new Bundle();
				mBundle.putString("member_id", member_id);
				mBundle.putString("type", "5");
				mGoodfragment.setArguments(mBundle);
				mTransaction.add(R.id.frag_content, mGoodfragment, "2");
			}

			break;
		case 3:
			if (mMiddlefragment != null) {
				mTransaction.show(mMiddlefragment);
			} else {
				mMiddlefragment = new AllCommentFragment2();
				Bundle mBundle = new Bundle();
				mBundle.putString("member_id", member_id);
				mBundle.putString("type", "3");
				mMiddlefragment.setArguments(mBundle);
				mTransaction.add(R.id.frag_content, mMiddlefragment, "3");
			}
			break;
		case 4:
			if (mBadfragment != null) {
				mTransaction.show(mBadfragment);
			} else {
				mBadfragment = new AllCommentFragment2();
				Bundle mBundle = new Bundle();
				mBundle.putString("type", "1");
				mBundle.putString("member_id", member_id);
				mBadfragment.setArguments(mBundle);
				mTransaction.add(R.id.frag_content, mBadfragment, "4");
			}
			break;
		default:
			break;
		}
		// One commit applies the hides and the show or add together, so only the chosen tab ends
		// up visible.
		mTransaction.commit();
	}

	/**
	 * 隐藏所有的fragment
	 */
	private void hideFragments(FragmentTransaction ft) {
		// Only fragments already created are hidden; null references are skipped.
		if (mAllCommentFragment != null) {
			ft.hide(mAllCommentFragment);
		}
		if (mGoodfragment != null) {
			ft.hide(mGoodfragment);
		}
		if (mMiddlefragment != null) {
			ft.hide(mMiddlefragment);
		}
		if (mBadfragment != null) {
			ft.hide(mBadfragment);
		}
		
	}

	/**
	 * 监听从全部评论传过来的数据
	 */
	@Override
	public void OnsetAllCommenNum(AllCommentData1 mAllComment) {
		// Each label is replaced only when the incoming value differs from it and does not contain
		// "null". For example, a good label of "12" becomes "15" when getGood() returns "15", but
		// keeps "12" when getGood() returns "null". The whole button text is replaced by the
		// value.
		String strgood = goodCommen.getText().toString();
		String strnormal = middleCommen.getText().toString();
		String strbadnum = badCommen.getText().toString();
		if (!strgood.equals(mAllComment.getGood())&&!mAllComment.getGood().contains("null")) {
			L.i("all="+mAllComment.getGood());
			goodCommen.setText(mAllComment.getGood());
		}
		if (!strnormal.equals(mAllComment.getNormal())&&!mAllComment.getNormal().contains("null")) {
			middleCommen.setText(mAllComment.getNormal());
		}
		if (!strbadnum.equals(mAllComment.getBad())&&!mAllComment.getBad().contains("null")) {
			badCommen.setText(mAllComment.getBad());
		}
	}

}
