/*
 * Starts the two play screens with the intent that link lists and web history send. It checks what
 * each screen does with the pid, reading the WebHisDao table to see what was saved.
 * DyNewPlayActivity plays the part of a "youkuac&" pid after the ampersand in its VideoView.
 * WebSitePlayActivity passes a magnet link to another app with ACTION_VIEW and finishes, or shows
 * a toast when no app can take the link.
 */
package cn.bririrel.activity.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.VideoView;

import cn.elvoza.bfq.R;
import cn.ixtato.db.WebHisBean;
import cn.ixtato.db.WebHisDao;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DyNewPlayActivityTest {

	/** The intent the link lists and web history send. */
	private static Intent play(Class<? extends Activity> screen, String title, String pid) {
		return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("iszdy", true)
				.putExtra("singleVideo", true).putExtra("title", title).putExtra("pid", pid).putExtra("type", -1001);
	}

	/**
	 * Reads the history table and asserts it holds exactly one entry, so each test must save
	 * exactly one.
	 */
	private static WebHisBean newestHis() {
		WebHisDao dao = new WebHisDao(RuntimeEnvironment.getApplication());
		List<WebHisBean> his = dao.queryInfo();
		dao.close();
		assertEquals(1, his.size());
		return his.get(0);
	}

	@Test
	public void playsTheYoukuacLinkAndSavesThePidToHistory() {
		String pid = "youkuac&http://127.0.0.1/1.m3u8";
		DyNewPlayActivity activity = Robolectric.buildActivity(DyNewPlayActivity.class,
				play(DyNewPlayActivity.class, "甲片", pid)).setup().get();
		assertEquals("甲片", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
		VideoView video = (VideoView) activity.findViewById(R.id.videoView);
		// The part after "youkuac&" becomes the video path, while the history keeps the whole pid.
		assertEquals("http://127.0.0.1/1.m3u8", shadowOf(video).getVideoPath());
		assertEquals(pid, newestHis().getUrl());
		assertEquals("甲片", newestHis().getTitle());
	}

	@Test
	public void webSitePlaySavesTheMagnetAndHandsItOnOrSaysNoApp() {
		String magnet = "magnet:?xt=urn:btih:abc";
		WebSitePlayActivity activity = Robolectric.buildActivity(WebSitePlayActivity.class,
				play(WebSitePlayActivity.class, "磁力", magnet)).setup().get();
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(magnet, view.getDataString());
		assertEquals(magnet, newestHis().getUrl());
		// Once the link has been handed on, the screen finishes itself and shows no toast.
		assertTrue(activity.isFinishing());
		assertNull(ShadowToast.getTextOfLatestToast());

		// With activity checking on, Robolectric starts an intent only if some activity resolves
		// it. No activity does for this magnet link, so the second screen starts nothing and
		// reports this with the toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		activity = Robolectric.buildActivity(WebSitePlayActivity.class,
				play(WebSitePlayActivity.class, "磁力", magnet)).setup().get();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("没有可以打开此链接的应用", ShadowToast.getTextOfLatestToast());
	}
}
