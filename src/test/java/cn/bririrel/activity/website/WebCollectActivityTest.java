/*
 * Fills the bookmark store with three entries, then checks in WebCollectActivity that a confirmed
 * long press removes one row and a confirmed press on tvClean removes all of them. The removals
 * must show both on the open screen and on a screen opened afresh.
 */
package cn.bririrel.activity.website;

import static org.junit.Assert.assertEquals;

import cn.elvoza.bfq.R;
import cn.ixtato.db.WebCollectDao;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebCollectActivityTest {

	/**
	 * A newly built screen reads the store again, so its rows show what was saved, not only what
	 * the open screen holds.
	 */
	private static List<String> reopened() {
		return Rows.names(Robolectric.buildActivity(WebCollectActivity.class).setup().get());
	}

	@Test
	public void longPressDeletesThatBookmarkAndCleanEmptiesTheList() {
		WebCollectDao dao = new WebCollectDao(RuntimeEnvironment.getApplication());
		dao.addInfo("http://127.0.0.1/1", "一", "1");
		dao.addInfo("http://127.0.0.1/2", "二", "2");
		dao.addInfo("http://127.0.0.1/3", "三", "3");
		dao.close();
		WebCollectActivity activity = Robolectric.buildActivity(WebCollectActivity.class).setup().get();
		assertEquals(Arrays.asList("三", "二", "一"), Rows.names(activity));

		// Position 2 is the second row, "二", since position 0 is the header.
		Rows.longPress(activity, 2);
		Rows.confirm();
		assertEquals(Arrays.asList("三", "一"), Rows.names(activity));
		assertEquals(Arrays.asList("三", "一"), reopened());

		activity.findViewById(R.id.tvClean).performClick();
		Rows.confirm();
		assertEquals(0, Rows.names(activity).size());
		assertEquals(0, reopened().size());
	}
}
