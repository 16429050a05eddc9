/*
 * Adapter over a caller-owned list of GkkBean that shows each name in an item_list row, with
 * tvInfo hidden.
 */
package cn.bririrel.adapter.gkk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.bririrel.beans.gkk.GkkBean;
import cn.elvoza.bfq.R;

import java.util.List;

/**
 * The tiles of GkkActivity's grid: each entry's name.
 */
public class GkkAdapter extends BaseAdapter {
	private LayoutInflater mLayoutInflater;
	/**
	 * The caller's list is kept as given; later changes to it show once notifyDataSetChanged is
	 * called.
	 */
	private List<GkkBean> mGkkBeans;

	public GkkAdapter(Context context, List<GkkBean> gkkBeans) {
		mLayoutInflater = LayoutInflater.from(context);
		mGkkBeans = gkkBeans;
	}

	@Override
	public int getCount() {
		return mGkkBeans.size();
	}

	@Override
	public Object getItem(int position) {
		return mGkkBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they stay stable only while the list order stays the same.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused as they are; tvInfo is hidden again on each call, so a row
		// never shows stale info.
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.item_list, parent, false);
		}
		((TextView) convertView.findViewById(R.id.tvName)).setText(mGkkBeans.get(position).getName());
		convertView.findViewById(R.id.tvInfo).setVisibility(View.GONE);
		return convertView;
	}
}
