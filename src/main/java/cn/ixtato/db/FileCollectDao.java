/*
 * Keeps a list of collected local video files in the FileCollect table, keyed by path, and maps
 * rows to and from Video objects. addInfo removes any row with the same path before it inserts, so
 * through addInfo a path is stored once and re-adding it moves it to the end. queryInfo then
 * reverses the rows, so the latest addition comes first when rows come back in insertion order.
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

public class FileCollectDao {

	private SQLiteDatabase db;

	public FileCollectDao(Context context) {
		DBOpenHelper dbOpenHelper = new DBOpenHelper(context);
		db = dbOpenHelper.getWritableDatabase();
	}

	public void addInfo(Video bean) {
		deleteVsetIdInfo(bean.getPath());
		ContentValues value = new ContentValues();
		// Numbers are stored as text through string concatenation. For example, a size of 1048576
		// becomes "1048576", and queryInfo parses it back with Long.valueOf.
		value.put("addtime", bean.getDate()+""); 
		value.put("title", bean.getTitle());
		value.put("size", bean.getSize()+"");
		value.put("length", bean.getDuration()+"");
		value.put("path", bean.getPath());
		value.put("t1", bean.getIsVideo());
		db.insert("FileCollect", null, value);
	}

	public long deleteVsetIdInfo(String path) {
		return db.delete("FileCollect", "path = ? ", new String[] {path});
	}

	public List<Video> queryInfo() {
		List<Video> lists = new ArrayList<Video>();
		Cursor c = db.rawQuery(" select * from FileCollect",null);
		if(c!=null&&c.getCount()>0){
			while(c.moveToNext()){
				Video vodCollectionBean = new Video();
				// Duration is parsed before size inside the same try. If the length text is not a
				// number, size is left unset too, even when its own text is valid.
				try {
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
		Cursor cursor = db.rawQuery(" select * from FileCollect where path = ?", new String[] {String.valueOf(path)});
		if(cursor.getCount()>0){
			cursor.close();
			return true;
		}else{
			cursor.close();
			return false;
		}
	}
	public void deleteAll() {
		String sql = "delete  from FileCollect";
		db.execSQL(sql);
	}
	public void close() {
		if (db != null && db.isOpen()) {
			db.close();
		}
	}
}
