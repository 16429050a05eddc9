/*
 * Lists stored bookmarks in an XListView. A tap opens WebSiteActivity with the bookmark's url,
 * title and type. A long-press removes one bookmark and tvClean removes all of them, each after a
 * non-cancelable confirm dialog. Every deletion changes WebCollectDao first and then the adapter,
 * so the database and the rows stay in step. Loading happens only in onResume, which always
 * follows onCreate.
 */
package cn.bririrel.activity.website;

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

import cn.ixtato.db.WebCollectBean;
import cn.ixtato.db.WebCollectDao;
import cn.ixtato.views.XListView;
import cn.bririrel.activity.BaseActivity;
import cn.bririrel.utils.DialogUtils;
import cn.elvoza.bfq.R;

import java.util.List;

/**
 * Screen listing the bookmarks stored by WebCollectDao. Tapping one reopens its page and
 * long-pressing deletes it. The list is reloaded on every resume.
 */
public class WebCollectActivity extends BaseActivity {
	private Context that;
	private XListView mXListView;
	/**
	 * Replaced along with mAdapter on each resume; tap positions index it after the shift by one.
	 */
	private List<WebCollectBean> mWebCollectBeans;
	private ArrayAdapter<WebCollectBean> mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// activity_webhis is used because it provides the tvClean control wired below.
		setContentView(R.layout.activity_webhis);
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
		((TextView) findViewById(R.id.tvTitle)).setText("书签");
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
				WebCollectBean bean = mWebCollectBeans.get(position - 1);
				Intent intent = new Intent();
				intent.putExtra("url", bean.getUrl());
				intent.putExtra("title", bean.getTitle());
				// Bookmarks written by WebSiteActivity store String.valueOf of an int, so this
				// parses back to the same type; a non-numeric string would throw
				// NumberFormatException.
				intent.putExtra("type", Integer.parseInt(bean.getType()));
				intent.setClass(that, WebSiteActivity.class);
				startActivity(intent);
			}
		});
		mXListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// The bean, not its index, is passed on; the dialog removes that object from the
				// adapter.
				deleteDialog(mWebCollectBeans.get(position - 1));
				return true;
			}
		});
	}

	protected void deleteDialog(final WebCollectBean webCollectBean) {
		AlertDialog.Builder builder = new AlertDialog.Builder(that);
		builder.setCancelable(false);
		// as in WebHisActivity: 取消 is the positive button, the deletion sits on 确定
		builder.setTitle("删除确认？").setMessage("是否删除   " + webCollectBean.getTitle()).setPositiveButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int which) {
			}
		}).setNegativeButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				WebCollectDao webCollectDao = new WebCollectDao(that);
				// Keyed by URL, matching the hasInfo and deleteInfo calls WebSiteActivity makes
				// for its collect control.
				webCollectDao.deleteInfo(webCollectBean.getUrl());
				webCollectDao.close();
				// ArrayAdapter.remove drops the object from the backing list and notifies by
				// default, so no separate notifyDataSetChanged is needed.
				mAdapter.remove(webCollectBean);
			}
		}).show();
	}

	protected void showCleanDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(that);
		// Not cancelable; only 取消 or 确定 closes it.
		builder.setCancelable(false);
		builder.setTitle("清空确认？").setMessage("是否删除所有书签？").setPositiveButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int which) {
			}
		}).setNegativeButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				WebCollectDao webCollectDao = new WebCollectDao(that);
				// deleteAll empties the stored bookmarks, then clear empties the shown list and
				// redraws it.
				webCollectDao.deleteAll();
				webCollectDao.close();
				mAdapter.clear();
			}
		}).show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// picks up bookmarks added on WebSiteActivity
		initData();
	}

	protected void initData() {
		WebCollectDao webCollectDao = new WebCollectDao(that);
		mWebCollectBeans = webCollectDao.queryInfo();
		webCollectDao.close();

		// rows of item_list: title and link; the adapter removes from and clears this same list
		mAdapter = new ArrayAdapter<WebCollectBean>(that, R.layout.item_list, R.id.tvName, mWebCollectBeans) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);
				((TextView) view.findViewById(R.id.tvName)).setText(getItem(position).getTitle());
				((TextView) view.findViewById(R.id.tvInfo)).setText(getItem(position).getUrl());
				return view;
			}
		};
		// The hint toast appears on every resume, since initData runs there each time.
		DialogUtils.getInstance().showToastLong(that, "长按即可逐个删除");
		// Setting a new adapter drops any rows from the previous load.
		mXListView.setAdapter(mAdapter);
	}
}
