package cn.ixtato.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with one header row, the pull header: item positions start at 1, so callers use
 * position - 1. With pull refresh turned off the header shows nothing.
 */
public class XListView extends ListView {
	private TextView mHeaderHint;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initHeader(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initHeader(context);
	}

	private void initHeader(Context context) {
		LinearLayout header = new LinearLayout(context);
		mHeaderHint = new TextView(context);
		mHeaderHint.setText("下拉刷新");
		header.addView(mHeaderHint);
		addHeaderView(header, null, false);
	}

	public void setPullRefreshEnable(boolean enable) {
		mHeaderHint.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void setPullLoadEnable(boolean enable) {
		// there is no footer row here, so there is nothing to turn on or off
	}
}
