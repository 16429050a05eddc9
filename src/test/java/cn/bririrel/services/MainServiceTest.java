/*
 * Checks that MainService runs the most recently queued waiting command before older ones. It also
 * checks that each command's callbacks all run on the main thread, in the order they were added. A
 * first task blocks on a latch so that the other two queue up behind it.
 */
package cn.bririrel.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.ixtato.command.AbstractCommand;
import cn.ixtato.command.ICallBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MainService's order of work and its delivery on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class MainServiceTest {

	/**
	 * started opens once the blocking task is running; release lets it finish.
	 */
	private final CountDownLatch started = new CountDownLatch(1);
	private final CountDownLatch release = new CountDownLatch(1);
	/**
	 * Filled only from callbacks running on the main looper, so a callback on another thread
	 * leaves an entry out and fails the final check.
	 */
	private final List<String> delivered = new ArrayList<String>();

	@Test
	public void theNewestWaitingTaskRunsFirstAndEveryCallbackHearsOfIt() throws Exception {
		MainService.addTaskAtFirst(task("busy", true));
		// Waiting here ensures the worker has taken the busy task before the other two are queued.
		assertTrue(started.await(5, TimeUnit.SECONDS));
		AbstractCommand<String> older = task("older", false);
		older.addCallBack("second", callBack("older again"));
		MainService.addTaskAtFirst(older);
		MainService.addTaskAtFirst(task("newer", false));
		release.countDown();
		long deadline = System.currentTimeMillis() + 5000;
		// Polls for up to 5 s, idling the main looper so that posted callbacks run, until four
		// entries have arrived.
		while (delivered.size() < 4 && System.currentTimeMillis() < deadline) {
			Thread.sleep(5);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(Arrays.asList("busy", "newer", "older", "older again"), delivered);
	}

	private AbstractCommand<String> task(final String name, final boolean blocks) {
		AbstractCommand<String> cmd = new AbstractCommand<String>() {
			@Override
			public String execute() throws Exception {
				if (blocks) {
					started.countDown();
					release.await(5, TimeUnit.SECONDS);
				}
				return name;
			}
		};
		// Every task carries a "first" callback that records its result; older also gets a
		// "second" one.
		cmd.addCallBack("first", callBack(null));
		return cmd;
	}

	/** Notes the result (or the given label) when called on the main thread. */
	private ICallBack<String> callBack(final String label) {
		return new ICallBack<String>() {
			@Override
			public void callBack(AbstractCommand<String> command, String result, Exception ex) {
				if (Looper.myLooper() == Looper.getMainLooper()) {
					delivered.add(label != null ? label : result);
				}
			}
		};
	}
}
