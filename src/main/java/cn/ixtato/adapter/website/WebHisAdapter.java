/*
 * Shows web history entries in a list: getCount and getItem read the wrapped list at call time,
 * and getView fills a new or recycled item_list row with the entry at that position.
 */
package cn.ixtato.adapter.website;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ixtato.db.WebHisBean;
import cn.elvoza.bfq.R;

import java.util.List;

/**
 * The rows of web history: title and link. Wraps the caller's list by reference.
 */
public class WebHisAdapter extends BaseAdapter {
	private LayoutInflater mLayoutInflater;
	private List<WebHisBean> mWebHisBeans;

	public WebHisAdapter(Context context, List<WebHisBean> webHisBeans) {
		mLayoutInflater = LayoutInflater.from(context);
		mWebHisBeans = webHisBeans;
	}

	@Override
	public int getCount() {
		return mWebHisBeans.size();
	}

	@Override
	public Object getItem(int position) {
		return mWebHisBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id names a different entry once the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.item_list, parent, false);
		}
		WebHisBean bean = mWebHisBeans.get(position);
		((TextView) convertView.findViewById(R.id.tvName)).setText(bean.getTitle());
		((TextView) convertView.findViewById(R.id.tvInfo)).setText(bean.getUrl());
		return convertView;
	}
}
