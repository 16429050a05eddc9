/*
 * Shows one entry's videos as tabs of paged three-column grids and starts playback of a tapped
 * video. onCreate picks the base URL and version the same way as GkkActivity, then initData
 * requests second.action for the entry's tab list; its callback stores the DyTabBean and the tab
 * names and calls initViewPager. initViewPager builds, per tab, a page layout, a PagingGridView
 * with its adapter, a loading layout and a page counter, kept in parallel arrays indexed by tab
 * position, and loads tab 0's first page directly. Other tabs fetch their first page when selected
 * through getFirstTabInfor, and grids fetch later pages through getMoreTabInfor; both write into
 * mSectionBeanMap, which item clicks and the count label read.
 */
package cn.bririrel.activity.gkk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixtato.command.AbstractCommand;
import cn.ixtato.command.ICallBack;
import cn.ixtato.command.dy.DyTabCommand;
import cn.ixtato.command.dy.DyTabDateCommand;
import cn.ixtato.views.indicator.TabPageIndicator;
import cn.ixtato.views.loadmoregridview.PagingGridView;
import cn.bririrel.MainApplication;
import cn.bririrel.activity.BaseActivity;
import cn.bririrel.activity.play.VstVodPlayActivity;
import cn.bririrel.adapter.dianying.DyFilterAdapter;
import cn.bririrel.adapter.dianying.MyPagingAdaper;
import cn.bririrel.beans.dianying.DyTabBean;
import cn.bririrel.beans.dianying.DyTabDateBean;
import cn.bririrel.beans.dianying.DyTabItem;
import cn.bririrel.log.Logs;
import cn.bririrel.services.MainService;
import cn.elvoza.bfq.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @ClassName: GkkDetailActivity 
 *
 */
public class GkkDetailActivity extends BaseActivity {

	private Context that;
	private MainApplication mainApplication;
	LayoutInflater mLayoutInflater;

	/**
	 * Defaults to -1 here when the Intent carries no "type".
	 */
	private int type;

	/** 列表组件 **/
	private TabPageIndicator mTabPageIndicator;
	private ViewPager mViewPager;
	private TextView mCounTextView;

	private DyFilterAdapter mLanmuFilterAdapter;// 适配器
	private RelativeLayout mFilterHeadRelativeLayout;

	/**
	 * Per tab, the last page number reported by the server through getCurrPage; the next paging
	 * request asks for this plus one.
	 */
	private int[] pn;
	/**
	 * These arrays and mSectionBeanMap are all sized to the tab count in initViewPager, so one tab
	 * index addresses each of them.
	 */
	private MyPagingAdaper[] mAdapters;
	private PagingGridView[] mGridViews;
	private LinearLayout[] mLoadingLayouts;

	private DyTabBean mDyTabBean;
	/**
	 * Per tab, the first page's result; later pages' items are appended to its item list. A null
	 * slot means no first page with items has been stored.
	 */
	private DyTabDateBean[] mSectionBeanMap;

	/**
	 * Index of the selected tab, changed only in onPageSelected; item clicks and the count label
	 * read it.
	 */
	private int mCurrentPager = 0;
	private int mTotalPager;
	List<View> viewList;
	private List<String> mTitleList = new ArrayList<String>();

	private LinearLayout mLoadingLayout;
	private String mTitle;
	private String mHeadUrl;
	private String mVersion;

