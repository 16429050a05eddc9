/*
 * Names the app's SQLite database file, its schema version and its table names, and builds or
 * rebuilds the tables. Android calls onCreate the first time the file is opened, and onUpgrade
 * when the stored version is lower than VERSION. onUpgrade drops a fixed list of tables and then
 * calls onCreate again. Every CREATE statement uses "if not exists", so only dropped tables are
 * rebuilt with the current columns; tables left alone keep both their rows and their old columns.
 * DAOs such as CllCollectDao take their table names from the constants here.
 */
package cn.ixtato.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.bririrel.log.Logs;

public class DBOpenHelper extends SQLiteOpenHelper{
	
	/*版本 当版本出现变动时（表结构修改，表不存在等） 将VERSION变大即可*/
	public static final int VERSION = 9533;

	/**
	 * File name inside the app's private databases directory; changing it starts a fresh empty
	 * database instead of upgrading the existing one.
	 */
	public static final String DBNAME = "cntv.db";
	
	/*以下定义表名，如果定义新表请在前一个表命名的基础上正序命名*/

	public static final String FAV_TBL_NAME = "favInfo"; // 频道收藏表
	
	/**
	 * In this class, this table and the other HOME_ and NEWS_ names, LIVE_TBL_NAME, the CHANNEL_
	 * names, ADD_COL, COL_VIDEO, COL_TBL_NAME, PATH_URL, HIS_TBL_NAME_OLD, HIS_PATH_URL and
	 * HIS_DRAMA_COUNT are dropped in onUpgrade but never created in onCreate. After an upgrade,
	 * none of them exists.
	 */
	public static final String HOME_BIGITEMS_TBL_NAME = "bigitemsInfo"; // 首页type 1
	
	public static final String HOME_HOTITEMS_TBL_NAME = "hotitemsInfo"; // 首页type 2
	
	public static final String HOME_LISTITEMS_TBL_NAME = "listitemsInfo"; // 首页type 3
	
	public static final String HOME_SEARCHITEMS_TBL_NAME = "searchitemsInfo"; // 搜索推荐词
	
	public static final String HOME_COLUMNCHANNEL_TBL_NAME = "columnchannnelInfo"; // 栏目频道
	
	public static final String NEWS_LOOPPIC_TBL_NAME = "looppicInfo"; // 轮播带图片
	
	public static final String NEWS_ITEMS_TBL_NAME = "newsitemInfo";
	
	public static final String LIVE_TBL_NAME = "liveInfo";
	
	/**
	 * Created in onCreate and dropped in onUpgrade, so stored reservations are emptied on every
	 * version change.
	 */
	public static final String RES_TBL_NAME = "reservationInfo";
	
	public static final String CHANNEL_TBL_NAME = "channelDynamicInfo"; // 栏目接口中归类下的子项
	
	public static final String CHANNEL_PAGES_TBL_NAME = "channelPagesInfo"; // 栏目接口中归类  分页管理表
	
	public static final String CHANNEL_STATIC_TBL_NAME = "channelStaticInfo";
	
	public static final String ADD_COL_TBL_NAME = "addColumnInfo";
	
	public static final String COL_VIDEO_TBL_NAME = "collectionVideoInfo"; // 栏目视频表
	
	public static final String PATH_URL_TBL_NAME = "pathUrlListInfo"; 
	
	public static final String HIS_TBL_NAME_OLD = "hisRecordInfo"; 
	
	/**
	 * Dropped and recreated on upgrade, so its rows are cleared. HIS_TBL_NAMENEw is not dropped
	 * and keeps its rows.
	 */
	public static final String HIS_TBL_NAME = "hisRecordInfoNew"; 
	
	public static final String HIS_PATH_URL_TBL_NAME = "hisPathUrlListInfo"; 
	
	public static final String HIS_DRAMA_COUNT_TBL_NAME = "hisDramaCountInfo";// 连续剧集数和观看到的集数
	
	public static final String DOWNLOAD_RECODE_NAME = "downloadRecordInfo";
	
	public static final String DOWNLOAD_RECODE_NAME_X = "downloadRecordInfoX";
	
	
		
	public static final String DIANBO_COLLECTION_TBL_NAME  = "dianbocollectioninfo";// 点播收藏
	
