package cn.bririrel.activity.website;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixtato.db.WebCollectDao;
import cn.ixtato.db.WebHisBean;
import cn.ixtato.db.WebHisDao;
import cn.bririrel.activity.BaseActivity;
import cn.bririrel.utils.DialogUtils;
import cn.bririrel.utils.StringTools;
import cn.elvoza.bfq.R;

/**
 * A site page in a WebView. A page whose URL contains the site's playflag is saved to web
 * history; the collect control adds the page shown to the bookmarks or removes it.
 */
public class WebSiteActivity extends BaseActivity {
	private Context that;
	private WebView mWebView;
	private ImageView mBtnCollect;
	// the page shown now, and its title once loaded
	private String mUrl;
	private String mTitle;
	private int mType;
	private String mPlayFlag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_website);
		that = this;
		mUrl = getIntent().getStringExtra("url");
		mTitle = getIntent().getStringExtra("title");
		mType = getIntent().getIntExtra("type", 0);
		mPlayFlag = getIntent().getStringExtra("playflag");
		initView();
		initAction();
		mWebView.loadUrl(mUrl);
	}

	protected void initView() {
		((TextView) findViewById(R.id.tvTitle)).setText(mTitle);
		mBtnCollect = (ImageView) findViewById(R.id.btnCollect);
		mWebView = (WebView) findViewById(R.id.webView);
		mWebView.getSettings().setJavaScriptEnabled(true);
		// a WebViewClient keeps every link inside this WebView
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				mUrl = url;
				if (StringTools.isNotEmpty(view.getTitle())) {
					mTitle = view.getTitle();
				}
				showCollect();
				// an empty playflag (搜狐) keeps every page, a missing one (from history) none
				if (mPlayFlag != null && url.contains(mPlayFlag)) {
					addHis(url);
				}
			}
		});
		showCollect();
	}

	protected void initAction() {
		findViewById(R.id.btnBackNew).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		mBtnCollect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				WebCollectDao webCollectDao = new WebCollectDao(that);
				if (webCollectDao.hasInfo(mUrl)) {
					webCollectDao.deleteInfo(mUrl);
					DialogUtils.getInstance().showToast(that, "取消收藏");
				} else {
					webCollectDao.addInfo(mUrl, mTitle, String.valueOf(mType));
					DialogUtils.getInstance().showToast(that, "收藏成功");
				}
				webCollectDao.close();
				showCollect();
			}
		});
	}

	private void showCollect() {
		WebCollectDao webCollectDao = new WebCollectDao(that);
		mBtnCollect.setImageResource(webCollectDao.hasInfo(mUrl) ? R.drawable.xdh_collect_p_1 : R.drawable.xdh_collect_1);
		webCollectDao.close();
	}

	private void addHis(String url) {
		WebHisBean bean = new WebHisBean();
		bean.setMd5id(StringTools.getMD5(url));
		bean.setTitle(mTitle);
		bean.setUrl(url);
		bean.setAddtime(System.currentTimeMillis() + "");
		WebHisDao webHisDao = new WebHisDao(that);
		webHisDao.addInfo(bean);
		webHisDao.close();
	}

	@Override
	protected void onDestroy() {
		mWebView.destroy();
		super.onDestroy();
	}
}
