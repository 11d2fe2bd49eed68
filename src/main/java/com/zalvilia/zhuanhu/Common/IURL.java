/*
 * Builds the request URLs for the app's backend: each URL builder appends a fixed route and its
 * query parameters to one base address and returns the string without sending anything. The single
 * shared instance comes from getInstance, which reads the base address and the attachment root
 * from system properties when it first constructs the object. The builders here that hand an
 * auth_token URL to L.i first run it through maskToken. POSTData and GetData pass a URL and a
 * callback on to the GetJSONData singleton. savedata splits a parsed response's category arrays
 * into separate SPUtils entries and ends by setting a save_category flag that shows whether every
 * step succeeded.
 */
package com.zalvilia.zhuanhu.Common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IURL {

	/**
	 * Stays null until the first getInstance call creates the shared object; nothing here resets
	 * it, so that object lasts for the rest of the process.
	 */
	private static IURL instance = null;
	
	/**
	 * Base prefix for every route in the class, read from the "zhuanhu.url" system property with a
	 * fallback default. It is read only once, when the instance is built, so setting the property
	 * after the first getInstance call has no effect. The builders append "index.php?..." and
	 * similar paths with no separator, so the value is expected to end with "/" as the default
	 * does.
	 */
	private String 		URL 	= System.getProperty("zhuanhu.url", "http://api.service.example/");
	/**
	 * Attachment root read from the "zhuanhu.ossroot" system property; within this class only
	 * getPartUrl uses it, to strip this prefix from full attachment links.
	 */
	private String       OSSROOT =System.getProperty("zhuanhu.ossroot", "http://cdn.service.example/");
	
	
	
	/**
	 * The method is synchronized, so two threads racing on the first call cannot build two
	 * instances with separately read properties.
	 */
	public static synchronized IURL getInstance() {  
		if (instance == null) { 
			instance = new IURL();   
		}  
		return instance;  
	}  
	
	/**
	 * Returns URL unchanged, so builders that call getURL() and builders that read URL directly
	 * produce the same prefix.
	 */
	private String getURL() {
		return URL;
	}
	
	private String getURL1(Context context){
		return URL +"ver="+getVersionName(context);
	}
	
	// 日志中隐藏auth_token的值
	private static String maskToken(String url) {
		// Replaces each auth_token value up to the next "&" or the end of the string. For example,
		// "...&auth_token=abc123&curpage=2" becomes "...&auth_token=***&curpage=2". Parameters
		// with another name, such as "token=", are left as they are.
		return url.replaceAll("auth_token=[^&]*", "auth_token=***");
	}
	
	/**
	 * Looks up this app's own package through the PackageManager and reads its versionName. If the
	 * lookup throws NameNotFoundException, the stack trace is printed and null is returned, so
	 * callers must handle a null version.
	 */
	public String getVersionName(Context context) {
		String version = null;
		try {
		     // 获取packagemanager的实例
		     PackageManager packageManager = context.getPackageManager();
		     // 获取当前应用包的信息
		     PackageInfo packInfo =  packageManager.getPackageInfo(context.getPackageName(),0);
		      version = packInfo.versionName;
		    } catch (PackageManager.NameNotFoundException e) {
		     e.printStackTrace();
		    }
		return version;
		}
	
	/**
	 * Carries no token, so the returned URL is the same on every call; nothing is masked or passed
	 * to L.i.
	 */
	public String LoginURL () {
		return getURL() + "index.php?c=user&a=userlogin";
	}
	//注册
	public String RegisterURL () {
		return getURL() + "index.php?c=user&a=register";
	}
 
	/**
	 * Gets the GetJSONData singleton for this context and hands it the URL, the parameter map and
	 * the callback unchanged. Whatever result comes back reaches the caller only through the
	 * callback, because this method returns nothing.
	 */
	public void POSTData(Context context, String JSONDataUrl, Map<String, String> paramters, GetJSONCallBack callback) {
		
		GetJSONData mGetJSONData = GetJSONData.getInstance(context);
		mGetJSONData.PostJSONByVolley(context, JSONDataUrl, paramters, callback);
		
	}
	
	/**
	 * Same delegation as POSTData but without a parameter map, going through getJSONByVolley
	 * instead of PostJSONByVolley.
	 */
	public void GetData(Context context, String JSONDataUrl, GetJSONCallBack callback) {
		
		GetJSONData mGetJSONData = GetJSONData.getInstance(context);
		mGetJSONData.getJSONByVolley(context, JSONDataUrl, callback);
		
	}
	//获取验证码
	public String getcode(){
		return getURL() + "index.php?c=mobile_captcha&a=send";
	}
	//上传头像
	public String headUrl(String token){
		// Here the token goes in a parameter named "token", which maskToken's pattern does not
		// match; this builder does not pass its URL to L.i.
		return getURL() +"member/upload/?token="+token;
	}
	//发布评论
	public String comment(String token){
		// The fixed path segment before the query is part of the route string; only the trailing
		// token comes from the caller.
		return getURL() +"comment/add/token/asasdfasdf/?token="+token;
	}
	
	public String collect(String token){
		return getURL()+"index.php?c=favorites&a=add&auth_token="+token;
	}
	
	public String cancelCollect(String token){
		return getURL()+"index.php?c=favorites&a=cancel&auth_token="+token;
	}
	public String iscollectall(String token){
		// The token is embedded raw in the returned string; only the copy passed to L.i goes
		// through maskToken, so the caller still gets the real value.
		String serviceurl = getURL()+"index.php?c=favorites&a=is_collected&auth_token="+token;
		L.i("iscollectall="+maskToken(serviceurl));
		return serviceurl;
	}
	//竞价
	public String compebidding(String token){
		return getURL()+"index.php?c=task_bid&a=join&auth_token="+token;
	}
	//发送消息
	public String sendmessage(String token){
		String url = getURL()+"index.php?c=chat_log&a=send&auth_token="+token;
		L.i("sendmessage="+maskToken(url));
		return url;
	}
	//聊天记录
	public String chatlog(String token){
		String url = getURL()+"index.php?c=chat_log&a=list&auth_token="+token;
		L.i("chatlog="+maskToken(url));
		return url;
	}
	//消息列表
	public String messagetable(String token,String type,int curpage,int perpage){
		// Parameters are appended in the order token, type, curpage, perpage. For example, type
		// "1", curpage 2 and perpage 10 give "...&auth_token=T&type=1&curpage=2&perpage=10".
		String url = getURL()+"index.php?c=message&a=message_list&auth_token="+token+
				"&type="+type+"&curpage="+curpage+"&perpage="+perpage;
		L.i("messagetable="+maskToken(url));
		return url;
	}
	//私信列表
	public String privateletterTabel(String token,int curpage,int perpage){
		String url = getURL()+"index.php?c=message_chat&a=list&auth_token="+token
				+"&curpage="+curpage+"&perpage="+perpage;
		L.i("privateletterTabel="+maskToken(url));
		return url;
	}
	//任务
	public String task(String token,int curpage,int perpage){
		// Uses the message_order controller, while system below uses message with the same list
		// action and parameters.
		String url = getURL()+"index.php?c=message_order&a=list&auth_token="+token+
		"&curpage="+curpage+"&perpage="+perpage;
		L.i("privateletterTabel="+maskToken(url));
		return url;
	}
	//系统消息
	public String system(String token,int curpage,int perpage){
		String url = getURL()+"index.php?c=message&a=list&auth_token="+token+
				"&curpage="+curpage+"&perpage="+perpage;
		L.i("privateletterTabel="+maskToken(url));
		return url;
	}
	//任务消息记录
	public String taskdetils1(String message_id,String auth_token,int curpage){
		// message_id and auth_token are inserted raw, with no URL encoding, so values containing
		// "&" or "=" would change the query.
		String url = getURL()+ "index.php?c=message_order&a=log_list&message_id="+message_id+"&auth_token="+auth_token+"&curpage="+curpage;
		L.i("SureSomeoneUrl"+maskToken(url));
		return url;
	}
	//系统消息详情
	public String systemdetils(String message_id,String auth_token){
		String url = getURL()+ "index.php?c=message&a=view&message_id="+message_id+"&auth_token="+auth_token;
		L.i("SureSomeoneUrl"+maskToken(url));
		return url;
	}
	
	public String searchPeopleUrl(String keywords){
		// Only the keywords pass through URLEncoderToUTF8, so a search for "a b" is sent as
		// "keywords=a+b". The page size is fixed at 100, and the URL passed to L.i holds no token,
		// so it is not masked.
		String serverUrl = getURL() +"index.php?c=task&a=task_search&keywords="+URLEncoderToUTF8(keywords)+"&perpage=100";
		L.i("searchPealeUrl="+serverUrl);
		return serverUrl;
	}
	
	public String specialsearch(){
		// Always requests the first page of 100 items; there is no paging parameter.
		String url = getURL() +"index.php?c=task&a=specialsearch&curpage=1&perpage=100";
		L.i("specialsearch="+url);
		return url;
	}
	
	public String goodssearch(){
		String url = getURL() +"index.php?c=goods&a=goods_search&curpage=1&perpage=100";
		L.i("goodssearch="+url);
		return url;
	}
	
	public String setlike(String token){
		return getURL()+ "index.php?c=cms_article_like&a=like&auth_token="+token;
	}
	
	public String getmobileverify(){
		// Uses a path-style route, while getmobileverify1 and getcode both build the same
		// index.php mobile_captcha send route.
		return getURL()+"mobile/get_code";
	}
	public String getmobileverify1(){
		return getURL()+"index.php?c=mobile_captcha&a=send";
	}
	
	public String Bingphone(){
		return getURL()+"index.php?c=user&a=third_bind";
	}
	
	public String Changephone(String auth_token){
		// The token is embedded in the URL; nothing is passed to L.i here.
		return getURL()+"index.php?c=user&a=change_mobile&auth_token="+auth_token;
	}
	
	public String getpwd(){
		return getURL()+"index.php?c=user&a=reset_password";
	}
	
	public String Myrecords(String token){
		return getURL()+"collect/index/?token="+token;
	}
	//查询全部订单
	public String AllOrder(String uuid,int page,int pageSize){
		// Uses a path-style route with uuid, page and pageSize parameter names, unlike the
		// index.php?c=&a= form and curpage/perpage names used elsewhere.
		String value =  URL+"order/queryAllOrder?uuid="+uuid+"&page="+page+"&pageSize="+pageSize;
		L.i("value" + value);
		return value;
	}
	//首页数据
	public String homepageUrl(int page,int pageSize){
		// page and pageSize map onto the server's curpage and perpage parameters.
		String value = URL+ "index.php?c=homepage&a=index"+"&curpage="+page+"&perpage="+pageSize;
		L.i("homepageUrl:"+value);
		return value;
	}
	//获取服务分类
	public String getserveUrl(){

		// This route uses "op=index" where the other category route, getCategoryUrl, uses
		// "a=index".
		String value = URL+"index.php?c=category&op=index";
		L.i("getserveUrl:"+value);
		return value;
	}
	//未读消息条数
	public String messageUrl(String token){
		// Carries an auth_token, so the copy passed to L.i is masked first.
		String value = URL+"index.php?c=message&a=unread_count&auth_token="+token;
		L.i("homepageUrl:"+maskToken(value));
		return value;
	}
	//店铺详细信息
	public String storedetailUrl(String storeid){

		String value = URL+"index.php?c=store&a=view&store_id="+storeid;
		L.i("storedetailUrl:"+value);
		return value;
	}
	//诚信保证金列表
	public String integritylisturl(String storeid){

		String value = URL+"index.php?c=store&a=integrity_list&store_id="+storeid;
		L.i("integritylisturl"+value);
		return value;
	}
	//评价列表
	public String evaluatelUrl(String storeid,String goodsid,String type,int page,int pageSize){

		// store_id is added only when storeid is non-empty. Calling isEmpty on a null storeid or
		// goodsid throws NullPointerException, so callers pass "" to leave a filter out.
		String strstoreid = "";
		if(!storeid.isEmpty()){
			strstoreid = "&store_id="+storeid;
		}
		String s = "";
		if(!goodsid.isEmpty()){
			s = "&goods_id="+goodsid;
		}
		// Example: storeid "", goodsid "7", type "all", page 1 and pageSize 10 give URL +
		// "index.php?c=evaluate_goods&a=list&goods_id=7&type=all&curpage=1&perpage=10".
		String value = URL+"index.php?c=evaluate_goods&a=list"+ strstoreid+s+"&type="+type+"&curpage="+page+"&perpage="+pageSize;
		L.i("evaluatelUrl"+value);
		return value;
	}
	//个人评论列表
	public String myevaluate(String type,String token,int curpage,int perpage){
		
		// auth_token comes last here, after the paging parameters; maskToken still hides it
		// because its pattern also matches a value that runs to the end of the string.
		String value = URL+"index.php?c=evaluate_goods&a=my_list&type="+type+"&curpage="+curpage+"&perpage="+perpage+"&auth_token="+token;
		L.i("myevaluate"+maskToken(value));
		return value;
	}
	//自雇工评论列表
	public String myevaluate1(String type,String token,int curpage,int perpage,String member_id){
		
		// Builds the same evaluate_member list URL as myevaluate2; for the same arguments the two
		// methods return identical strings.
		String value = URL+"index.php?c=evaluate_member&a=list&type="+type+"&curpage="+curpage+"&perpage="+perpage+"&auth_token="+token+"&member_id="+member_id;
		L.i("myevaluate"+maskToken(value));
		return value;
	}	
	//任务评论列表
	public String myevaluate2(String type,String token,int curpage,int perpage,String member_id){
		
		String value = URL+"index.php?c=evaluate_member&a=list&type="+type+"&curpage="+curpage+"&perpage="+perpage+"&auth_token="+token+"&member_id="+member_id;
		L.i("myevaluate"+maskToken(value));
		return value;
	}
	//店铺信息
	public String storeinfourl(String storeid){
		
		String value =  URL+"index.php?c=store&a=info&store_id="+storeid;
		L.i("storeinfourl"+value);
		return value;
	}
	//服务详细参数
	public String goodsdetailUrl(String goodsid){
		
		String value =  URL+"index.php?c=goods&a=goods_detail&goods_id="+goodsid;
		L.i("goodsdetailUrl"+value);
		return value;
	}
	public String goodsdetailUrl1(String goodsid,String auth_token){
		
		// Unlike goodsdetailUrl, this builder adds an auth_token and does not pass the URL to L.i.
		String value =  URL+"index.php?c=goods&a=update_detail&goods_id="+goodsid+"&auth_token="+auth_token;
		return value;
	}
	
	//店铺文章列表
	public String storearticlelist(String storeid,int curpage,int perpage){
		
		String value = URL+"index.php?c=store&a=article_list&store_id="+storeid+"&curpage="+curpage+"&perpage="+perpage;
		L.i("storearticlelist"+value);
		return value;
	}
	//个人or服务商动态
	public String personagearticle(String member_id,int curpage,int perpage){
		
		String value = URL+"index.php?c=cms_article&a=list&member_id="+member_id+"&curpage="+curpage+"&perpage="+perpage;
		L.i("personagearticle="+value);
		return value;
	}
	//有料
	public String Youliao(String token,String classid,String userid,String keyword,int curpage,int perpage){
		// Only keyword is URL-encoded; class_id and user_id are inserted raw. A null keyword fails
		// inside URLEncoderToUTF8 before the URL is built.
		String value = getURL()+ "index.php?c=cms_article&a=article_list&class_id="+classid+"&user_id="+userid+"&keyword="+URLEncoderToUTF8(keyword)+
				"&curpage="+curpage+"&perpage="+perpage+"&auth_token="+token;
		L.i("Youliao"+maskToken(value));
		return value;
	}
	//有料详情
	public String Youliaodetail(String article_id){
		
		String value = URL+"index.php?c=cms_article&a=article_detail&article_id="+article_id;
		L.i("Youliaodetail="+value);
		return value;
	}
	//详情评论列表
	public String YouliaodetailComment(String article_id,int curpage,int perpage){
		
		String value = URL+"index.php?c=cms_comment&a=comment_list&article_id="+article_id+"&curpage="+curpage+"&perpage="+perpage;
		L.i("YouliaodetailComment="+value);
		return value;
	}
	//获取服务商信息（未登入）
	public String Serviceprovider(String member_id){
		
		String value = URL+"index.php?c=user&a=view&member_id="+member_id;
		L.i("Serviceprovider="+value);
		return value;
	}
	
	//文章发表
	public String PublishYouliao(String token){
		// The article content itself is not part of the URL; only the token is embedded.
		return getURL()+ "index.php?c=cms_article&a=add&auth_token="+token;
	}
	//评论发表
	public String CommentYouliao(String token){
		return getURL()+ "index.php?c=cms_comment&a=add&auth_token="+token;
	}
	//打赏
	public String BaskYouliao(String token){
		return getURL()+ "index.php?c=cms_rewards_points&a=rewards&auth_token="+token;
	}
	//投诉
	public String reportUrl(String token){
		return getURL()+ "index.php?c=cms_article_inform&a=inform&auth_token="+token;
	}
	
	public String paybackUrl(String token){
		return getURL()+ "index.php?c=task&a=pay_back&auth_token="+token;
	}
	
	
	
	//产品
	public String Product(String auth_token,int gc_id,String keyword,int curpage,int perpage){
		// gc_id is an int, so it is always a plain decimal number; keyword is URL-encoded. The
		// auth_token argument does not appear in the URL.
		String url =  URL+ "index.php?c=goods&a=goods_list&gc_id="+gc_id+"&keyword="+URLEncoderToUTF8(keyword)+"&curpage="+curpage+"&perpage="+perpage;
		L.i("Product"+url);
		return url;
	}
	//需求
	public String needTabelUrl(String gc_id,int curpage,int perpage){
		// gc_id is sent under the server parameter name tc_id.
		String url =  URL+ "index.php?c=task&a=task_list&&tc_id="+gc_id+"&curpage="+curpage+"&perpage="+perpage;
		L.i("Product"+url);
		return url;
	}
	//同城
	public String getCityProduct(int gc_id,String city,int curpage,int perpage){
		// city is URL-encoded, so non-ASCII city names reach the server as UTF-8 percent escapes.
		String url =  URL+ "index.php?c=goods&a=same_city_list&gc_id="+gc_id+"&city="+URLEncoderToUTF8(city)+"&curpage="+curpage+"&perpage="+perpage;
		L.i("getCityProduct"+url);
		return url;
	}
	//店铺服务列表
	public String storelisturl(String storeid,int curpage,int perpage){
		
		String value = URL+"index.php?c=store&a=goods_list&store_id="+storeid+"&curpage="+curpage+"&perpage="+perpage;
		L.i("storelisturl"+value);
		return value;
	}
	//店铺销售记录列表
	public String salelisturl(String storeid,int curpage,int perpage){
		
		String value = URL+"index.php?c=order&a=sale_list&store_id="+storeid+"&curpage="+curpage+"&perpage="+perpage;
		L.i("salelisturl"+value);
		return value;
	}
	//首页产品列表
	public String productUrl(String type, int curpage,int perpage){
		// type is inserted raw, so callers should pass a plain token such as a number or a short
		// word.
		String serverUrl = getURL() +"index.php?c=homepage&a=product&type="+type+"&curpage="+curpage+"&perpage="+perpage;
		L.i("productUrl"+serverUrl);
		return  serverUrl;
	}
	//分类
	public String getCategoryUrl(String category,int sub_category){
		
		
		// category is a string and sub_category an int; both go in unencoded.
		String value = URL+"index.php?c=category&a=index&category="+category+"&sub_category="+sub_category;
		L.i("getCategoryUrl"+value);
		return value;
	}
	//发布任务
	public String getpublishtaskUrl(String auth_token){
		// Builds the task_post post route with task_type=special; SearchPeoplekUrl, investurl and
		// publishNeedUrl use the same route with tracing, investment and requirement.
		String url = URL+ "index.php?c=task_post&a=post&task_type=special&auth_token="+auth_token;
		L.i("getpublishtaskUrl="+maskToken(url));
		return url;
	}
	//获取项目类别
	public String getinvestmentUrl(){
		String url = URL+ "index.php?c=task_investment_type&a=list";
		L.i("getinvestmentUrl="+url);
		return url;
	}
	//寻人
	public String SearchPeoplekUrl(String auth_token){
		String php = URL+ "index.php?c=task_post&a=post&task_type=tracing&auth_token="+auth_token;
		L.i("SearchPealekUrl"+maskToken(php));
		return php;
	}
	//发布项目
	public String investurl(String auth_token){
		String php = URL+"index.php?c=task_post&a=post&task_type=investment&auth_token="+auth_token;
		L.i("investurl"+maskToken(php));
		return php;
	}

	//确定订单
	public String orderturl(String auth_token){
		// The task_post controller handles task orders, while the cart builders below,
		// shoppcarthirdpay and shoppcarpayurl, call the order controller with the matching
		// actions.
		String php = URL+ "index.php?c=task_post&a=order_confirm&auth_token="+auth_token;
		L.i("orderturl"+maskToken(php));
		return php;
	}
	//第三方支付
	public String thirdpay(String auth_token){
		String url = URL+ "index.php?c=task_post&a=third_payment&auth_token="+auth_token;
		L.i("thirdpay"+maskToken(url));
		return url;
	}
	//购物车第三方支付
	public String shoppcarthirdpay(String auth_token){
		String url = URL+ "index.php?c=order&a=order_pay&auth_token="+auth_token;
		L.i("shapcarthirdpay"+maskToken(url));
		return url;
	}
	//余额扣款
	public String taskpaymenturl(String auth_token){
		// Balance payment for a task order; shoppcarpayurl builds the same predeposit_payment
		// action on the order controller.
		String php = URL+ "index.php?c=task_post&a=predeposit_payment&auth_token="+auth_token;
		L.i("orderturl"+maskToken(php));
		return php;
	}
	
	public String shoppcarpayurl(String auth_token){
		String php = URL + "index.php?c=order&a=predeposit_payment&auth_token="+auth_token;
		L.i("shapcarpayurl"+maskToken(php));
		return php;
	}
	
	//发布服务
	public String goodsaddUrl(String auth_token){
		String value = URL+"index.php?c=goods&a=goods_add&auth_token="+auth_token;
		L.i("goodsaddUrl"+maskToken(value));
		return value;
	}
	
	public String goodcategoryUrl(String auth_token){
		String url = URL+ "index.php?c=category&a=my_goods_class&auth_token="+auth_token;
		L.i("goodcategoryUrl"+maskToken(url));
		return url;
	}
	
	public String Shacar(String token){
		// Uses the c/a parameter form; Shopcar further down builds the cart list with act/op
		// parameter names instead.
		return getURL()+ "index.php?c=cart&a=cart_list&auth_token="+token;
	}
	//发布需求
	public String publishNeedUrl(String token){
		String url =  getURL()+ "index.php?c=task_post&a=post&task_type=requirement&auth_token="+token;
		L.i("publishNeedUrl="+maskToken(url));
		return url;
	}
	
	public String AddShacar(String token){
		String url =  getURL()+ "index.php?c=cart&a=cart_add&auth_token="+token;
		L.i("AddShacar="+maskToken(url));
		return url;
	}
	//购物车确认订单
	public String buystepUrl(String token){
		// Cart order confirmation on the order controller; surepayurl builds the next step,
		// buy_step2, on the same controller.
		String value = getURL()+ "index.php?c=order&a=order_confirm&auth_token="+token;
		L.i("buystepUrl"+maskToken(value));
		return value;
	}

	//购物车提交到下一步
	public String surepayurl(String token){
		return getURL()+ "index.php?c=order&a=buy_step2&auth_token="+token;
	}
	//检测任务支付结果
	public String Checkpayurl(String token){
		// Checks payment results for task_post orders; CheckShopppayurl, Checkpayurl1 and
		// Checkcongzhiurl do the same for the order, task_order and pd_recharge controllers.
		String value = getURL()+ "index.php?c=task_post&a=pay_result&auth_token="+token;
		L.i("Checkpayurl"+maskToken(value));
		return value;
	}
	
	public String CheckShopppayurl(String token){
		String value = getURL()+ "index.php?c=order&a=pay_result&auth_token="+token;
		L.i("Checkpayurl"+maskToken(value));
		return value;
	}
	
	//删除购物车
	public String DelShacar(String token){
		return getURL()+ "index.php?c=cart&a=cart_del&auth_token="+token;
	}
	//项目列表
	public String Investment(int termid,int curpage,int perpage){
		// termid is sent as investment_term_id; the returned URL holds no token, so it is passed
		// to L.i unmasked.
		String php =getURL() +"index.php?c=task_investment&a=investment_list&investment_term_id="+termid+"&curpage="+curpage+"&perpage="+perpage;
		L.i("Investment"+php);
		return php;
	}
	
	public String investmentDetail(String taskid) {
		String value = getURL()+"index.php?c=task&a=task_detail&task_id="+taskid;
		L.i("Investment"+value);
		return value;
	}
	
	//寻人列表
	public String Findpeople(int termid,int curpage,int perpage){
		// termid is sent as task_class_id here and in Special, unlike investment_term_id in
		// Investment.
		String php =getURL() +"index.php?c=task&a=tracing_list&task_class_id="+termid+"&curpage="+curpage+"&perpage="+perpage;
		L.i("Findpeale"+php);
		return php;
	}
	//寻人详情
	public String FindpeopleDetail(String task_id){
		String php =getURL()+ "index.php?c=task&a=tracing_detail&task_id="+task_id;
		L.i("FindpealeDetail"+php);
		return php;
	}
	//定制服务列表
	public String Special(int termid,int curpage,int perpage){
		String php =getURL() +"index.php?c=task&a=special_list&task_class_id="+termid+"&curpage="+curpage+"&perpage="+perpage;
		return php;
	}
	//定制服务详情
	public String SpecialDetail(String task_id){
		String php =getURL()+ "index.php?c=task&a=special_detail&task_id="+task_id;
		L.i("SpecialDetail"+php);
		return php;
	}
	
	
	//发布定制服务
	public String PublishService(String token){
		return getURL()+ "index.php?c=task&a=post_special&auth_token="+token;
	}
	//发布寻人需求
	public String PublishFind(String token){
		return getURL()+ "index.php?c=task&a=post_tracing&auth_token="+token;
	}
	//发布项目
	public String PublishInvest(String token){
		return getURL()+ "index.php?c=task&a=post_investment&auth_token="+token;
		
	}
	
	//传入URL-UTF8 编码
	public static String URLEncoderToUTF8(String str){
		// Starts as "" so that, if the UTF-8 encoding is reported unsupported, the method returns
		// an empty string instead of null. A null str is not caught here, because
		// URLEncoder.encode throws NullPointerException for it.
		String strResult = "";
		try {
			// URLEncoder uses form encoding: a space becomes "+", and reserved characters such as
			// "&" become percent escapes, for example "a&b c" turns into "a%26b+c".
			strResult = URLEncoder.encode(str,"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}finally{
			System.out.println(strResult);
		}
		return strResult;
	}
	//获取图片附件的摘要连接
	public String getPartUrl(String src){
		// Removes every literal occurrence of OSSROOT from src, so OSSROOT + "img/a.jpg" becomes
		// "img/a.jpg". A src without that prefix is returned unchanged, and a null src throws
		// NullPointerException.
		String part = src.replace(OSSROOT, "");
		return part;
	}
	//任务竞标列表
	public String SureSomeoneUrl(String task_id,String auth_token,int curpage){
		String url =  getURL()+ "index.php?c=task_bid&a=task_bid_list&task_id="+task_id+"&auth_token="+auth_token+"&curpage="+curpage;
		L.i("SureSomeoneUrl"+maskToken(url));
		return url;
	}
	//意见反馈
	public String FeedBackURL(String auth_token){
		String value = getURL()+ "index.php?c=feedback&a=feedback_add&&auth_token="+auth_token;
		return value;
	}
	//保存数据
	public void savedata(Context mContext,JSONObject jsondata){
		try {
			
			// Expects integrity_list to hold at least two objects, read by position: index 0 goes
			// under "finish_securing" and index 1 under "maintenance_bond".
			String mjsonfinish = jsondata.getJSONArray("integrity_list").getJSONObject(0).getString("integrity_id");
			String mMaintain = jsondata.getJSONArray("integrity_list").getJSONObject(1).getString("integrity_id");
			// Each put runs as soon as its value is read, so if a later lookup throws, the entries
			// already written stay in place next to a false save_category flag.
			SPUtils.put(mContext, "finish_securing", mjsonfinish);
			SPUtils.put(mContext, "maintenance_bond", mMaintain);

			// The whole cms_article_class and goods_class arrays are handed to SPUtils.put as
			// JSONArray objects, not as strings.
			JSONArray mjsonExploit = jsondata.getJSONArray("cms_article_class");		
			SPUtils.put(mContext, "Exploit", mjsonExploit);
			
			JSONArray jsongood = jsondata.getJSONArray("goods_class");
			SPUtils.put(mContext, "service", jsongood);
			
			// task_class needs at least three objects, each with a children array; positions 0, 1
			// and 2 are stored under "invest_sever", "xun_people" and "Survey".
			JSONArray mjsonTask = jsondata.getJSONArray("task_class");
			JSONArray mChiled = mjsonTask.getJSONObject(0).getJSONArray("children");
			SPUtils.put(mContext, "invest_sever", mChiled);
			JSONArray mpealeChiled = mjsonTask.getJSONObject(1).getJSONArray("children");
			SPUtils.put(mContext, "xun_people", mpealeChiled);
			JSONArray mSurveyChiled = mjsonTask.getJSONObject(2).getJSONArray("children");			
			SPUtils.put(mContext, "Survey", mSurveyChiled);
			// Set to true only after every earlier read and put has finished without an exception.
			SPUtils.put(mContext, "save_category", true);
		} catch (JSONException e) {
			// Any JSONException, such as a missing key, a wrong type or an array too short for the
			// fixed indexes, ends up here and marks the cache as not saved.
			SPUtils.put(mContext, "save_category", false);
			e.printStackTrace();
		}

	}
	//个人资料信息 
	public String InformationURL (String auth_token){
		return getURL()+"index.php?c=member&a=get&auth_token="+auth_token;
	}
	//已发布的服务
	public String PublishedServiceURL(String auth_token,int curpage){
		return getURL()+"index.php?c=goods&a=my_goods_list&curpage=1&perpage=8&auth_token="+auth_token+"&curpage="+curpage;
	}
	
	//我的收藏
	public String Collect(String fav_type,int curpage,int perpage,String auth_token){
		// fav_type selects which kind of favorite is listed, and it is inserted raw ahead of the
		// paging parameters.
		String php = getURL()+"index.php?c=favorites&a=my_favorites_list&fav_type="+fav_type+"&curpage="+curpage+"&perpage="+perpage+"&auth_token="+auth_token;
		L.i("Collect"+maskToken(php));
		return php;
	}
	//发布的任务
	public String PublishTask(String auth_token,String state,int curpage){
		String php = getURL()+"index.php?c=task&a=post_list&auth_token="+auth_token+"&state="+state+"&curpage="+curpage;
		L.i("Collect"+maskToken(php));
		return php;
	}
	//竞标的任务
	public String Competitive(String state,String auth_token,int curpage){
		String php = getURL()+"index.php?c=task_bid&a=join_list&state=pending_trust&auth_token="+auth_token+"&state="+state+"&curpage="+curpage;
		L.i("Competitive="+maskToken(php));
		return php;
	}
	
	//企业认证第三步
	public String CompanyCertifation(String type,String auth_token){
		// CompanyCertifation and PersonCertifation build the same step3 URL; only the type
		// argument passed by the caller sets them apart.
		return getURL()+"index.php?c=store_joinin&a=step3&type="+type+"&auth_token="+auth_token;
	}
	//个人认证第三步
	public String PersonCertifation(String type,String auth_token){
		return getURL()+"index.php?c=store_joinin&a=step3&type="+type+"&auth_token="+auth_token;
	}

	//积分记录
	public String ScoreRecord(String auth_token,int curpage){
		// Returns the URL directly without passing it to L.i.
		return getURL()+"index.php?c=points_log&a=points_log_list&auth_token="+auth_token+"&curpage="+curpage;
	}
	//获取余额
	public String TiXian(String auth_token){
		return getURL()+"index.php?c=member&a=pdCash&auth_token="+auth_token;
	}
	//地址信息
	public String TianXie(String auth_token){
		return getURL()+"index.php?c=store_joinin&a=step2&auth_token="+auth_token;
	}
	//商家提交认证
	public String TiJiaoCertifation(String auth_token){
		return getURL()+"index.php?c=store_joinin&a=add&auth_token="+auth_token;
	}
	public String Honest(String auth_token){
		return getURL()+"index.php?c=store_joinin&a=step4&auth_token="+auth_token;
	}
	
	//确定雇主
	public String SureSomeone(String auth_token){
		// Only the token is part of the URL; which bid is being confirmed is not part of this
		// string.
		String value = getURL() + "index.php?c=task_bid&a=task_bid_update&auth_token="+auth_token;
		return value;
	}
	//放弃任务
	public String Quit(String auth_token){
		return getURL()+"index.php?c=task&a=cancel_task&auth_token="+auth_token;
	}
	//获取任务操作日志
	public String taskLogUrl(String auth_token){
		String value = getURL()+"index.php?c=task&a=task_log&auth_token="+auth_token;
		L.i("taskLogUrl="+maskToken(value));
		return value;
	}
	//删除竞标
	public String deleteTaskBid(String auth_token){
		String value = getURL()+"index.php?c=task_bid&a=delete_task_bid&auth_token="+auth_token;
		L.i("taskLogUrl="+maskToken(value));
		return value;
				
	}
	
	//店铺入驻第一步
	public String ServicerCategory(String auth_token){
		return getURL()+"index.php?c=store_joinin&a=step1&auth_token="+auth_token;
	}
	//删除任务
	public String deleteTaskLiubiao(String auth_token){
		return getURL()+"index.php?c=task&a=delete_task&auth_token="+auth_token;
	}
	//延长竞标期
	public String Delay(String auth_token){
		return getURL()+"index.php?c=task&a=delay_bid_term&auth_token="+auth_token;
	}
	//api登入
	public String LoginApiURL () {
		// Builds the same URL on every call, from URL directly instead of through getURL().
		return URL + "index.php?c=user&a=third_login";
	}
		//变更订单分页
	public String ChangePrice(String auth_token,int curpage){
		return getURL()+"index.php?c=order&a=new_order&curpage=1&perpage=8&auth_token="+auth_token+"&curpage="+curpage;
	}
		//变更订单
	public String Change(String auth_token){
		
		return URL+"index.php?c=order&a=update_price&auth_token="+auth_token;
	}
	//任务托管
	public String tuoguanUrl(String token){
		// Same string as depositUrl: both use trust_bail with order_confirm and differ only in the
		// label passed to L.i.
		String url =  getURL()+ "index.php?c=trust_bail&a=order_confirm&auth_token="+token;
		L.i("tuoguanUrl="+maskToken(url));
		return url;
	}
	
	//发布需求托管
	public String needGuanUrl(String token){
		// Uses the task_order controller; tuoguanthirdpay and Checkpayurl1 use the same controller
		// for third-party payment and the result check.
		String url =  getURL()+ "index.php?c=task_order&a=order_confirm&auth_token="+token;
		L.i("needGuanUrl="+maskToken(url));
		return url;
	}
	
	//托管保证金
	public String depositUrl(String token){
		String url =  getURL()+ "index.php?c=trust_bail&a=order_confirm&auth_token="+token;
		L.i("deposit="+maskToken(url));
		return url;
	}

	
	public String Refreshordidurl(String auth_token){
		String value = URL+"index.php?c=order&a=refresh_order&auth_token="+auth_token;
		L.i("Refreshordidurl"+maskToken(value));
		return value;
	}
	//托管支付
	public String tuoguanpaymenturl(String auth_token){
		// Balance payment for the trust_bail controller; tuoguannbaozhengpay builds its
		// third-party payment route.
		String php = URL+ "index.php?c=trust_bail&a=predeposit_payment&auth_token="+auth_token;
		L.i("orderturl"+maskToken(php));
		return php;
	}
	//发布需求托管第三方
	public String tuoguanthirdpay(String auth_token){
		String url = URL+ "index.php?c=task_order&a=order_pay&auth_token="+auth_token;
		L.i("thirdpay"+maskToken(url));
		return url;
	}
	//托管保证金 第三方
	public String tuoguannbaozhengpay(String auth_token){
		String url = URL+ "index.php?c=trust_bail&a=order_pay&auth_token="+auth_token;
		L.i("tuoguannbaozhengpay"+maskToken(url));
		return url;
	}
	//需求支付结果检查
	public String Checkpayurl1(String token){
		String value = getURL()+ "index.php?c=task_order&a=pay_result&auth_token="+token;
		L.i("Checkpayurl"+maskToken(value));
		return value;
	}
	//第三方账号绑定
	public String bindapi(String token){
		// bindapi and UnBing target the user controller's bind and cancel_bind actions with the
		// token embedded.
		return URL+ "index.php?c=user&a=bind&auth_token="+token;
	}
		//第三方账号解绑
	public String UnBing(String token){
		return URL+ "index.php?c=user&a=cancel_bind&auth_token="+token;
	}
	
	//我买的服务订单分页
	public String BuyingService(String auth_token,String type,int curpage){
		String php = getURL()+"index.php?c=order&a=buyer_order&curpage=1&perpage=8&auth_token="+auth_token+"&type="+type+"&curpage="+curpage;
		L.i("Collect"+maskToken(php));
		return php;
	}
	
	//我卖的服务订单分页
	public String SellingService(String auth_token,String type,int curpage){
		String php = getURL()+"index.php?c=order&a=seller_order&curpage=1&perpage=8&auth_token="+auth_token+"&type="+type+"&curpage="+curpage;
		L.i("Collect"+maskToken(php));
		return php;
	}
	//修改个人资料
	public String Person(){
		String php = getURL()+"index.php?c=user&a=changeinfo";
		L.i("Collect"+php);
		return php;
	}
	//修改个人资料
	public String Person1(String token){
		String php = getURL()+"index.php?c=user&a=changeinfo&auth_token="+token;
		L.i("Collect"+maskToken(php));
		return php;
	}
	
	//结算任务
	public String jiesuanUrl(String token){
		// task_bill settlement actions, with jiesuanUrl1 and the builders after it repeating the
		// flow on the order_bill controller.
		String url =  URL+ "index.php?c=task_bill&a=apply&auth_token="+token;
		return url;
	}
	
	//提交结算结果
	public String jiesuantijiaoUrl(String token){
		String url =  URL+ "index.php?c=task_bill&a=submit_plan&auth_token="+token;
		return url;
	}
	
	//查看结算结果
	public String chakanUrl(String token){
		String url =  URL+ "index.php?c=task_bill&a=view&auth_token="+token;
		return url;
	}
	
	//同意结算方案
	public String tongyiUrl(String token){
		String url =  URL+ "index.php?c=task_bill&a=agree&auth_token="+token;
		return url;
	}
	
	//拒绝结算方案
	public String butongyiUrl(String token){
		String url =  URL+ "index.php?c=task_bill&a=not_agree&auth_token="+token;
		return url;
	}
	
	//结算判定申诉
	public String shenshuUrl(String token){
		String url =  URL+ "index.php?c=task_complain&a=submit&auth_token="+token;
		return url;
	}
	
	//结算评价
	public String pinjiaUrl(String token){
		String url =  URL+ "index.php?c=evaluate_member&a=evaluate&auth_token="+token;
		return url;
	}
	
	public String shouzhiURL(String auth_token,String type){
		// type is inserted raw, and unlike IncomeRecord this builder does not pass the URL to L.i.
		String node = getURL()+"index.php?c=pd_log&a=pd_log_list&auth_token="+auth_token+"&type="+type;
		return node;
	}
	
	//收支记录
	public String IncomeRecord(String auth_token,String flow,int curpage){
		// flow chooses the ledger direction sent to the pd_log list action; the URL holds an
		// auth_token, so it is masked before being passed to L.i.
		String node = getURL()+"index.php?c=pd_log&a=list&auth_token="+auth_token+"&flow="+flow+"&curpage="+curpage;
		L.i("Collect"+maskToken(node));
		return node;
	}
	
	//服务交易结算
	//结算任务
	public String jiesuanUrl1(String token){
		// Settlement routes for service orders, parallel to the task_bill set above: apply,
		// submit, view, agree, not_agree, with complaints going to order_complain.
		String url =  URL+ "index.php?c=order_bill&a=apply&auth_token="+token;
		return url;
	}
	
	//提交结算结果
	public String jiesuantijiaoUrl1(String token){
		String url =  URL+ "index.php?c=order_bill&a=submit&auth_token="+token;
		return url;
	}
	
	//查看结算结果
	public String chakanUrl1(String token){
		String url =  URL+ "index.php?c=order_bill&a=view&auth_token="+token;
		return url;
	}
	
	//同意结算方案
	public String tongyiUrl1(String token){
		String url =  URL+ "index.php?c=order_bill&a=agree&auth_token="+token;
		return url;
	}
	
	//拒绝结算方案
	public String butongyiUrl1(String token){
		String url =  URL+ "index.php?c=order_bill&a=not_agree&auth_token="+token;
		return url;
	}
	
	//结算判定申诉
	public String shenshuUrl1(String token){
		String url =  URL+ "index.php?c=order_complain&a=apply&auth_token="+token;
		return url;
	}
	
	//结算评价
	public String pinjiaUrl1(String token){
		String url =  getURL()+ "/index.php?c=evaluate_goods&a=add&auth_token="+token;
		return url;
	}
	// 取消收藏
	public String delete(String token){
		String url = getURL()+ "/index.php?c=favorites&a=cancel&auth_token="+token;
		return url;
	}
//删除动态
	public String delete1(String token){
		String url = getURL()+ "/index.php?c=cms_article&a=article_del&auth_token="+token;
		return url;
	}
	
	//服务商信息
	public String CustomerinfoURL(String auth_token,String type){
		// type is sent raw alongside the token to the store_joinin_detail action.
		return getURL()+"index.php?c=store&a=store_joinin_detail&auth_token="+auth_token+"&type="+type;
	}
	
	//服务商修改分类
	public String ServicerCategory1(String auth_token){
		// The store_joinin_edit controller mirrors the store_joinin steps used when a store is
		// first registered (step1, step2, step4) for editing existing data.
		return getURL()+"index.php?c=store_joinin_edit&a=step1&auth_token="+auth_token;
	}
	
	//服务商修改诚信介绍
	public String Honest1(String auth_token){
		return getURL()+"index.php?c=store_joinin_edit&a=step4&auth_token="+auth_token;
	}
	
	public String delete2(String token){
		String url = getURL()+ "/index.php?c=goods&a=goods_del&auth_token="+token;
		return url;
	}
	
	//修改
	public String xiugaiUrl1(String token){
		String url =  URL+ "index.php?c=order_bill&a=update&auth_token="+token;
		return url;
	}
	//退款
	public String tuikuanUrl1(String token){
		String url =  URL+ "index.php?c=order_bill&a=refund&auth_token="+token;
		return url;
	}
	//再次申请
	public String zaiciUrl1(String token){
		String url =  URL+ "index.php?c=order_bill&a=apply_again&auth_token="+token;
		return url;
	}
	//修改结算
	public String xiugaiinvestmentUrl(String token){
		String url =  URL+ "index.php?c=task_bill&a=update&auth_token="+token;
		return url;
	}
	
	
	//充值记录
	public String MoneyRecord(String auth_token,int curpage){
		// curpage is the only paging value; no perpage is sent.
		String url =  URL+ "index.php?c=pd_recharge&a=list&auth_token="+auth_token+"&curpage="+curpage;
		return url;
	}
	
	//充值
	public String congzhiUrl(String token){
		String url =  URL+ "index.php?c=pd_recharge&a=add&auth_token="+token;
		return url;
	}
	
	//充值第三方
	public String congzhithirdpay(String auth_token){
		// Third-party payment for pd_recharge; Checkcongzhiurl builds the matching result check.
		String url = URL+ "index.php?c=pd_recharge&a=payment&auth_token="+auth_token;
		L.i("thirdpay"+maskToken(url));
		return url;
	}
	
	//充值结果检查
	public String Checkcongzhiurl(String token){
		String value =  URL+ "index.php?c=pd_recharge&a=pay_result&auth_token="+token;
		L.i("Checkpayurl"+maskToken(value));
		return value;
	}
	
	//取消订单
	public String deleteUrl1(String token){
		String url = URL + "index.php?c=order&a=delete&auth_token="+token;
		return url;
	}	
	//发送支付密码验证码
	public String getcodeURL(String auth_token){
		// Sends the payment-password verification code; setcodeURL builds the route that stores
		// the new payment password.
		String url =  URL+"index.php?c=mobile_captcha&a=send_paypwd&auth_token="+auth_token;
		return url;
	}
	//设置支付密码
	public String setcodeURL(String auth_token){
		String url =  URL+"index.php?c=user&a=update_paypwd&auth_token="+auth_token;
		return url;
	}
	//判断提现状态
	public String getStateURL(String auth_token){
		// getStateURL uses the pd_cash apply action; tixianURL submits through the same
		// controller.
		String url =  URL+"index.php?c=pd_cash&a=apply&auth_token="+auth_token;
		return url;
	}
	//提现
	public String tixianURL(String auth_token){
		String url =  URL+"index.php?c=pd_cash&a=submit&auth_token="+auth_token;
		return url;
	}
	//重新支付
	public String zhifuUrl(String token){
        String value = URL+"index.php?c=order&a=payment_again&auth_token="+token;
        L.i("value="+maskToken(value));
        return value;
    }
	//重新修改提交
	public String TianXie1(String auth_token){
		return getURL()+"index.php?c=store_joinin_edit&a=step2&auth_token="+auth_token;
	}
	
	public String Shopcar(String token){
		// Uses act/op parameter names where Shacar and DelShacar use c/a for the same cart
		// actions.
		return getURL()+ "index.php?act=cart&op=cart_list&auth_token="+token;
	}
	
	public String DelShopcar(String token){
		return getURL()+ "index.php?act=cart&op=cart_del&auth_token="+token;
	}
	
	public String getDemandCategoryUrl(){
		// The tc_id value is fixed in the route string; callers cannot choose a different class.
		String url = URL + "index.php?c=task&a=task_list&tc_id=13";
		L.i("getDemandCategoryUrl："+url);
		return url;
	}
	
	public String getcategoryUrl(){
		String url = URL + "index.php?c=task&a=task_class_list";
		L.i("："+url);
		return url;
	}
	//需求预算列表
	public String budgetUrl(){
		String url = URL + "index.php?c=task&a=requirement_budget_list";
		L.i("budgetUrl="+url);
		return url;
	}

	public String getDemandDetailUrl(String id){
		String url = URL +"index.php?c=task&a=task_detail&task_id="+id;
		L.i("getDemandDetailUrl："+url);
		return url;
	}
	//评论列表
	public String getDemandDetailCommUrl(String id){
		// Always asks for the first 100 comments; there is no paging argument.
		String url = URL +"index.php?c=task_comment&a=comment_list&task_id="+id+"&curpage=1&perpage=100";
		return url;
	}
	public String taskCommentUrl(String token){
		// Builds a task comment URL whose auth_token is masked before being passed to L.i.
		String url = URL +"index.php?c=task_comment&a=add&auth_token="+token;
		L.i("taskCommentUrl："+maskToken(url));
		return url;
	}
	
	public String gettasklist(String tcId){
		String type = "";
		// tc_id is appended only for a non-empty tcId, so "" yields the unfiltered task_class_list
		// URL. A null tcId throws NullPointerException at isEmpty.
		if(!tcId.isEmpty()){
			type = "&tc_id="+tcId;
		}
		String url = URL +"index.php?c=task&a=task_class_list"+type;
		L.i("gettasklist："+url);
		return url;
	}

}