	public static final String COL_TBL_NAME = "collectionInfo"; // 栏目信息
	
	public static final String APPLICATION_DB_TBL_NAME = "applicationDBInfo";
	
	public static final String SEARCH_HIST_TBL_NAME = "searchhistoryInfo";
	
	/**
	 * Holds the same string as RES_TBL_NAME, so both constants name one table.
	 */
	public static final String RES_TBL_NAME_OLD = "reservationInfo";
	
	public static final String LIVE_CHANNEL_TBL_NAME = "livechannelinfo"; //频道内滑页db
	
	public static final String LIVE_HIS_NAME = "liveHisInfo"; //回看历史记录db
	
	/*文件收藏原有逻辑代码*/
	public static final String CollectInfo = "collectInfo";
	/*搜索历史*/
	public static final String SEARCH_HIST_TBL_NAME_Vst = "searchhistoryInfoVst";
	/*观看历史*/
	public static final String HIS_TBL_NAMENEw = "hisinfor";
	
	
	/*网址收藏原有数据库*/
	public static final String WebSiteCollectInfo = "websitecollectInfo";
	/*网址联想列表历史数据库*/
	public static final String WebHis = "webhis";
	
	public static final String WebGG = "webgg";
	
	/*文件-收藏数据库*/
	public static final String FileCollect = "FileCollect";
	/*文件-历史数据库*/
	public static final String FileHis = "FileHis";
	

	/*磁力吧收藏数据库*/
	public static final String CllCollect = "CllCollect";
	
	/**
	 * Passing a null cursor factory gives default cursors. The constructor does not open the file;
	 * that happens on the first getWritableDatabase or getReadableDatabase call.
	 */
	public DBOpenHelper(Context context) {
		// VERSION 数据库的版本号，用于表结构变动时识别需求是否要变
		super(context, DBNAME, null, VERSION);
	}
	
	/**
	 * Runs once for a new database file and again at the end of onUpgrade. Each statement creates
	 * its table only if it is missing, so running it over existing tables leaves them and their
	 * columns unchanged.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		Logs.e("jsx=onCreate", "onCreate");
		/******搜索历史表*********/
		String searchHisSql = "create table if not exists " + SEARCH_HIST_TBL_NAME + " ( _id integer primary key autoincrement, " + " search_type text," + "key text )";
		db.execSQL(searchHisSql);
		
		/******频道收藏表*********/
		String favChannelSql = "create table if not exists " + FAV_TBL_NAME + "( _id integer primary key autoincrement, " + "channel_id integer ," + "channel_img text," + "channel_title text,is_tvmao text,is_gat text,channel_url text" + ")"; 
		db.execSQL(favChannelSql);
		
		String liveChannelSql = "create table if not exists " + LIVE_CHANNEL_TBL_NAME	+ "( _id integer primary key autoincrement, collect_id integer ,channel_img text,big_img_url text,img_url text,title text,initial text,channel_id text,p2p_url text,share_url text,live_url text,channel_list_url text,channel_cat text,auto_img text"
				+ ")";
		db.execSQL(liveChannelSql);
		
		/******点播收藏表*********/
		String dianboCollectionSql = "create table if not exists " + DIANBO_COLLECTION_TBL_NAME + "( _id integer primary key autoincrement, " 
					+ "vset_id text not null,"
					+ "cid text," +  "category text,hot_url text,list_url text,title text,img text,display text,display_id text,vset_type text" + ")"; 
		// vset_id is NOT NULL, so an insert without it fails. The same holds for pid and vset_id
		// in the history table, channel and title in reservations, channelId in live history, uuid
		// in collectInfo and hisinfor, and md5id in webhis.
		db.execSQL(dianboCollectionSql);
		
		/******点播记录表*********/
		String historySql = "create table if not exists " + HIS_TBL_NAME + "( _id integer primary key autoincrement, "
				+ "pid text not null,time text,video_title text,vset_id text not null,cid text," +  "category text,hot_url text,list_url text,title text,img text,display text,display_id text,vset_type text" + ")"; 
		db.execSQL(historySql);
		
		String liveReservationSql = "create table if not exists " + RES_TBL_NAME + " ( _id integer primary key autoincrement, "
					+ " channel text not null , epg_subscribe_id integer ,epg_subscribe_date integer ,showtime text , showdate text , title text not null, p2p_url text , showChannel text , url text , shareUrl text , channelListUrl text , endtime text , " +
					"starttime text )";
		db.execSQL(liveReservationSql);
		
