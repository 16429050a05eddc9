/*
 * Stores one entry in each of the youkuac1 and youkuac2 settings and expects YouKuACActivity to
 * list them in that key order. A tap must start DyNewPlayActivity with the link, prefixed by
 * "youkuac&", as pid.
 */
package cn.bririrel.activity.website;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.bririrel.MainApplication;
import cn.bririrel.activity.play.DyNewPlayActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YouKuACActivityTest {

	@Test
	public void listsBothSettingsAndATapPlaysTheLink() {
		((MainApplication) RuntimeEnvironment.getApplication()).settings().edit()
				.putString("youkuac1", "甲片&http://127.0.0.1/1.m3u8&&")
				.putString("youkuac2", "乙片&http://127.0.0.1/2.m3u8").commit();
		// The trailing "&&" on youkuac1 adds no empty row: only two names come back.
		YouKuACActivity activity = Robolectric.buildActivity(YouKuACActivity.class).setup().get();
		assertEquals(Arrays.asList("甲片", "乙片"), Rows.names(activity));

		// Position 2 is 乙片, the entry from youkuac2.
		Rows.tap(activity, 2);
		Intent play = shadowOf(activity).getNextStartedActivity();
		assertEquals(DyNewPlayActivity.class.getName(), play.getComponent().getClassName());
		assertEquals("youkuac&http://127.0.0.1/2.m3u8", play.getStringExtra("pid"));
		assertEquals("乙片", play.getStringExtra("title"));
	}
}
