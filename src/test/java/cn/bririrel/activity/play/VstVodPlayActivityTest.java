/*
 * Opens VstVodPlayActivity as GkkDetailActivity does and serves its detail.action and
 * videolist.action requests from a local HTTP server. For M1 the screen must show the title, the
 * synopsis and two episode names. A tap on an episode must start DyNewPlayActivity with that
 * episode's first link. For E, whose answers are empty bodies, the screen must stay open with no
 * synopsis and no episode list.
 */
package cn.bririrel.activity.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import cn.bririrel.MainApplication;
import cn.elvoza.bfq.R;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Movie M1 has a synopsis and two episodes; movie E gets empty answers. */
@RunWith(RobolectricTestRunner.class)
public class VstVodPlayActivityTest {
	private HttpServer server;
	/**
	 * Server threads add to this list while the test thread reads it, so a thread-safe list is
	 * used.
	 */
	private final List<String> requests = new CopyOnWriteArrayList<String>();

	@Before
	public void startServer() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			// Drops the leading "/api/" so paths are matched without the prefix.
			String file = ex.getRequestURI().toString().substring(5);
			requests.add(file);
			// Any path other than M1's two requests gets an empty body.
			String json = "";
			if (file.startsWith("detail.action?uuid=M1&")) {
				json = "{\"data\":{\"title\":\"海\",\"content\":\"一部讲海的片子\"}}";
			} else if (file.startsWith("videolist.action?uuid=M1&")) {
				// Episode 1 has two sources, a and b; episode 2 has one source with no site. The
				// test expects the first link of each episode to be played.
				json = "{\"info\":{\"currPage\":1},\"data\":[{\"name\":\"第1集\",\"urls\":[{\"site\":\"a\",\"link\":\"http://v/1a.mp4\"},"
						+ "{\"site\":\"b\",\"link\":\"http://v/1b.mp4\"}]},{\"name\":\"第2集\",\"urls\":[{\"link\":\"http://v/2.mp4\"}]}]}";
			}
			byte[] body = json.getBytes("UTF-8");
			// With an empty body, -1 tells HttpServer that no body follows; 0 would instead mean a
			// chunked body of unknown length.
			ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
		MainApplication.urlHead = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void showsTheSynopsisAndEpisodesAndATapPlaysTheFirstSource() throws Exception {
		VstVodPlayActivity activity = open("M1", "海");
		final ListView episodes = (ListView) activity.findViewById(R.id.lvEpisodes);
		final TextView content = (TextView) activity.findViewById(R.id.tvContent);
		// The synopsis and the episode list come from separate requests, so both are awaited.
		waitUntil(() -> episodes.getAdapter() != null && content.length() > 0);
		assertEquals("海", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
		assertEquals("一部讲海的片子", content.getText().toString());
		assertEquals(2, episodes.getAdapter().getCount());
		assertEquals("第1集", episodes.getAdapter().getItem(0));
		assertEquals("第2集", episodes.getAdapter().getItem(1));
		// One detail request and one episode request, with no repeats.
		assertEquals(2, requests.size());

		episodes.performItemClick(null, 0, 0);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(DyNewPlayActivity.class.getName(), started.getComponent().getClassName());
		// The first source's link is played, not site b's.
		assertEquals("http://v/1a.mp4", started.getStringExtra("pid"));
		assertEquals("海", started.getStringExtra("title"));
		episodes.performItemClick(null, 1, 1);
		assertEquals("http://v/2.mp4", shadowOf(activity).getNextStartedActivity().getStringExtra("pid"));
	}

	@Test
	public void emptyAnswersLeaveTheScreenAsItIs() throws Exception {
		VstVodPlayActivity activity = open("E", "空");
		// Waits until both requests have been made, then keeps the looper running for half a
		// second so the empty answers are fully handled before the checks.
		waitUntil(() -> requests.size() == 2);
		final long end = System.currentTimeMillis() + 500;
		waitUntil(() -> System.currentTimeMillis() >= end);
		assertEquals("", ((TextView) activity.findViewById(R.id.tvContent)).getText().toString());
		assertNull(((ListView) activity.findViewById(R.id.lvEpisodes)).getAdapter());
		// Empty answers must not close the screen.
		assertFalse(activity.isFinishing());
	}

	/** As GkkDetailActivity sends it. */
	private VstVodPlayActivity open(String pid, String title) {
		Intent intent = new Intent().putExtra("pid", pid).putExtra("title", title).putExtra("cid", 0);
		return Robolectric.buildActivity(VstVodPlayActivity.class, intent).setup().get();
	}

	private static void waitUntil(BooleanSupplier done) throws InterruptedException {
		// Polls every 20 ms, running queued main-looper work between polls, and fails with "timed
		// out" after 10 seconds.
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
