/*
 * Keeps a second set of download records in the table downloadRecordInfoX, one row per pid and
 * grouped by vset_id. Each row tracks the ts segment position (ts_point) against the segment count
 * (ts_count), along with record_path, the ists flag and the is_load_over status. The constructor
 * opens one writable database, and all methods share it until close(). addInfo inserts or fully
 * overwrites a row, the Update*ByPid methods change chosen columns of an existing row, and the
 * getters read the first row for a pid, returning "-1" when there is none. The two list queries
 * rebuild DownloadBeanX objects in reversed order, and hasPidOver counts an is_load_over of "4" as
 * finished.
 */
package cn.ixtato.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.ixtato.beans.db.DownloadBeanX;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DownloadDaoX {

	/**
	 * Handle opened once in the constructor and shared by every method until close().
	 */
	private SQLiteDatabase db;

	public DownloadDaoX(Context context) {
		DBOpenHelper helper = new DBOpenHelper(context);
		this.db = helper.getWritableDatabase();
	}

	/**
	 * 更新下载状态
	 */
	public int UpdateIs_load_overByPid(String pid, String is_load_over) {
		ContentValues values = new ContentValues();
		values.put("is_load_over",
				is_load_over);
		// Returns the number of rows changed, which is 0 when addInfo has not yet created a row
		// for this pid.
		return db.update("downloadRecordInfoX",
				values, "pid=?", new String[]{pid});
	}

	/**
	 * 更新正在下载的进度值
	 */
	public int UpdateProgressByPid(String pid, String cu,
			String total) {
		// Both columns go into one update, so a reader never sees the position from one call
		// paired with the count from another; for example, cu "30" and total "120" are written
		// together.
		ContentValues values = new ContentValues();
		values.put("ts_point", cu);
		values.put("ts_count", total);
		return db.update("downloadRecordInfoX",
				values, "pid=?", new String[]{pid});

	}

	/**
	 * 更新下载地址
	 */
	public int UpdateDownUrlByPid(String pid, String downUrl) {
		ContentValues values = new ContentValues();
		values.put("download_url", downUrl);
		// getDownload_Url reads this column back.
		return db.update("downloadRecordInfoX", values, "pid=?",
				new String[] { pid });

	}

	/**
	 * 添加信息，已有该PID时更新
	 */
	public void addInfo(DownloadBeanX downloadBeanX) {

		// Each bean value is put exactly as its getter returns it, and all twelve columns are
		// written, so an existing row is fully replaced.
		ContentValues values = new ContentValues();
		values.put("vset_id", downloadBeanX.getVsetid());
		values.put("pid", downloadBeanX.getPid());
		values.put("img_url", downloadBeanX.getImg_url());
		values.put("video_title", downloadBeanX.getVideo_title());
		values.put("ts_point", downloadBeanX.getTs_point());
		values.put("ts_count", downloadBeanX.getTs_count());
		values.put("record_path", downloadBeanX.getRecord_path());
		values.put("time", downloadBeanX.getTime());
		values.put("videos_title", downloadBeanX.getVideos_title());
		values.put("is_load_over", downloadBeanX.getIs_load_over());
		values.put("download_url", downloadBeanX.getDownload_url());
		values.put("ists", downloadBeanX.getIsTs());
		// The existence check and the write are separate statements; calling this again with the
		// same pid rewrites the row instead of adding another.
		if (hasPidIdInfo(downloadBeanX.getPid())) {
			db.update("downloadRecordInfoX", values, "pid=?",
					new String[] { downloadBeanX.getPid() });
		} else {
			db.insert("downloadRecordInfoX", null, values);
		}

	}

	/**
	 * 根据vset_id删除下载队列中的记录
	 */
	public long deleteVsetIdInfo(String vSetId) {
		// Returns how many rows of the vset were deleted, and 0 when none match.
		return db.delete("downloadRecordInfoX",
				"vset_id = ? ", new String[] { vSetId });
	}

	/**
	 * 根据PID删除下载队列中的记录
	 */
	public long deletePidInfo(String pid) {
		// Returns 0 when no row has this pid.
		return db
				.delete("downloadRecordInfoX", "pid = ? ", new String[] { pid });
	}

	/**
	 * 获取ists字段，没有记录时返回"-1"
	 */
	public String getIs_ts(String pid) {
		// String.valueOf turns a null pid into the text "null" before it is bound.
		Cursor cursor = db
				.rawQuery(
						" select * from downloadRecordInfoX where pid = ?",
						new String[] { String.valueOf(pid) });
		// Returns "-1" when there is no matching row; with duplicates, only the first row is read.
		if ((cursor == null) || (cursor.getCount() <= 0)
				|| (!cursor.moveToNext())) {
			if (cursor != null)
				cursor.close();
			return "-1";
		}
		String str = cursor
				.getString(cursor.getColumnIndex("ists"));
		cursor.close();
		return str;
	}

	/**
	 * 获取已下载的ts片位置
	 */
	public String getTs_pointInfo(String pid) {
		// Returns the stored ts_point text unparsed, e.g. "30".
		Cursor cursor = db
				.rawQuery(
						" select * from downloadRecordInfoX where pid = ?",
						new String[] { String.valueOf(pid) });
		if ((cursor == null) || (cursor.getCount() <= 0)
				|| (!cursor.moveToNext())) {
			if (cursor != null)
				cursor.close();
			return "-1";
		}
		String str = cursor.getString(cursor
				.getColumnIndex("ts_point"));
		cursor.close();
		return str;
	}

	/**
	 * 获取ts片总数
	 */
	public String getTs_countInfo(String pid) {
		// Returns the ts_count text written by UpdateProgressByPid or addInfo.
		Cursor cursor = db
				.rawQuery(
						" select * from downloadRecordInfoX where pid = ?",
						new String[] { String.valueOf(pid) });
		if ((cursor == null) || (cursor.getCount() <= 0)
				|| (!cursor.moveToNext())) {
			if (cursor != null)
				cursor.close();
			return "-1";
		}
		String str = cursor.getString(cursor
				.getColumnIndex("ts_count"));
		cursor.close();
		return str;
	}

	/**
	 * 获取下载状态(已下载为4)
	 */
	public String getIs_load_overInfo(String pid) {
		// Returns is_load_over as text; "4" is the value hasPidOver treats as finished.
		Cursor cursor = db
				.rawQuery(
						" select * from downloadRecordInfoX where pid = ?",
						new String[] { String.valueOf(pid) });
		if ((cursor == null) || (cursor.getCount() <= 0)
				|| (!cursor.moveToNext())) {
			if (cursor != null)
				cursor.close();
			return "-1";
		}
		String str = cursor.getString(cursor
				.getColumnIndex("is_load_over"));
		cursor.close();
		return str;
	}

	/**
	 * 获取record_path保存地址
	 */
	public String getTs_PathInfo(String pid) {
		// Returns record_path, or "-1" when the pid has no row.
		Cursor cursor = db
				.rawQuery(
						" select * from downloadRecordInfoX where pid = ?",
						new String[] { String.valueOf(pid) });
		if ((cursor == null) || (cursor.getCount() <= 0)
				|| (!cursor.moveToNext())) {
			if (cursor != null)
				cursor.close();
			return "-1";
		}
		String str = cursor.getString(cursor
				.getColumnIndex("record_path"));
		cursor.close();
		return str;
	}

	/**
	 * 获取需要下载的地址
	 */
	public String getDownload_Url(String pid) {
		// Returns download_url, or "-1" when the pid has no row.
		Cursor cursor = db
				.rawQuery(
						" select * from downloadRecordInfoX where pid = ?",
						new String[] { String.valueOf(pid) });
		if ((cursor == null) || (cursor.getCount() <= 0)
				|| (!cursor.moveToNext())) {
			if (cursor != null)
				cursor.close();
			return "-1";
		}
		String str = cursor.getString(cursor
				.getColumnIndex("download_url"));
		cursor.close();
		return str;
	}

	/**
	 * 获取全部下载缓存，倒序返回
	 */
	public List<DownloadBeanX> queryInfo() {
		// 初始化要返回的List
		List<DownloadBeanX> lists = new ArrayList<DownloadBeanX>();
		// With no ORDER BY, the read order is whatever SQLite yields, and the list is reversed
		// afterwards.
		Cursor cursor = db.rawQuery(" select * from downloadRecordInfoX",
				null);
		// An empty table gives an empty list.
		if (cursor != null && cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				DownloadBeanX vodCollectionBean = new DownloadBeanX();
				// set数据到BEAN中
				vodCollectionBean.setVsetid(cursor.getString(
						cursor.getColumnIndex("vset_id")));
				vodCollectionBean.setPid(cursor.getString(cursor
						.getColumnIndex("pid")));
				vodCollectionBean.setImg_url(cursor.getString(cursor
						.getColumnIndex("img_url")));
				vodCollectionBean
						.setVideo_title(cursor.getString(cursor
								.getColumnIndex("video_title")));
				vodCollectionBean.setTs_point(cursor.getString(cursor
						.getColumnIndex("ts_point")));
				vodCollectionBean.setTs_count(cursor.getString(cursor
						.getColumnIndex("ts_count")));
				vodCollectionBean
						.setRecord_path(cursor.getString(cursor
								.getColumnIndex("record_path")));
				vodCollectionBean.setTime(cursor.getString(cursor
						.getColumnIndex("time")));
				vodCollectionBean
						.setVideos_title(cursor.getString(cursor
								.getColumnIndex("videos_title")));
				vodCollectionBean
						.setIs_load_over(cursor.getString(cursor
								.getColumnIndex("is_load_over")));
				vodCollectionBean
						.setDownload_url(cursor.getString(cursor
								.getColumnIndex("download_url")));
				// Every column that addInfo writes is read back here, so a saved bean can be
				// rebuilt field for field.
				vodCollectionBean.setIsTs(cursor.getString(cursor
						.getColumnIndex("ists")));

				lists.add(vodCollectionBean);
			}
			cursor.close();
			// 倒序并返回结果
			Collections.reverse(lists);
			return lists;

		} else {
			cursor.close();
			Collections.reverse(lists);
			return lists;
		}
	}

	/**
	 * 按is_load_over升序查询，再倒序返回
	 */
	public List<DownloadBeanX> queryInfoOrdByIs_load_over() {
		// 初始化要返回的List
		List<DownloadBeanX> lists = new ArrayList<DownloadBeanX>();
		// Rows are sorted ascending by is_load_over and then reversed, so the result runs
		// descending; for example, statuses "1", "2", "4" come back with the "4" rows first.
		Cursor cursor = db.rawQuery(
				" select * from downloadRecordInfoX order by is_load_over asc",
				null);
		if (cursor != null && cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				DownloadBeanX vodCollectionBean = new DownloadBeanX();
				vodCollectionBean.setVsetid(cursor.getString(cursor
						.getColumnIndex("vset_id")));
				vodCollectionBean.setPid(cursor.getString(cursor
						.getColumnIndex("pid")));
				vodCollectionBean.setImg_url(cursor.getString(cursor
						.getColumnIndex("img_url")));
				vodCollectionBean
						.setVideo_title(cursor.getString(cursor
								.getColumnIndex("video_title")));
				vodCollectionBean.setTs_point(cursor.getString(cursor
						.getColumnIndex("ts_point")));
				vodCollectionBean.setTs_count(cursor.getString(cursor
						.getColumnIndex("ts_count")));
				vodCollectionBean
						.setRecord_path(cursor.getString(cursor
								.getColumnIndex("record_path")));
				vodCollectionBean.setTime(cursor.getString(cursor
						.getColumnIndex("time")));
				vodCollectionBean
						.setVideos_title(cursor.getString(cursor
								.getColumnIndex("videos_title")));
				vodCollectionBean
						.setIs_load_over(cursor.getString(cursor
								.getColumnIndex("is_load_over")));
				vodCollectionBean
						.setDownload_url(cursor.getString(cursor
								.getColumnIndex("download_url")));
				vodCollectionBean.setIsTs(cursor.getString(cursor
						.getColumnIndex("ists")));

				lists.add(vodCollectionBean);
			}
			cursor.close();
			// 倒序并返回结果
			Collections.reverse(lists);
			return lists;

		} else {
			cursor.close();
			Collections.reverse(lists);
			return lists;
		}
	}

	/**
	 * 看VSETID是否有了
	 */
	public boolean hasVsetIdInfo(String vset_id) {
		// Any count above zero means the vset has at least one record.
		Cursor cursor = db.rawQuery(
				" select * from downloadRecordInfoX where vset_id = ?",
				new String[] { String.valueOf(vset_id) });
		if (cursor.getCount() > 0) {
			cursor.close();
			return true;
		} else {
			cursor.close();
			return false;
		}
	}

	/**
	 * 看PID是否有了
	 */
	public boolean hasPidIdInfo(String pid) {
		// addInfo relies on this check to choose between update and insert.
		Cursor cursor = db.rawQuery(
				" select * from downloadRecordInfoX where pid = ?",
				new String[] { String.valueOf(pid) });
		if (cursor.getCount() > 0) {
			cursor.close();
			return true;
		} else {
			cursor.close();
			return false;
		}
	}

	/**
	 * 看PID是否下载完了(is_load_over为4)
	 */
	public boolean hasPidOver(String pid) {
		// Only the first matching row is examined: a value of "4" gives true, and a null or any
		// other value gives false, as does a pid with no row.
		Cursor cursor = db.rawQuery(
				" select * from downloadRecordInfoX where pid = ?",
				new String[] { String.valueOf(pid) });

		if (cursor != null && cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				String isOverString = cursor.getString(cursor
						.getColumnIndex("is_load_over"));
				if (isOverString != null && isOverString.equals("4")) {
					cursor.close();
					return true;
				} else {
					cursor.close();
					return false;
				}
			}
		}
		// 关闭当前Cursor
		if (cursor != null)
			cursor.close();

		return false;
	}

	/**
	 * 完全删除当前下载的所有缓存信息
	 */
	public void deleteAll() {

		// Empties the table but keeps the table itself.
		String str = "delete  from downloadRecordInfoX";
		db.execSQL(str);

	}

	/**
	 * The isOpen check makes a repeated close harmless.
	 */
	public void close() {

		if (db != null && db.isOpen()) {
			db.close();
		}
	}

}
