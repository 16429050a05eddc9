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

/**
 * Each instance opens its own writable database through DBOpenHelper and keeps it until close() is
 * called.
 */
public class VstHisDao {
	private SQLiteDatabase db;
	
	public VstHisDao(Context context) {
		DBOpenHelper helper = new DBOpenHelper(context);
		db = helper.getWritableDatabase();
	}
	
	
	/**
	 * Any row with the same pid is removed first, so a pid has at most one row. Re-adding an entry
	 * places it after older rows, and queryInfo then returns it first.
	 */
	public void addInfo(HisRecordDbBean HisRecordDbBean) {
		deletePiddInfo(HisRecordDbBean.getPid());
		ContentValues values = new ContentValues();
		values.put("uuid", HisRecordDbBean.getUuid());
		values.put("title", HisRecordDbBean.getTitle());
		values.put("pic", HisRecordDbBean.getPic());
		values.put("type", HisRecordDbBean.getType());
		values.put("cat", HisRecordDbBean.getCat());
		// The time is stored as text, for example 125 becomes "125". Readers parse it back.
		values.put("time",HisRecordDbBean.getTime()+"");
		values.put("videotitle",HisRecordDbBean.getVideoTitle());
        values.put("idx",HisRecordDbBean.getIdx());
        values.put("pid",HisRecordDbBean.getPid());

		db.insert("hisinfor", null, values);
	}
	public long deleteVsetIdInfo(String vSetId) {
		long rows = db.delete("hisinfor", "uuid = ? ",
				new String[] { vSetId });
		return rows;
	}

	
	public long deletePiddInfo(String vSetId) {
		long rows = db.delete("hisinfor", "pid = ? ",
				new String[] { vSetId });
		return rows;
	}
	
	/**
	 * Reads all rows in table order, then reverses them so the last row read comes first. Returns
	 * an empty list when the table has no rows.
	 */
	public List<HisRecordDbBean> queryInfo() {
		List<HisRecordDbBean> lists = new ArrayList<HisRecordDbBean>();
		Cursor cursor = db.rawQuery(
				" select * from hisinfor", null);
		if (cursor != null && cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				HisRecordDbBean HisRecordDbBean = new HisRecordDbBean();
				HisRecordDbBean.setUuid(cursor.getString(cursor
						.getColumnIndex("uuid")));
				HisRecordDbBean.setTitle(cursor.getString(cursor
						.getColumnIndex("title")));
				HisRecordDbBean.setPic(cursor.getString(cursor
						.getColumnIndex("pic")));
				HisRecordDbBean.setType(cursor.getString(cursor
						.getColumnIndex("type")));
				HisRecordDbBean.setCat(cursor.getString(cursor
						.getColumnIndex("cat")));
				// A missing or non-numeric time text gives 0 instead of failing the whole read.
				try {
					HisRecordDbBean.setTime(Integer.valueOf(cursor
							.getString(cursor.getColumnIndex("time"))));
				} catch (Exception ex) {
					HisRecordDbBean.setTime(0);
				}
				HisRecordDbBean.setVideoTitle(cursor.getString(cursor
						.getColumnIndex("videotitle")));
				HisRecordDbBean.setIdx(cursor.getString(cursor
						.getColumnIndex("idx")));
				HisRecordDbBean.setPid(cursor.getString(cursor
						.getColumnIndex("pid")));
				lists.add(HisRecordDbBean);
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
	 * Matches on uuid, not pid. String.valueOf turns a null id into the text "null".
	 */
	public boolean hasVsetIdInfo(String vset_id) {

		Cursor cursor = db.rawQuery(
				" select * from hisinfor where uuid = ?", new String[] { String.valueOf(vset_id) });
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
			int itm = cursor.getInt(cursor.getColumnIndex("time"));
			cursor.close();
			return itm;
		} else {
			cursor.close();
			return Constants.HAS_NO_PLAYHIS;
		}
	}
	
	
	public void deleteAll() {
		String sql = "delete  from hisinfor";
		db.execSQL(sql);
	}
	
	/**
	 * Closes only an open database, so calling this more than once does nothing extra.
	 */
	public void close(){
		if(db!=null&&db.isOpen()){
			db.close();
		}
	}
	
	
	/**
	 * Applies no uuid filter. It reads every row and returns the same result as queryInfo.
	 */
	public List<HisRecordDbBean> queryByUuid() {
		List<HisRecordDbBean> lists = new ArrayList<HisRecordDbBean>();
		Cursor cursor = db
				.rawQuery(
						" select * from hisinfor", null);
		if (cursor != null && cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				HisRecordDbBean HisRecordDbBean = new HisRecordDbBean();
				HisRecordDbBean.setUuid(cursor.getString(cursor
						.getColumnIndex("uuid")));
				HisRecordDbBean.setTitle(cursor.getString(cursor
						.getColumnIndex("title")));
				HisRecordDbBean.setPic(cursor.getString(cursor
						.getColumnIndex("pic")));
				HisRecordDbBean.setType(cursor.getString(cursor
						.getColumnIndex("type")));
				HisRecordDbBean.setCat(cursor.getString(cursor
						.getColumnIndex("cat")));
				try {
					HisRecordDbBean.setTime(Integer.valueOf(cursor
							.getString(cursor.getColumnIndex("time"))));
				} catch (Exception ex) {
					HisRecordDbBean.setTime(0);
				}
				HisRecordDbBean.setVideoTitle(cursor.getString(cursor
						.getColumnIndex("videotitle")));
				HisRecordDbBean.setIdx(cursor.getString(cursor
						.getColumnIndex("idx")));
				HisRecordDbBean.setPid(cursor.getString(cursor
						.getColumnIndex("pid")));
				lists.add(HisRecordDbBean);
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
