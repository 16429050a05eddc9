/*
 * Stores and reads download records in the SQLite table downloadRecordInfo, one row per pid and
 * grouped by channelId. Each instance opens one writable database in its constructor, and every
 * method runs against that shared handle until close() is called. addInfo writes a whole record,
 * inserting it or overwriting the existing row for that pid, while each Update*ByPid method
 * changes one column of a row that already exists. The single-column getters read back the first
 * row for a pid and return the text "-1" when there is none. The two list queries rebuild
 * DownloadBean objects from rows and return them reversed, and a loadStatus of "4" is what
 * queryInfoByParentId and hasPidOver count as finished.
 */
package cn.ixtato.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.bririrel.beans.db.DownloadBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DownloadDao {
	/**
	 * Handle opened once in the constructor and shared by every method; once close() has run,
	 * SQLite rejects further queries on it.
	 */
	private SQLiteDatabase db;

	public DownloadDao(Context context) {
		DBOpenHelper helper = new DBOpenHelper(context);
		db = helper.getWritableDatabase();
	}

	/**
	 * 更新当前下载ts片的个数
	 */
	public int UpdatecuCountByPid(String pid, String cuCount) {
		ContentValues values = new ContentValues();
		values.put("cuCount", cuCount);
		// update returns the number of rows changed, so 0 means no record with this pid exists yet
		// and the row has to be created first with addInfo.
		return db.update("downloadRecordInfo", values, "pid=?",
				new String[] { pid });
	}

	/**
	 * 更新下载片子的总个数
	 */
	public int UpdateTotalByPid(String pid, String total) {
		ContentValues values = new ContentValues();
		// Stored as the text passed in; getTotal later parses it back with Integer.valueOf, so
		// "120" reads as 120.
		values.put("total",
				total);
		return db.update("downloadRecordInfo", values, "pid=?",
				new String[] { pid });
	}

	/**
	 * 更新下载状态
	 */
	public int UpdateStatusByPid(String pid, String loadStatus) {
		ContentValues values = new ContentValues();
		// The value "4" is the one hasPidOver and queryInfoByParentId treat as a finished
		// download.
		values.put("loadStatus",
				loadStatus);
		return db.update("downloadRecordInfo", values, "pid=?",
				new String[] { pid });
	}
	
	/**
	 * 更新下载的总大小
	 */
	public int UpdateTotalSizeByPid(String pid, String totalSize) {
		ContentValues values = new ContentValues();
		// Kept as text, and getTotalSize returns it unparsed.
		values.put("totalSize",
				totalSize);
		return db.update("downloadRecordInfo", values, "pid=?",
				new String[] { pid });
	}
	
	/**
	 * 更新已下载的大小
	 */
	public int UpdateCuSizeByPid(String pid, String cuSize) {
		ContentValues values = new ContentValues();
		// The column is cuCountSize, not cuSize; getCuSize reads this same column back.
		values.put("cuCountSize",
				cuSize);
		return db.update("downloadRecordInfo", values, "pid=?",
				new String[] { pid });
	}
	
	/**
	 * 更新下载地址
	 */
	public int UpdateDownurlByPid(String pid, String downUrl) {
		ContentValues values = new ContentValues();
		// getDownload_Url reads this column back.
		values.put("download_url",
				downUrl);
		return db.update("downloadRecordInfo", values, "pid=?",
				new String[] { pid });
	}
	
	/**
	 * 更新保存地址
	 */
	public int UpdateSaveUrlByPid(String pid, String saveUrl) {
		ContentValues values = new ContentValues();
		// getSaveInfo reads this column back.
		values.put("save_url",
				saveUrl);
		return db.update("downloadRecordInfo", values, "pid=?",
				new String[] { pid });
	}

	/**
	 * 添加信息，已有该PID时更新
	 */
	public void addInfo(DownloadBean downloadBean) {
		// Every column of the row is filled here, so an existing record is fully rewritten, not
		// merged with its old values.
		ContentValues values = new ContentValues();
		values.put("channelId", downloadBean.getChannelId());
		values.put("pid", downloadBean.getPid());
		values.put("channelName", downloadBean.getChannelName());
		// Concatenating with "" stores the value's string form, which makes these columns text; a
		// null reference would become the text "null".
		values.put("get_download_url",
				downloadBean.getGet_download_url() + "");
		values.put("pidName", downloadBean.getPidName());
		values.put("save_url", downloadBean.getSave_url());
		values.put("download_url", downloadBean.getDownload_url());
		values.put("total", downloadBean.getTotal() + "");
		values.put("cuCount", downloadBean.getCuCount() + "");
		values.put("totalSize", downloadBean.getTotalSize() + "");
		values.put("cuCountSize", downloadBean.getCuCountSize() + "");
		// st and loadStatus are put exactly as the bean returns them, without the string
		// conversion used for the other fields.
		values.put("st", downloadBean.getSt());
		values.put("loadStatus", downloadBean.getLoadStatus());
		values.put("et", downloadBean.getEt() + "");
		// The existence check and the write are two separate statements, not one transaction;
		// calling this again with the same pid rewrites that row instead of adding a second one.
		if (hasPidIdInfo(downloadBean.getPid())) {
			db.update("downloadRecordInfo", values, "pid=?",
					new String[] { downloadBean.getPid() });
		} else {
			// The row id that insert returns is not kept.
			db.insert("downloadRecordInfo", null, values);
		}

	}

	/**
	 * 获取下载状态，没有记录时返回"-1"
	 */
	public String getLoadStatusInfo(String pid) {
		// String.valueOf turns a null pid into the text "null", so a string is always bound rather
		// than a null argument.
		Cursor cursor = db
				.rawQuery(
						" select * from downloadRecordInfo where pid = ?",
						new String[] { String.valueOf(pid) });
		// With no matching row the method returns "-1", for example for a pid that was never
		// added; with several matching rows only the first is read.
		if ((cursor == null) || (cursor.getCount() <= 0)
				|| (!cursor.moveToNext())) {
			if (cursor != null)
				cursor.close();
			return "-1";
		}
		String str = cursor.getString(cursor
				.getColumnIndex("loadStatus"));
		cursor.close();
		return str;
	}

	/**
	 * 根据channelId删除下载队列中的记录
	 */
	public long deleteVsetIdInfo(String channelId) {
		// Removes every row of the channel and returns how many were deleted, e.g. 3 for a channel
		// holding three pids.
		return db.delete("downloadRecordInfo",
				"channelId = ? ", new String[] { channelId });
	}

	/**
	 * 根据PID删除下载队列中的记录
	 */
	public long deletePidInfo(String pid) {
		// Returns 0 when no row has this pid.
		return db.delete("downloadRecordInfo",
				"pid = ? ", new String[] { pid });
	}

	/**
	 * 获取已下载的大小
	 */
	public String getCuSize(String pid) {
		// Reads the cuCountSize column written by UpdateCuSizeByPid and addInfo, as unparsed text.
		Cursor cursor = db
				.rawQuery(
						" select * from downloadRecordInfo where pid = ?",
						new String[] { String.valueOf(pid) });
		if ((cursor == null) || (cursor.getCount() <= 0)
				|| (!cursor.moveToNext())) {
			if (cursor != null)
				cursor.close();
			return "-1";
		}
		String str = cursor.getString(cursor
				.getColumnIndex("cuCountSize"));
		cursor.close();
		return str;
	}

	/**
	 * 获取st字段
	 */
	public String getSt(String pid) {
		// Returns the st column as stored by addInfo, or "-1" when the pid has no row.
		Cursor cursor = db
				.rawQuery(
						" select * from downloadRecordInfo where pid = ?",
						new String[] { String.valueOf(pid) });
		if ((cursor == null) || (cursor.getCount() <= 0)
				|| (!cursor.moveToNext())) {
			if (cursor != null)
				cursor.close();
			return "-1";
		}
		String str = cursor.getString(cursor.getColumnIndex("st"));
		cursor.close();
		return str;
	}

	/**
	 * 获取已经下载多少个ts片
	 */
	public int getCuCount(String pid) {
		// Unlike the text getters, this one parses the first matching row's cuCount into an int,
		// e.g. "12" gives 12, and gives -1 when there is no row.
		Cursor cursor = db
				.rawQuery(
						" select * from downloadRecordInfo where pid = ?",
						new String[] { String.valueOf(pid) });

		if ((cursor != null) && (cursor.getCount() > 0))
			while (cursor.moveToNext()) {
				String tString = cursor.getString(cursor
						.getColumnIndex("cuCount"));
				cursor.close();
				try {
					// Integer.valueOf yields an Integer that is unboxed to the int return value.
					return Integer.valueOf(tString);
				} catch (Exception e) {
				}
			}
		if (cursor != null) {
			cursor.close();
		}
		return -1;
	}

	/**
	 * 获取下载的总大小
	 */
	public String getTotalSize(String pid) {
		// Returns the totalSize text as stored, or "-1" when the pid has no row.
		Cursor cursor = db
				.rawQuery(
						" select * from downloadRecordInfo where pid = ?",
						new String[] { String.valueOf(pid) });

		if ((cursor == null) || (cursor.getCount() <= 0)
				|| (!cursor.moveToNext())) {
			if (cursor != null)
				cursor.close();
			return "-1";
		}
		String str = cursor.getString(cursor
				.getColumnIndex("totalSize"));
		cursor.close();
		return str;
	}

	/**
	 * 获取一共下载多少个ts片
	 */
	public int getTotal(String pid) {
		// Same pattern as getCuCount, applied to the total column, e.g. a stored "120" returns
		// 120.
		Cursor cursor = db
				.rawQuery(
						" select * from downloadRecordInfo where pid = ?",
						new String[] { String.valueOf(pid) });

		if ((cursor != null) && (cursor.getCount() > 0))
			while (cursor.moveToNext()) {
				String tString = cursor.getString(cursor
						.getColumnIndex("total"));
				cursor.close();
				try {
					return Integer.valueOf(tString);
				} catch (Exception e) {
				}
			}
		if (cursor != null) {
			cursor.close();
		}
		return -1;
	}

	/**
	 * 获取下载文件的保存地址
	 */
	public String getSaveInfo(String pid) {
		// Returns the save_url column, or "-1" when the pid has no row.
		Cursor cursor = db
				.rawQuery(
						" select * from downloadRecordInfo where pid = ?",
						new String[] { String.valueOf(pid) });
		if ((cursor == null) || (cursor.getCount() <= 0)
				|| (!cursor.moveToNext())) {
			if (cursor != null)
				cursor.close();
			return "-1";
		}
		String str = cursor.getString(cursor
				.getColumnIndex("save_url"));
		cursor.close();
		return str;
	}

	/**
	 * 获取下载的工作状态
	 */
	public String getStatusInfo(String pid) {
		// Reads the same loadStatus column as getLoadStatusInfo and gives the same result.
		Cursor cursor = db
				.rawQuery(
						" select * from downloadRecordInfo where pid = ?",
						new String[] { String.valueOf(pid) });
		if ((cursor == null) || (cursor.getCount() <= 0)
				|| (!cursor.moveToNext())) {
			if (cursor != null)
				cursor.close();
			return "-1";
		}
		String str = cursor.getString(cursor
				.getColumnIndex("loadStatus"));
		cursor.close();
		return str;
	}

	/**
	 * 获取需要下载的地址
	 */
	public String getDownload_Url(String pid) {
		// Returns the download_url column, or "-1" when the pid has no row.
		Cursor cursor = db
				.rawQuery(
						" select * from downloadRecordInfo where pid = ?",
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
	public List<DownloadBean> queryInfo() {
		// 初始化要返回的List
		List<DownloadBean> lists = new ArrayList<DownloadBean>();
		// With no ORDER BY, rows arrive in whatever order SQLite yields them; the list is reversed
		// afterwards, so rows read as A, B, C come back as C, B, A.
		Cursor cursor = db.rawQuery(" select * from downloadRecordInfo",
				null);
		// An empty table gives an empty list.
		if (cursor != null && cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				// Each row becomes a new bean, and every column is read as a string, whatever was
				// stored.
				DownloadBean vodCollectionBean = new DownloadBean();
				// set数据到BEAN中
				vodCollectionBean.setChannelId(cursor
						.getString(cursor.getColumnIndex("channelId")));
				vodCollectionBean.setPid(cursor.getString(cursor
						.getColumnIndex("pid")));
				vodCollectionBean.setChannelName(cursor
						.getString(cursor.getColumnIndex("channelName")));
				vodCollectionBean.setGet_download_url(cursor
						.getString(cursor
								.getColumnIndex("get_download_url")));
				vodCollectionBean.setPidName(cursor
						.getString(cursor.getColumnIndex("pidName")));
				vodCollectionBean.setSave_url(cursor
						.getString(cursor.getColumnIndex("save_url")));
				vodCollectionBean.setDownload_url(cursor
						.getString(cursor.getColumnIndex("download_url")));
				vodCollectionBean.setTotal(cursor
						.getString(cursor.getColumnIndex("total")));
				vodCollectionBean.setCuCount(cursor
						.getString(cursor.getColumnIndex("cuCount")));
				vodCollectionBean.setTotalSize(cursor
						.getString(cursor.getColumnIndex("totalSize")));
				vodCollectionBean.setCuCountSize(cursor
						.getString(cursor.getColumnIndex("cuCountSize")));
				vodCollectionBean.setSt(cursor.getString(cursor
						.getColumnIndex("st")));
				vodCollectionBean.setLoadStatus(cursor
						.getString(cursor.getColumnIndex("loadStatus")));
				vodCollectionBean.setEt(cursor.getString(cursor
						.getColumnIndex("et")));

				lists.add(vodCollectionBean);
			}
			// The cursor is closed before the list is returned, so the beans hold copies of the
			// values and no cursor stays open.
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
	 * 按照channelId取出已下载完成(loadStatus为4)的缓存列表
	 */
	public List<DownloadBean> queryInfoByParentId(String parentId) {
		// 初始化要返回的List
		List<DownloadBean> lists = new ArrayList<DownloadBean>();
		// Bound as a parameter, so only rows whose loadStatus is exactly the text "4" match.
		String loadStatus = "4";
		// Rows are sorted by ascending pid and then reversed below, so the result runs in
		// descending pid order, e.g. pids 1, 2, 3 come back as 3, 2, 1.
		Cursor cursor = db
				.rawQuery(
						" select * from downloadRecordInfo where channelId = ? "
								+ "and loadStatus = ?"
								+ " order by pid asc",
						new String[] { String.valueOf(parentId), loadStatus });
		if (cursor != null && cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				DownloadBean vodCollectionBean = new DownloadBean();
				// set数据到BEAN中
				vodCollectionBean.setChannelId(cursor
						.getString(cursor.getColumnIndex("channelId")));
				vodCollectionBean.setPid(cursor.getString(cursor
						.getColumnIndex("pid")));
				vodCollectionBean.setChannelName(cursor
						.getString(cursor.getColumnIndex("channelName")));
				vodCollectionBean.setGet_download_url(cursor
						.getString(cursor
								.getColumnIndex("get_download_url")));
				vodCollectionBean.setPidName(cursor
						.getString(cursor.getColumnIndex("pidName")));
				vodCollectionBean.setSave_url(cursor
						.getString(cursor.getColumnIndex("save_url")));
				vodCollectionBean.setDownload_url(cursor
						.getString(cursor.getColumnIndex("download_url")));
				vodCollectionBean.setTotal(cursor
						.getString(cursor.getColumnIndex("total")));
				vodCollectionBean.setCuCount(cursor
						.getString(cursor.getColumnIndex("cuCount")));
				vodCollectionBean.setTotalSize(cursor
						.getString(cursor.getColumnIndex("totalSize")));
				vodCollectionBean.setCuCountSize(cursor
						.getString(cursor.getColumnIndex("cuCountSize")));
				vodCollectionBean.setSt(cursor.getString(cursor
						.getColumnIndex("st")));
				vodCollectionBean.setLoadStatus(cursor
						.getString(cursor.getColumnIndex("loadStatus")));
				vodCollectionBean.setEt(cursor.getString(cursor
						.getColumnIndex("et")));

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
	 * 看channelId是否有了
	 */
	public boolean hasVsetIdInfo(String channelId) {
		// Any count above zero means the channel has at least one record.
		Cursor cursor = db.rawQuery(
				" select * from downloadRecordInfo where channelId = ?",
				new String[] { String.valueOf(channelId) });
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
				" select * from downloadRecordInfo where pid = ?",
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
	 * 看PID是否下载完了(loadStatus为4)
	 */
	public boolean hasPidOver(String pid) {
		// Only the first matching row is examined: a null status or any value other than "4" gives
		// false, and so does a pid with no row.
		Cursor cursor = db
				.rawQuery(
						" select * from downloadRecordInfo where pid = ?",
						new String[] { String.valueOf(pid) });

		if (cursor != null && cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				String isOverString = cursor.getString(cursor
						.getColumnIndex("loadStatus"));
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

		// Empties the table in one statement but leaves the table itself in place.
		String str = "delete  from downloadRecordInfo";
		db.execSQL(str);

	}

	/**
	 * The isOpen check makes a second call to close harmless.
	 */
	public void close() {

		if (db != null && db.isOpen()) {
			db.close();
		}
	}
}
