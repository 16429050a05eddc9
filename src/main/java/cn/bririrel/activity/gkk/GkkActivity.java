/*
 * Shows a grid of list entries fetched from a server and opens a detail screen for the tapped
 * entry. onCreate reads "type" and "title" from the launching Intent, picks a base URL and
 * version, wires the views and then starts one request. A type of -101 requests topID=124 through
 * GkkCommand; any other type requests topID=8 through DhpCommand. Each callback, given a non-empty
 * list, hides the loading layout, shows the grid and keeps the list in mGkkBeans so that item
 * clicks can read a name and link by position.
 */
package cn.bririrel.activity.gkk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixtato.command.AbstractCommand;
import cn.ixtato.command.ICallBack;
import cn.ixtato.command.gkk.DhpCommand;
import cn.ixtato.command.gkk.GkkCommand;
import cn.bririrel.MainApplication;
import cn.bririrel.activity.BaseActivity;
import cn.bririrel.adapter.gkk.GkkAdapter;
import cn.bririrel.beans.gkk.GkkBean;
import cn.bririrel.log.Logs;
import cn.bririrel.services.MainService;
import cn.elvoza.bfq.R;

import java.util.List;

/**
 * 
 * @ClassName: GkkActivity 
 *
 */
public class GkkActivity extends BaseActivity {

	private Context that;
	private MainApplication mainApplication;

	/**
	 * Launch mode taken from the Intent, 0 when absent; it selects the base URL and the request,
	 * and is passed on unchanged to GkkDetailActivity.
	 */
	int type;

	/** 列表组件 **/
	private GridView gvColumn;

	private GkkAdapter mGkkAdapter;// 适配器
	/**
	 * Set only by a request callback; grid position equals list index here, so a click at position
	 * n reads entry n.
	 */
	private List<GkkBean> mGkkBeans;
	private String mTitle;
	private String mHeadUrl;
	private String mVersion;

	private LinearLayout mLoading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gkk);
		that = this;
		this.mainApplication = (MainApplication) this.getApplicationContext();
		Intent intent = this.getIntent();
		type = intent.getIntExtra("type", 0);
		mTitle = intent.getStringExtra("title");

		// Types -101 and 6 use a fixed base URL and version; every other type uses the values held
		// on MainApplication.
		if (type != -101 && type != 6) {
			mHeadUrl = MainApplication.urlHead;
			mVersion = MainApplication.version;
		} else {
			mHeadUrl = "http://api3.91vst.com/api3.0/";
			mVersion = "3110";
		}
		initView();
		initAction();
		initData();
	}

	protected void initView() {
		gvColumn = (GridView) findViewById(R.id.gvColumn);
		mLoading = (LinearLayout) findViewById(R.id.detail_loading_linear_layout);
		// The grid stays hidden behind the loading layout until a non-empty list arrives.
		gvColumn.setVisibility(View.GONE);
	}

	protected void initAction() {
		TextView titleTextView = (TextView) findViewById(R.id.tvTitle);
		titleTextView.setText(mTitle);
		findViewById(R.id.btnBackNew).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						GkkActivity.this.finish();
					}
				});
		gvColumn.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

				Intent intent = new Intent();
				// The entry's name becomes the detail screen's title and its link is sent as
				// "uuid", which GkkDetailActivity puts into its second.action request.
				intent.putExtra("title", mGkkBeans.get(arg2).getName());
				intent.putExtra("uuid", mGkkBeans.get(arg2).getLink());
				intent.putExtra("type", type);
				// 跳转至gkk明细
				intent.setClass(that, GkkDetailActivity.class);
				startActivity(intent);

			}
		});
	}

	protected void initData() {
		// Only type -101 adds the channel parameter and asks for topID=124.
		if (type == -101) {
			String url = mHeadUrl + "top.action?topID=124&version="+ mVersion + "&channel=91vst";
			getGkk(url);
		} else {
			String url = mHeadUrl + "top.action?topID=8&version="+ mVersion;
			getDhp(url);
		}
	}

	/**
	 * 获取 topID=8 的榜单列表
	 * 
	 * @param url
	 */
	private void getDhp(String url) {
		Logs.e("jsx=getDhp==", url + "");
		@SuppressWarnings({ "rawtypes", "unchecked" })
		DhpCommand cmd = new DhpCommand(url);
		cmd.addCallBack("getDhp", new ICallBack<List<GkkBean>>() {

			@Override
			public void callBack(AbstractCommand<List<GkkBean>> command, List<GkkBean> result,
					Exception ex) {
				// A null or empty result leaves the loading layout visible and the grid hidden; ex
				// is not read.
				if (result != null && result.size() > 0) {
					mLoading.setVisibility(View.GONE);
					gvColumn.setVisibility(View.VISIBLE);
					mGkkBeans = result;
					mGkkAdapter = new GkkAdapter(that, result);
					gvColumn.setAdapter(mGkkAdapter);
				}

			}
		});
		MainService.addTaskAtFirst(cmd);
	}

	/**
	 * 获取 topID=124 的 GKK 列表
	 * 
	 * @param url
	 */
	private void getGkk(String url) {
		Logs.e("jsx=getGkk==", url + "");
		@SuppressWarnings({ "rawtypes", "unchecked" })
		GkkCommand cmd = new GkkCommand(url);
		cmd.addCallBack("getGkk", new ICallBack<List<GkkBean>>() {

			@Override
			public void callBack(AbstractCommand<List<GkkBean>> command, List<GkkBean> result,
					Exception ex) {
				if (result != null && result.size() > 0) {
					mLoading.setVisibility(View.GONE);
					gvColumn.setVisibility(View.VISIBLE);
					mGkkBeans = result;
					mGkkAdapter = new GkkAdapter(that, result);
					gvColumn.setAdapter(mGkkAdapter);
				}

			}
		});
		MainService.addTaskAtFirst(cmd);
	}

}
