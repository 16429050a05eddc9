/*
 * Runs each live and EPG command against canned JSON served by LocalServer and checks the beans it
 * hands back. LocalServer.run queues the command at the front of MainService and waits until the
 * callback arrives on the main looper. Each test then reads the request that LocalServer recorded
 * for a path to confirm the method and query. A request to LocalServer.fail() answers 500, which
 * shows the failure path: a null result with an IOException.
 */
package cn.ixtato.command;

import static cn.ixtato.command.LocalServer.run;
import static cn.ixtato.command.LocalServer.serve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.bririrel.beans.cntv.CntvBackInfoBean;
import cn.bririrel.beans.epg.ChannelInfoBean;
import cn.bririrel.beans.epg.ProgramBean;
import cn.bririrel.beans.home.LiveChannelProgressBean;
import cn.bririrel.beans.home.LiveHomeBean;
import cn.ixtato.command.back.CntvBackCommand;
import cn.ixtato.command.epg.ChannelInfoListCommand;
import cn.ixtato.command.live.HttpLiveInfoCommand;
import cn.ixtato.command.live.LiveChannelProgressCommand;
import cn.ixtato.command.live.LiveHomeCommand;

import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Live and EPG commands (channel EPG, live home, stream addresses, schedule, play-back) through MainService. */
@RunWith(RobolectricTestRunner.class)
public class LiveCommandsTest {

	@Test
	public void channelInfoPostsTheChannelAndReadsItsPrograms() throws Exception {
		// The URL ends in "?c=" and the channel is passed separately. The command sends it as the
		// query c=cctv1 followed by a rnd parameter. The second program is an empty object.
		ChannelInfoBean info = run(new ChannelInfoListCommand(serve("/epg", "{\"cctv1\":{\"isLive\":\"新闻\","
				+ "\"channelName\":\"CCTV-1\",\"program\":[{\"t\":\"新闻联播\",\"st\":1700000000,\"et\":1700001800,"
				+ "\"duration\":1800},{}]}}") + "?c=", "cctv1")).result;
		// Only the prefix is compared, so the value after rnd= can be anything.
		assertTrue(LocalServer.request("/epg").startsWith("POST c=cctv1&rnd="));
		assertEquals("CCTV-1", info.getChannelName());
		// The empty program object still counts, so the list has two entries.
		assertEquals(2, info.getPrograms().size());
		ProgramBean first = info.getPrograms().get(0);
		assertEquals("新闻联播", first.getT());
		assertEquals(1700001800L, first.getEt());
		assertEquals(1800, first.getDuration());
	}

	@Test
	public void liveHomeListsTheDefaultThenEachCategory() throws Exception {
		// The "default" entry comes first and the categoryList entries follow it in order, which
		// gives two entries here.
		List<LiveHomeBean> home = run(new LiveHomeCommand(serve("/livehome", "{\"data\":{\"default\":{\"title\":\"推荐\","
				+ "\"listUrl\":\"l0\"},\"categoryList\":[{\"title\":\"央视\",\"listUrl\":\"l1\"}]}}"))).result;
		assertEquals(2, home.size());
		assertEquals("推荐", home.get(0).getTitle());
		assertEquals("l1", home.get(1).getListUrl());
		// A 500 answer reaches the callback as a null result with an IOException, not as an empty
		// list.
		LocalServer.Outcome<List<LiveHomeBean>> failed = run(new LiveHomeCommand(LocalServer.fail()));
		assertNull(failed.result);
		assertTrue(failed.ex instanceof IOException);
	}

	@Test
	public void streamAddressesAndScheduleArePosted() throws Exception {
		// The empty string in the hls array is dropped, which leaves one URL.
		List<String> hls = run(new HttpLiveInfoCommand(serve("/hls",
				"{\"hls\":[\"http://h/1.m3u8\",\"\"]}"))).result.getHlsUrls();
		assertEquals(1, hls.size());
		assertEquals("http://h/1.m3u8", hls.get(0));
		List<LiveChannelProgressBean> list = run(new LiveChannelProgressCommand(serve("/progress",
				"{\"data\":[{\"t\":\"节目\",\"st\":100,\"et\":200}]}"))).result;
		assertEquals("节目", list.get(0).getT());
		assertEquals(200L, list.get(0).getEt());
		// LocalServer keeps the last request per path, so both earlier calls can be checked here.
		assertTrue(LocalServer.request("/hls").startsWith("POST"));
		assertTrue(LocalServer.request("/progress").startsWith("POST"));
	}

	@Test
	public void cntvBackKeepsOnlyChaptersWithAnAddress() throws Exception {
		// The second chapter has no url, so it is left out. totalLength is read back as the string
		// "60", not a number.
		CntvBackInfoBean back = run(new CntvBackCommand(serve("/back", "{\"video\":{\"totalLength\":\"60\","
				+ "\"chapters\":[{\"url\":\"c1\",\"duration\":\"30\"},{\"duration\":\"5\"}]}}"))).result;
		assertEquals("60", back.getTotalLength());
		assertEquals(1, back.getItemsBeans().size());
		assertEquals("c1", back.getItemsBeans().get(0).getUrl());
	}
}
