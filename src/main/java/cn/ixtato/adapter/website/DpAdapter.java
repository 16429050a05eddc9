/*
 * Feeds a list view from DpBean entries: getView reuses a recycled row when one is passed in and
 * fills both text fields from the bean at that position.
 */
package cn.ixtato.adapter.website;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.bririrel.beans.website.DpBean;
import cn.elvoza.bfq.R;

import java.util.List;

/**
 * The rows of a link list: title and link. Wraps the caller's list by reference.
 */
public class DpAdapter extends BaseAdapter {
	private LayoutInflater mLayoutInflater;
	private List<DpBean> mDpBeans;

	public DpAdapter(Context context, List<DpBean> dpBeans) {
		mLayoutInflater = LayoutInflater.from(context);
		mDpBeans = dpBeans;
	}

	@Override
	public int getCount() {
		// Read from the list each time, so after the caller changes it notifyDataSetChanged must
		// follow.
		return mDpBeans.size();
	}

	@Override
	public Object getItem(int position) {
		return mDpBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Passing parent with false gives the row its layout params without attaching it; the
			// list attaches rows itself.
			convertView = mLayoutInflater.inflate(R.layout.item_list, parent, false);
		}
		DpBean bean = mDpBeans.get(position);
		((TextView) convertView.findViewById(R.id.tvName)).setText(bean.getTitle());
		((TextView) convertView.findViewById(R.id.tvInfo)).setText(bean.getPlayUrl());
		return convertView;
	}
}
