/*
 * Static helpers that build an Intent for one screen, attach extras under fixed keys, and start it
 * from the given Activity or Context. Helpers that use startActivityForResult pick a request code
 * that the caller must match in onActivityResult. The codes are 4113 for login and messages, 20
 * for the small need type picker, 0x101 for the article detail and 0x10 for the remaining fixed
 * cases. Some helpers first check login and seller state kept in SPUtils. startNeedDetail only
 * builds the Intent and leaves starting it to the caller.
 */
package com.zalvilia.zhuanhu.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.zalvilia.zhuanhu.Common.Constant;
import com.zalvilia.zhuanhu.Common.SPUtils;
import com.zalvilia.zhuanhu.Common.T;
import com.zalvilia.zhuanhu.activity.LoginActivity;
import com.zalvilia.zhuanhu.activity.MeYouliaoActivity;
import com.zalvilia.zhuanhu.activity.PayActivity;
import com.zalvilia.zhuanhu.activity.PaySuccessActivity;
import com.zalvilia.zhuanhu.activity.ProgressActivity;
import com.zalvilia.zhuanhu.activity.main.MainBannerActivity;
import com.zalvilia.zhuanhu.activity.main.MessageActivity;
import com.zalvilia.zhuanhu.activity.main.PersonDetilActivity;
import com.zalvilia.zhuanhu.activity.main.ProductDetilsActivity;
import com.zalvilia.zhuanhu.activity.main.SearchActivity;
import com.zalvilia.zhuanhu.activity.main.YouliaoCommentActivity;
import com.zalvilia.zhuanhu.activity.main.YouliaodetilActivity;
import com.zalvilia.zhuanhu.activity.publishtask.PublishNeedActivity;
import com.zalvilia.zhuanhu.activity.publishtask.PublishServiecsActivity;
import com.zalvilia.zhuanhu.activity.publishtask.SurveyActivity;
import com.zalvilia.zhuanhu.activity.servicedetil.CommentActivity;
import com.zalvilia.zhuanhu.activity.servicedetil.CommentActivity1;
import com.zalvilia.zhuanhu.activity.servicedetil.TransactionDetilsActivity;
import com.zalvilia.zhuanhu.activity.task.PhotoActivity;
import com.zalvilia.zhuanhu.bean.Picture;
import com.zalvilia.zhuanhu.newdemand.demanddetail.NeedDetailActivity;
import com.zalvilia.zhuanhu.newdemand.demanddetail.NeedTypeSmallActivity;

import java.io.Serializable;
import java.util.ArrayList;

