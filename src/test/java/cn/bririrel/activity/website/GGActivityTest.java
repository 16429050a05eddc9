/*
 * Stores two announcements through WebGGDao, then opens GGActivity and checks its title, that the
 * later announcement is listed first, and that a row's tvInfo shows the stored time.
 */
package cn.bririrel.activity.website;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import cn.elvoza.bfq.R;
import cn.ixtato.db.WebGGBean;
import cn.ixtato.db.WebGGDao;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GGActivityTest {

	@Test
	public void showsStoredAnnouncementsNewestFirst() {
		WebGGDao dao = new WebGGDao(RuntimeEnvironment.getApplication());
		// The older one is added first, so the expected list order is the reverse of insertion.
		String[][] gg = { { "旧公告", "2016-01-01" }, { "新公告", "2016-02-01" } };
		for (String[] g : gg) {
			WebGGBean bean = new WebGGBean();
			bean.setContent(g[0]);
			bean.setTime(g[1]);
			dao.addInfo(bean);
		}
		dao.close();
		GGActivity activity = Robolectric.buildActivity(GGActivity.class).setup().get();
		assertEquals("观看公告", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
		assertEquals(Arrays.asList("新公告", "旧公告"), Rows.names(activity));
		ListView list = Rows.list(activity);
		// Position 1 is the first entry after the header row, here 新公告 with its time.
		assertEquals("2016-02-01", ((TextView) list.getAdapter().getView(1, null, list)
				.findViewById(R.id.tvInfo)).getText().toString());
	}
}
