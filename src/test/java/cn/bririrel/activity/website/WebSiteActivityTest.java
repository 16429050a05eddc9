/*
 * Drives WebSiteActivity from two entry points. One is the 爱奇艺 tile on MainActivity's site grid,
 * whose play page is recorded in history once its load finishes. The other is an explicit intent
 * whose collect button adds the page to bookmarks, and a second press removes it again. Page loads
 * are simulated by calling the WebView client's onPageFinished directly.
 */
package cn.bririrel.activity.website;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bririrel.activity.MainActivity;
import cn.elvoza.bfq.R;
import cn.ixtato.db.WebHisBean;
import cn.ixtato.db.WebHisDao;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebSiteActivityTest {

	/** The intent the 爱奇艺 tile of the site grid sends. */
	private static Intent tapSiteTile() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		GridView grid = (GridView) main.findViewById(R.id.gvColumn);
		// Grid position 8 is the 爱奇艺 tile, as the title check below confirms.
		grid.performItemClick(grid.getAdapter().getView(8, null, grid), 8, 8);
		return shadowOf(main).getNextStartedActivity();
	}

	private static void pageFinished(WebSiteActivity activity, String url) {
		WebView web = (WebView) activity.findViewById(R.id.webView);
		shadowOf(web).getWebViewClient().onPageFinished(web, url);
	}

	@Test
	public void siteTileOpensItsPageAndAPlayPageLandsInHistory() throws Exception {
		WebSiteActivity activity = Robolectric.buildActivity(WebSiteActivity.class, tapSiteTile()).setup().get();
		assertEquals("爱奇艺", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
		assertEquals("http://m.iqiyi.com/vip/",
				shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());

		pageFinished(activity, "http://m.iqiyi.com/vip/");
		String play = "http://m.iqiyi.com/v_19rr7q.html";
		// After both loads finish, history holds only this second URL, the play page, as the count
		// check shows.
		pageFinished(activity, play);

		WebHisDao dao = new WebHisDao(RuntimeEnvironment.getApplication());
		List<WebHisBean> his = dao.queryInfo();
		dao.close();
		assertEquals(1, his.size());
		assertEquals(play, his.get(0).getUrl());
		// the title the WebView gives the page
		assertEquals(((WebView) activity.findViewById(R.id.webView)).getTitle(), his.get(0).getTitle());
		// The md5id is the MD5 of the URL's UTF-8 bytes in lowercase hex. BigInteger with signum 1
		// stays non-negative, and %032x pads leading zeros so the id is always 32 digits.
		byte[] md5 = MessageDigest.getInstance("MD5").digest(play.getBytes("UTF-8"));
		assertEquals(String.format("%032x", new BigInteger(1, md5)), his.get(0).getMd5id());
		// The history screen lists that entry under the same title.
		WebHisActivity history = Robolectric.buildActivity(WebHisActivity.class).setup().get();
		assertEquals(Arrays.asList(his.get(0).getTitle()), Rows.names(history));
	}

	@Test
	public void collectPutsThePageIntoBookmarksWhichReopenIt() {
		// Of these extras, url, title and type come back in the bookmark's reopen intent checked
		// below.
		Intent open = new Intent(RuntimeEnvironment.getApplication(), WebSiteActivity.class)
				.putExtra("url", "http://127.0.0.1/page").putExtra("title", "本地页")
				.putExtra("type", 2).putExtra("playflag", "/v_");
		WebSiteActivity activity = Robolectric.buildActivity(WebSiteActivity.class, open).setup().get();
		ImageView collect = (ImageView) activity.findViewById(R.id.btnCollect);
		collect.performClick();
		// The collect icon switches to xdh_collect_p_1 once the page is saved.
		assertEquals(R.drawable.xdh_collect_p_1, shadowOf(collect.getDrawable()).getCreatedFromResId());

		WebCollectActivity bookmarks = Robolectric.buildActivity(WebCollectActivity.class).setup().get();
		assertEquals(Arrays.asList("本地页"), Rows.names(bookmarks));
		// Position 1 is the only bookmark, the one just added.
		Rows.tap(bookmarks, 1);
		Intent reopen = shadowOf(bookmarks).getNextStartedActivity();
		assertEquals(WebSiteActivity.class.getName(), reopen.getComponent().getClassName());
		assertEquals("http://127.0.0.1/page", reopen.getStringExtra("url"));
		assertEquals("本地页", reopen.getStringExtra("title"));
		assertEquals(2, reopen.getIntExtra("type", 0));

		// a second press takes the page out again
		collect.performClick();
		// The icon returns to xdh_collect_1, and a fresh bookmarks screen is empty.
		assertEquals(R.drawable.xdh_collect_1, shadowOf(collect.getDrawable()).getCreatedFromResId());
		assertEquals(0, Rows.names(Robolectric.buildActivity(WebCollectActivity.class).setup().get()).size());
	}
}