public class ActivityUtils {
    /**
     * Request code used by startNeedTypeSmall.
     */
    public static final int REQUEST_SLECT =20;
    /**
     * JUMP_PARAME and JUMP_PARAMES are extra keys for the receiving screens. startPaysActivity and
     * startNeedTypeSmall write the same strings as literals, so renaming a constant here does not
     * change those keys.
     */
    public static final String JUMP_PARAME = "jump_parame";
    public static final String JUMP_PARAMES = "jump_parames";
    public static final String JUMP_MORE_PARAME = "jump_more_parames";
    /**
     * Opens cls and then finishes the caller, so back navigation from cls skips the calling
     * screen.
     */
    public static void startActivityAndFinish(Activity activity, Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * The Context is cast to Activity, so passing any other Context fails with ClassCastException.
     * The goback flag and request code 4113 go to the login screen and the caller's
     * onActivityResult.
     */
    public static void startLoginActivity(Context mContext) {
        Activity mActivity = (Activity) mContext;
        Intent intent = new Intent(mActivity, LoginActivity.class);
        intent.putExtra("goback", true);
        mActivity.startActivityForResult(intent, 4113);
    }
    /**
     * Takes an Activity but, unlike the login and message helpers, expects no result.
     */
    public static void startMainBannerActivity(Activity mContext,String banurl,String titele) {
        Intent intent = new Intent(mContext, MainBannerActivity.class);
        intent.putExtra("adv_url",banurl);
        intent.putExtra("adv_name",titele);
        mContext.startActivity(intent);
    }
    /**
     * Also casts to Activity, and uses the same request code 4113 as startLoginActivity. A caller
     * that starts both cannot tell their results apart by code.
     */
    public static void startMessageActivity(Context mContext,boolean ismain,String publisherid,String titele) {
        Activity mActivity = (Activity) mContext;
        Intent intent = new Intent(mActivity, MessageActivity.class);
        intent.putExtra("ismain",ismain);
        intent.putExtra("publisher_id",publisherid);
        intent.putExtra("title",titele);
        mActivity.startActivityForResult(intent, 4113);
    }

    public static void startPhotoActivity(Context mContext,int index, ArrayList<String> mlist) {
        Intent intent = new Intent(mContext, PhotoActivity.class);
        intent.putExtra("image_urls", mlist);
        intent.putExtra("image_index", index);
        mContext.startActivity(intent);
    }
    public static void startProgressActivity(Context mContext, String taskid) {
        Intent intent = new Intent(mContext, ProgressActivity.class);
        intent.putExtra(JUMP_PARAME, taskid);
        mContext.startActivity(intent);
    }
    /**
     * Only a logged-in user whose stored is_seller value is not "0" gets the publish screen,
     * started for result with code 0x10. A missing value reads as "" and so also passes. Example:
     * is_seller "1" opens the screen, "0" shows a short toast, and no login opens the login
     * screen.
     */
    public static void startPublishServieActivity(Activity activity) {
        if (Constant.isLogin(activity)) {
            if (!SPUtils.get(activity, "is_seller", "").toString().equals("0")) {
                startResultActivity(activity, PublishServiecsActivity.class);
            } else {
                T.showShort(activity, "你不是服务商");
            }
        } else {
            startLoginActivity(activity);
        }
    }
    /**
     * Started for result with 0x10, the code the pay and publish helpers also use.
     */
    public static void startSurveyActivity(Activity mContext, Picture mPicture) {
        Intent intent = new Intent(mContext, SurveyActivity.class);
        intent.putExtra("survey_obj", mPicture);
        mContext.startActivityForResult(intent, 0x10);
    }
    /**
     * 进入交易详情
     */
    public static void startTransactionActivity(Context mContext, String   storeid) {
        // Takes any Context, since startActivity needs no result.
        Intent intent = new Intent(mContext, TransactionDetilsActivity.class);
        intent.putExtra("store_id",storeid);
        mContext.startActivity(intent);
    }
    /**
     * 评价
     */
    public static void startvaluateActivity(Context mContext,String storeid,String serveid,boolean iscenter) {
        // startvaluateActivity1 below writes the same three keys but opens CommentActivity1, so
        // both screens get identical extras.
        Intent intent = new Intent(mContext, CommentActivity.class);
        intent.putExtra("isCenter",iscenter);
        intent.putExtra("store_id",storeid);
        intent.putExtra("serve_id",serveid);
        mContext.startActivity(intent);
    }
    public static void startvaluateActivity1(Context mContext,String storeid,String serveid,boolean iscenter) {
        Intent intent = new Intent(mContext, CommentActivity1.class);
        intent.putExtra("isCenter",iscenter);
        intent.putExtra("store_id",storeid);
        intent.putExtra("serve_id",serveid);
        mContext.startActivity(intent);
    }

    /**
     * Puts the title and object into a Bundle and copies it into the Intent with putExtras. The
     * receiver finds them as ordinary extras under title and object.
     */
    public static void startPaysActivity(Activity mContext, String tittle, Serializable mPerson ) {
        Intent intent = new Intent(mContext, PayActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("title", tittle);
        mBundle.putSerializable("object", mPerson);
        intent.putExtras(mBundle);
        mContext.startActivityForResult(intent,0x10);
    }

    /**
     * This overload writes the order id and order number under the JUMP_PARAME and JUMP_PARAMES
     * strings, plus two doubles, instead of one object. Both overloads use request code 0x10.
     */
    public static void startPaysActivity(Activity mContext, String tittle, String oridid,String orderSn,double goodsPrice,double balance) {
        Intent intent = new Intent(mContext, PayActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("title", tittle);
        mBundle.putString("jump_parame",oridid );
        mBundle.putString("jump_parames",orderSn );
        mBundle.putDouble("goodsPrice",goodsPrice );
        mBundle.putDouble("balance",balance );

        intent.putExtras(mBundle);
        mContext.startActivityForResult(intent,0x10);
    }
    /**
     * Context version of the object-passing Bundle pattern used by startPaysActivity, with no
     * result expected.
     */
    public static void startPersonDetilActivity(Context activity, Serializable mServeiceRecomdData) {
        Intent intent = new Intent(activity, PersonDetilActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("object", mServeiceRecomdData);
        intent.putExtras(mBundle);
        activity.startActivity(intent);
    }
    public static void startActivity(Activity activity, Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        activity.startActivity(intent);
    }

    public static void startPublisNeedActivity(Activity activity, String tcid,String tcName) {
        Intent intent = new Intent(activity, PublishNeedActivity.class);
        intent.putExtra(JUMP_PARAME,tcid);
        intent.putExtra(JUMP_PARAMES,tcName);
        activity.startActivityForResult(intent, 0x10);
    }

    /**
     * memberId is stored under the key storeid.
     */
    public static void startMeYouliaoActivity(Activity activity, String memberId,String type) {
        Intent intent = new Intent(activity, MeYouliaoActivity.class);
        intent.putExtra("storeid",memberId);
        intent.putExtra("type",type);
        activity.startActivity(intent);
    }

    public static void startPaySuccessActivity(Activity activity, String ordid,String btntitle) {
        Intent intent = new Intent(activity, PaySuccessActivity.class);
        intent.putExtra("ord_number",ordid);
        intent.putExtra("title",btntitle);
      activity.startActivity(intent);

    }


    public static void startSearcActivity(Activity activity, String title) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("title",title);
        activity.startActivity(intent);
    }

    public static void startCommentActivity(Activity activity, String articleid) {
        Intent intent = new Intent(activity, YouliaoCommentActivity.class);
        intent.putExtra("articleid",articleid);
        activity.startActivity(intent);
    }

    /**
     * Generic form of the for-result start with code 0x10. startPublishServieActivity routes
     * through it.
     */
    public static void startResultActivity(Activity activity, Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        activity.startActivityForResult(intent, 0x10);
    }
    public static void startActivityForIntData(Activity activity, Class<?> cls,int data) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("data",data);
        activity.startActivity(intent);
    }
    public static void startProductActivity(Activity activity,int data,String title) {
        Intent intent = new Intent(activity, ProductDetilsActivity.class);
        intent.putExtra("data",data);
        intent.putExtra("shopp_title",title);
        activity.startActivity(intent);
    }

    /**
     * With an Activity argument, Java chooses this overload over the Context one below because it
     * is more specific. Both put data under the key data.
     */
    public static void startActivityForData(Activity activity, Class<?> cls, String data) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("data",data);
        activity.startActivity(intent);
    }
    /**
     * Only builds the Intent, with the task id under taskid. The caller must start it, choosing
     * startActivity or startActivityForResult. startNeedDetailActiity below does the same and
     * starts it at once.
     */
    public static Intent startNeedDetail(Activity  activity,String mitem) {
        Intent intent=new Intent(activity,NeedDetailActivity.class);
        intent.putExtra("taskid", mitem);
     return   intent;
    }
    public static void startNeedDetailActiity(Context mContext,String mitem) {
        Intent intent=new Intent(mContext,NeedDetailActivity.class);
        intent.putExtra("taskid", mitem);
        mContext.startActivity(intent);
    }
    /**
     * Started with REQUEST_SLECT (20) rather than 0x10, so its result can be told apart from the
     * other for-result screens.
     */
    public static void startNeedTypeSmall(Activity  activity,String tcid) {
        Intent intent=new Intent(activity, NeedTypeSmallActivity.class);
        intent.putExtra("jump_parame",tcid);
        activity.startActivityForResult(intent, REQUEST_SLECT);
    }

    /**
     * 0x101 is 257, a code no other helper here uses.
     */
    public static void startYouliaoActivity(Activity  activity,String  data) {
        Intent intent=new Intent(activity, YouliaodetilActivity.class);
        intent.putExtra("data",data);
        activity.startActivityForResult(intent, 0x101);
    }



    public static void startActivityForData(Context activity, Class<?> cls, String data ) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("data",data);
        activity.startActivity(intent);
    }

