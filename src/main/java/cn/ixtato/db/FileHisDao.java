/*
 * Records playback history for local video files in the FileHis table: title, size, length, path,
 * the t1 value and a histime that getTimeById returns for a path. addInfo deletes the row for the
 * same path before it inserts, so each path keeps one entry carrying its latest histime. queryInfo
 * reverses the rows, so the last saved entry comes first when rows return in insertion order.
 */
package cn.ixtato.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.bririrel.videopalyer.videofile.Video;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FileHisDao {

	private SQLiteDatabase db;

	public FileHisDao(Context context) {
		DBOpenHelper dbOpenHelper = new DBOpenHelper(context);
		db = dbOpenHelper.getWritableDatabase();
	}

	public void addInfo(Video bean) {
		// Deleting first keeps one row per path. Without this step, each save would add another
		// row, and getTimeById would read only the first of them.
		deleteVsetIdInfo(bean.getPath());
		ContentValues value = new ContentValues();
		value.put("histime", bean.getTime()+"");
		value.put("addtime", bean.getDate()+"");
		value.put("title", bean.getTitle());
		value.put("size", bean.getSize()+"");
		value.put("length", bean.getDuration()+"");
		value.put("path", bean.getPath());
		value.put("t1", bean.getIsVideo());
		db.insert("FileHis", null, value);
	}

	public long deleteVsetIdInfo(String path) {
		return db.delete("FileHis", "path = ? ", new String[] {path});
	}

	public List<Video> queryInfo() {
		List<Video> lists = new ArrayList<Video>();
		Cursor c = db.rawQuery(" select * from FileHis",null);
		if(c!=null&&c.getCount()>0){
			while(c.moveToNext()){
				Video vodCollectionBean = new Video();
				try {
					// The three parses run in order inside one try. A non-numeric histime such as
					// "abc" throws before length and size are read, so all three stay unset.
					vodCollectionBean.setTime(Integer.valueOf(c.getString(c.getColumnIndex("histime"))));
					vodCollectionBean.setDuration(Long.valueOf(c.getString(c.getColumnIndex("length"))));
					vodCollectionBean.setSize(Long.valueOf(c.getString(c.getColumnIndex("size"))));
				} catch (Exception e) {
					// values that are not numbers leave the fields unset
				}
				
				vodCollectionBean.setTitle(c.getString(c.getColumnIndex("title")));
				vodCollectionBean.setDate(c.getString(c.getColumnIndex("addtime")));
				vodCollectionBean.setPath(c.getString(c.getColumnIndex("path")));
				vodCollectionBean.setIsVideo(c.getString(c.getColumnIndex("t1")));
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
	
	
	public boolean hasVsetIdInfo(String path) {
		Cursor cursor = db.rawQuery(" select * from FileHis where path = ?", new String[] {String.valueOf(path)});
		if(cursor.getCount()>0){
			cursor.close();
			return true;
		}else{
			cursor.close();
			return false;
		}
	}
	public void deleteAll() {
		String sql = "delete  from FileHis";
		db.execSQL(sql);
	}
	public void close() {
		if (db != null && db.isOpen()) {
			db.close();
		}
	}

	/**
	 * Returns the histime of the first row stored for the path. It returns 0 when no row matches
	 * or when the stored text does not parse as an int.
	 */
	public int getTimeById(String path) {
		Cursor cursor = db.rawQuery(" select * from FileHis where path = ?", new String[] {String.valueOf(path)});
		if(cursor.getCount()>0){
			cursor.moveToFirst();
			String tmS =  cursor.getString(cursor.getColumnIndex("histime"));
			int tm = 0;
			try {
				tm = Integer.valueOf(tmS);
			} catch (Exception e) {
				// a stored value that is not a number counts as 0
			}
			cursor.close();
			return tm;
		}else{
			cursor.close();
			return 0;
		}
	}

}
