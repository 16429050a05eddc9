/*
 * Stores and reads the user's saved items of one kind in the CllCollect table of the shared SQLite
 * database. The constructor opens a writable connection through DBOpenHelper, which first creates
 * or upgrades the tables. addInfo writes a CllItemBean as one row, and queryInfo rebuilds beans
 * newest first. hasInfo and deleteInfo find rows by nextUrl, and deleteAll empties the table.
 * Every method uses the one connection held for the object's life, so close() must be the last
 * call.
 */
package cn.ixtato.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.bririrel.beans.cll.CllItemBean;
import cn.bririrel.utils.StringTools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 获取用户收藏表
 */
public class CllCollectDao  {

	protected Context context;
	private SQLiteDatabase db;
	public CllCollectDao(Context context){
		this.context = context;
		DBOpenHelper helper = new DBOpenHelper(context);
		// getWritableDatabase is the point where onCreate or onUpgrade runs, if the file is new or
		// its stored version is lower than DBOpenHelper.VERSION.
		db = helper.getWritableDatabase();
	}
	
	/**
	 * Each value is joined with "" so that a null getter result is stored as the four-character
	 * text "null". Returns the new row id, or -1 if the insert fails. Nothing here stops two rows
	 * from having the same nextUrl.
	 */
	public long addInfo(CllItemBean bean){
		ContentValues values = new ContentValues();
		values.put("titlehtml", bean.getTitlehtml() + "");
		values.put("title", bean.getTitle() + "");
		values.put("type", bean.getType() + "");
		values.put("nextUrl", bean.getNextUrl() + "");
		values.put("typeId", bean.getTypeId()+ "");
		values.put("time", bean.getTime() + "");
		values.put("size", bean.getSize() + "");
		values.put("hot", bean.getHot() + "");
		values.put("lastDown", bean.getLastDown() + "");
		values.put("cllUrl", bean.getCllUrl() + "");
		values.put("thunderUrl", bean.getThunderUrl() + "");
		values.put("fileCount", bean.getFileCount()+ "");
		values.put("otherDownUrl", bean.getOtherDownUrl() + "");
		values.put("orginUrl", bean.getOrginUrl() + "");
		return db.insert(DBOpenHelper.CllCollect, null, values);
	}
	
	public long deleteInfo(String nextUrl){
		// Removes every row whose nextUrl matches, including duplicates, and returns how many rows
		// went.
		return db.delete(DBOpenHelper.CllCollect, "nextUrl = ? " , new String[] {nextUrl});
	}
	
	/*
	 * 查询全部收藏，按添加顺序由新到旧排列
	 * */
	public List<CllItemBean> queryInfo() {
		List<CllItemBean> lists = new ArrayList<CllItemBean>();
		Cursor cursor = db.rawQuery(" select * from " + DBOpenHelper.CllCollect ,null);
		if(cursor != null && cursor.getCount() > 0){
			while(cursor.moveToNext()){
				CllItemBean vo = new CllItemBean();
				vo.setTitlehtml(cursor.getString(cursor.getColumnIndex("titlehtml")));
				vo.setTitle(cursor.getString(cursor.getColumnIndex("title")));
				vo.setType(cursor.getString(cursor.getColumnIndex("type")));
				vo.setNextUrl(cursor.getString(cursor.getColumnIndex("nextUrl")));
				vo.setTypeId(cursor.getString(cursor.getColumnIndex("typeId")));
				vo.setTime(cursor.getString(cursor.getColumnIndex("time")));
				vo.setSize(cursor.getString(cursor.getColumnIndex("size")));
				vo.setHot(cursor.getString(cursor.getColumnIndex("hot")));
				vo.setLastDown(cursor.getString(cursor.getColumnIndex("lastDown")));
				vo.setCllUrl(cursor.getString(cursor.getColumnIndex("cllUrl")));
				vo.setThunderUrl(cursor.getString(cursor.getColumnIndex("thunderUrl")));
				vo.setFileCount(cursor.getString(cursor.getColumnIndex("fileCount")));
				vo.setOtherDownUrl(cursor.getString(cursor.getColumnIndex("otherDownUrl")));
				vo.setOrginUrl(cursor.getString(cursor.getColumnIndex("orginUrl")));
				// Turns the "null" text that addInfo stores for a missing value back into an empty
				// string. Only these two fields get this treatment; the others keep "null".
				if(vo.getCllUrl().equals("null"))
				{
					vo.setCllUrl("");
				}
				if(vo.getThunderUrl().equals("null"))
				{
					vo.setThunderUrl("");
				}
				lists.add(vo);
			}
			cursor.close();
			// The query has no ORDER BY, so this relies on the plain table scan returning rows in
			// insertion order; reversing then puts the newest row first. An empty table yields an
			// empty list through the second return.
			Collections.reverse(lists);
			return lists;
		}
		cursor.close();
		Collections.reverse(lists);
		return lists;
	}
	
	/*
	 * 查询收藏是否还有
	 * */
	public boolean hasInfo(String nextUrl){
		// Null or empty input returns false without querying.
		if(StringTools.isEmpty(nextUrl)){
			return false;
		}
		Cursor cur = db.rawQuery(" select * from " +  DBOpenHelper.CllCollect + " where nextUrl = ?", new String[] {nextUrl});
		if(cur.getCount() > 0){
			cur.close();
			return true;
		}else{
			cur.close();
			return false;
		}
		
	}
	
	/*
	 * 删除全部收藏记录
	 * */
	public void deleteAll() {
		String sql = "delete  from " + DBOpenHelper.CllCollect;
		db.execSQL(sql);
	}
	
	public void close() {
		if (db != null && db.isOpen()) {
			db.close();
		}
	}
	

}
