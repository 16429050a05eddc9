/*
 * Collects the app's static constants: string keys, numeric type codes for videos, banners,
 * favorites and player states, message codes, URL pieces and ad URL placeholders. URL fragments
 * are joined by concatenation, as in LIVEURLHEAD + channel + LIVEURLTAIL. Only DEBUG and
 * MAINACTIVITY are mutable, and MAINACTIVITY stays null until a caller assigns it.
 */
package cn.ixtato.constants;

import cn.bririrel.activity.MainActivity;

public class Constants {

	public final static int DEFAULT_GRIDVIEW_COUNT = 6;
	/**
	 * 1 and 2 tell the two video kinds apart; the VIDEO_ codes further down use their own
	 * numbering, in which 1 is VIDEO_JUJI.
	 */
	public final static int VOD_JUJI = 1;
	public final static int VOD_NONJUJI = 2;
	/**
	 * Keys from VOD_CID to VOD_HOT_URL are string names under which values are stored and read, so
	 * the writer and the reader must use the same constant.
	 */
	public final static String VOD_CID = "cid";
	public final static String VOD_PID = "pid";
	public final static String VOD_PAGEID = "vsetPageid";
	public final static String VOD_CAT = "category";
	public final static String VOD_TITLE = "title";
	public final static String VOD_ERJI_TITLE = "erjiTitle";
	public final static String VOD_YIJI_TITLE = "yijiTitle";
	public final static String VOD_IMG_URL = "imgUrl";
	public final static String VOD_LISTURL = "listUrl";
	public final static String VOD_VSETID = "vsetid";
	public final static String VOD_TAG = "tag";
	public final static String VOD_FROM_HIS = "fromHis";
	public final static String VOD_SCORE = "score";
	public final static String VOD_WCH = "wch";
	public final static String VOD_SINGLE_VIDEO = "singleVideo";
	public final static String VOD_SHARE_URL = "shareUrl";
	public final static String VOD_COLUMN_SO = "columnSo";
	public final static String VOD_VSETTYPE = "vsetType";
	public final static String VOD_HOT_URL="hotUrl";
	public final static String CHANNEL_TITLE = "channelTitle";
	public final static String CHANNEL_ID = "ChannelId";
	public final static String CHANNEL_CAT = "ChannelCat";
	public final static String CHANNEL_URL = "ChannelUrl";
	public final static int CHANNEL_TITLE_COUNT = 2;
	public final static String SCREEN_ORIENTATION = "ScreenOrientation";
	public final static String SHARE_URL = "shareURL";
	public final static String SHARE_HEADER = "http://tv.ixtato.cn/video/";

	public final static int SHOUYE_HOTTITLE_VIDEO = 0;
	public final static int SHOUYE_HOTTITLE_AD = 1;

	public final static String VOD_ADID="adid"; 
	// 点播广告地址中的占位符
	public final static String VOD_AD_CAT = "{catalog}";
	public final static String VOD_AD_DURATION = "{duration}";
	public final static String VOD_AD_RANDOM = "{random}";
	public final static String VOD_AD_SETID = "{videosetid}";
	public final static String VOD_AD_VIDEOID = "{videoid}";
	public final static int ENGLISH=1;
	public final static int SIMPLIFIED_CHINESE=0;
	
	// 频道直播使用
	public final static String LIVEURLHEAD = "http://vdn.apps.ixtato.cn/api/getLiveUrlCommonApi.do?channel=";
	public final static String LIVEURLTAIL = "&type=iphone";
	public final static String LIVE_AD_CHANNEL = "{channel}";
	public final static String LIVE_URL = "liveUrl";
	/**
	 * This and the &-prefixed fragments down to UPDATE_PATH are appended to a URL whose query
	 * string has already begun.
	 */
	public final static String CLIENT_ID = "&client=androidapp";
	
	public final static String LASTVIDEO_BASE_URL="&vsid=";
	public final static String LASTVIDEO_PARAMS="&p=1&n=1"; 
	public final static String UPDATE_PATH="&applyName=1369294887";
	
	/**
	 * Starts with ? and ends with channel=, so a channel name can be appended directly after it,
	 * as ChannelInfoListCommand does with its path.
	 */
	public static final String EPG_PATH = "?type=ipad&time=0&format=json&channel=";
	public final static String AD_PATH="http://pubads.g.doubleclick.net/gampad/adx?iu=/8962/PR_CNTV_40/IPHONE_SHIPINYE_QIANTIE&t=pr%3DPR_CNTV_40%26p1%3D3219c72e9086e72dc7f3218755c135f2%26p2%3D%26id%3Da70f4d6348c14faa89682b7324578fc4%26du%3D1594%26dl%3D4&sz=1x1&m=text/plain&c=1369817922.111435";
    public final static String BASE_PATH = "http://serv.cbox.ixtato.cn/json/qita/yidongzhupeizhi/index.json";

	public static final int TJ_PLAYER_CNTV=4;//tab里，直播
	public static final int TJ_PLAYER_DIANYING=1;
	public static final int TJ_PLAYER_ZY=2;
	public static final int TJ_PLAYER_LANMU=3;
	public static final int TJ_PLAYER_XINWEN=5;
	
	/**
	 * At 5 this shares its value with TJ_PLAYER_XINWEN, not with TJ_PLAYER_CNTV.
	 */
	public static final int DETAIL_CNTV=5;
	
	/**
	 * -1 marks an unknown type, 0 to 3 cover VIDEO_SINGLE through VIDEO_ZHUANTI, and 100 and 101
	 * sit in a separate range for VIDEO_VIDOE and VIDEO_ZHIBO.
	 */
	public static final int VIDEO_UNKNOWN=-1;
	public static final int VIDEO_SINGLE=0;
	public static final int VIDEO_JUJI=1;
	public static final int VIDEO_JUJI_2=2;
	public static final int VIDEO_ZHUANTI=3;
	public static final int VIDEO_VIDOE=100;
	public static final int VIDEO_ZHIBO=101;
	
