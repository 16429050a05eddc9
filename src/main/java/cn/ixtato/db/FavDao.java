/*
 * Stores favourite channels in the favInfo table and reads them back as FavBean objects. The
 * constructor opens a writable database through DBOpenHelper, and every method shares that one
 * handle until close is called. After close, later calls on the handle fail.
 */
package cn.ixtato.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class FavDao {

	private SQLiteDatabase db;
	protected Context context;

	public FavDao(Context context) {
		this.context = context;
		DBOpenHelper dbOpenHelper = new DBOpenHelper(context);
		db = dbOpenHelper.getWritableDatabase();
	}

	/**
	 * Copies the six stored fields into a row and returns the new row id, or -1 if the insert
	 * fails. Nothing here checks whether the channel_id is already stored; hasInfo answers that
	 * question.
	 */
	public long addInfo(FavBean bean) {
		ContentValues value = new ContentValues();
		value.put("channel_id", bean.getChannel_id());
		value.put("channel_img", bean.getChannel_img());
		value.put("channel_title", bean.getChannel_title());
		value.put("is_tvmao", bean.getIs_tvmao());
		value.put("channel_url", bean.getChannel_url());
		value.put("is_gat", bean.getIs_gat());
		return db.insert("favInfo", null, value);
	}

	/**
	 * Removes every row with this channel_id and returns how many were removed.
	 */
	public long deleteInfo(String channel_id) {
		return db.delete("favInfo", "channel_id = ? ", new String[] {channel_id });
	}

	public List<FavBean> queryInfo() {
		List<FavBean> lists = new ArrayList<FavBean>();
		Cursor c = db.rawQuery(" select * from favInfo",null);
		if(c!=null&&c.getCount()>0){
			while(c.moveToNext()){
				FavBean vo = new FavBean();
				vo.setChannel_id(c.getString(c.getColumnIndex("channel_id")));
				vo.setChannel_img(c.getString(c.getColumnIndex("channel_img")));
				vo.setChannel_title(c.getString(c.getColumnIndex("channel_title")));
				vo.setIs_tvmao(c.getString(c.getColumnIndex("is_tvmao")));
				vo.setChannel_url(c.getString(c.getColumnIndex("channel_url")));
				vo.setIs_gat(c.getString(c.getColumnIndex("is_gat")));
				lists.add(vo);
			}
			c.close();
			return lists;
		}
		c.close();
		return lists;
	}
	
	
	/**
	 * True when at least one row has this channel_id.
	 */
	public boolean hasInfo(String channel) {
		Cursor cur = db.rawQuery(" select * from favInfo where channel_id = ?", new String[] {String.valueOf(channel)});
		if(cur.getCount()>0){
			cur.close();
			return true;
		}else{
			cur.close();
			return false;
		}
	}

	public void deleteAll() {
		String sql = "delete  from favInfo";
		db.execSQL(sql);
	}

	public void close() {
		if (db != null && db.isOpen()) {
			db.close();
		}
	}
}
