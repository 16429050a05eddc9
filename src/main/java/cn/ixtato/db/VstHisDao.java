/*
 * Keeps play-history records in the hisinfor table through one writable SQLite handle that the
 * constructor opens. addInfo deletes any row with the same pid before it inserts, so saving a pid
 * again replaces its row. queryInfo and queryByUuid read every row and return them in the reverse
 * of cursor order. hasVsetIdInfo and hasInfo look up single rows by uuid and by pid. Every method
 * shares the handle until close() is called.
 */
package cn.ixtato.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.ixtato.beans.db.HisRecordDbBean;
import cn.ixtato.constants.Constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VstHisDao {
	/**
	 * The constructor opens this handle once, and every method uses it until close() shuts it.
	 */
	private SQLiteDatabase db;
	
	public VstHisDao(Context context) {
		DBOpenHelper helper = new DBOpenHelper(context);
		db = helper.getWritableDatabase();
	}
	
	
	/**
	 * Because matching pid rows are deleted first, a repeated pid leaves one row, not two. time is
	 * written as its string form, so 125 is stored as "125" and parsed back to 125 on read.
	 */
	public void addInfo(HisRecordDbBean bean) {
		deletePiddInfo(bean.getPid());
		ContentValues values = new ContentValues();
		values.put("uuid", bean.getUuid());
		values.put("title", bean.getTitle());
		values.put("pic", bean.getPic());
		values.put("type", bean.getType());
		values.put("cat", bean.getCat());
		values.put("time",bean.getTime()+"");
		values.put("videotitle",bean.getVideoTitle());
        values.put("idx",bean.getIdx());
        values.put("pid",bean.getPid());

		db.insert("hisinfor", null, values);
	}
	/**
	 * Returns the count of deleted rows, which is 0 when no row has that uuid.
	 */
	public long deleteVsetIdInfo(String uuid) {
		return db.delete("hisinfor", "uuid = ? ",
				new String[] { uuid });
	}

	
	/**
	 * addInfo calls this before each insert to clear out an earlier row for the same pid.
	 */
	public long deletePiddInfo(String pid) {
		return db.delete("hisinfor", "pid = ? ",
				new String[] { pid });
	}
	
	/**
	 * Reads every row into a bean, then reverses the list, so rows that the cursor reads as A then
	 * B come back as [B, A].
	 */
	public List<HisRecordDbBean> queryInfo() {
		List<HisRecordDbBean> lists = new ArrayList<HisRecordDbBean>();
		Cursor cursor = db.rawQuery(
				" select * from hisinfor", null);
		if (cursor != null && cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				HisRecordDbBean bean = new HisRecordDbBean();
				bean.setUuid(cursor.getString(cursor
						.getColumnIndex("uuid")));
				bean.setTitle(cursor.getString(cursor
						.getColumnIndex("title")));
				bean.setPic(cursor.getString(cursor
						.getColumnIndex("pic")));
				bean.setType(cursor.getString(cursor
						.getColumnIndex("type")));
				bean.setCat(cursor.getString(cursor
						.getColumnIndex("cat")));
				// A null or non-numeric time makes Integer.valueOf throw, so the bean gets 0
				// instead; for example, "abc" gives 0.
				try {
					bean.setTime(Integer.valueOf(cursor
							.getString(cursor.getColumnIndex("time"))));
				} catch (Exception ex) {
					bean.setTime(0);
				}
				bean.setVideoTitle(cursor.getString(cursor
						.getColumnIndex("videotitle")));
				bean.setIdx(cursor.getString(cursor
						.getColumnIndex("idx")));
				bean.setPid(cursor.getString(cursor
						.getColumnIndex("pid")));
				lists.add(bean);
			}
			cursor.close();
			Collections.reverse(lists);
		} else {
			// With no rows the list stays empty, and reversing it changes nothing.
			cursor.close();
			Collections.reverse(lists);
		}
		return lists;
	}
	
	/**
	 * Returns true when at least one row has this uuid. String.valueOf turns a null uuid into the
	 * text "null", which is then matched as a value.
	 */
	public boolean hasVsetIdInfo(String uuid) {

		Cursor cursor = db.rawQuery(
				" select * from hisinfor where uuid = ?", new String[] { String.valueOf(uuid) });
		if (cursor.getCount() > 0) {
			cursor.close();
			return true;
		} else {
			cursor.close();
			return false;
		}
	}

	
	/**
	 * Returns the time of the first row with this pid. Returns HAS_NO_PLAYHIS (-100) when no row matches, so a
	 * stored time of 0 can still be told apart from a missing row.
	 */
	public int hasInfo(String pid) {

		Cursor cursor = db.rawQuery(
				" select * from hisinfor where pid = ?", new String[] { String.valueOf(pid) });
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			// Reads only the first matching row, and addInfo keeps at most one row per pid.
			int itm = cursor.getInt(cursor.getColumnIndex("time"));
			cursor.close();
			return itm;
		} else {
			cursor.close();
			return Constants.HAS_NO_PLAYHIS;
		}
	}
	
	
	/**
	 * Empties the table and leaves its structure in place.
	 */
	public void deleteAll() {
		String sql = "delete  from hisinfor";
		db.execSQL(sql);
	}
	
	public void close(){
		// Checking isOpen makes a second close() call do nothing.
		if(db!=null&&db.isOpen()){
			db.close();
		}
	}
	
	
	/**
	 * Runs the same unfiltered select as queryInfo: every row, reversed, with no uuid condition.
	 */
	public List<HisRecordDbBean> queryByUuid() {
		List<HisRecordDbBean> lists = new ArrayList<HisRecordDbBean>();
		Cursor cursor = db
				.rawQuery(
						" select * from hisinfor", null);
		if (cursor != null && cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				HisRecordDbBean bean = new HisRecordDbBean();
				bean.setUuid(cursor.getString(cursor
						.getColumnIndex("uuid")));
				bean.setTitle(cursor.getString(cursor
						.getColumnIndex("title")));
				bean.setPic(cursor.getString(cursor
						.getColumnIndex("pic")));
				bean.setType(cursor.getString(cursor
						.getColumnIndex("type")));
				bean.setCat(cursor.getString(cursor
						.getColumnIndex("cat")));
				try {
					bean.setTime(Integer.valueOf(cursor
							.getString(cursor.getColumnIndex("time"))));
				} catch (Exception ex) {
					bean.setTime(0);
				}
				bean.setVideoTitle(cursor.getString(cursor
						.getColumnIndex("videotitle")));
				bean.setIdx(cursor.getString(cursor
						.getColumnIndex("idx")));
				bean.setPid(cursor.getString(cursor
						.getColumnIndex("pid")));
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
}
