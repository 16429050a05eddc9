/*
 * Drives GkkDetailActivity against a local HTTP server that fakes the channel's tab list and its
 * paged item lists, choosing each answer from the uuid and pageNo in the request. Setup waits
 * until the first tab's grid shows its first 60 items. The tests then check the tabs, the count
 * label, which requests were sent and in what order, paging at a grid's end, per-tab loading, and
 * that a tap starts VstVodPlayActivity. The server answers on its own threads, so requests go into
 * a thread-safe list and the held latch is volatile.
 */
package cn.bririrel.activity.gkk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bririrel.MainApplication;
import cn.bririrel.activity.play.VstVodPlayActivity;
import cn.bririrel.beans.dianying.MovieBean;
import cn.elvoza.bfq.R;
import cn.ixtato.views.loadmoregridview.PagingGridView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The channel "X" has two tabs: 最新 (link T0; 3 pages of 60) and 热门 (link T1; 1 page of 2).
 */
@RunWith(RobolectricTestRunner.class)
public class GkkDetailActivityTest {
	private HttpServer server;
	/**
	 * Holds request paths without the "/api/" prefix, in arrival order; the tests compare this
	 * list with the exact sequence they expect.
	 */
	private final List<String> requests = new CopyOnWriteArrayList<String>();
	private GkkDetailActivity activity;
	private ViewPager pager;
	/** When set, holds the answers to 最新's first page until it is counted down. */
	private volatile CountDownLatch held;
	// as GkkActivity sends it
	private final Intent intent = new Intent().putExtra("title", "纪录片").putExtra("uuid", "X").putExtra("type", 0);

	@Before
	public void startScreen() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			// substring(5) drops the five characters of "/api/", the path that urlHead ends with.
			String file = ex.getRequestURI().toString().substring(5);
			requests.add(file);
			// Extracts the uuid parameter: for example,
			// "itemvideos.action?count=60&pageNo=2&uuid=T0&area=all..." gives "T0".
			String uuid = file.replaceAll(".*uuid=([^&]*).*", "$1");
			StringBuilder json = new StringBuilder();
			// Only T0's first page is held, and only when a test has set held. The server thread
			// blocks here until countDown, so that answer arrives after any tab clicks made in the
			// meantime.
			if (held != null && file.startsWith("itemvideos.action?count=60&pageNo=1&uuid=T0")) {
				try {
					held.await();
				} catch (InterruptedException e) {
					// An interrupt is rethrown as the IOException the handler is allowed to throw,
					// which fails that exchange.
					throw new java.io.IOException(e);
				}
			}
			if (file.startsWith("second.action")) {
				json.append("{\"data\":[{\"item\":[{\"name\":\"最新\",\"link\":\"T0\"},{\"name\":\"热门\",\"link\":\"T1\"}]}]}");
			} else {
				// Every item title is uuid-page-index, so T0's second page begins with "T0-2-0".
				// This lets the tests tell which request filled which grid position.
				int page = Integer.parseInt(file.replaceAll(".*pageNo=(\\d+).*", "$1"));
				boolean one = uuid.equals("T1");
				// T1 reports 1 page holding 2 items; any other uuid reports 3 pages of 60, 180
				// results in all.
				json.append("{\"info\":{\"currPage\":" + page + ",\"totalPages\":" + (one ? 1 : 3)
						+ ",\"totalResults\":" + (one ? 2 : 180) + "},\"data\":[");
				for (int i = 0; i < (one ? 2 : 60); i++) {
					String title = uuid + "-" + page + "-" + i;
					json.append(i > 0 ? "," : "").append("{\"title\":\"" + title + "\",\"uuid\":\"id" + title + "\"}");
				}
				json.append("]}");
			}
			byte[] body = json.toString().getBytes("UTF-8");
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
		MainApplication.urlHead = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";

