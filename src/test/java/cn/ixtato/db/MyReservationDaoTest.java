/*
 * Stores program reservations from two bean kinds, ProgramBean and CntvEpgBean, through the same
 * addInfo with channel, URLs, date and share and list links. It checks the earliest-first order,
 * every field of the stored row, lookup by channel plus start time, and deleting by the returned
 * bean.
 */
package cn.ixtato.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.bririrel.beans.cntv.CntvEpgBean;
import cn.bririrel.beans.epg.ProgramBean;
import cn.bririrel.beans.home.ReservationBean;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyReservationDaoTest {

	@Test
	public void keepsReservationsOfBothProgrammeKindsEarliestFirst() {
		MyReservationDao dao = new MyReservationDao(RuntimeEnvironment.getApplication());
		ProgramBean p = new ProgramBean();
		p.setT("新闻联播");
		p.setShowTime("19:00");
		p.setSt(1893495600L);
		p.setEt(1893497400L);
		// addInfo is expected to return a positive value for a new row.
		assertTrue(dao.addInfo(p, "cctv1", "http://live/1", "p2p://1", "CCTV-1", "2030-01-01", "http://share/1", "http://list/1") > 0);
		CntvEpgBean e = new CntvEpgBean();
		e.setT("朝闻天下");
		e.setShowTime("06:00");
		e.setSt(1893452400L);
		e.setEt(1893456000L);
		// The same call takes a CntvEpgBean, whose date is written without dashes.
		dao.addInfo(e, "cctv2", "http://live/2", "p2p://2", "CCTV-2", "20300102", "http://share/2", "http://list/2");

		List<ReservationBean> list = dao.queryInfo();
		assertEquals(2, list.size());
		// The cctv2 entry was added second but has the smaller start time, so it is listed first.
		assertEquals("cctv2", list.get(0).getChannel());
		assertEquals("朝闻天下", list.get(0).getTitle());
		ReservationBean r = list.get(1);
		assertEquals("CCTV-1", r.getShowChannel());
		assertEquals("19:00", r.getShowTime());
		assertEquals("2030-01-01", r.getShowDate());
		assertEquals("p2p://1", r.getP2pUrl());
		assertEquals("http://live/1", r.getUrl());
		// Both getUrl and getLiveUrl return the live URL that was passed in.
		assertEquals("http://live/1", r.getLiveUrl());
		assertEquals(1893495600L, r.getStartTime());
		assertEquals(1893497400L, r.getEndTime());
		assertEquals("http://share/1", r.getShareUrl());
		assertEquals("http://list/1", r.getChannelListUrl());

		assertTrue(dao.hasInfo("cctv1", "1893495600"));
		// The lookup needs both channel and start time to match, so cctv1 with cctv2's start time
		// finds nothing.
		assertFalse(dao.hasInfo("cctv1", "1893452400"));
		assertEquals("新闻联播", dao.getInfo("cctv1", "1893495600").getTitle());
		assertNull(dao.getInfo("cctv2", "1893495600"));
		// Deleting by the ReservationBean read back from queryInfo removes exactly that one row.
		assertEquals(1, dao.deleteInfo(r));
		assertFalse(dao.hasInfo("cctv1", "1893495600"));
		dao.deleteAll();
		assertEquals(0, dao.queryInfo().size());
		dao.close();
	}
}