	private String uuid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gkk_detail);

		this.mainApplication = (MainApplication) getApplication();
		mLayoutInflater = getLayoutInflater();
		that = this;
		Intent intent = this.getIntent();
		type = intent.getIntExtra("type", -1);
		mTitle = intent.getStringExtra("title");
		uuid = intent.getStringExtra("uuid");

		if (type != -101 && type != 6) {
			mHeadUrl = MainApplication.urlHead;
			mVersion = MainApplication.version;
		} else {
			mHeadUrl = "http://api3.91vst.com/api3.0/";
			mVersion = "3110";
		}
		initView();
		initAction();
		initData();
	}

	protected void initData() {
		// uuid is the link of the entry tapped in GkkActivity.
		String url = mHeadUrl + "second.action?uuid=" + uuid + "&version="+ mVersion + "&channel=91vst" ;
		getTabDateInfo(url);
	}

	/**
	 * getTabDateInfo 頻道下面的tab
	 * 
	 * @param url
	 */
	private void getTabDateInfo(String url) {
		Logs.e("jsx=getTabDateInfo==", url + "");
		@SuppressWarnings({ "rawtypes", "unchecked" })
		DyTabCommand cmd = new DyTabCommand(url);
		cmd.addCallBack("getFavPlayingEpg", new ICallBack<DyTabBean>() {

			@Override
			public void callBack(AbstractCommand<DyTabBean> command, DyTabBean result,
					Exception ex) {
				// Without a tab list nothing is built and the loading layout stays visible.
				if (result != null && result.getDyTabItems() != null) {
					mDyTabBean = result;
					List<DyTabItem> items = result.getDyTabItems();
					// Rebuilt so that title n matches tab item n.
					if (mTitleList != null) {
						mTitleList.clear();
					} else {
						mTitleList = new ArrayList<String>();
					}
					for (int i = 0; i < items.size(); i++) {
						mTitleList.add(items.get(i).getName());
					}
					// Called after the titles are filled, because initViewPager sizes everything
					// from mTitleList.
					initViewPager();
				}

			}
		});
		MainService.addTaskAtFirst(cmd);
	}

	protected void initViewPager() {
		mLoadingLayout.setVisibility(View.GONE);
		mViewPager.setVisibility(View.VISIBLE);
		viewList = new ArrayList<View>();
		mTotalPager = mTitleList.size();
		pn = new int[mTotalPager];
		mGridViews = new PagingGridView[mTotalPager];
		mAdapters = new MyPagingAdaper[mTotalPager];
		mLoadingLayouts = new LinearLayout[mTotalPager];
		mSectionBeanMap = new DyTabDateBean[mTotalPager];
		for (int i = 0; i < mTotalPager; i++) {
			// Each grid's paging listener captures its own tab index, so later pages land in that
			// tab's slots whichever tab is selected.
			final int tab = i;
			pn[i] = 0;
			mAdapters[i] = new MyPagingAdaper(this,type);
			LinearLayout layout = (LinearLayout) mLayoutInflater.inflate(
					R.layout.dy_pager, null);
			LinearLayout detail_loading_linear_layout = (LinearLayout) layout
					.findViewById(R.id.detail_loading_linear_layout);

			mGridViews[i] = (PagingGridView) layout.findViewById(R.id.pgvDy);
			// Starts as true so the grid may ask for more items; onFinishLoading later sets it
			// from the page counts.
			mGridViews[i].setHasMoreItems(true);
			mGridViews[i].setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					Intent intent = new Intent();
					// Reads the clicked item from the selected tab's accumulated list at the
					// clicked position, sending its uuid as "pid", its title, and type as "cid".
					intent.putExtra("pid", mSectionBeanMap[mCurrentPager].getItems().get(arg2).getUuid());
					intent.putExtra("title",mSectionBeanMap[mCurrentPager].getItems().get(arg2).getTitle());
					intent.putExtra("cid", type);
					intent.setClass(that, VstVodPlayActivity.class);
					startActivity(intent);
				}
			});
			viewList.add(layout);
			mLoadingLayouts[i] = detail_loading_linear_layout;
			mGridViews[i].setAdapter(mAdapters[i]);
			mGridViews[i].setNumColumns(3);
			mGridViews[i]
					.setPagingableListener(new PagingGridView.Pagingable() {
						@Override
						public void onLoadMoreItems() {
							String link = mDyTabBean.getDyTabItems().get(tab).getLink();
							String name = mDyTabBean.getDyTabItems().get(tab).getName();
							// A tab whose name is null or "全部" requests by the entry's own uuid
							// instead of its link.
							if (name == null|| name.equals("全部")) {// 如果没有默认为全部
								link = uuid;
							}

							// After two pages pn[tab] is 2, so this asks for pageNo=3 with
							// count=60.
							int pageNo = pn[tab] + 1;
							// Tab 0 under type -101 uses videolistforsecond; every other case uses
							// itemvideos.action.
							if (tab == 0 && type == -101) {
								String url = mHeadUrl + "videolistforsecond?"
										+ "count=60&pageNo=" + pageNo
										+ "&uuid=" + link + "&area=all"
										+ "&version=" + mVersion
										+ "&channel=91vst";
								getMoreTabInfor(url, tab);
							} else {

								String url = mHeadUrl + "itemvideos.action?"
										+ "count=60&pageNo=" + pageNo
										+ "&uuid=" + link + "&area=all"
										+ "&version=" + mVersion
										+ "&channel=91vst";
								getMoreTabInfor(url, tab);
							}
						}
					});
		}

		// The adapter uses viewList in tab order, so page index equals tab index.
		mMyPagerAdapter = new MyPagerAdapter(viewList);
		mViewPager.setAdapter(mMyPagerAdapter);

		mTabPageIndicator.setViewPager(mViewPager);
		mTabPageIndicator.setVisibility(View.VISIBLE);
		// Page changes are observed through the indicator, which is bound to mViewPager.
		mTabPageIndicator
				.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

					@Override
					public void onPageScrollStateChanged(int arg0) {

					}

					@Override
					public void onPageScrolled(int arg0, float arg1, int arg2) {

					}

					@Override
					public void onPageSelected(int arg0) {
						mCurrentPager = arg0;
						mViewPager.setVisibility(View.VISIBLE);

						// A tab with no stored items requests its first page; a tab that has them
						// only refreshes the count label.
						if (mSectionBeanMap[mCurrentPager] == null|| mSectionBeanMap[mCurrentPager].getItems() == null
								|| mSectionBeanMap[mCurrentPager].getItems().size() == 0) {

							String link = mDyTabBean.getDyTabItems().get(mCurrentPager).getLink();
							String name = mDyTabBean.getDyTabItems().get(mCurrentPager).getName();
							if (name == null || name.equals("全部")) {// 如果没有默认为全部
								link = uuid;
							}

							if (mCurrentPager == 0 && type == -101) {
								String url = mHeadUrl+ "videolistforsecond?"+ "count=60&pageNo=" + "1"
										+ "&uuid=" + link + "&area=all"
										+ "&version=" + mVersion+ "&channel=91vst";
								getFirstTabInfor(url, mCurrentPager);
							} else {
								String url = mHeadUrl + "itemvideos.action?"+ "count=60&pageNo=" + "1"+ "&uuid=" + link
										+ "&area=all" + "&version="+ mVersion + "&channel=91vst";
								getFirstTabInfor(url, mCurrentPager);
							}

						} else {
							try {
								mDyTabBean.getDyTabItems().get(mCurrentPager).getTemplate();
							} catch (Exception e) {
							}

							try {
								// With 120 total results the label reads "(120部)".
								mCounTextView.setText("("+ mSectionBeanMap[mCurrentPager].getTotalResults()+ "部)");
							} catch (Exception e) {

							}

						}

					}
				});

		// Tab 0 follows the same link and name rule as the other tabs.
		String link = mDyTabBean.getDyTabItems().get(0).getLink();
		String name = mDyTabBean.getDyTabItems().get(0).getName();
		// 判断是否为emtty
		if (link != null && link.equals("")) {
		}
		if (name == null || name.equals("全部")) {// 如果没有默认为全部
			link = uuid;
		}
		// Page 0 is shown without a selection change, so it is loaded here directly, from the same
		// endpoint and by the same uuid as its paging requests.
		String url = mHeadUrl + (type == -101 ? "videolistforsecond?" : "itemvideos.action?") + "count=60&pageNo="
				+ "1" + "&uuid=" + link + "&area=all" + "&version=" + mVersion + "&channel=91vst";
		getFirstTabInfor(url, 0);

	}

	@SuppressWarnings("deprecation")
	private void getFirstTabInfor(String url, final int i) {
		Logs.e("jsx=getFirstTabInfor==", url + "");
		@SuppressWarnings({ "rawtypes", "unchecked" })
		DyTabDateCommand cmd = new DyTabDateCommand(url);
		cmd.addCallBack("getFavPlayingEpg", new ICallBack<DyTabDateBean>() {

			@Override
			public void callBack(AbstractCommand<DyTabDateBean> command,DyTabDateBean result, Exception ex) {
				
				// A result without items leaves mSectionBeanMap[i] null, so selecting the tab
				// again retries the first page. A second answer for a tab that already holds its
				// first page (selected again while that page was on its way) is dropped.
				if (result != null && result.getItems() != null && mSectionBeanMap[i] == null) {
					mLoadingLayouts[i].setVisibility(View.GONE);
					// Example: currPage 1 of 3 pages passes true, so the grid may ask for page 2;
					// currPage 3 of 3 passes false and paging stops.
					pn[i] = result.getCurrPage();
					mSectionBeanMap[i] = result;

					if (pn[i] >= result.getTotalPages()) {
						mGridViews[i].onFinishLoading(false, result.getItems());
					} else {
						mGridViews[i].onFinishLoading(true, result.getItems());
					}
					// The count label is changed only if this tab is still the selected one when
					// the answer arrives.
					if (i == mCurrentPager) {
						mCounTextView.setText("("+ mSectionBeanMap[i].getTotalResults() + "部)");
					}
				} 

			}
		});
		MainService.addTaskAtFirst(cmd);
	}

	/**
	 * getTabInfor 获取电影等tab下的各板块内容
	 * 
	 * @param url
	 */
	private void getMoreTabInfor(String url, final int i) {
		// Appends one further page to tab i: the stored list grows by the new items, while the
		// grid is handed only the new items.
		Logs.e("jsx=getMoreTabInfor==", url + "");
		@SuppressWarnings({ "rawtypes", "unchecked" })
		DyTabDateCommand cmd = new DyTabDateCommand(url);
		cmd.addCallBack("getMoreTabInfor", new ICallBack<DyTabDateBean>() {

			@Override
			public void callBack(AbstractCommand<DyTabDateBean> command, DyTabDateBean result, Exception ex){
				if (result != null && result.getItems() != null) {

					mLoadingLayouts[i].setVisibility(View.GONE);
					pn[i] = result.getCurrPage();
					// Keeps mSectionBeanMap[i] holding every page received, so click positions
					// beyond the first 60 still index into it.
					mSectionBeanMap[i].getItems().addAll(result.getItems());
					if (pn[i] >= result.getTotalPages()) {
						mGridViews[i].onFinishLoading(false, result.getItems());
					} else {
						mGridViews[i].onFinishLoading(true, result.getItems());
					}

				}
			}
		});
		MainService.addTaskAtFirst(cmd);
	}

	protected void initAction() {
		TextView titleTextView = (TextView) findViewById(R.id.tvTitle);
		titleTextView.setText(mTitle);
		findViewById(R.id.btnBackNew).setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GkkDetailActivity.this.finish();
			}
		});
	}

	protected void initView() {
		mTabPageIndicator = (TabPageIndicator) findViewById(R.id.indicator);
		mViewPager = (ViewPager) findViewById(R.id.view_pager);
		mCounTextView = (TextView) findViewById(R.id.tvCount);
		mLoadingLayout = (LinearLayout) findViewById(R.id.loading_linear_layout);
	}

	private MyPagerAdapter mMyPagerAdapter;

	/**
	 * Serves prebuilt page views: instantiateItem adds the view at a position to the pager and
	 * returns that view as the key, destroyItem removes it, and isViewFromObject compares by
	 * identity.
	 */
	private class MyPagerAdapter extends PagerAdapter {
		private List<View> mViews = null;

		public MyPagerAdapter(List<View> views) {
			mViews = views;
		}

		@Override
		public int getCount() {
			return mViews.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {

			CharSequence pageTitle = "";
			try {
				// A position without a title yields an empty string.
				pageTitle = mTitleList.get(position);
			} catch (Exception e) {
			}

			return pageTitle; // 重写此方法设置标签标题
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(mViews.get(position));
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(mViews.get(position));
			return mViews.get(position);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {

		}

		@Override
		public Parcelable saveState() {
			// No pager state is saved, and restoreState ignores what it is given.
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}

		@Override
		public void finishUpdate(View container) {
		}

	}

	private int mSearchPn = 0;


}
