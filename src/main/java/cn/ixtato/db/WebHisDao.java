/*
 * Records web viewing history in the webhis table, keyed by md5id, through one writable handle
 * that the constructor opens. addInfo deletes any row with the same md5id before it inserts, so
 * each md5id keeps a single row. queryInfo returns every row in the reverse of cursor order, and
 * getTimeById returns the stored time for one md5id.
 */
package cn.ixtato.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WebHisDao {
	private SQLiteDatabase db;

	public WebHisDao(Context context) {
		DBOpenHelper helper = new DBOpenHelper(context);
		db = helper.getWritableDatabase();
	}

	public void addInfo(WebHisBean bean) {
		// Deleting first means saving the same md5id again replaces its row; time is stored as a
		// string such as "90".
		deleteVsetIdInfo(bean.getMd5id());
		ContentValues values = new ContentValues();
		values.put("md5id", bean.getMd5id());
		values.put("time", bean.getTime()+"");
		values.put("title", bean.getTitle());
		values.put("addtime", bean.getAddtime());
		values.put("totaltime", bean.getTotaltime());
		values.put("url", bean.getUrl());

		db.insert("webhis", null, values);
	}

	/**
	 * Deletes by md5id and returns the count of deleted rows.
	 */
	public long deleteVsetIdInfo(String md5id) {
		return db.delete("webhis", "md5id = ? ",
				new String[] { md5id });
	}

	public List<WebHisBean> queryInfo() {
		List<WebHisBean> lists = new ArrayList<WebHisBean>();
		Cursor cursor = db.rawQuery(" select * from webhis", null);
		if (cursor != null && cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				WebHisBean bean = new WebHisBean();
				bean.setMd5id(cursor.getString(cursor
						.getColumnIndex("md5id")));
				bean.setTitle(cursor.getString(cursor
						.getColumnIndex("title")));
				bean.setPic(cursor.getString(cursor
						.getColumnIndex("pic")));
				bean.setTotaltime(cursor.getString(cursor
						.getColumnIndex("totaltime")));
				bean.setUrl(cursor.getString(cursor
						.getColumnIndex("url")));
				bean.setAddtime(cursor.getString(cursor
						.getColumnIndex("addtime")));
				// A null or non-numeric time falls back to 0.
				try {
					bean.setTime(Integer.valueOf(cursor
							.getString(cursor.getColumnIndex("time"))));
				} catch (Exception ex) {
					bean.setTime(0);
				}
				
				lists.add(bean);
			}
			cursor.close();
			Collections.reverse(lists);
		} else {
			cursor.close();
			Collections.reverse(lists);
		}
		return lists;
	}

	/**
	 * True when a row with this md5id exists; a null md5id is matched as the text "null".
	 */
	public boolean hasVsetIdInfo(String md5id) {

		Cursor cursor = db.rawQuery(
				" select * from webhis where md5id = ?", new String[] { String.valueOf(md5id) });
		if (cursor.getCount() > 0) {
			cursor.close();
			return true;
		} else {
			cursor.close();
			return false;
		}
	}

	public void deleteAll() {
		String sql = "delete  from webhis";
		db.execSQL(sql);
	}

	public void close() {
		if (db != null && db.isOpen()) {
			db.close();
		}
	}

	/**
	 * Returns 0 both when no row matches and when the stored time can't be parsed, so a missing
	 * row looks the same as a time of 0. For example, "90" gives 90, and "" gives 0.
	 */
	public int getTimeById(String md5) {

		Cursor cursor = db.rawQuery(
				" select * from webhis where md5id = ?", new String[] { String.valueOf(md5) });
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			String itm_s = cursor.getString(cursor.getColumnIndex("time"));
			int itm = 0;

			try {
				itm = Integer.valueOf(itm_s);
			} catch (Exception ex) {
				itm = 0;
			}
			cursor.close();
			return itm;
		} else {
			cursor.close();
			return 0;
		}
	}

}
