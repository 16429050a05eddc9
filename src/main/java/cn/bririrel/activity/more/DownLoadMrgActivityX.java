/*
 * Lists the download records from DownloadDaoX in an XListView with both pull actions off.
 * Finished records play in ZdyVodPlayActivity, and any record can be deleted after a confirm
 * dialog. onCreate only wires the views and listeners; the records first arrive in onResume, which
 * always follows onCreate. The same mDownloadBeans list backs the adapter and resolves tap
 * positions, so one removal updates both.
 */
package cn.bririrel.activity.more;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.ixtato.beans.db.DownloadBeanX;
import cn.ixtato.db.DownloadDaoX;
import cn.ixtato.views.XListView;
import cn.bririrel.activity.BaseActivity;
import cn.bririrel.activity.play.ZdyVodPlayActivity;
import cn.elvoza.bfq.R;

import java.util.List;

/**
 * 离线缓存: the downloads from DownloadDaoX, newest first. A tap on a finished one (is_load_over
 * "4") plays its file; long-press deletes one. The list is reloaded in onResume.
 */
public class DownLoadMrgActivityX extends BaseActivity {
	/**
	 * The activity itself, kept as the Context for the anonymous listeners and the DAO.
	 */
	private Context that;
	private XListView mXListView;
	/**
	 * Filled by initData and passed to the ArrayAdapter as its backing list, so removing from it
	 * and notifying redraws the rows.
	 */
	private List<DownloadBeanX> mDownloadBeans;
	private ArrayAdapter<DownloadBeanX> mDownloadAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gg);
		that = this;
		initView();
		initAction();
	}

	protected void initView() {
		mXListView = (XListView) findViewById(R.id.xlvTop);
		mXListView.setPullLoadEnable(false);
		mXListView.setPullRefreshEnable(false);
	}

	protected void initAction() {
		((TextView) findViewById(R.id.tvTitle)).setText("离线缓存");
		findViewById(R.id.btnBackNew).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// the list has a header row, so positions are shifted by one
				DownloadBeanX bean = mDownloadBeans.get(position - 1);
				// Only state "4" plays; for any other value a tap does nothing. The record path
				// goes out as pid, which ZdyVodPlayActivity hands to the VideoView.
				if ("4".equals(bean.getIs_load_over())) {
					Intent intent = new Intent();
					intent.putExtra("iszdy", true);
					intent.putExtra("webdown", true);
					intent.putExtra("singleVideo", true);
					intent.putExtra("title", bean.getVideo_title());
					intent.putExtra("pid", bean.getRecord_path());
					intent.setClass(that, ZdyVodPlayActivity.class);
					startActivity(intent);
				}
			}
		});
		mXListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// The shifted index is passed on, so the dialog removes the same row it names.
				deleteDialog(mDownloadBeans.get(position - 1), position - 1);
				return true;
			}
		});
	}

	/**
	 * The positive button, labelled 取消, only closes the dialog. The negative button, labelled 确定,
	 * deletes the download by pid and drops index i from the list.
	 */
	protected void deleteDialog(final DownloadBeanX bean, final int i) {
		AlertDialog.Builder builder = new AlertDialog.Builder(that);
		// Not cancelable, so the dialog closes only through one of its two buttons.
		builder.setCancelable(false);
		builder.setTitle("删除确认？").setMessage("是否删除   " + bean.getVideo_title()).setPositiveButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		}).setNegativeButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				DownloadDaoX downloadDaoX = new DownloadDaoX(that);
				// The DAO row is deleted by pid, while the list entry is dropped by index; a DAO
				// is opened and closed around each action.
				downloadDaoX.deletePidInfo(bean.getPid());
				downloadDaoX.close();
				mDownloadBeans.remove(i);
				mDownloadAdapter.notifyDataSetChanged();
			}
		}).show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This is the first load as well as the refresh whenever the screen comes back to the
		// front.
		initData();
	}

	protected void initData() {
		DownloadDaoX downloadDaoX = new DownloadDaoX(that);
		// Each call builds a fresh list and a new adapter, which replaces the old one below.
		mDownloadBeans = downloadDaoX.queryInfo();
		downloadDaoX.close();
		// rows of item_list: the title, and the progress ts_point/ts_count or 已完成
		mDownloadAdapter = new ArrayAdapter<DownloadBeanX>(that, R.layout.item_list, R.id.tvName, mDownloadBeans) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// super.getView inflates or reuses item_list and fills tvName from toString; both
				// texts are then overwritten.
				View view = super.getView(position, convertView, parent);
				// Unfinished rows show the segment counters as point/count, e.g. ts_point 12 of
				// ts_count 40 shows 12/40.
				DownloadBeanX bean = getItem(position);
				((TextView) view.findViewById(R.id.tvName)).setText(bean.getVideo_title());
				((TextView) view.findViewById(R.id.tvInfo)).setText("4".equals(bean.getIs_load_over())
						? "已完成" : bean.getTs_point() + "/" + bean.getTs_count());
				return view;
			}
		};
		mXListView.setAdapter(mDownloadAdapter);
	}
}
