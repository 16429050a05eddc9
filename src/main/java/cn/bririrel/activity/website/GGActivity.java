/*
 * Shows the announcements stored by WebGGDao as read-only rows in an XListView, with pull refresh
 * and load-more turned off.
 */
package cn.bririrel.activity.website;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.ixtato.db.WebGGBean;
import cn.ixtato.db.WebGGDao;
import cn.ixtato.views.XListView;
import cn.bririrel.activity.BaseActivity;
import cn.elvoza.bfq.R;

import java.util.List;

/**
 * Screen listing the announcements stored by WebGGDao, newest first as the DAO returns them.
 */
public class GGActivity extends BaseActivity {
	private XListView mXListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gg);
		((TextView) findViewById(R.id.tvTitle)).setText("观看公告");
		findViewById(R.id.btnBackNew).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		mXListView = (XListView) findViewById(R.id.xlvTop);
		mXListView.setPullLoadEnable(false);
		mXListView.setPullRefreshEnable(false);
		// Loaded once, in onCreate only, so the list does not refresh when the screen returns to
		// the front.
		initData();
	}

	protected void initData() {
		WebGGDao webGGDao = new WebGGDao(this);
		List<WebGGBean> beans = webGGDao.queryInfo();
		// The DAO is closed as soon as the list is read; the adapter keeps the returned list.
		webGGDao.close();
		// rows of item_list: the announcement and its time as stored
		mXListView.setAdapter(new ArrayAdapter<WebGGBean>(this, R.layout.item_list, R.id.tvName, beans) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// super.getView inflates or reuses item_list and fills tvName from toString; both
				// texts are then overwritten.
				View view = super.getView(position, convertView, parent);
				((TextView) view.findViewById(R.id.tvName)).setText(getItem(position).getContent());
				((TextView) view.findViewById(R.id.tvInfo)).setText(getItem(position).getTime());
				return view;
			}
		});
	}
}
