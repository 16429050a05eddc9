/*
 * Binds the site tiles: each getView fills a new or recycled item_list row with the bean's title
 * and reuses its info field as a badge that is shown or hidden on every bind.
 */
package cn.ixtato.adapter.website;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.bririrel.MainApplication;
import cn.bririrel.beans.mainnew.MainBean;
import cn.elvoza.bfq.R;

import java.util.List;

/**
 * The tiles of the site grid. The 观看公告 tile (type -103) is marked while
 * MainApplication.hasNewGG is true.
 */
public class WebsiteAdapter extends BaseAdapter {
	private LayoutInflater mLayoutInflater;
	private List<MainBean> mMainBeans;

	public WebsiteAdapter(Context context, List<MainBean> mainBeans) {
		mLayoutInflater = LayoutInflater.from(context);
		mMainBeans = mainBeans;
	}

	@Override
	public int getCount() {
		return mMainBeans.size();
	}

	@Override
	public Object getItem(int position) {
		return mMainBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.item_list, parent, false);
		}
		MainBean bean = mMainBeans.get(position);
		((TextView) convertView.findViewById(R.id.tvName)).setText(bean.getTitle());
		TextView mark = (TextView) convertView.findViewById(R.id.tvInfo);
		mark.setText("新");
		// Checked on every bind, since a recycled row may carry a visible badge from another tile;
		// e.g. type -103 with hasNewGG true shows 新, while any other type, or hasNewGG false,
		// hides it. INVISIBLE keeps the field's space in the row.
		mark.setVisibility(bean.getType() == -103 && MainApplication.hasNewGG ? View.VISIBLE : View.INVISIBLE);
		return convertView;
	}
}
