/*
 * Seeds the download database with one finished entry and one unfinished entry. It then opens
 * DownLoadMrgActivityX with the intent MainActivity starts from the tile at position 6, and checks
 * the rows. Only the finished entry may start ZdyVodPlayActivity, passing its file path.
 * Confirming the long-press dialog must remove the unfinished entry from both the list and the
 * database.
 */
package cn.bririrel.activity.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cn.bririrel.activity.MainActivity;
import cn.bririrel.activity.play.ZdyVodPlayActivity;
import cn.elvoza.bfq.R;
import cn.ixtato.beans.db.DownloadBeanX;
import cn.ixtato.db.DownloadDaoX;
import cn.ixtato.views.XListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** 离线缓存, opened from its tile: lists the downloads, plays a finished one, deletes one. */
@RunWith(RobolectricTestRunner.class)
public class DownLoadMrgActivityXTest {

	/**
	 * Stores one DownloadBeanX through a DownloadDaoX of its own and closes it afterwards; vsetid
	 * is derived as "v" + pid.
	 */
	private static void add(String pid, String title, String point, String count, String over, String path) {
		DownloadBeanX bean = new DownloadBeanX();
		bean.setPid(pid);
		bean.setVsetid("v" + pid);
		bean.setVideo_title(title);
		bean.setTs_point(point);
		bean.setTs_count(count);
		bean.setIs_load_over(over);
		bean.setRecord_path(path);
		DownloadDaoX dao = new DownloadDaoX(RuntimeEnvironment.getApplication());
		dao.addInfo(bean);
		dao.close();
	}

	/**
	 * Builds a fresh row from the list's adapter and reads one TextView. Positions include the
	 * XListView header row, so downloads start at 1.
	 */
	private static String text(XListView list, int position, int id) {
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void listsPlaysADoneOneAndDeletesOne() {
		add("p1", "done film", "10", "10", "4", "/sdcard/cache/done.mp4");
		add("p2", "half film", "3", "10", "1", "/sdcard/cache/half.mp4");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		GridView grid = (GridView) main.findViewById(R.id.gvColumn);
		grid.performItemClick(null, 6, 6); // the 离线缓存 tile
		Intent open = shadowOf(main).getNextStartedActivity();
		DownLoadMrgActivityX activity = Robolectric.buildActivity(DownLoadMrgActivityX.class, open).setup().get();
		XListView list = (XListView) activity.findViewById(R.id.xlvTop);

		assertEquals(3, list.getAdapter().getCount()); // the header row and two downloads
		// The entry added later sits at row 1, ahead of the earlier one.
		assertEquals("half film", text(list, 1, R.id.tvName));
		// An unfinished entry shows ts_point/ts_count, here 3/10. The finished one, whose
		// is_load_over is "4", shows 已完成 instead.
		assertEquals("3/10", text(list, 1, R.id.tvInfo));
		assertEquals("done film", text(list, 2, R.id.tvName));
		assertEquals("已完成", text(list, 2, R.id.tvInfo));

		list.performItemClick(null, 1, 1);
		// Tapping the unfinished entry must start nothing.
		assertNull(shadowOf(activity).getNextStartedActivity());
		list.performItemClick(null, 2, 2);
		Intent play = shadowOf(activity).getNextStartedActivity();
		assertEquals(ZdyVodPlayActivity.class.getName(), play.getComponent().getClassName());
		// The record path is passed under the pid extra.
		assertEquals("/sdcard/cache/done.mp4", play.getStringExtra("pid"));

		// The long-click listener is called directly with row 1, the unfinished entry.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The confirming text sits on the negative button, so that is the button clicked.
		assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Runs any posted list refresh before the counts are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("done film", text(list, 1, R.id.tvName));
		DownloadDaoX dao = new DownloadDaoX(activity);
		assertEquals(1, dao.queryInfo().size());
		assertEquals("p1", dao.queryInfo().get(0).getPid());
		dao.close();
	}
}
