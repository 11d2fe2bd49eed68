/*
 * Binds the views of the join-integrity screen into a JoinHonestActivity and attaches its click
 * handling. inject looks up each id in source through the ButterKnife finder, casts the view to
 * the field's widget type and stores it on target. Five of those views also get a listener that
 * forwards every click to target.onClick. reset undoes the binding by nulling the same 25 fields.
 * inject must run before the activity reads any of these fields.
 */
package com.zalvilia.zhuanhu.activity.shangjiaruzhu;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvilia.zhuanhu.R;

/**
 * Holds no state: both methods are static and act only on the target passed in.
 */
public class JoinHonestActivity$$ViewInjector
{
    /**
     * Each lookup passes a description that ButterKnife puts into its error when the id is absent
     * from source. A layout missing any of these ids therefore fails here, not later with a null
     * field.
     */
    public static void inject(ButterKnife.Finder finder, final JoinHonestActivity target, Object source)
    {
        // The view is kept in a local so it can both be cast into the field and be given a
        // listener. The description names both uses.
        View backView = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = ((ImageView)backView);
        // Every listener in this method forwards to the single target.onClick, which tells the
        // views apart by id. target is final so the anonymous classes can capture it.
        backView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                target.onClick(view);
            }
        });
        // Casts are checked only at run time. If the layout declares a different widget type for
        // an id, inject throws ClassCastException.
        target.tvTitle = ((TextView)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"));
        target.titleRoot = ((LinearLayout)finder.findRequiredView(source, R.id.title_root, "field 'titleRoot'"));
        View honestView = finder.findRequiredView(source, R.id.iv_honest, "field 'ivHonest' and method 'onClick'");
        target.ivHonest = ((ImageView)honestView);
        honestView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                target.onClick(view);
            }
        });
        target.ivComplete = ((ImageView)finder.findRequiredView(source, R.id.iv_complete, "field 'ivComplete'"));
        target.tvContnet1 = ((TextView)finder.findRequiredView(source, R.id.tv_contnet1, "field 'tvContnet1'"));
        // The five btJoin fields are RadioButtons. The activity's own listeners, set in its
        // onCreate, handle their taps.
        target.btJoin1 = ((RadioButton)finder.findRequiredView(source, R.id.bt_join1, "field 'btJoin1'"));
        View wanchengView = finder.findRequiredView(source, R.id.ll_wancheng, "field 'llWancheng' and method 'onClick'");
        target.llWancheng = ((LinearLayout)wanchengView);
        wanchengView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                target.onClick(view);
            }
        });
        target.ivMaintain = ((ImageView)finder.findRequiredView(source, R.id.iv_maintain, "field 'ivMaintain'"));
        target.tvContent2 = ((TextView)finder.findRequiredView(source, R.id.tv_content2, "field 'tvContent2'"));
        target.btJoin2 = ((RadioButton)finder.findRequiredView(source, R.id.bt_join2, "field 'btJoin2'"));
        View weihuView = finder.findRequiredView(source, R.id.ll_weihu, "field 'llWeihu' and method 'onClick'");
        target.llWeihu = ((LinearLayout)weihuView);
        weihuView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                target.onClick(view);
            }
        });
        target.ivYuanze = ((ImageView)finder.findRequiredView(source, R.id.iv_yuanze, "field 'ivYuanze'"));
        target.tvContnet3 = ((TextView)finder.findRequiredView(source, R.id.tv_contnet3, "field 'tvContnet3'"));
        target.btJoin3 = ((RadioButton)finder.findRequiredView(source, R.id.bt_join3, "field 'btJoin3'"));
        // llYuanze, llYuanma and llNotjion get fields only. Unlike llWancheng and llWeihu, they
        // get no listener.
        target.llYuanze = ((LinearLayout)finder.findRequiredView(source, R.id.ll_yuanze, "field 'llYuanze'"));
        target.ivYuanma = ((ImageView)finder.findRequiredView(source, R.id.iv_yuanma, "field 'ivYuanma'"));
        target.tvContent4 = ((TextView)finder.findRequiredView(source, R.id.tv_content4, "field 'tvContent4'"));
        target.btJoin4 = ((RadioButton)finder.findRequiredView(source, R.id.bt_join4, "field 'btJoin4'"));
        target.llYuanma = ((LinearLayout)finder.findRequiredView(source, R.id.ll_yuanma, "field 'llYuanma'"));
        target.ivNotjoin = ((ImageView)finder.findRequiredView(source, R.id.iv_notjoin, "field 'ivNotjoin'"));
        target.tvContent5 = ((TextView)finder.findRequiredView(source, R.id.tv_content5, "field 'tvContent5'"));
        target.btJoin5 = ((RadioButton)finder.findRequiredView(source, R.id.bt_join5, "field 'btJoin5'"));
        target.llNotjion = ((LinearLayout)finder.findRequiredView(source, R.id.ll_notjion, "field 'llNotjion'"));
        // This is the last lookup. All 25 fields are set once it returns.
        View commitView = finder.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onClick'");
        target.btCommit = ((Button)commitView);
        commitView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                target.onClick(view);
            }
        });
    }

    /**
     * Nulls all 25 fields set by inject, so the activity must not read them again until inject
     * runs. Listeners already attached to the views are not removed.
     */
    public static void reset(JoinHonestActivity target)
    {
        target.ivBack = null;
        target.tvTitle = null;
        target.titleRoot = null;
        target.ivHonest = null;
        target.ivComplete = null;
        target.tvContnet1 = null;
        target.btJoin1 = null;
        target.llWancheng = null;
        target.ivMaintain = null;
        target.tvContent2 = null;
        target.btJoin2 = null;
        target.llWeihu = null;
        target.ivYuanze = null;
        target.tvContnet3 = null;
        target.btJoin3 = null;
        target.llYuanze = null;
        target.ivYuanma = null;
        target.tvContent4 = null;
        target.btJoin4 = null;
        target.llYuanma = null;
        target.ivNotjoin = null;
        target.tvContent5 = null;
        target.btJoin5 = null;
        target.llNotjion = null;
        target.btCommit = null;
    }
}
