/*
 * Saves collected items in the collectInfo table, keyed by uuid, with title, pic, type and cat,
 * and maps rows to CollectDbBean objects. queryInfo reverses the rows, so the most recent addition
 * comes first when rows come back in insertion order.
 */
package cn.ixtato.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.ixtato.beans.db.CollectDbBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VstCollectDao {

	private SQLiteDatabase db;

	public VstCollectDao(Context context) {
		DBOpenHelper dbOpenHelper = new DBOpenHelper(context);
		db = dbOpenHelper.getWritableDatabase();
	}

	/**
	 * Unlike the two file DAOs, this insert does not first delete an existing row for the uuid.
	 * hasVsetIdInfo reports whether one is already stored, and deleteVsetIdInfo removes every row
	 * with that uuid.
	 */
	public void addInfo(CollectDbBean bean) {
		ContentValues value = new ContentValues();
		value.put("uuid", bean.getUuid());
		value.put("title", bean.getTitle());
		value.put("pic", bean.getPic());
		value.put("type", bean.getType());
		value.put("cat", bean.getCat());
		db.insert("collectInfo", null, value);
	}

	public long deleteVsetIdInfo(String uuid) {
		// Returns how many rows were deleted.
		return db.delete("collectInfo", "uuid = ? ", new String[] {uuid});
	}

	public List<CollectDbBean> queryInfo() {
		List<CollectDbBean> lists = new ArrayList<CollectDbBean>();
		Cursor c = db.rawQuery(" select * from collectInfo",null);
		if(c!=null&&c.getCount()>0){
			while(c.moveToNext()){
				CollectDbBean vodCollectionBean = new CollectDbBean();
				vodCollectionBean.setUuid(c.getString(c.getColumnIndex("uuid")));
				vodCollectionBean.setTitle(c.getString(c.getColumnIndex("title")));
				vodCollectionBean.setPic(c.getString(c.getColumnIndex("pic")));
				vodCollectionBean.setType(c.getString(c.getColumnIndex("type")));
				vodCollectionBean.setCat(c.getString(c.getColumnIndex("cat")));
				lists.add(vodCollectionBean);
			}
			c.close();
			Collections.reverse(lists);
			return lists;
		}
		c.close();
		Collections.reverse(lists);
		return lists;
	}
	
	
	/**
	 * True when any row carries this uuid. String.valueOf turns a null uuid into the text "null",
	 * which is then matched as such.
	 */
	public boolean hasVsetIdInfo(String uuid) {
		Cursor cursor = db.rawQuery(" select * from collectInfo where uuid = ?", new String[] {String.valueOf(uuid)});
		if(cursor.getCount()>0){
			cursor.close();
			return true;
		}else{
			cursor.close();
			return false;
		}
	}
	/**
	 * Removes every collected item, whatever its uuid.
	 */
	public void deleteAll() {
		String sql = "delete  from collectInfo";
		db.execSQL(sql);
	}
	public void close() {
		if (db != null && db.isOpen()) {
			db.close();
		}
	}
}
