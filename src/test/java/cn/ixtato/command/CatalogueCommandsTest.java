/*
 * Feeds canned JSON bodies from LocalServer to the catalogue commands and checks what each one
 * builds; LocalServer.run executes a command and returns an Outcome with its result and exception.
 * The bodies show which fields each command reads, which entries it drops and how it reshapes
 * values. They also show that a malformed body or a failed request leaves result null with the
 * exception set.
 */
package cn.ixtato.command;

import static cn.ixtato.command.LocalServer.run;
import static cn.ixtato.command.LocalServer.serve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.bririrel.beans.dianying.ActorBean;
import cn.bririrel.beans.dianying.DouBanBean;
import cn.bririrel.beans.dianying.DyTabBean;
import cn.bririrel.beans.dianying.DyTabDateBean;
import cn.bririrel.beans.dianying.DyTopicBean;
import cn.bririrel.beans.dianying.PhotoBean;
import cn.bririrel.beans.gkk.GkkBean;
import cn.bririrel.beans.search.VSearchBean;
import cn.bririrel.beans.top.TopBean;
import cn.bririrel.beans.top.TopDyBean;
import cn.ixtato.command.dy.ActorCommand;
import cn.ixtato.command.dy.DouBanCommand;
import cn.ixtato.command.dy.DyTabCommand;
import cn.ixtato.command.dy.DyTabDateCommand;
import cn.ixtato.command.dy.DyTabTopicCommand;
import cn.ixtato.command.dy.PhotoCommand;
import cn.ixtato.command.gkk.DhpCommand;
import cn.ixtato.command.gkk.GkkCommand;
import cn.ixtato.command.search.VSearchCommand;
import cn.ixtato.command.top.TopCommand;
import cn.ixtato.command.top.TopItemCommand;
import cn.ixtato.exception.CntvException;