		activity = Robolectric.buildActivity(GkkDetailActivity.class, intent).setup().get();
		pager = (ViewPager) activity.findViewById(R.id.view_pager);
		// The pager builds its pages only after the tab list arrives. Both conditions are
		// therefore awaited, because grid(0) throws when no page sits at offset 0.
		waitUntil(() -> pager.getChildCount() > 0 && grid(0).getCount() == 60);
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void showsTheTabsAndTheFirstPageAndATapOpensTheMovie() throws Exception {
		ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.indicator)).getChildAt(0);
		assertEquals(2, tabs.getChildCount());
		assertEquals("最新", ((TextView) tabs.getChildAt(0)).getText().toString());
		assertEquals("热门", ((TextView) tabs.getChildAt(1)).getText().toString());
		// The label shows totalResults of the selected tab.
		assertEquals("(180部)", count());
		assertEquals(Arrays.asList("second.action?uuid=X&version=3110&channel=91vst",
				page("itemvideos.action", 1, "T0")), requests);

		View tile = grid(0).getAdapter().getView(5, null, grid(0));
		assertEquals("T0-1-5", ((TextView) tile.findViewById(R.id.tvName)).getText().toString());
		grid(0).performItemClick(tile, 5, 5);
		assertOpened("idT0-1-5", "T0-1-5");
	}

	@Test
	public void loadsTheNextPageAtTheGridsEndAndStopsAtTheLast() throws Exception {
		settle();
		assertEquals(2, requests.size());
		// Selecting the last item scrolls the grid to its end, which makes PagingGridView ask for
		// the next page.
		grid(0).setSelection(59);
		waitUntil(() -> grid(0).getCount() == 120);
		grid(0).setSelection(119);
		waitUntil(() -> grid(0).getCount() == 180);
		// Page 3 of 3 is the last, so this selection must not cause a fourth request; settle and
		// the list check below confirm it.
		grid(0).setSelection(179);
		settle();
		assertEquals(Arrays.asList("second.action?uuid=X&version=3110&channel=91vst",
				page("itemvideos.action", 1, "T0"), page("itemvideos.action", 2, "T0"),
				page("itemvideos.action", 3, "T0")), requests);
		assertEquals("T0-3-59", ((MovieBean) grid(0).getAdapter().getItem(179)).getTitle());
		// Position 61 is the second item of page 2 (61 - 60 = 1), hence "T0-2-1". The click
		// reaches the item listener even with a null view.
		grid(0).performItemClick(null, 61, 61);
		assertOpened("idT0-2-1", "T0-2-1");
	}

	@Test
	public void selectingATabLoadsItsFirstPageOnce() throws Exception {
		ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.indicator)).getChildAt(0);
		// The click goes through TabPageIndicator to the pager, which selects page 1 and starts
		// T1's first load.
		tabs.getChildAt(1).performClick();
		waitUntil(() -> grid(1).getCount() == 2);
		assertEquals("(2部)", count());
		// Switching back to 最新 and then to 热门 again must not refetch either tab; the list below
		// allows one first-page request per tab.
		tabs.getChildAt(0).performClick();
		settle();
		assertEquals("(180部)", count());
		tabs.getChildAt(1).performClick();
		settle();
		assertEquals(Arrays.asList("second.action?uuid=X&version=3110&channel=91vst",
				page("itemvideos.action", 1, "T0"), page("itemvideos.action", 1, "T1")), requests);
		grid(1).performItemClick(null, 1, 1);
		assertOpened("idT1-1-1", "T1-1-1");
	}

	@Test
	public void aGridOffTheSelectedTabLoadsItsOwnNextPage() throws Exception {
		ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.indicator)).getChildAt(0);
		tabs.getChildAt(1).performClick();
		waitUntil(() -> grid(1).getCount() == 2);
		// Grid 0 is no longer on the selected tab but still loads its own next page when scrolled
		// to its end. Grid 1 keeps its two items.
		grid(0).setSelection(59);
		waitUntil(() -> grid(0).getCount() == 120);
		assertEquals(2, grid(1).getCount());
		// Index 3 comes after second.action, T0 page 1 and T1 page 1.
		assertEquals(page("itemvideos.action", 2, "T0"), requests.get(3));
	}

	@Test
	public void aTabSelectedAgainBeforeItsFirstPageArrivesShowsThatPageOnce() throws Exception {
		// While this second activity starts, the server holds back T0's first page; the activity
		// from setup already has its own copy.
		held = new CountDownLatch(1);
		activity = Robolectric.buildActivity(GkkDetailActivity.class, intent).setup().get();
		pager = (ViewPager) activity.findViewById(R.id.view_pager);
		waitUntil(() -> pager.getChildCount() > 0);
		ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.indicator)).getChildAt(0);
		// Tab 1 and then tab 0 are selected while T0's first page is still held. Its answer
		// therefore lands after 最新 has been selected a second time, and grid 0 must still show 60
		// items, not 120.
		tabs.getChildAt(1).performClick();
		tabs.getChildAt(0).performClick();
		held.countDown();
		waitUntil(() -> grid(1).getCount() == 2);
		assertEquals(60, grid(0).getCount());
	}

	private static String page(String file, int pageNo, String uuid) {
		// Matches the activity's item-list query: a page size of 60, the given page and uuid, and
		// fixed area, version and channel parameters.
		return file + "?count=60&pageNo=" + pageNo + "&uuid=" + uuid + "&area=all&version=3110&channel=91vst";
	}

	/** The grid of tab i: the pager lays page i out at i widths. */
	private PagingGridView grid(int i) {
		for (int c = 0; c < pager.getChildCount(); c++) {
			// Page i is laid out i pager widths from the left, so a page is found by its offset
			// rather than by its child index.
			if (pager.getChildAt(c).getLeft() == i * pager.getWidth()) {
				return (PagingGridView) pager.getChildAt(c).findViewById(R.id.pgvDy);
			}
		}
		throw new AssertionError("no page " + i);
	}

	private String count() {
		return ((TextView) activity.findViewById(R.id.tvCount)).getText().toString();
	}

	private void assertOpened(String pid, String title) {
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(VstVodPlayActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(pid, started.getStringExtra("pid"));
		assertEquals(title, started.getStringExtra("title"));
		assertEquals(0, started.getIntExtra("cid", -1));
	}

	/**
	 * Polls every 20 ms and runs queued main-looper work between polls, so responses handled on
	 * the main thread get applied. It fails with "timed out" after 10 seconds.
	 */
	private static void waitUntil(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Gives a request that should not come half a second to show up. */
	private static void settle() throws InterruptedException {
		final long end = System.currentTimeMillis() + 500;
		// Waits 500 ms while still running the looper, so a request sent by mistake has time to
		// reach the server and the list.
		waitUntil(() -> System.currentTimeMillis() >= end);
	}
}
