/*
 * Keeps collected websites as url, title and type rows in websitecollectInfo, all through one
 * writable handle that the constructor opens. addInfo inserts without checking for an existing
 * row, so the same url can be stored more than once. deleteInfo removes all copies of a url, and
 * hasInfo reports whether any copy exists. queryInfo returns every row in the reverse of cursor
 * order.
 */
package cn.ixtato.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WebCollectDao {
	private SQLiteDatabase db;
	protected Context context;

	public WebCollectDao(Context context) {
		this.context = context;
		DBOpenHelper helper = new DBOpenHelper(context);
		db = helper.getWritableDatabase();
	}

	/**
	 * Returns the new row ID from SQLiteDatabase.insert, or -1 if the insert fails.
	 */
	public long addInfo(String url,String title,String type) {
		ContentValues values = new ContentValues();
		values.put("url", url);
		values.put("title", title);
		values.put("type", type);
		return db.insert("websitecollectInfo", null, values);
	}
	
	
	/**
	 * Every row with that url is removed, and the count of removed rows is returned.
	 */
	public long deleteInfo(String url) {
		return db.delete("websitecollectInfo", "url = ? ", new String[] { url });
	}

	/**
	 * Builds a bean for each row, then reverses the list, so the cursor's last row comes first.
	 */
	public List<WebCollectBean> queryInfo() {
		List<WebCollectBean> lists = new ArrayList<WebCollectBean>();
		Cursor cursor = db.rawQuery(" select * from websitecollectInfo", null);
		if (cursor != null && cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				WebCollectBean vo = new WebCollectBean();
				vo.setUrl(cursor.getString(cursor.getColumnIndex("url")));
				vo.setTitle(cursor.getString(cursor.getColumnIndex("title")));
				vo.setType(cursor.getString(cursor.getColumnIndex("type")));
				lists.add(vo);
			}
			cursor.close();
			Collections.reverse(lists);
		} else {
			cursor.close(); 
			Collections.reverse(lists);
		}
		return lists;
	}

    public boolean hasInfo(String url) {
        Cursor cur = db.rawQuery(" select * from websitecollectInfo where url = ?",
                new String[] { String.valueOf(url) });
        // True when at least one row has this url, including duplicates added by addInfo.
        if (cur.getCount() > 0) {
        	cur.close();
            return true;
        }
        cur.close();
        return false;
    }

	public void deleteAll() {
		// Empties the whole table regardless of type.
		String sql = "delete  from websitecollectInfo";
		db.execSQL(sql);
	}
	
	public void close(){
		if(db!=null&&db.isOpen()){
			db.close();
		}
	}
}
