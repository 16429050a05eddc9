package cn.ixtato.views.loadmoregridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.GridView;

import cn.bririrel.adapter.dianying.MyPagingAdaper;
import cn.bririrel.beans.dianying.MovieBean;

import java.util.List;

/**
 * A grid that asks its Pagingable for more items once it is scrolled to its end, while it has
 * more items and no load is running. onFinishLoading ends the load.
 */
public class PagingGridView extends GridView {

	public interface Pagingable {
		void onLoadMoreItems();
	}

	private boolean isLoading;
	private boolean hasMoreItems;
	private Pagingable pagingableListener;

	public PagingGridView(Context context) {
		super(context);
		init();
	}

	public PagingGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PagingGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public void setHasMoreItems(boolean hasMoreItems) {
		this.hasMoreItems = hasMoreItems;
	}

	public void setPagingableListener(Pagingable pagingableListener) {
		this.pagingableListener = pagingableListener;
	}

	/** Ends the running load and hands the new items to the MyPagingAdaper. */
	@SuppressWarnings("unchecked")
	public void onFinishLoading(boolean hasMoreItems, List<?> newItems) {
		setHasMoreItems(hasMoreItems);
		isLoading = false;
		((MyPagingAdaper) getAdapter()).addMoreItems((List<MovieBean>) newItems);
	}

	private void init() {
		setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// An empty grid is not at its end: its first page is loaded by the screen itself.
				if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
						&& hasMoreItems && !isLoading && pagingableListener != null) {
					isLoading = true;
					pagingableListener.onLoadMoreItems();
				}
			}
		});
	}
}
