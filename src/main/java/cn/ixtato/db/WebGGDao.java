/*
 * Stores time and content pairs in the webgg table and reads all of them back in the reverse of
 * cursor order. addInfo never removes earlier rows, so repeated entries build up until deleteAll
 * empties the table. All methods share one writable handle until close().
 */
package cn.ixtato.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WebGGDao {
	private SQLiteDatabase db;
	
	public WebGGDao(Context context) {
		DBOpenHelper helper = new DBOpenHelper(context);
		db = helper.getWritableDatabase();
	}
	
	
	public void addInfo(WebGGBean bean) {
		ContentValues values = new ContentValues();
		// Adding an empty string turns each value into text, so a null content is stored as the
		// text "null".
		values.put("time", bean.getTime()+"");
		values.put("content", bean.getContent()+"");

		db.insert("webgg", null, values);
	}
	
	/**
	 * Reads every row, then reverses the list, so the cursor's last row is returned first.
	 */
	public List<WebGGBean> queryInfo() {
		List<WebGGBean> lists = new ArrayList<WebGGBean>();
		Cursor cursor = db.rawQuery(" select * from webgg", null);
		if (cursor != null && cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				WebGGBean bean = new WebGGBean();
				bean.setContent(cursor.getString(cursor
						.getColumnIndex("content")));
				bean.setTime(cursor.getString(cursor
						.getColumnIndex("time")));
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
	
	public void deleteAll() {
		String sql = "delete  from webgg";
		db.execSQL(sql);
	}
	public void close(){
		if(db!=null&&db.isOpen()){
			db.close();
		}
	}
	
}
