package cn.bririrel.activity.website;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.ixtato.adapter.website.DpAdapter;
import cn.ixtato.views.XListView;
import cn.bririrel.MainApplication;
import cn.bririrel.activity.BaseActivity;
import cn.bririrel.activity.play.DyNewPlayActivity;
import cn.bririrel.beans.website.DpBean;
import cn.bririrel.utils.StringTools;
import cn.elvoza.bfq.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 最新上映: a link list read from the settings string under settingsKey(), in the form
 * "title&url&&title&url". Tapping a link plays it in DyNewPlayActivity. BaiDuYunAcitivity and
 * Mp4Activity are the same screen with their own title and key.
 */
public class DPActivity extends BaseActivity {
	private Context that;
	private XListView mXListView;
	private List<DpBean> mDpBeans = new ArrayList<DpBean>();

	protected String title() {
		return "最新上映";
	}

	protected String settingsKey() {
		return "dp";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gg);
		that = this;
		initView();
		initAction();
		initData();
	}

	protected void initView() {
		mXListView = (XListView) findViewById(R.id.xlvTop);
		mXListView.setPullLoadEnable(false);
		mXListView.setPullRefreshEnable(false);
	}

	protected void initAction() {
		((TextView) findViewById(R.id.tvTitle)).setText(title());
		findViewById(R.id.btnBackNew).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// the list has a header row, so positions are shifted by one
				DpBean bean = mDpBeans.get(position - 1);
				Intent intent = new Intent();
				intent.putExtra("iszdy", true);
				intent.putExtra("singleVideo", true);
				intent.putExtra("title", bean.getTitle());
				intent.putExtra("pid", bean.getPlayUrl());
				intent.putExtra("type", -1001);
				intent.setClass(that, DyNewPlayActivity.class);
				startActivity(intent);
			}
		});
	}

	protected void initData() {
		String url = ((MainApplication) getApplication()).settings().getString(settingsKey(), "");
		// entries are separated by "&&", each entry is "title&playUrl", as in YouKuACActivity
		if (StringTools.isNotEmpty(url)) {
			String[] entries = url.split("&&");
			for (int i = 0; i < entries.length; i++) {
				DpBean bean = new DpBean();
				String[] fields = entries[i].split("&");
				bean.setTitle(fields[0]);
				bean.setPlayUrl(fields[1]);
				mDpBeans.add(bean);
			}
		}
		mXListView.setAdapter(new DpAdapter(that, mDpBeans));
	}
}
