/*
 * Runs each play command through LocalServer.run against a canned answer from its own path and
 * checks the one field that each site's bean should expose. check() reduces a site to a command, a
 * getter and an expected string, and puts the command's simple class name into the assertion
 * messages. After all sites have run, the test reads the headers LocalServer recorded per path to
 * confirm that some commands send gzip, a Dalvik User-Agent or a Referer. The synopsis test also
 * covers the 500 path through LocalServer.fail().
 */
package cn.ixtato.command.dy.play;

import static cn.ixtato.command.LocalServer.headers;
import static cn.ixtato.command.LocalServer.run;
import static cn.ixtato.command.LocalServer.serve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.bririrel.beans.dy.letv.AcFunIdBean;
import cn.bririrel.beans.dy.letv.AcFunPlayUrlBean;
import cn.bririrel.beans.dy.letv.BilibiliPlayBean;
import cn.bririrel.beans.dy.letv.CztvPlayBean;
import cn.bririrel.beans.dy.letv.F56Bean;
import cn.bririrel.beans.dy.letv.FunsionBiteUrlBean;
import cn.bririrel.beans.dy.letv.FunsionPlayBean;
import cn.bririrel.beans.dy.letv.FunsionPlayIdBean;
import cn.bririrel.beans.dy.letv.HunanPlayUrlBean;
import cn.bririrel.beans.dy.letv.HunantvUrlBean;
import cn.bririrel.beans.dy.letv.LetvBiteBean;
import cn.bririrel.beans.dy.letv.LetvDymaBean;
import cn.bririrel.beans.dy.letv.LetvPlayUrlBean;
import cn.bririrel.beans.dy.letv.SohuPlayBean;
import cn.bririrel.beans.dy.play.JianjieBean;
import cn.bririrel.beans.dy.play.LetvBean;
import cn.bririrel.beans.dy.play.VolumeBean;
import cn.ixtato.command.AbstractCommand;
import cn.ixtato.command.LocalServer;
import cn.ixtato.command.dy.play.letv.*;

import java.io.IOException;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Play commands: synopsis, episode list, and each site's play-address command, through MainService. */
@RunWith(RobolectricTestRunner.class)
public class PlayCommandsTest {

	@Test
	public void jianjieReadsTheSynopsisAndAFailedRequestGivesTheException() throws Exception {
		// The content arrives as "vst简介" and is expected back without the leading "vst". The
		// duration string "90" is expected as the int 90.
		JianjieBean info = run(new JianjieCommand(serve("/detail",
				"{\"data\":{\"title\":\"片名\",\"content\":\"vst简介\",\"duration\":\"90\"}}"))).result;
		assertEquals("片名", info.getTitle());
		assertEquals("简介", info.getContent());
		assertEquals(90, info.getDuration());
		// A 500 answer gives the callback a null result with an IOException.
		LocalServer.Outcome<JianjieBean> failed = run(new JianjieCommand(LocalServer.fail()));
		assertNull(failed.result);
		assertTrue(failed.ex instanceof IOException);
	}

	@Test
	public void volumeListsEpisodesWithSourcesAndDropsTheExtrasPage() throws Exception {
		// pageInfo lists "1-20" and "花絮", but only one page is kept, so the "花絮" entry is dropped.
		// total comes straight from info.total.
		VolumeBean vol = run(new VolumeCommand(serve("/videolist", "{\"info\":{\"total\":2,\"pageInfo\":"
				+ "[\"1-20\",\"花絮\"]},\"data\":[{\"name\":\"第1集\",\"urls\":[{\"site\":\"s\",\"link\":\"http://l/1\"}]}]}"))).result;
		assertEquals(2, vol.getTotal());
		assertEquals(1, vol.getPageList().size());
		assertEquals("第1集", vol.getmPlayerBeans().get(0).getName());
		assertEquals("http://l/1", vol.getmPlayerBeans().get(0).getSourceBeans().get(0).getLink());
	}

