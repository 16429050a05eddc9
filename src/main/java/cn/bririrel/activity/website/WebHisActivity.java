/*
 * Shows the stored web viewing history in a list and lets the user replay one entry, delete one,
 * or clear them all. Each onResume reloads the entries through WebHisDao and binds a fresh
 * WebHisAdapter, so the list picks up changes made while another screen was on top. Tapping a row
 * routes the entry's URL by prefix either to a player or to WebSiteActivity. A long press or the
 * clean button opens a confirmation dialog that deletes from the database first and then from
 * mWebHisBeans. mWebHisBeans and mWebHisAdapter are shared by the click handlers and the dialogs
 * and are replaced on every resume.
 */
package cn.bririrel.activity.website;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixtato.adapter.website.WebHisAdapter;
import cn.ixtato.db.WebHisBean;
import cn.ixtato.db.WebHisDao;
import cn.ixtato.views.XListView;
import cn.bririrel.MainApplication;
import cn.bririrel.activity.BaseActivity;
import cn.bririrel.activity.play.DyNewPlayActivity;
import cn.bririrel.activity.play.WebSitePlayActivity;
import cn.bririrel.utils.DialogUtils;
import cn.bririrel.utils.StringTools;
import cn.elvoza.bfq.R;

import com.a.lib.JarLib;

import java.util.List;

