/*
 * Runs GkkActivity against a local HTTP server on a free port that answers every path with the
 * same two-item top list; MainApplication.urlHead is pointed at that server first. The test waits
 * for the grid to get its adapter. It then checks that exactly one request was made, that there
 * are two tiles, and that tapping the second tile starts GkkDetailActivity with that item's name,
 * link and type.
 */
package cn.bririrel.activity.gkk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cn.bririrel.MainApplication;
import cn.elvoza.bfq.R;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GkkActivityTest {
	private HttpServer server;

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void showsTheTopListAndATapOpensItsChannel() throws Exception {
		final List<String> requests = new CopyOnWriteArrayList<String>();
		// Port 0 lets the system choose a free port, which is read back through getAddress to
		// build urlHead.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Each request path is recorded so the test can check that exactly one request was sent.
		server.createContext("/", ex -> {
			requests.add(ex.getRequestURI().toString());
			byte[] body = "{\"data\":[{\"item\":[{\"name\":\"纪录片\",\"link\":\"L1\"},{\"name\":\"动漫\",\"link\":\"L2\"}]}]}"
					.getBytes("UTF-8");
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
		MainApplication.urlHead = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";

		GkkActivity activity = Robolectric.buildActivity(GkkActivity.class,
				new Intent().putExtra("title", "看看").putExtra("type", 0)).setup().get();
		GridView grid = (GridView) activity.findViewById(R.id.gvColumn);
		long end = System.currentTimeMillis() + 10000;
		// The grid gets its adapter only once the response has been handled on the main looper.
		// Each pass sleeps, then runs the queued main-looper work. After 10 seconds the loop gives
		// up and the assertions below fail instead.
		while (grid.getAdapter() == null && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(Arrays.asList("/api/top.action?topID=8&version=" + MainApplication.version), requests);
		assertEquals(View.VISIBLE, grid.getVisibility());
		assertEquals(2, grid.getAdapter().getCount());
		View tile = grid.getAdapter().getView(1, null, grid);
		assertEquals("动漫", ((TextView) tile.findViewById(R.id.tvName)).getText().toString());

		grid.performItemClick(tile, 1, 1);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(GkkDetailActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("动漫", started.getStringExtra("title"));
		// The item's link is passed on under the uuid extra.
		assertEquals("L2", started.getStringExtra("uuid"));
		assertEquals(0, started.getIntExtra("type", -1));
	}
}