	/**
	 * Absolute cache path; CACHE_DIR_UIMAGE is the same location without /sdcard/. Both differ
	 * from the jlp cache paths in Constans.
	 */
	public final static String CACHE_DIR = "/sdcard/jsx/epg/cache";
	public final static String CACHE_DIR_UIMAGE = "jsx/epg/cache";
	
	/**
	 * Evaluates to 600 and is a long.
	 */
	public final static long FAILURE_TIME =10*60;
	public final static int NETWORK_NONE=-1;
	
	/**
	 * The sentinel -100 is distinct from the -1 used by NETWORK_NONE and VIDEO_UNKNOWN.
	 */
	public final static int HAS_NO_PLAYHIS=-100;
	
	/**
	 * Same action string as Constans.ALARM_ACTION, so either constant matches the same action.
	 */
	public final static String ALARM_ACTION = "cn.dszb.alarm.action.ALARM_ACTION";
	/**
	 * Message codes 0 to 8 are distinct within this group but reuse values of other int constants
	 * here, such as PLAYER_PLAY at 1.
	 */
	public static final int MSG_UPDATE_UI=0;
	public static final int MSG_UPDATE_PLAYER=1;
	public static final int MSG_UPDATE_EVENT=2;
	public static final int MSG_PLAYER_BUFFER=3;
	public static final int MSG_SET_BITRAGE=4;
	public static final int MSG_UPDATE_ADTIME=5;
	public static final int MSG_UPDATE_BTNMODE=6;
	public static final int MSG_BUFFER_TOAST=7;
	public static final int MSG_END_OF_STREAM=8;
	
	public static final String APP_ON = "appon";
	
	/**
	 * Static reference to the main activity; it is null until assigned, so readers must check for
	 * null first.
	 */
	public static MainActivity MAINACTIVITY = null;
	
	public static final String P2PURLHEAD = "pa://cctv_p2p_hd";
	public static final String Back_live="http://vdn.apps.ixtato.cn/api/liveback.do?channel=cctv1&starttime=201505240529&endtime=201505240600&from=web&url=http://tv.ixtato.cn/live/cctv1/";
	
	
	public static final int PLAYER_PLAY=1;
	public static final int PLAYER_PAUSE=2;
	public static final int PLAYER_STOP=3;
	public static final int PLAYER_START=0;
	
	
	public static final String IS_h5_ISSHOW="ish5isshow";
	public static final String P2P_URL="p2pUrl";
	
	
	public static final String IS_h5_PHONEURL="ish5phoneurl";
	public static final String IS_h5_TITLE="ish5title";
	public static final String SINGLEVIDEOID="danshipingid";
	
	
	//底部关键词
	public static final String DETAIL_DONGHUATAI="动画台";
	public static final String DETAIL_DIANSHIJU="cid=cn06";
	public static final String DETAIL_DIANYING="cid=cn07";
	public static final String DETAIL_JILUPIAN="cid=cn08";
	public static final String DETAIL_DONGHUAPIAN="cid=cn09";
	public static final String DETAIL_WAIYU="cid=cn10";
	public static final String DETAIL_ZONGYI="cid=cn22";
	public static final String DETAIL_QINSHAO="cid=cn27";
	public static final String DETAIL_KEJIAO="cid=cn26";
	public static final String DETAIL_SHENGHUO="cid=cn04";
	public static final String DETAIL_TIYUE="cid=cn05";
	public static final String DETAIL_TIYUESAISHI="cid=cn61";
	public static final String DETAIL_GONGKAIKE="cid=cnx1000";
	public static final String DETAIL_WEIDIANYING="cid=cn53";
	public static final String DETAIL_XINWEN="cid=cn02";
	public static final String DETAIL_YULE="cid=cn03";
	
	public static final String DETAIL_DIANSHILANMU="lanmu=1";
	
	public static final String DOWNLOAD_ACTION = "android.intent.action.MY_RECEIVER_xjsepg";
	public static final String BAIDU_PUSH = "baidu";
	public static final String ACTION_NETWORK_OK = "网络通啦！";
	public static final String ACTION_NETWORK_OK_P2P = "p2p";
	public static final String ACTION_NETWORK_OFF = "nonetwork";
	
	//login status
	public static final String LOGIN_FAIL = "false";
	public static final String LOGIN_SUCCESS = "success";
	
	//专题
	public static final int ZHUANTI_DETIAL_LANMU = 1;
	public static final int ZHUANTI_DETIAL_JUJI = 2;
	public static final int ZHUANTI_DETIAL_ZHUANTI = 0;
	
	public static final int BANNER_VIDEO = 0;
	public static final int BANNER_ZHIBO = 1;
	public static final int BANNER_ZHUANTI = 2;
	public static final int BANNER_LANMU = 3;
	public static final int BANNER_JUJI = 4;
	public static final int BANNER_AD = 5;
	public static final int BANNER_APP = 6;
	
	//频道
	public static final int PINDAO_BANNER_JUJI = 0;
	public static final int PINDAO_BANNER_APP = 2;
	public static final int PINDAO_BANNER_AD = 3;
	
	//收藏
	public static final int FAV_SINGLE = 0;
	public static final int FAV_JUJI = 1;  
	public static final int FAV_LANMU = 2;
	public static final int FAV_ZHUANTI = 3;
	

	/**
	 * Not final and independent of Constans.DEBUG; each must be changed on its own.
	 */
	public static boolean DEBUG = true;

}
