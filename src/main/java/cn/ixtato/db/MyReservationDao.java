/*
 * Stores programme reservations in the reservationInfo table and reads them back as
 * ReservationBean objects. A reservation is identified by the pair of channel and starttime:
 * deleteInfo, hasInfo and getInfo all match on both columns. The two addInfo overloads take either
 * a ProgramBean or a CntvEpgBean and write the same columns from the same getters. queryInfo
 * returns every reservation sorted by start time.
 */
package cn.ixtato.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.bririrel.beans.cntv.CntvEpgBean;
import cn.bririrel.beans.epg.ProgramBean;
import cn.bririrel.beans.home.ReservationBean;

import java.util.ArrayList;
import java.util.List;

public class MyReservationDao {

	private SQLiteDatabase db;
	protected Context context;

	public MyReservationDao(Context context) {
		this.context = context;
		DBOpenHelper dbOpenHelper = new DBOpenHelper(context);
		db = dbOpenHelper.getWritableDatabase();
	}

	/**
	 * 添加预约
	 * @param vo
	 * @param channel
	 * @param liveUrl
	 * @param p2pUrl
	 * @param showChannel
	 * @param mDaysDate
	 * @param mShareUrl
	 * @param mChannelUrl
	 * @return
	 */
	public long addInfo(ProgramBean vo, String channel, String liveUrl,String p2pUrl,
			String showChannel, String mDaysDate,String mShareUrl,String mChannelUrl) {
		ContentValues value = new ContentValues();
		value.put("channel", channel);
		// Both overloads always write 0 to epg_subscribe_id.
		value.put("epg_subscribe_id", 0);
		value.put("showtime", vo.getShowTime());
		value.put("showdate",mDaysDate);
		value.put("title", vo.getT());
		value.put("p2p_url", p2pUrl);
		value.put("showChannel", showChannel);
		// The live URL goes into the url column only. Readers copy that one column into both url
		// and liveUrl of the bean.
		value.put("url", liveUrl);
		// Start and end are put as Long values. These are the numbers that deleteInfo, hasInfo and
		// getInfo later match on, and that queryInfo sorts by.
		value.put("endtime", Long.valueOf(vo.getEt()));
		value.put("starttime", Long.valueOf(vo.getSt()));
		value.put("shareUrl", mShareUrl);
		value.put("channelListUrl", mChannelUrl);
		return db.insert("reservationInfo", null, value);
	}
	
	/**
	 * 添加预约
	 * @param vo
	 * @param channel
	 * @param liveUrl
	 * @param p2pUrl
	 * @param showChannel
	 * @param mDaysDate
	 * @param mShareUrl
	 * @param mChannelUrl
	 * @return
	 */
	public long addInfo(CntvEpgBean vo, String channel, String liveUrl,String p2pUrl,
			String showChannel, String mDaysDate,String mShareUrl,String mChannelUrl) {
		// Uses the same column mapping as the ProgramBean overload. Keep the two in step so that a
		// reservation reads back the same whichever bean type added it.
		ContentValues value = new ContentValues();
		value.put("channel", channel);
		value.put("epg_subscribe_id", 0);
		value.put("showtime", vo.getShowTime());
		value.put("showdate",mDaysDate);
		value.put("title", vo.getT());
		value.put("p2p_url", p2pUrl);
		value.put("showChannel", showChannel);
		value.put("url", liveUrl);
		value.put("endtime", Long.valueOf(vo.getEt()));
		value.put("starttime", Long.valueOf(vo.getSt()));
		value.put("shareUrl", mShareUrl);
		value.put("channelListUrl", mChannelUrl);
		return db.insert("reservationInfo", null, value);
	}

	/**
	 * 删除预约
	 * @param vo
	 * @return
	 */
	public long deleteInfo(ReservationBean vo) {
		// The start time is passed as its decimal text, so 1500 becomes "1500", and it is compared
		// with the stored starttime together with the channel. The method returns the number of
		// rows removed.
		return db.delete("reservationInfo", "channel = ? and starttime = ?", new String[] {vo.getChannel(),String.valueOf(vo.getStartTime()) });
	}

