package cn.bririrel.services;

import android.os.Handler;
import android.os.Looper;

import cn.ixtato.command.AbstractCommand;
import cn.ixtato.command.ICallBack;

import java.util.LinkedList;

/**
 * Runs commands one at a time on a worker thread, newest first, and calls their callbacks on the
 * main thread.
 */
public class MainService {

	private static final LinkedList<AbstractCommand<?>> tasks = new LinkedList<AbstractCommand<?>>();
	private static Thread worker;

	public static void addTaskAtFirst(AbstractCommand<?> command) {
		synchronized (tasks) {
			tasks.addFirst(command);
			tasks.notifyAll();
			if (worker == null) {
				worker = new Thread(new Runnable() {
					@Override
					public void run() {
						while (true) {
							AbstractCommand<?> next;
							synchronized (tasks) {
								while (tasks.isEmpty()) {
									try {
										tasks.wait();
									} catch (InterruptedException e) {
										return;
									}
								}
								next = tasks.removeFirst();
							}
							runTask(next);
						}
					}
				}, "MainService");
				worker.setDaemon(true);
				worker.start();
			}
		}
	}

	private static <T> void runTask(final AbstractCommand<T> command) {
		T result = null;
		Exception error = null;
		try {
			result = command.execute();
		} catch (Exception e) {
			error = e;
		}
		final T delivered = result;
		final Exception ex = error;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				for (ICallBack<T> callBack : command.getCallBacks()) {
					callBack.callBack(command, delivered, ex);
				}
			}
		});
	}
}
