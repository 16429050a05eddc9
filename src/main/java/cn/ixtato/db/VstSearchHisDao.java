/*
 * Stores search keywords in searchhistoryInfoVst, and each one is tagged with a search_type so
 * that each type keeps its own list. addInfos deletes the same key and type pair before it
 * inserts, so a repeated search is stored once. queryInfos returns one type's keys in the reverse
 * of cursor order. All methods share one writable handle until close().
 */
package cn.ixtato.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VstSearchHisDao {
	private SQLiteDatabase db;
	protected Context context;

	public VstSearchHisDao(Context context) {
		this.context = context;
		DBOpenHelper helper = new DBOpenHelper(context);
		db = helper.getWritableDatabase();
	}
	
	public void addInfos(String key, String search_type) {
		deleteByKey(key, search_type);
		ContentValues values = new ContentValues();
		values.put("key", key);
		values.put("search_type", search_type);
		db.insert("searchhistoryInfoVst", null, values);
	}

	public List<String> queryInfos(String search_type) {
		Cursor cursor = db.rawQuery(
				" select * from searchhistoryInfoVst  where search_type = ? ",
				new String[] { String.valueOf(search_type) });
		// If an exception happens while reading, its trace is printed and the method returns null
		// instead of a list. The finally block still closes the cursor.
		try {
			List<String> list = new ArrayList<String>();
			if (cursor != null && cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					String content = cursor.getString(cursor.getColumnIndex("key"));
					list.add(content);
				}
			}
			Collections.reverse(list);
			return list;
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			cursor.close();
		}
		return null;
	}
	public void deleteByKey(String key, String search_type) {
		try {
			String sql = "delete  from searchhistoryInfoVst where key = ?   and search_type = ? ";
			// String.valueOf turns a null key or type into the text "null" before it is bound.
			db.execSQL(sql, new Object[] { String.valueOf(key), String.valueOf(search_type) });
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Removes only the rows of the given type and leaves the other types' history in place.
	 */
	public void deleteAll(String search_type){
		try {
		String sql = "delete  from searchhistoryInfoVst  where search_type = ? ";
		db.execSQL(sql, new Object[] { String.valueOf(search_type) });
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public void close(){
		if(db!=null&&db.isOpen()){
			db.close();
		}
	}
}
