/*
 * Exercises each DAO that opens the app's database: favourites, two search histories, vst
 * collections and history, cll collections, file collections and announcements. Every test builds
 * its DAO on the Robolectric application context. It adds beans made by the small builders at the
 * end, then checks the order, the round trip of each field, duplicate handling and the counts that
 * deletes return, and closes the DAO. The builders fill fixed or derived values so the expected
 * strings can be written out in the asserts.
 */
package cn.ixtato.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.bririrel.beans.cll.CllItemBean;
import cn.bririrel.videopalyer.videofile.Video;
import cn.ixtato.beans.db.CollectDbBean;
import cn.ixtato.beans.db.HisRecordDbBean;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The favourite, search, collect, history and announcement stores, each on the app's cntv.db.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectAndHistoryStoresTest {

	/**
	 * The Robolectric application context under which every DAO here opens its database.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	@Test
	public void favDaoKeepsFindsAndDeletesChannels() {
		FavDao dao = new FavDao(app);
		// Constructing the DAO alone is enough to create the database file named
		// DBOpenHelper.DBNAME.
		assertTrue(app.getDatabasePath(DBOpenHelper.DBNAME).exists());
		dao.addInfo(fav("12", "CCTV-1"));
		dao.addInfo(fav("13", "CCTV-2"));
		// FavDao lists channels in the order they were added, so "12" comes first. Most other
		// stores here list the newest first.
		List<FavBean> list = dao.queryInfo();
		assertEquals(2, list.size());
		assertEquals("12", list.get(0).getChannel_id());
		assertEquals("CCTV-1", list.get(0).getChannel_title());
		assertEquals("url12", list.get(0).getChannel_url());
		assertTrue(dao.hasInfo("13"));
		// deleteInfo returns the number of rows removed, which is 1 for one channel id.
		assertEquals(1, dao.deleteInfo("13"));
		assertFalse(dao.hasInfo("13"));
		dao.deleteAll();
		assertEquals(0, dao.queryInfo().size());
		dao.close();
	}

	@Test
	public void searchHisDaoKeepsEachKeyOncePerTypeNewestFirst() {
		SearchHisDao dao = new SearchHisDao(app);
		dao.addInfos("a", "1");
		dao.addInfos("b", "1");
		dao.addInfos("c", "2");
		// Adding "a" again does not make a second row; it moves "a" ahead of "b". The "c" key
		// lives under type "2" and never appears in type "1".
		dao.addInfos("a", "1");
		assertEquals(Arrays.asList("a", "b"), dao.queryInfos("1"));
		dao.deleteByKey("a", "1");
		assertEquals(Arrays.asList("b"), dao.queryInfos("1"));
		// deleteAll only clears the given type, so "c" under type "2" survives.
		dao.deleteAll("1");
		assertEquals(0, dao.queryInfos("1").size());
		assertEquals(Arrays.asList("c"), dao.queryInfos("2"));
		dao.close();
	}

	@Test
	public void vstSearchHisDaoKeepsEachKeyOnceNewestFirst() {
		VstSearchHisDao dao = new VstSearchHisDao(app);
		dao.addInfos("x", "0");
		dao.addInfos("y", "0");
		// Re-adding "x" puts it back in front of "y", the same way the per-type store behaves.
		dao.addInfos("x", "0");
		assertEquals(Arrays.asList("x", "y"), dao.queryInfos("0"));
		dao.deleteByKey("y", "0");
		assertEquals(Arrays.asList("x"), dao.queryInfos("0"));
		dao.deleteAll("0");
		assertEquals(0, dao.queryInfos("0").size());
		dao.close();
	}

	@Test
	public void vstCollectDaoListsNewestFirstAndDeletesByUuid() {
		VstCollectDao dao = new VstCollectDao(app);
		dao.addInfo(collect("u1", "片一"));
		dao.addInfo(collect("u2", "片二"));
		List<CollectDbBean> list = dao.queryInfo();
		assertEquals(2, list.size());
		// u2, added last, is listed first.
		assertEquals("u2", list.get(0).getUuid());
		assertEquals("片一", list.get(1).getTitle());
		assertEquals("pic", list.get(1).getPic());
		assertEquals("1", list.get(1).getType());
		assertEquals("cat", list.get(1).getCat());
		assertTrue(dao.hasVsetIdInfo("u1"));
		assertEquals(1, dao.deleteVsetIdInfo("u1"));
		assertFalse(dao.hasVsetIdInfo("u1"));
		dao.deleteAll();
		assertEquals(0, dao.queryInfo().size());
		dao.close();
	}

	@Test
	public void vstHisDaoKeepsOneRowPerPidWithItsPosition() {
		VstHisDao dao = new VstHisDao(app);
		dao.addInfo(his("u1", "p1", 125));
		dao.addInfo(his("u1", "p2", 30));
		// A second add for p1 replaces its row, 125 becomes 200, and leaves two rows with p1 first
		// as the latest write.
		dao.addInfo(his("u1", "p1", 200));
		List<HisRecordDbBean> list = dao.queryInfo();
		assertEquals(2, list.size());
		assertEquals("p1", list.get(0).getPid());
		assertEquals(200, list.get(0).getTime());
		assertEquals("第2集", list.get(0).getVideoTitle());
		assertEquals("2", list.get(0).getIdx());
		assertEquals("u1", list.get(1).getUuid());
		// hasInfo returns the stored position for a pid and -100 when the pid is unknown, not a
		// boolean.
		assertEquals(200, dao.hasInfo("p1"));
		assertEquals(-100, dao.hasInfo("p9"));
		assertTrue(dao.hasVsetIdInfo("u1"));
		assertEquals(1, dao.deletePiddInfo("p2"));
		// After p2 is gone, only the p1 row is left under u1, so the delete by uuid removes one
		// row and leaves the store empty.
		assertEquals(1, dao.deleteVsetIdInfo("u1"));
		assertEquals(0, dao.queryInfo().size());
		dao.close();
	}

	@Test
	public void cllCollectDaoListsNewestFirstAndBlanksMissingLinks() {
		CllCollectDao dao = new CllCollectDao(app);
		CllItemBean first = cll("n1");
		// Only the first item gets a thunder link, so the second tests the case where it was never
		// set.
		first.setThunderUrl("thunder://a");
		dao.addInfo(first);
		dao.addInfo(cll("n2"));
		List<CllItemBean> list = dao.queryInfo();
		assertEquals(2, list.size());
		assertEquals("n2", list.get(0).getNextUrl());
		CllItemBean back = list.get(1);
		assertEquals("标题n1", back.getTitle());
		assertEquals("1.2G", back.getSize());
		assertEquals("magnet:?n1", back.getOrginUrl());
		// A cll URL that was never set comes back as "" rather than null.
		assertEquals("", back.getCllUrl());
		assertEquals("thunder://a", back.getThunderUrl());
		assertTrue(dao.hasInfo("n1"));
		// An empty key finds nothing.
		assertFalse(dao.hasInfo(""));
		assertEquals(1, dao.deleteInfo("n1"));
		assertFalse(dao.hasInfo("n1"));
		dao.deleteAll();
		assertEquals(0, dao.queryInfo().size());
		dao.close();
	}

	@Test
	public void fileCollectDaoReplacesAFileByPathNewestFirst() {
		FileCollectDao dao = new FileCollectDao(app);
		dao.addInfo(video("/sd/a.mp4", "a"));
		dao.addInfo(video("/sd/b.mp3", "b"));
		// The same path again replaces the file row with the new title, leaving two rows with
		// /sd/a.mp4 first.
		dao.addInfo(video("/sd/a.mp4", "a2"));
		List<Video> list = dao.queryInfo();
		assertEquals(2, list.size());
		Video a = list.get(0);
		assertEquals("a2", a.getTitle());
		assertEquals("/sd/a.mp4", a.getPath());
		// The long size and duration, and the date and isVideo strings, come back unchanged.
		assertEquals(1048576L, a.getSize());
		assertEquals(5000L, a.getDuration());
		assertEquals("1700000000", a.getDate());
		assertEquals("1", a.getIsVideo());
		assertEquals("/sd/b.mp3", list.get(1).getPath());
		assertTrue(dao.hasVsetIdInfo("/sd/b.mp3"));
		assertEquals(1, dao.deleteVsetIdInfo("/sd/b.mp3"));
		assertFalse(dao.hasVsetIdInfo("/sd/b.mp3"));
		dao.deleteAll();
		assertEquals(0, dao.queryInfo().size());
		dao.close();
	}

	@Test
	public void webGGDaoListsAnnouncementsNewestFirst() {
		WebGGDao dao = new WebGGDao(app);
		// The later entry also has the later time. Since both rise together, the test cannot tell
		// which one decides the newest-first order.
		dao.addInfo(gg("旧公告", "2024-01-01"));
		dao.addInfo(gg("新公告", "2024-02-01"));
		List<WebGGBean> list = dao.queryInfo();
		assertEquals(2, list.size());
		assertEquals("新公告", list.get(0).getContent());
		assertEquals("2024-02-01", list.get(0).getTime());
		assertEquals("旧公告", list.get(1).getContent());
		dao.deleteAll();
		assertEquals(0, dao.queryInfo().size());
		dao.close();
	}

	private static FavBean fav(String id, String title) {
		FavBean b = new FavBean();
		b.setChannel_id(id);
		b.setChannel_title(title);
		// The URL is derived from the id, so fav("12", …) stores "url12".
		b.setChannel_url("url" + id);
		return b;
	}

	private static CollectDbBean collect(String uuid, String title) {
		CollectDbBean b = new CollectDbBean();
		b.setUuid(uuid);
		b.setTitle(title);
		b.setPic("pic");
		b.setType("1");
		b.setCat("cat");
		return b;
	}

	private static HisRecordDbBean his(String uuid, String pid, int time) {
		HisRecordDbBean b = new HisRecordDbBean();
		b.setUuid(uuid);
		b.setPid(pid);
		b.setTime(time);
		// Every history row gets the same title and idx, so only uuid, pid and time tell rows
		// apart.
		b.setVideoTitle("第2集");
		b.setIdx("2");
		return b;
	}

	private static CllItemBean cll(String nextUrl) {
		CllItemBean b = new CllItemBean();
		b.setNextUrl(nextUrl);
		// Derives the title and origin from nextUrl, so "n1" gives "标题n1" and "magnet:?n1". The
		// cll and thunder links stay unset.
		b.setTitle("标题" + nextUrl);
		b.setSize("1.2G");
		b.setOrginUrl("magnet:?" + nextUrl);
		return b;
	}

	private static Video video(String path, String title) {
		Video v = new Video();
		v.setPath(path);
		v.setTitle(title);
		v.setSize(1048576L);
		v.setDuration(5000L);
		v.setDate("1700000000");
		v.setIsVideo("1");
		return v;
	}

	private static WebGGBean gg(String content, String time) {
		WebGGBean b = new WebGGBean();
		b.setContent(content);
		b.setTime(time);
		return b;
	}
}
