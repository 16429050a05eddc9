package cn.bririrel.adapter.dianying;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.bririrel.beans.dianying.MovieBean;
import cn.elvoza.bfq.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The tiles of one PagingGridView: each movie's title. Pages arrive through addMoreItems, which
 * PagingGridView.onFinishLoading calls; the adapter keeps its own list of them. type (the
 * screen's type) changes nothing in the tiles.
 */
public class MyPagingAdaper extends BaseAdapter {
	private LayoutInflater mLayoutInflater;
	private List<MovieBean> mItems = new ArrayList<MovieBean>();

	public MyPagingAdaper(Context context, int type) {
		mLayoutInflater = LayoutInflater.from(context);
	}

	public void addMoreItems(List<MovieBean> items) {
		mItems.addAll(items);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public Object getItem(int position) {
		return mItems.get(position);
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
		((TextView) convertView.findViewById(R.id.tvName)).setText(mItems.get(position).getTitle());
		convertView.findViewById(R.id.tvInfo).setVisibility(View.GONE);
		return convertView;
	}
}