	/**
	 * 预约列表
	 * @return
	 */
	public List<ReservationBean> queryInfo() {
		List<ReservationBean> lists = new ArrayList<ReservationBean>();
		// The ORDER BY returns rows with the earliest start first, and unlike the list methods of
		// the other DAOs, no reversal follows.
		Cursor c = db.rawQuery(" select * from reservationInfo order by starttime asc",null);
		if(c!=null&&c.getCount()>0){
			while(c.moveToNext()){
				ReservationBean vo = new ReservationBean();
				vo.setChannel(c.getString(c.getColumnIndex("channel")));
				vo.setShowChannel(c.getString(c.getColumnIndex("showChannel")));
				vo.setShowTime(c.getString(c.getColumnIndex("showtime")));
				vo.setShowDate(c.getString(c.getColumnIndex("showdate")));
				vo.setTitle(c.getString(c.getColumnIndex("title")));
				vo.setP2pUrl(c.getString(c.getColumnIndex("p2p_url")));
				vo.setUrl(c.getString(c.getColumnIndex("url")));
				vo.setLiveUrl(c.getString(c.getColumnIndex("url")));
				// starttime and endtime are read as text and parsed with Long.valueOf. Non-numeric
				// or null text in either column throws NumberFormatException and ends the whole
				// read.
				vo.setStartTime(Long.valueOf(c.getString(c.getColumnIndex("starttime"))));
				vo.setEndTime(Long.valueOf(c.getString(c.getColumnIndex("endtime"))));
				vo.setShareUrl(c.getString(c.getColumnIndex("shareUrl")));
				vo.setChannelListUrl(c.getString(c.getColumnIndex("channelListUrl")));
				lists.add(vo);
			}
			c.close();
			return lists;
		}
		c.close();
		return lists;
	}
	
	/**
	 * String.valueOf turns a null argument into the text "null", so a null channel or start time
	 * is matched against that literal text.
	 */
	public boolean hasInfo(String channelId,String startTime) {
		Cursor cur = db.rawQuery(" select * from reservationInfo where channel = ? and starttime = ?", new String[] {String.valueOf(channelId), String.valueOf(startTime)});
		if(cur.getCount()>0){
			cur.close();
			return true;
		}else{
			cur.close();
			return false;
		}
	}
	
	/**
	 * Returns a full bean built from the first row that matches both channel and start time, or
	 * null when no row matches.
	 */
	public ReservationBean getInfo(String channelId,String startTime) {
		Cursor c = db.rawQuery(" select * from reservationInfo where channel = ? and starttime = ?", new String[] {String.valueOf(channelId), String.valueOf(startTime)});
		ReservationBean vo = new ReservationBean();
		if(c!=null&&c.getCount()>0){
			if(c.moveToNext()){
				vo.setChannel(c.getString(c.getColumnIndex("channel")));
				vo.setShowChannel(c.getString(c.getColumnIndex("showChannel")));
				vo.setShowTime(c.getString(c.getColumnIndex("showtime")));
				vo.setShowDate(c.getString(c.getColumnIndex("showdate")));
				vo.setTitle(c.getString(c.getColumnIndex("title")));
				vo.setP2pUrl(c.getString(c.getColumnIndex("p2p_url")));
				vo.setUrl(c.getString(c.getColumnIndex("url")));
				vo.setLiveUrl(c.getString(c.getColumnIndex("url")));
				vo.setStartTime(Long.valueOf(c.getString(c.getColumnIndex("starttime"))));
				vo.setEndTime(Long.valueOf(c.getString(c.getColumnIndex("endtime"))));
				vo.setShareUrl(c.getString(c.getColumnIndex("shareUrl")));
				vo.setChannelListUrl(c.getString(c.getColumnIndex("channelListUrl")));
			}
			c.close();
		}else{
			c.close();
			vo = null;
		}
		
		return vo;
	}

	public void deleteAll() {
		String sql = "delete  from reservationInfo";
		db.execSQL(sql);
	}

	public void close() {
		if (db != null && db.isOpen()) {
			db.close();
		}
	}

}