		String liveHisSql = "create table if not exists " + LIVE_HIS_NAME + " ( _id integer primary key autoincrement, "
				+ " channelId text not null , p2pUrl text , showChannel text , liveUrl text , shareUrl text , catTitle text , channelListUrl text  )";
		db.execSQL(liveHisSql);
		
		//下载记录表
		String downloadSql1 = "create table if not exists " + DOWNLOAD_RECODE_NAME + "( _id integer primary key autoincrement, "+
				"channelId text," + "pid text,channelName text,pidName text,save_url text,download_url text,get_download_url text,total text "+
				",cuCount text,totalSize text ,cuCountSize text,st text,loadStatus text,et text"
				+ ")"; 
		
		db.execSQL(downloadSql1);
		
		/*收藏表*/
		String vstCollectSql = "create table if not exists " + CollectInfo + " ( _id integer primary key autoincrement, "
			+ " uuid text not null , title text , pic text , type text , cat text , url1 text , url2 text , url3 text , url4 text " + " )";
		// The tables from here to the end of onCreate, along with the search history, channel
		// favourite, live history and download record tables above, are not in onUpgrade's drop
		// list. Their rows survive version changes, but column edits made here do not reach
		// existing installs.
		db.execSQL(vstCollectSql);	
		/*搜索历史表*/
		String vstsearchHisSql = "create table if not exists " + SEARCH_HIST_TBL_NAME_Vst + " ( _id integer primary key autoincrement, " + " search_type text," + "key text )";
		db.execSQL(vstsearchHisSql);
		/*观看历史表*/
		String vsthistorySql = "create table if not exists " + HIS_TBL_NAMENEw + "( _id integer primary key autoincrement, "
				+ "uuid text not null,time text,type text,pic text ,cat text,videotitle text,idx text,pid text,title text,u1 text,u2 text,u3 text,u4 text" + ")"; 
		db.execSQL(vsthistorySql);
		
		/*网址收藏*/
		String webCollectSql = "create table if not exists " + WebSiteCollectInfo + " ( _id integer primary key autoincrement, "
				+ " url text,type text,p1 text,p2 text,p3 text,title text " + ")";
			db.execSQL(webCollectSql);
			
		/*点播下载表*/	
		String downloadSql = "create table if not exists " + DOWNLOAD_RECODE_NAME_X + "( _id integer primary key autoincrement, "+
				"vset_id text," + "pid text,img_url text,video_title text,ts_point text,ts_count text,record_path text,time text,videos_title text "+
				",is_load_over text,download_url text,ists text,t1 text,t2 text,auto_img text"
				+ ")"; 
		
		db.execSQL(downloadSql);
		
		String webHisSql = "create table if not exists " + WebHis + " ( _id integer primary key autoincrement, "+
				"md5id text not null," + "time text,type text,pic text ,totaltime text,url text,title text,addtime text,u2 text,u3 text,u4 text"
				+ ")"; 
		db.execSQL(webHisSql);
		
		String webgg = "create table if not exists " + WebGG + "( _id integer primary key autoincrement, " + "content integer ,time text,title text,t1 text,t2 text,t3 text" + ")"; 
		db.execSQL(webgg);
		
		String fileCollect = "create table if not exists " + FileCollect + "( _id integer primary key autoincrement, " + "content integer ,addtime text,title text,size text,length text,path text,t1 text,t2 text,t3 text" + ")"; 
		db.execSQL(fileCollect);
		
		String fileHis = "create table if not exists " + FileHis + "( _id integer primary key autoincrement, " + "content integer ,histime text,addtime text,title text,size text,length text,path text,t1 text,t2 text,t3 text" + ")"; 
		db.execSQL(fileHis);
		
		