    /**
     * Lets the caller pick any request code.
     */
    public static void startActivityForResult(Activity activity, Class<?> cls,int requecode ) {
        Intent intent = new Intent(activity, cls);
        activity.startActivityForResult(intent,requecode);
    }

    public static void startActivityForSerializable(Activity activity, Class<?> cls, Serializable data ) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("Serializable",data);
        activity.startActivity(intent);
    }

    /**
     * Unlike the other helpers, the extra key is chosen by the caller.
     */
    public static void startActivityForStringData(Activity activity, Class<?> cls,String name,String data ) {

        Intent intent = new Intent(activity, cls);
        intent.putExtra(name,data);
        activity.startActivity(intent);
    }
    /**
     * Opens the system airplane-mode settings page, where network radios can be switched, instead
     * of a screen of this app.
     */
    public static void startSetNetActivity(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
        activity.startActivity(intent);
    }
    /**
     * Opens the top-level system settings page.
     */
    public static void startSetActivity(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        activity.startActivity(intent);
    }

    public static void startActivityForData1(Activity activity, Class<?> cls, String data,String type ) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("data",data);
        intent.putExtra("type",type);
        activity.startActivity(intent);
    }

    /**
     * ACTION_DIAL opens the dialer with tel:phone filled in and leaves placing the call to the
     * user, so no call permission is involved. For phone "12345" the URI is tel:12345.
     */
    public static void dial(Context context, String phone) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        context.startActivity(intent);

    }


}
