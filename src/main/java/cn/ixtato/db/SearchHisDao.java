/*
 * Keeps search keywords in searchhistoryInfo, grouped by search_type. addInfos deletes the same
 * key and type before it inserts, so a keyword is stored once per type and searching it again
 * moves it to the end. queryInfos returns the keys of one type reversed, newest first when rows
 * come back in insertion order.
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

public class SearchHisDao {

	private SQLiteDatabase db;
	protected Context context;

	public SearchHisDao(Context context) {
		this.context = context;
		DBOpenHelper dbOpenHelper = new DBOpenHelper(context);
		db = dbOpenHelper.getWritableDatabase();
	}

	public void addInfos(String key,String search_type) {
		deleteByKey(key,search_type);
		ContentValues value = new ContentValues();
		value.put("key", key);
		value.put("search_type", search_type);
		db.insert("searchhistoryInfo", null, value);
	}

	public List<String> queryInfos(String search_type) {
		Cursor c = db.rawQuery(" select * from searchhistoryInfo  where search_type = ? ", new String[] {String.valueOf(search_type)});
        List<String> list;
		try {
	        list = new ArrayList<String>();
			if (c != null && c.getCount() > 0) {
				while (c.moveToNext()) {
					String s = c.getString(c.getColumnIndex("key"));
					list.add(s);
				}
			}
			// An empty result gives an empty list. The method returns null only when reading the
			// cursor throws.
			Collections.reverse(list);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}finally{
			c.close();	
		}
		return list;
	}

	public void deleteByKey(String key,String search_type) {
		try {
			 String sql = "delete  from searchhistoryInfo where key = ?"
					+ "  and search_type = ? ";
			// SQL errors are printed and swallowed, so callers get no signal that the delete
			// failed, and addInfos goes on to insert.
			db.execSQL(sql, new Object[] {String.valueOf(key), String.valueOf(search_type)});
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void deleteAll(String search_type) {
		try {
			 String sql = "delete  from searchhistoryInfo "
					+ " where search_type = ? ";
			db.execSQL(sql, new Object[] {String.valueOf(search_type)});
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void close() {
		if (db != null && db.isOpen()) {
			db.close();
		}
	}
}