		/*磁力吧收藏*/
		String cllCollect = "create table if not exists " + CllCollect + "( _id integer primary key autoincrement, "
				+ "content integer ,title text,titlehtml text,nextUrl text,type text,typeId text,time text,size text,hot text,lastDown text,cllUrl text,thunderUrl text,fileCount text,otherDownUrl text,orginUrl text,t2 text,t3 text" + ")";
		// CllCollectDao fills every column except content, t2 and t3, which stay NULL. It writes
		// every value as text, including content-free "null" strings for missing bean fields.
		db.execSQL(cllCollect);
		
		
		
	}

	/**
	 * oldVersion and newVersion are not read, so every upgrade runs the same drops whatever the
	 * gap. Of the dropped tables, only DIANBO_COLLECTION, HIS_TBL_NAME, LIVE_CHANNEL and
	 * RES_TBL_NAME are recreated by onCreate, and they come back empty with their current columns.
	 * Lowering VERSION instead reaches SQLiteOpenHelper's default onDowngrade, which throws.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
		
		String sql1 = "DROP TABLE IF EXISTS" + " " + HOME_BIGITEMS_TBL_NAME;
		String sql2 = "DROP TABLE IF EXISTS" + " " + HOME_HOTITEMS_TBL_NAME;
		String sql3 = "DROP TABLE IF EXISTS" + " " + HOME_LISTITEMS_TBL_NAME;
		String sql4 = "DROP TABLE IF EXISTS" + " " + HOME_SEARCHITEMS_TBL_NAME;
		String sql5 = "DROP TABLE IF EXISTS" + " " + HOME_COLUMNCHANNEL_TBL_NAME;
		String sql6 = "DROP TABLE IF EXISTS" + " " + NEWS_LOOPPIC_TBL_NAME;
		String sql7 = "DROP TABLE IF EXISTS" + " " + NEWS_ITEMS_TBL_NAME;
		String sql8 = "DROP TABLE IF EXISTS" + " " + LIVE_TBL_NAME;
		String sql9 = "DROP TABLE IF EXISTS" + " " + RES_TBL_NAME;
		String sql10 = "DROP TABLE IF EXISTS" + " " + COL_TBL_NAME;
		String sql11 = "DROP TABLE IF EXISTS" + " " + CHANNEL_TBL_NAME;
		String sql12 = "DROP TABLE IF EXISTS" + " " + CHANNEL_PAGES_TBL_NAME;
		String sql13 = "DROP TABLE IF EXISTS" + " " + CHANNEL_STATIC_TBL_NAME;
		String sql14 = "DROP TABLE IF EXISTS" + " " + COL_VIDEO_TBL_NAME;
		String sql15 = "DROP TABLE IF EXISTS" + " " + ADD_COL_TBL_NAME;
		String sql16 = "DROP TABLE IF EXISTS" + " " + HIS_TBL_NAME_OLD;
		String sql17 = "DROP TABLE IF EXISTS" + " " + PATH_URL_TBL_NAME;
		String sql18 = "DROP TABLE IF EXISTS" + " " + HIS_PATH_URL_TBL_NAME;
		String sql19 = "DROP TABLE IF EXISTS" + " " + HIS_DRAMA_COUNT_TBL_NAME;
		String sql31 = "DROP TABLE IF EXISTS" + " " + DIANBO_COLLECTION_TBL_NAME;
		String sql32 = "DROP TABLE IF EXISTS" + " " + HIS_TBL_NAME;
		String sql33 = "DROP TABLE IF EXISTS" + " " + LIVE_CHANNEL_TBL_NAME;
		// No foreign keys are declared in these tables, so the order of the drops does not matter.
		db.execSQL(sql31);
		db.execSQL(sql32);
		db.execSQL(sql33);
		
		db.execSQL(sql1);
		db.execSQL(sql2);
		db.execSQL(sql3);
		db.execSQL(sql4);
		db.execSQL(sql5);
		db.execSQL(sql6);
		db.execSQL(sql7);
		db.execSQL(sql8);
		db.execSQL(sql9);
		db.execSQL(sql10);
		db.execSQL(sql11);
		db.execSQL(sql12);
		db.execSQL(sql13);
		db.execSQL(sql14);
		db.execSQL(sql15);
		db.execSQL(sql16);
		db.execSQL(sql17);
		db.execSQL(sql18);
		db.execSQL(sql19);
		Logs.e("jsx=onUpgrade", "onUpgrade");
		// Must come after the drops so that the recreated tables get the current column lists.
		// SQLiteOpenHelper runs the whole upgrade in one transaction, so a failing statement
		// leaves the old version and tables in place.
		onCreate(db);
	}
	
	
	
	
}
