/*
 * Lists the user's play history read from FileHisDao and lets the user replay, delete or clear
 * entries. onResume calls initData, so the list and its adapter are rebuilt from the database each
 * time the screen comes back. A tap opens ZdyVodPlayActivity when the entry's isVideo is "1", and
 * otherwise passes the entry to JieVideo.instance. A long press deletes one entry and the clean
 * button deletes all of them, each after a confirmation dialog. mFileHisVideos is the same list
 * object the adapter displays, so the dialogs change it in place and then call
 * notifyDataSetChanged.
 */
package cn.bririrel.videopalyer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixtato.db.FileHisDao;
import cn.ixtato.views.XListView;
import cn.bririrel.MainApplication;
import cn.bririrel.activity.BaseActivity;
import cn.bririrel.activity.play.ZdyVodPlayActivity;
import cn.bririrel.utils.DialogUtils;
import cn.bririrel.videopalyer.videofile.Video;
import cn.elvoza.bfq.R;

import com.a.lib.JarLib;

import java.util.List;

public class FileHisActivity extends BaseActivity {
	/**
	 * This activity itself, kept as a Context for the listeners and DAOs created in inner classes.
	 */
	private Context that;
	private XListView mXListView;
	private List<Video> mFileHisVideos;
	private MainApplication mainApplication;
	private FileHisAdapter mFileAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webhis);
		that = this;
		mainApplication = (MainApplication) getApplicationContext();
		initView();
		// initView has to run before onResume calls initData, since initData uses mXListView.
		initAction();
	}
	
	protected void initView() {
		
		LinearLayout rl = (LinearLayout) findViewById(R.id.AdLinearLayout);
				
		boolean isShowAd = MainApplication.isShowAd;
		mXListView = (XListView) findViewById(R.id.xlvTop);
		mXListView.setVisibility(View.VISIBLE);
		// Pull-to-load and pull-to-refresh are both off; the list changes only when onResume
		// reloads it or a dialog edits it.
		mXListView.setPullLoadEnable(false);
		mXListView.setPullRefreshEnable(false);
	}
	
	protected void initAction() {
		((TextView)findViewById(R.id.tvTitle)).setText("播放历史");
		findViewById(R.id.btnBackNew).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				finish();
			}
		});
		findViewById(R.id.tvClean).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showCleanDialog();
			}
		});
		mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The click position is reduced by one before indexing the list, so position 1
				// maps to element 0.
				Video bean = mFileHisVideos.get(position - 1);
				Intent intent = new Intent();
				if (bean.getIsVideo().equals("1")) {
					// Adds the entry to the history store again before playing it.
					FileHisDao fileHisDao = new FileHisDao(that);
					fileHisDao.addInfo(bean);
					fileHisDao.close();
					
					intent.putExtra("iszdy", true);
					intent.putExtra("webdown", true);
					intent.putExtra("singleVideo", true);
					intent.putExtra("title", bean.getTitle());
					intent.putExtra("pid", bean.getPath());
					intent.setClass(that, ZdyVodPlayActivity.class);
					startActivity(intent);
				}else {
					// When JieVideo.instance is null, tapping a non-video entry does nothing.
					if (JieVideo.instance!=null) {
						JieVideo.instance.setPlayVoice(bean);
					}
				}
				
			}
		});
		
		mXListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// Applies the same one-step offset as taps and passes the index on, so the confirm
				// handler removes the same element from the list.
				deleteDialog(mFileHisVideos.get(arg2-1),arg2-1);
				return true;
			}
		});
	}
	
	protected void deleteDialog(final Video video,final int i) {
		AlertDialog.Builder builder = new AlertDialog.Builder(that);
		builder.setCancelable(false);
		builder.setTitle("删除确认？");
		// The positive button, labelled "取消", only closes the dialog. The negative button,
		// labelled "确定", performs the delete.
		builder.setMessage("是否删除   " + video.getTitle())
				.setPositiveButton("取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						})

				.setNegativeButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								FileHisDao fileHisDao = new FileHisDao(
										that);
								// Deletes by the video's path, then removes index i from the
								// in-memory list so the row disappears without querying the
								// database again.
								fileHisDao.deleteVsetIdInfo(video.getPath());
								fileHisDao.close();
								if (mFileHisVideos != null) {
									mFileHisVideos.remove(i);
									mFileAdapter.notifyDataSetChanged();
								}
							}
						}).show();
	}
	
	protected void showCleanDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(that);
		builder.setCancelable(false);
		builder.setTitle("清空确认？");
		builder.setMessage("是否删除所有观看记录？")
				.setPositiveButton("取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						})

				.setNegativeButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								FileHisDao fileHisDao = new FileHisDao(
										that);
								// Empties the store and then clears the shared list, leaving the
								// adapter with zero rows.
								fileHisDao.deleteAll();
								fileHisDao.close();
								if (mFileHisVideos != null) {
									mFileHisVideos.clear();
									mFileAdapter.notifyDataSetChanged();
								}
							}
						}).show();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		initData();
	}
	
	/**
	 * Runs on every resume, so each return to this screen builds a new adapter and shows the
	 * long-press hint toast again.
	 */
	protected void initData() {
		
		
		FileHisDao fileHisDao = new FileHisDao(that);
		mFileHisVideos = fileHisDao.queryInfo();
		fileHisDao.close();
		mXListView.setVisibility(View.VISIBLE);
		mFileAdapter = new FileHisAdapter(that, mFileHisVideos);
		mFileAdapter.setIsCollect();
		DialogUtils.getInstance().showToastLong(that, "长按即可逐个删除");
		mXListView.setAdapter(mFileAdapter);
	}
	
	private void getCctvInfo(String url1) {
		
	}
	
		private void getGkk(String url) {
		
		}
		
		/**
		 * Shows a dialog whose negative button calls JarLib.showOffers; its positive button only
		 * closes the dialog.
		 */
		protected void showOpenScoreDialog() {
			AlertDialog.Builder builder = new AlertDialog.Builder(that);
			builder.setCancelable(false);
			builder.setTitle("使用确认");
			builder.setMessage(
					"观看，由于服务器费用问题，请达到10个金币后再来收看，\n赶紧去免费获得金币？")
					.setPositiveButton("后退",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
								}
							})
					
					.setNegativeButton("免费获得积分",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									JarLib.showOffers(that);
								}
							}).show();
		}
}