	@Test
	public void eachSiteCommandParsesItsAnswer() throws Exception {
		check(new LetvCommand(serve("/letv", "{\"data\":{\"allPlayUrl\":{\"720p\":\"u720\"}}}")), LetvBean::get_720p, "u720");
		check(new AcFunHeaderCommand(serve("/acid", "{\"data\":{\"videos\":[{\"commentId\":\"c9\"}]}}")), AcFunIdBean::getAcfunId, "c9");
		// There are two files, and get_800 is expected to hold "b", the URL of the second entry.
		check(new AcFunPlayUrlCommand(serve("/acurl", "{\"data\":{\"files\":[{\"url\":[\"a\"]},{\"url\":[\"b\"]}]}}")), AcFunPlayUrlBean::get_800, "b");
		// The expected value is the non-empty second backup_url, not the empty first one.
		check(new BilibiliPlayCommand(serve("/bili", "{\"durl\":[{\"backup_url\":[\"\",\"b0\"]}]}")), BilibiliPlayBean::get_350, "b0");
		// YsdqUrlCmd also yields a BilibiliPlayBean. Its stream comes from the second newversion
		// entry, because the first entry is empty.
		check(new YsdqUrlCmd(serve("/ysdq", "{\"newversion\":[{},{\"stream_list\":[\"s1\"]}]}")), BilibiliPlayBean::get_800, "s1");
		check(new CztvPlayCommand(serve("/cztv", "{\"playurl\":{\"dispatch\":[{\"url\":[{\"fastweb\":\"f\"}]}]}}")), CztvPlayBean::get_350, "f");
		// The body is wrapped in jsonp_dfInfo(...), so the command must strip that wrapper before
		// it can parse the JSON.
		check(new F56Command(serve("/f56", "jsonp_dfInfo({\"df\":[{\"url\":\"v0\"}]})")), F56Bean::get_350, "v0");
		check(new FunsionBiteCommand(serve("/funbite", "{\"mp4\":[{\"http\":\"h0\"}]}")), FunsionBiteUrlBean::get_350, "h0");
		check(new FunsionPlayCommand(serve("/funplay", "{\"playlist\":[{\"urls\":[\"\",\"p1\"]}]}")), FunsionPlayBean::getUrl, "p1");
		// The extra argument "2" selects the mult entry whose number is "2", so the serialid is s2
		// rather than s1.
		check(new FunsionPlayIdCommand(serve("/funid", "{\"data\":{\"fsps\":{\"mult\":[{\"number\":\"1\",\"serialid\":\"s1\"},"
				+ "{\"number\":\"2\",\"serialid\":\"s2\"}]}}}"), "2"), FunsionPlayIdBean::getSerialid, "s2");
		check(new HunantvPlayCommand(serve("/hnplay", "{\"info\":\"http://loc\"}")), HunanPlayUrlBean::getLocation, "http://loc");
		check(new HunantvUrlCommand(serve("/hnurl", "{\"data\":{\"videoSources\":[{\"url\":\"u0\"}]}}")), HunantvUrlBean::get_1080p, "u0");
		// get_1080p is expected to carry the stream code "c0", not playUrl "p".
		check(new LetvBiteCommand(serve("/letvbite", "{\"data\":{\"playUrl\":\"p\",\"normalStreams\":[{\"code\":\"c0\"}]}}")), LetvBiteBean::get_1080p, "c0");
		check(new LetvDymaCommand(serve("/dyma", "{\"body\":{\"videofile\":{\"infos\":{\"mp4_350\":{\"backUrl0\":\"m\"}}}}}")), LetvDymaBean::get_350, "m");
		check(new LetvPlayUrlCommand(serve("/letvurl", "{\"playurl\":\"pl\"}")), LetvPlayUrlBean::getLocation, "pl");
		check(new SohuPlayCommand(serve("/sohu", "{\"data\":{\"url_high\":\"hi\",\"vid_high\":\"1\"}}")), SohuPlayBean::get_720p, "hi");
		// LeCloudCommand returns a list, and the main_url of video_1 becomes the URL of its first
		// item.
		assertEquals("m", run(new LeCloudCommand(serve("/lecloud",
				"{\"data\":{\"video_list\":{\"video_1\":{\"definition\":\"标清\",\"main_url\":\"m\"}}}}"))).result.get(0).getUrl());
		// each site gets the request its command asks for
		assertEquals("gzip", headers("/bili").getFirst("Accept-Encoding"));
		// The f56 server compresses the JSONP answer because of this header, and the command still
		// parsed it above.
		assertEquals("gzip", headers("/f56").getFirst("Accept-Encoding"));
		assertTrue(headers("/dyma").getFirst("User-Agent").startsWith("Dalvik/2.1.0"));
		// The Referer begins with the local server's own address, so its origin follows the URL
		// the command was given.
		assertTrue(headers("/acid").getFirst("Referer").startsWith("http://127.0.0.1:"));
	}

	/**
	 * Uses the simple class name as the assertion message so a failure names its site. It fails
	 * first if the callback reported an exception, and only then applies the getter to the result.
	 */
	private static <T> void check(AbstractCommand<T> cmd, Function<T, String> field, String want) throws Exception {
		LocalServer.Outcome<T> out = run(cmd);
		assertNull(cmd.getClass().getSimpleName(), out.ex);
		assertEquals(cmd.getClass().getSimpleName(), want, field.apply(out.result));
	}
}