import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Catalogue commands (tabs, pages, topics, people, charts, search, Gkk columns) through MainService. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueCommandsTest {

	@Test
	public void dyTabFillsEachGroupAndSkipsVstNames() throws Exception {
		// Entries whose name contains VST, here "HD VST" and "vst专区", are left out, so the item
		// group keeps only 电影.
		DyTabBean tab = run(new DyTabCommand(serve("/dytab", "{\"info\":{\"area\":\"全部\"},\"data\":["
				+ "{\"item\":[{\"name\":\"电影\",\"link\":\"l1\"},{\"name\":\"HD VST\",\"link\":\"l2\"},{\"name\":\"vst专区\"}]},"
				+ "{\"area\":[{\"name\":\"大陆\",\"link\":\"l3\"}]}]}"))).result;
		assertEquals("全部", tab.getArea());
		assertEquals(1, tab.getDyTabItems().size());
		assertEquals("l1", tab.getDyTabItems().get(0).getLink());
		assertEquals("大陆", tab.getDyAreaItems().get(0).getName());
		// The body has no year group, so that list stays null rather than empty.
		assertNull(tab.getDyYearItems());
	}

	@Test
	public void dyTabDateReadsPagingCountersAndMovies() throws Exception {
		// The second data object is empty yet still becomes an item, giving two.
		DyTabDateBean page = run(new DyTabDateCommand(serve("/dydate", "{\"info\":{\"currPage\":2,"
				+ "\"totalResults\":45,\"totalPages\":3},\"data\":[{\"title\":\"片A\",\"uuid\":\"u1\"},{}]}"))).result;
		// The paging counters come from info, the movies from data.
		assertEquals(2, page.getCurrPage());
		assertEquals(3, page.getTotalPages());
		assertEquals(45, page.getTotalResults());
		assertEquals(2, page.getItems().size());
		assertEquals("u1", page.getItems().get(0).getUuid());
	}

	@Test
	public void aBadBodyOrAFailedRequestDeliversTheException() throws Exception {
		// "data" holds a string where an array is expected, and the parse failure arrives as
		// CntvException.
		LocalServer.Outcome<DyTabDateBean> bad = run(new DyTabDateCommand(serve("/dybad", "{\"data\":\"x\"}")));
		assertNull(bad.result);
		assertTrue(bad.ex instanceof CntvException);
		// LocalServer.fail() gives a URL whose request fails, and the failure arrives as an
		// IOException.
		LocalServer.Outcome<List<GkkBean>> failed = run(new GkkCommand(LocalServer.fail()));
		assertNull(failed.result);
		assertTrue(failed.ex instanceof IOException);
	}

	@Test
	public void topicActorDoubanAndPhotoLists() throws Exception {
		DyTopicBean topics = run(new DyTabTopicCommand(serve("/topic",
				"{\"info\":{\"totalPages\":4},\"data\":[{\"title\":\"专题\",\"uuid\":\"t1\"}]}"))).result;
		assertEquals(4, topics.getTotalPages());
		assertEquals("专题", topics.getItems().get(0).getTitle());
		List<ActorBean> actors = run(new ActorCommand(serve("/actor",
				"{\"data\":[{\"name\":\"演员\",\"img\":\"i.jpg\"}]}"))).result;
		assertEquals("i.jpg", actors.get(0).getImg());
		List<DouBanBean> comments = run(new DouBanCommand(serve("/douban",
				"{\"comments\":[{\"content\":\"好看\",\"author\":{\"name\":\"甲\"}}]}"))).result;
		assertEquals("好看", comments.get(0).getContent());
		// The name comes from the nested author object.
		assertEquals("甲", comments.get(0).getName());
		List<PhotoBean> photos = run(new PhotoCommand(serve("/photo",
				"{\"data\":[{\"url\":\"http://img4.x/p.jpg\"}]}"))).result;
		// An "img4." host in a photo URL comes back as "img3.".
		assertEquals("http://img3.x/p.jpg", photos.get(0).getUrl());
	}

	@Test
	public void chartsAndSearchKeepTheirOwnEntries() throws Exception {
		List<TopBean> charts = run(new TopCommand(serve("/top", "{\"data\":[{\"rankName\":\"热播\",\"type\":\"0\","
				+ "\"itemId\":\"7\"},{\"rankName\":\"其它\",\"type\":\"1\"}]}"))).result;
		// Only the entry with type "0" and an itemId survives.
		assertEquals(1, charts.size());
		assertEquals("7", charts.get(0).getItemId());
		TopDyBean chart = run(new TopItemCommand(serve("/topitem",
				"{\"info\":{\"title\":\"榜单\"},\"data\":[{\"title\":\"片\",\"cotent\":\"VST好片\"}]}"))).result;
		assertEquals("榜单", chart.getTitle());
		// "VST" is stripped from the cotent text, leaving 好片.
		assertEquals("好片", chart.getiTopItemBeans().get(0).getCotent());
		VSearchBean found = run(new VSearchCommand(serve("/search", "{\"data\":{\"total_pagenum\":2,"
				+ "\"video\":[{\"title\":\"搜到\",\"cid\":\"3\"}]}}"))).result;
		assertEquals(2, found.getTotal_pagenum());
		// cid arrives as the string "3" and is read as the int 3.
		assertEquals(3, found.getItemBeans().get(0).getCid());
	}

	@Test
	public void gkkAndDhpColumnsDropTheirHiddenEntry() throws Exception {
		List<GkkBean> gkk = run(new GkkCommand(serve("/gkk",
				"{\"data\":{\"item\":[{\"name\":\"课程\",\"link\":\"g1\"},{\"name\":\"邢帅教育\"}]}}"))).result;
		// The 邢帅教育 entry is dropped, leaving only 课程.
		assertEquals(1, gkk.size());
		assertEquals("g1", gkk.get(0).getLink());
		List<GkkBean> dhp = run(new DhpCommand(serve("/dhp",
				"{\"data\":[{\"item\":[{\"name\":\"记录收藏\"},{\"name\":\"导航\",\"api\":\"a\"}]}]}"))).result;
		// The 记录收藏 entry is dropped, and 导航 stays with its api value.
		assertEquals(1, dhp.size());
		assertEquals("a", dhp.get(0).getApi());
	}
}
