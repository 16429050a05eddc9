/*
 * Holds static constants shared across the app: URL query fragments, a loading timeout, message
 * codes, tab and page tag strings, ad slot paths and cache directories. Nothing is computed here;
 * callers join the fragments onto base URLs or compare tags and codes by value.
 */
package cn.ixtato.constants;

public class Constans {

    /**
     * Ends with qtext= so the search text is appended directly; results are sorted by relevance.
     */
    public static final String URL_Search = "?channel=&type=1&highlight=0&sort=relevance&qtext=";// 搜索结果的url
    public static final String URL_Login = "?action=login-checkLogin";// 登录校验的url
    public static final int LOADING_TIMEOUT = 60000;// 加载超时
    public static final int MSG_EXIT = 88888;// 退出的消息
    
    /**
     * Not final, so it can be switched at run time; it is separate from Constants.DEBUG.
     */
    public static boolean DEBUG = true;
    
	public static final String SORT_KEY = "sort_key";
	public static final String NAME = "name";
	public static final String NUMBER = "number";
	
	/**
	 * These home load codes and MSG_SCROLL_ACTION at 10000 must all differ so that each message
	 * can be told apart.
	 */
	public static final int MSG_HOME_LOAD_SUC = 10001; 
	public static final int MSG_HOME_LOAD_FAIL = 10002; 
	public static final int MSG_SCROLL_ACTION = 10000; 
	public static final String TAG_TAB_HOME = "home";
	public static final String TAG_TAB_CHANNEL = "channel";
	public static final String TAG_TAB_LIVE = "live";
	public static final String TAG_TAB_MORE  = "more";
	public static final String TAG_TAB_NEWS  = "news";

	public static final String TAG_Collect  = "collect";
	public static final String TAG_RECOMMEND  = "recommend";
	public static final String TAG_MY  = "my";
	/**
	 * Same value as TAG_TAB_CHANNEL, so comparing the string cannot tell the two apart.
	 */
	public static final String TAG_Channel  = "channel";
	public static final String TAG_Web  = "web";
	public static final String TAG_Topic  = "topic";
	public static final String TAG_Vst  = "vst";
	public static final String TAG_Cl  = "cili";
	public static final String TAG_Search  = "search";
	public static final String TAG_Setting  = "setting";

	
	public static final String ALARM_ACTION = "cn.dszb.alarm.action.ALARM_ACTION";
	/**
	 * Absolute path; CACHE_DIR_UIMAGE holds the same location without the /sdcard/ prefix.
	 */
	public static final String CACHE_DIR = "/sdcard/jsx/jlp/cache";
	

	public static final String APP_SR = "http://www.cctv.com/download/liveplayerda/appSR.txt";
	
	
	public static final String CBox_AD_POS_4001 = "/8962/cntv_cbox/aphone/qidongtu";
	public static final String CBox_AD_POS_4002 = "/8962/cntv_cbox/aphone/zhiboshouye_yedibanner";
	public static final String CBox_AD_POS_4003 = "/8962/cntv_cbox/aphone/dianboshouye_icon";
	public static final String CBox_AD_POS_4004 = "/8962/cntv_cbox/aphone/dianboerjiye_icon";
	public static final String CBox_AD_POS_4005 = "/8962/cntv_cbox/aphone/dianboerjiye_shuaixuanbanner";
	public static final String CBox_AD_POS_4006 = "/8962/cntv_cbox/aphone/dianboerjiye_yedibanner";
	public static final String CBox_AD_POS_4007 = "/8962/cntv_cbox/aphone/dianbochuangkouxiangqingye_yedibanner";
	public static final String CBox_AD_POS_4008 = "/8962/cntv_cbox/aphone/dianbochuangkouxiangqingye_lanmuzanzhu";

	
	/**
	 * Starts with & so it can be appended to a URL that already has a query.
	 */
	public final static String HTTP_SERVICEID = "&serviceId=taihai";
	public final static String CACHE_DIR_UIMAGE = "jsx/jlp/cache";
	
}
