/*
 * Checks that the 最新上映, 百度云 and 高清MP4 screens each read their entries from a setting under their
 * own key and show their own title. It also checks that a tapped entry starts DyNewPlayActivity,
 * and that with nothing stored those screens and YouKuACActivity show no rows.
 */
package cn.bririrel.activity.website;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import cn.bririrel.MainApplication;
import cn.bririrel.activity.play.DyNewPlayActivity;
import cn.elvoza.bfq.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 最新上映, 百度云 and 高清MP4: one screen, each with its own title and setting. */
@RunWith(RobolectricTestRunner.class)
public class DPActivityTest {
	/**
	 * Parallel arrays: index i pairs a setting key with the title and the screen class at the same
	 * index.
	 */
	private static final String[] KEYS = { "dp", "baiduyun", "mp4" };
	private static final String[] TITLES = { "最新上映", "百度云", "高清MP4" };
	private static final List<Class<? extends Activity>> SCREENS = Arrays.<Class<? extends Activity>>asList(
			DPActivity.class, BaiDuYunAcitivity.class, Mp4Activity.class);

	@Test
	public void eachListShowsItsOwnEntriesAndPlaysThem() {
		for (int i = 0; i < KEYS.length; i++) {
			((MainApplication) RuntimeEnvironment.getApplication()).settings().edit().putString(KEYS[i],
					KEYS[i] + "一&http://127.0.0.1/" + i + "a.mp4&&" + KEYS[i] + "二&http://127.0.0.1/" + i + "b.mp4")
					.commit();
		}
		for (int i = 0; i < KEYS.length; i++) {
			Activity activity = Robolectric.buildActivity(SCREENS.get(i)).setup().get();
			assertEquals(TITLES[i], ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
			assertEquals(Arrays.asList(KEYS[i] + "一", KEYS[i] + "二"), Rows.names(activity));
			// Position 2 is the second entry, because position 0 is the header row.
			Rows.tap(activity, 2);
			Intent play = shadowOf(activity).getNextStartedActivity();
			assertEquals(DyNewPlayActivity.class.getName(), play.getComponent().getClassName());
			assertEquals("http://127.0.0.1/" + i + "b.mp4", play.getStringExtra("pid"));
			assertEquals(KEYS[i] + "二", play.getStringExtra("title"));
		}
	}

	@Test
	public void withTheSettingEmptyEachListOpensEmpty() {
		List<Class<? extends Activity>> lists = new ArrayList<Class<? extends Activity>>(SCREENS);
		// YouKuACActivity reads the youkuac1 and youkuac2 keys instead, so it is only checked
		// here, with nothing stored.
		lists.add(YouKuACActivity.class);
		for (Class<? extends Activity> screen : lists) {
			Activity activity = Robolectric.buildActivity(screen).setup().get();
			assertEquals(0, Rows.names(activity).size());
		}
	}
}
