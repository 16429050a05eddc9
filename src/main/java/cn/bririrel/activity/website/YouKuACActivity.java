/*
 * Builds a fixed list of playable entries from two strings held by MainApplication and shows them
 * in an XListView. initData, called once from onCreate, joins youkuac1 and youkuac2, splits the
 * result into DpBean title and playUrl pairs in mDpBeans, and binds a DpAdapter over that list.
 * Tapping a row starts DyNewPlayActivity with a pid of "youkuac&" plus the entry's play URL and
 * type -1001.
 */
package cn.bririrel.activity.website;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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

import com.a.lib.JarLib;

import java.util.ArrayList;
import java.util.List;

public class YouKuACActivity extends BaseActivity {
	private Context that;
	private MainApplication mainApplication;
	private XListView mXListView;
	private DpAdapter mDpAdapter;
	/**
	 * Created once and only appended to, so it holds the entries parsed by the single initData
	 * run.
	 */
	private List<DpBean> mDpBeans = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gg);
		that = this;
		mainApplication = (MainApplication) this.getApplicationContext();
		initView();
		initAction();
		// initData runs only once here. Calling it again would append duplicates, because mDpBeans
		// is never cleared.
		initData();
	}

	protected void initView() {
		mXListView = (XListView) findViewById(R.id.xlvTop);
		mXListView.setVisibility(View.VISIBLE);
		mXListView.setPullLoadEnable(false);
		// Pull actions are disabled, so the list does not refresh after creation.
		mXListView.setPullRefreshEnable(false);
	}

	protected void initAction() {
		((TextView) findViewById(R.id.tvTitle)).setText("优酷云片");
		findViewById(R.id.btnBackNew).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The index is shifted by one for the XListView header row, as in the history
				// screen.
				DpBean bean = mDpBeans.get(position - 1);
				Intent intent = new Intent();
				intent.putExtra("iszdy", true);
				intent.putExtra("singleVideo", true);
				intent.putExtra("title", bean.getTitle());
				// Adding the youkuac& prefix gives a pid beginning with youkuac, which
				// WebHisActivity's click handler routes to DyNewPlayActivity with a title
				// fallback.
				intent.putExtra("pid","youkuac&"+bean.getPlayUrl());
				intent.putExtra("type", -1001);
				intent.setClass(that, DyNewPlayActivity.class);
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onResume() {
		// Nothing is reloaded on resume, unlike WebHisActivity.
		super.onResume();
	}

	protected void initData() {
		mXListView.setVisibility(View.VISIBLE);
		String url = "";
		// Either string may be empty; if both are, url stays empty and the adapter gets an empty
		// list.
		if(StringTools.isNotEmpty(mainApplication.youkuac1()))
			url = mainApplication.youkuac1();

		// The two strings are joined with no separator, so youkuac1 must end with "&&" to keep its
		// last entry apart: "A&u1" + "B&u2" gives one entry "A&u1B&u2", parsed as title A and
		// playUrl u1B.
		if(StringTools.isNotEmpty(mainApplication.youkuac2()))
			url = url+mainApplication.youkuac2();

		// entries are separated by "&&", each entry is "title&playUrl"
        if(StringTools.isNotEmpty(url)){
        	String[] entries= url.split("&&");
        	for (int i =0;i<entries.length;i++){
        		DpBean bean = new DpBean();
        		// Each entry needs at least one "&", or fields[1] throws. Extra fields are dropped,
        		// so "A&u1&x" gives title "A" and playUrl "u1".
        		String[] fields= entries[i].split("&");
        		bean.setTitle(fields[0]);
        		bean.setPlayUrl(fields[1]);
        		mDpBeans.add(bean);
			}
		}

		mDpAdapter = new DpAdapter(that, mDpBeans);


		mXListView.setAdapter(mDpAdapter);
	}

	private void getCctvInfo(final String url1) {
	}


	protected void showOpenScoreDialog() {
		// Same non-cancelable dialog as in WebHisActivity; only the negative button acts, calling
		// JarLib.showOffers.
		AlertDialog.Builder builder = new AlertDialog.Builder(that);
		builder.setCancelable(false);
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
