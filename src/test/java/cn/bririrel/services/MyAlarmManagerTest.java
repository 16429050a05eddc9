/*
 * Saves three program reservations and checks that startAllAlarmTime sets one RTC_WAKEUP alarm
 * five minutes before each future start. It must accept dates with or without dashes and skip the
 * past reservation. stopAllAlarmTime must then cancel all the alarms.
 */
package cn.bririrel.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import cn.bririrel.beans.epg.ProgramBean;
import cn.ixtato.db.MyReservationDao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class MyAlarmManagerTest {

	@Test
	public void oneAlarmFiveMinutesBeforeEachFutureReservationAndStopCancelsThem() {
		Context app = RuntimeEnvironment.getApplication();
		MyReservationDao dao = new MyReservationDao(app);
		// a date with dashes, one without, and a show two days ago
		long dashed = reserve(dao, 1001, 2, "yyyy-MM-dd", "20:30");
		long plain = reserve(dao, 1002, 3, "yyyyMMdd", "08:05");
		// This one is two days in the past and gets no alarm, hence the count of 2 below.
		reserve(dao, 1003, -2, "yyyy-MM-dd", "20:30");
		dao.close();

		MyAlarmManager.getInstance().startAllAlarmTime(app);
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		List<Long> times = new ArrayList<Long>();
		for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
			assertEquals(AlarmManager.RTC_WAKEUP, a.getType());
			times.add(a.getTriggerAtMs());
		}
		Collections.sort(times);
		assertEquals(2, times.size());
		// 5 * 60 * 1000 = 300000 ms, so a show at 20:30 in two days is due at 20:25 that day.
		assertEquals(dashed - 5 * 60 * 1000, (long) times.get(0));
		assertEquals(plain - 5 * 60 * 1000, (long) times.get(1));
		// The PendingIntent of the next alarm keeps the intent it was built with, so its action
		// and extras can be read back.
		Intent first = shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent();
		assertEquals("cn.dszb.alarm.action.ALARM_ACTION", first.getAction());
		assertEquals("节目1001", first.getStringExtra("title"));

		MyAlarmManager.getInstance().stopAllAlarmTime(app);
		assertEquals(0, alarms.getScheduledAlarms().size());
	}

	/** Saves a show days from now at hh:mm, its date in the given form; returns when it starts. */
	private static long reserve(MyReservationDao dao, long st, int days, String dateForm, String hhmm) {
		// Starts from now plus the given days, then sets hour and minute from "HH:mm" ("08:05"
		// gives hour 8, minute 5). Seconds and milliseconds are zeroed so the returned time
		// matches the alarm exactly.
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, days);
		c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hhmm.substring(0, 2)));
		c.set(Calendar.MINUTE, Integer.parseInt(hhmm.substring(3)));
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		ProgramBean p = new ProgramBean();
		p.setT("节目" + st);
		p.setShowTime(hhmm);
		p.setSt(st);
		p.setEt(st + 1);
		// With "yyyyMMdd" the date goes in as eight digits with no dashes; the channel and link
		// arguments are fixed.
		dao.addInfo(p, "ch" + st, "http://live", "p2p", "频道", new SimpleDateFormat(dateForm).format(c.getTime()), "share", "list");
		return c.getTimeInMillis();
	}
}