public class WebHisActivity extends BaseActivity {
	private Context that;
	private MainApplication mainApplication;
	private XListView mXListView;
	private WebHisAdapter mWebHisAdapter;
	/**
	 * Replaced in every initData call; the click and dialog handlers index into whatever list the
	 * latest resume loaded.
	 */
	private List<WebHisBean> mWebHisBeans;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webhis);
		that = this;
		mainApplication = (MainApplication) this.getApplicationContext();
		initView();
		initAction();
	}

	protected void initView() {
		LinearLayout mAdLinearLayout = (LinearLayout) findViewById(R.id.AdLinearLayout);
		boolean isVip = MainApplication.isShowAd;

		mXListView = (XListView) findViewById(R.id.xlvTop);
		mXListView.setVisibility(View.VISIBLE);
		// Pull-to-refresh and load-more are turned off; the list is refilled only by initData on
		// resume.
		mXListView.setPullLoadEnable(false);
		mXListView.setPullRefreshEnable(false);
	}

	protected void initAction() {
		((TextView) findViewById(R.id.tvTitle)).setText("网页观看历史");
		findViewById(R.id.btnBackNew).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		findViewById(R.id.tvClean).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showCleanDialog();
			}
		});
		mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// the list has a header row, so positions are shifted by one
				WebHisBean bean = mWebHisBeans.get(position - 1);

				// Prefix order matters: magnet links go to WebSitePlayActivity, every other
				// non-http URL goes to DyNewPlayActivity (youkuac first, to get its title
				// fallback), and http or https URLs go to WebSiteActivity.
				if (bean.getUrl().startsWith("magnet")) {
					Intent intent = new Intent();
					intent.putExtra("iszdy", true);
					intent.putExtra("singleVideo", true);
					intent.putExtra("title", bean.getTitle());
					intent.putExtra("pid",bean.getUrl());

					// The player branches pass the URL as pid with the fixed type -1001; the
					// bean's own type is forwarded only in the http branch.
					intent.putExtra("type", -1001);
					intent.setClass(that, WebSitePlayActivity.class);
					startActivity(intent);
				}
				else if (bean.getUrl().startsWith("youkuac")) {
					Intent intent = new Intent();
					intent.putExtra("iszdy", true);
					intent.putExtra("singleVideo", true);
					if(StringTools.isNotEmpty(bean.getTitle())){
						intent.putExtra("title", bean.getTitle());
					}
					else {
						intent.putExtra("title", "链接播放");
					}

					intent.putExtra("pid",bean.getUrl());

					intent.putExtra("type", -1001);
					intent.setClass(that, DyNewPlayActivity.class);
					startActivity(intent);
				}
				else {
					// Because this is a prefix test, https URLs also count as http and open in
					// WebSiteActivity.
					if (!bean.getUrl().startsWith("http")) {
						Intent intent = new Intent();
						intent.putExtra("iszdy", true);
						intent.putExtra("singleVideo", true);
						intent.putExtra("title", bean.getTitle());
						intent.putExtra("pid",bean.getUrl());

						intent.putExtra("type", -1001);
						intent.setClass(that, DyNewPlayActivity.class);
						startActivity(intent);
					}else {
						Intent intent = new Intent();
						intent.putExtra("url", bean.getUrl());
						intent.putExtra("title", bean.getTitle());
						intent.putExtra("type", bean.getType());
						intent.putExtra("isFromWebHis", true);

						intent.setClass(that, WebSiteActivity.class);

						startActivity(intent);
					}
				}
			}
		});
		mXListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				deleteDialog(mWebHisBeans.get(position - 1),position - 1);
				// Returning true consumes the long press, so the item click listener does not also
				// fire for it.
				return true;
			}
		});
	}

	/**
	 * 删除dialog
	 */
	protected void deleteDialog(final WebHisBean bean, final int position) {
		AlertDialog.Builder builder = new AlertDialog.Builder(that);
		// Not cancelable: back or an outside tap cannot dismiss it, so one of the two buttons must
		// be chosen.
		builder.setCancelable(false);
		builder.setTitle("删除确认？").setMessage("是否删除   " + bean.getTitle()).setPositiveButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int which) {
			}
		}).setNegativeButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The confirm label sits on the negative button, so deletion runs here, keyed by
				// the bean's md5id, and the DAO is closed right after.
				WebHisDao webHisDao = new WebHisDao(that);
				webHisDao.deleteVsetIdInfo(bean.getMd5id());
				webHisDao.close();
				// The row leaves memory only after the database delete, using the index computed
				// at long-press time, and the adapter is then told to redraw.
				if(mWebHisBeans != null){
					mWebHisBeans.remove(position);
					mWebHisAdapter.notifyDataSetChanged();
				}
			}
		}).show();
	}
	protected void showCleanDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(that);
		builder.setCancelable(false);
		builder.setTitle("清空确认？").setMessage("是否删除所有观看记录？").setPositiveButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int which) {
			}
		}).setNegativeButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				WebHisDao webHisDao = new WebHisDao(that);
				// Clears every stored record, then empties the in-memory list so the screen
				// matches without waiting for the next resume.
				webHisDao.deleteAll();
				webHisDao.close();

				if (mWebHisBeans != null) {
					mWebHisBeans.clear();
					mWebHisAdapter.notifyDataSetChanged();
				}
			}
		}).show();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Reloading here rather than only in onCreate picks up records added or removed while
		// another screen was on top.
		initData();
	}

	protected void initData() {
		WebHisDao webHisDao = new WebHisDao(that);
		mWebHisBeans = webHisDao.queryInfo();
		webHisDao.close();

		mXListView.setVisibility(View.VISIBLE);
		mWebHisAdapter = new WebHisAdapter(that, mWebHisBeans);
		// This hint toast appears on every resume, including returns from a player or web page.
		DialogUtils.getInstance().showToastLong(that,"长按即可逐个删除");
		mXListView.setAdapter(mWebHisAdapter);
	}

	private void getGkk(String url) {
	}

	private void getCctvInfo(final String url1) {
	}


	protected void showOpenScoreDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(that);
		builder.setCancelable(false);
		// Only the negative button acts, handing this activity's context to JarLib.showOffers; the
		// positive button just closes the dialog.
		builder.setTitle("使用确认").setMessage("观看，由于服务器费用问题，请达到10个金币后再来收看，\n赶紧去免费获得金币？").setPositiveButton("后退", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int which) {
			}
		}).setNegativeButton("免费获得积分", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				JarLib.showOffers(that);
			}
		}).show();
	}
}
