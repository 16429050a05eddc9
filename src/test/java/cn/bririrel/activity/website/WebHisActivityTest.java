/*
 * Exercises the browsing-history screen: entries saved through WebHisDao are listed newest first,
 * and a tap routes each kind of link to its own screen. A confirmed long press removes one entry
 * and a confirmed tvClean press removes all of them, from both the screen and the store.
 */
package cn.bririrel.activity.website;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import cn.bririrel.activity.play.DyNewPlayActivity;
import cn.bririrel.activity.play.WebSitePlayActivity;
import cn.elvoza.bfq.R;
import cn.ixtato.db.WebHisBean;
import cn.ixtato.db.WebHisDao;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebHisActivityTest {

	/**
	 * Each call opens and closes its own WebHisDao; the md5id is "id-" plus the URL, so each URL
	 * here gets a different id.
	 */
	private static void add(String title, String url) {
		WebHisBean bean = new WebHisBean();
		bean.setMd5id("id-" + url);
		bean.setTitle(title);
		bean.setUrl(url);
		WebHisDao dao = new WebHisDao(RuntimeEnvironment.getApplication());
		dao.addInfo(bean);
		dao.close();
	}

	/** The rows a newly opened screen shows, read from the store. */
	private static List<String> reopened() {
		return Rows.names(Robolectric.buildActivity(WebHisActivity.class).setup().get());
	}

	@Test
	public void listsNewestFirstAndEachLinkOpensItsScreen() {
		add("页面", "http://127.0.0.1/v_1.html");
		add("磁力", "magnet:?xt=urn:btih:abc");
		add("", "youkuac&http://127.0.0.1/1.m3u8");
		add("直播", "rtsp://127.0.0.1/live");
		WebHisActivity activity = Robolectric.buildActivity(WebHisActivity.class).setup().get();
		// This is the reverse of insertion; positions 1 to 4 below map to these four rows in this
		// order.
		assertEquals(Arrays.asList("直播", "", "磁力", "页面"), Rows.names(activity));

		// An rtsp link goes straight to DyNewPlayActivity, with the link as pid and the stored
		// title.
		Rows.tap(activity, 1);
		Intent other = shadowOf(activity).getNextStartedActivity();
		assertEquals(DyNewPlayActivity.class.getName(), other.getComponent().getClassName());
		assertEquals("rtsp://127.0.0.1/live", other.getStringExtra("pid"));
		assertEquals("直播", other.getStringExtra("title"));

		Rows.tap(activity, 2);
		Intent youkuac = shadowOf(activity).getNextStartedActivity();
		assertEquals(DyNewPlayActivity.class.getName(), youkuac.getComponent().getClassName());
		assertEquals("youkuac&http://127.0.0.1/1.m3u8", youkuac.getStringExtra("pid"));
		// The stored title is empty here, and the intent carries 链接播放 in its place.
		assertEquals("链接播放", youkuac.getStringExtra("title"));

		Rows.tap(activity, 3);
		Intent magnet = shadowOf(activity).getNextStartedActivity();
		// A magnet link goes to WebSitePlayActivity instead of the player.
		assertEquals(WebSitePlayActivity.class.getName(), magnet.getComponent().getClassName());
		assertEquals("magnet:?xt=urn:btih:abc", magnet.getStringExtra("pid"));

		Rows.tap(activity, 4);
		Intent page = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebSiteActivity.class.getName(), page.getComponent().getClassName());
		assertTrue(page.getBooleanExtra("isFromWebHis", false));
		assertEquals("页面", page.getStringExtra("title"));
		// Building WebSiteActivity from the tap's intent shows that the intent leads to the page's
		// URL being loaded in its WebView.
		WebSiteActivity site = Robolectric.buildActivity(WebSiteActivity.class, page).setup().get();
		assertEquals("http://127.0.0.1/v_1.html",
				shadowOf((WebView) site.findViewById(R.id.webView)).getLastLoadedUrl());
	}

	@Test
	public void longPressDeletesThatEntryAndCleanEmptiesTheList() {
		add("一", "http://127.0.0.1/1");
		add("二", "http://127.0.0.1/2");
		add("三", "http://127.0.0.1/3");
		WebHisActivity activity = Robolectric.buildActivity(WebHisActivity.class).setup().get();

		// Position 2 is "二", the middle one of the three.
		Rows.longPress(activity, 2);
		Rows.confirm();
		assertEquals(Arrays.asList("三", "一"), Rows.names(activity));
		// reopened() shows that the deletion reached the store, not just the adapter.
		assertEquals(Arrays.asList("三", "一"), reopened());

		activity.findViewById(R.id.tvClean).performClick();
		Rows.confirm();
		assertEquals(0, Rows.names(activity).size());
		assertEquals(0, reopened().size());
	}
}
