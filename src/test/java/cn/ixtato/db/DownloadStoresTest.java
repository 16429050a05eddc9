/*
 * Checks the two download stores, DownloadDao and DownloadDaoX, on the Robolectric application
 * context. Each test adds beans made by bean() or beanX(), re-adds a changed bean to show it
 * updates the row for that pid, and then exercises the per-pid setters and getters. Unknown pids
 * give update counts of 0 and getters return "-1" or -1. The last test shows that only status "4"
 * counts as finished in either store.
 */
package cn.ixtato.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.bririrel.beans.db.DownloadBean;
import cn.ixtato.beans.db.DownloadBeanX;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The two download stores: one row per pid, progress updates, and "4" for a finished download.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadStoresTest {

	private final Context app = RuntimeEnvironment.getApplication();

	@Test
	public void downloadDaoKeepsOneRowPerPidAndItsProgress() {
		DownloadDao dao = new DownloadDao(app);
		DownloadBean p1 = bean("c1", "p1", "1");
		dao.addInfo(p1);
		dao.addInfo(bean("c1", "p2", "1"));
		// The same pid goes in a second time with a new status, and it must update the existing
		// row rather than add one.
		p1.setLoadStatus("2");
		dao.addInfo(p1);
		List<DownloadBean> list = dao.queryInfo();
		assertEquals(2, list.size());
		// p2 is listed first even though p1 was written last.
		assertEquals("p2", list.get(0).getPid());
		// Both status getters read back the "2" set by the re-add.
		assertEquals("2", dao.getLoadStatusInfo("p1"));
		assertEquals("2", dao.getStatusInfo("p1"));
		// Total is stored from "10" and read back as the int 10, while st is read back as the
		// string "100".
		assertEquals(10, dao.getTotal("p1"));
		assertEquals("100", dao.getSt("p1"));

		// Each update setter acts on the pid's row, and this one reports one row changed.
		assertEquals(1, dao.UpdatecuCountByPid("p1", "5"));
		dao.UpdateTotalByPid("p1", "20");
		dao.UpdateTotalSizeByPid("p1", "2048");
		dao.UpdateCuSizeByPid("p1", "512");
		dao.UpdateSaveUrlByPid("p1", "/sd/p1");
		dao.UpdateDownurlByPid("p1", "http://x/p1.m3u8");
		assertEquals(5, dao.getCuCount("p1"));
		assertEquals(20, dao.getTotal("p1"));
		assertEquals("2048", dao.getTotalSize("p1"));
		assertEquals("512", dao.getCuSize("p1"));
		assertEquals("/sd/p1", dao.getSaveInfo("p1"));
		assertEquals("http://x/p1.m3u8", dao.getDownload_Url("p1"));

		// For an unknown pid an update changes 0 rows, and the getters return "-1" or -1 rather
		// than null.
		assertEquals(0, dao.UpdateStatusByPid("p9", "4"));
		assertEquals("-1", dao.getSaveInfo("p9"));
		assertEquals(-1, dao.getCuCount("p9"));
		assertTrue(dao.hasVsetIdInfo("c1"));
		assertEquals(1, dao.deletePidInfo("p1"));
		assertFalse(dao.hasPidIdInfo("p1"));
		// Only p2 is left under channel c1 at this point, so the delete by channel id removes one
		// row.
		assertEquals(1, dao.deleteVsetIdInfo("c1"));
		assertEquals(0, dao.queryInfo().size());
		dao.close();
	}

	@Test
	public void downloadDaoXKeepsOneRowPerPidAndItsProgress() {
		DownloadDaoX dao = new DownloadDaoX(app);
		DownloadBeanX p1 = beanX("v1", "p1", "0");
		dao.addInfo(p1);
		dao.addInfo(beanX("v1", "p2", "0"));
		// The changed title on a re-added pid replaces the stored one, and the row count stays at
		// two.
		p1.setVideo_title("第1集 高清");
		dao.addInfo(p1);
		List<DownloadBeanX> list = dao.queryInfo();
		assertEquals(2, list.size());
		assertEquals("p2", list.get(0).getPid());
		assertEquals("第1集 高清", list.get(1).getVideo_title());
		assertEquals("/sd/p1", list.get(1).getRecord_path());
		// The "1" set by setIsTs is what getIs_ts returns.
		assertEquals("1", dao.getIs_ts("p1"));

		// Sets the point and the count in one update, and reports 1 row.
		assertEquals(1, dao.UpdateProgressByPid("p1", "3", "9"));
		dao.UpdateDownUrlByPid("p1", "http://x/p1.mp4");
		assertEquals("3", dao.getTs_pointInfo("p1"));
		assertEquals("9", dao.getTs_countInfo("p1"));
		assertEquals("http://x/p1.mp4", dao.getDownload_Url("p1"));
		assertEquals("/sd/p1", dao.getTs_PathInfo("p1"));

		// An unknown pid changes nothing, and its point reads as "-1".
		assertEquals(0, dao.UpdateProgressByPid("p9", "1", "2"));
		assertEquals("-1", dao.getTs_pointInfo("p9"));
		assertTrue(dao.hasVsetIdInfo("v1"));
		assertEquals(1, dao.deletePidInfo("p1"));
		assertFalse(dao.hasPidIdInfo("p1"));
		assertEquals(1, dao.deleteVsetIdInfo("v1"));
		assertEquals(0, dao.queryInfo().size());
		dao.close();
	}

	@Test
	public void aDownloadIsFinishedOnlyWhenMarked4() {
		DownloadDao dao = new DownloadDao(app);
		dao.addInfo(bean("c1", "p1", "4"));
		dao.addInfo(bean("c1", "p2", "1"));
		dao.addInfo(bean("c1", "p3", "4"));
		dao.addInfo(bean("c2", "p4", "4"));
		assertTrue(dao.hasPidOver("p1"));
		assertFalse(dao.hasPidOver("p2"));
		// Only finished rows under c1 are returned, so p2 (not "4") and p4 (channel c2) are left
		// out. The result is p3 then p1.
		List<DownloadBean> done = dao.queryInfoByParentId("c1");
		assertEquals(2, done.size());
		assertEquals("p3", done.get(0).getPid());
		assertEquals("p1", done.get(1).getPid());
		dao.deleteAll();
		assertEquals(0, dao.queryInfo().size());
		dao.close();

		DownloadDaoX daoX = new DownloadDaoX(app);
		daoX.addInfo(beanX("v1", "p1", "0"));
		daoX.addInfo(beanX("v1", "p2", "1"));
		daoX.addInfo(beanX("v1", "p3", "0"));
		assertFalse(daoX.hasPidOver("p3"));
		// This is the only way p3 becomes finished here, which is why hasPidOver flips from false
		// to true.
		daoX.UpdateIs_load_overByPid("p3", "4");
		assertTrue(daoX.hasPidOver("p3"));
		assertEquals("4", daoX.getIs_load_overInfo("p3"));
		// p3, now "4", comes ahead of p2 with "1". Only these first two places are checked.
		List<DownloadBeanX> ordered = daoX.queryInfoOrdByIs_load_over();
		assertEquals("p3", ordered.get(0).getPid());
		assertEquals("p2", ordered.get(1).getPid());
		assertEquals("-1", daoX.getIs_load_overInfo("p9"));
		daoX.deleteAll();
		assertEquals(0, daoX.queryInfo().size());
		daoX.close();
	}

	private static DownloadBean bean(String channelId, String pid, String status) {
		DownloadBean b = new DownloadBean();
		b.setChannelId(channelId);
		b.setPid(pid);
		b.setLoadStatus(status);
		// Every DownloadBean gets the same total "10" and st "100", which the getters above
		// expect.
		b.setTotal("10");
		b.setSt("100");
		return b;
	}

	private static DownloadBeanX beanX(String vsetId, String pid, String over) {
		DownloadBeanX b = new DownloadBeanX();
		b.setVsetid(vsetId);
		b.setPid(pid);
		b.setIs_load_over(over);
		// The record path is derived from the pid, so "p1" gives "/sd/p1", and every X row is
		// marked as TS with "1".
		b.setRecord_path("/sd/" + pid);
		b.setIsTs("1");
		return b;
	}
}
