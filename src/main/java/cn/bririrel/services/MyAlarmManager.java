/*
 * Schedules and cancels system alarms for the reservations saved by MyReservationDao. The start
 * and stop methods that take only a Context read every saved reservation and hand each one to
 * startSigleAlarmTime or stopSigleAlarmTime. Each alarm is a broadcast PendingIntent with a fixed
 * action, keyed by the request code (int) bean.getStartTime(). Cancelling finds the alarm again by
 * rebuilding the same action and request code, because the system matches PendingIntents on those
 * and ignores extras. getStartTime turns the bean's show date and time into the epoch millisecond
 * at which the alarm fires, five minutes before the show.
 */
package cn.bririrel.services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.ixtato.db.MyReservationDao;
import cn.bririrel.beans.home.ReservationBean;
import cn.bririrel.log.Logs;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 
 * description 此类用于定时任务
 */
public class MyAlarmManager {

	/**
	 * Created on the first getInstance call and then returned on every later call; the class keeps
	 * no other state.
	 */
	private static MyAlarmManager instance = null;

	public static MyAlarmManager getInstance(){
		if(instance == null){
			instance = new MyAlarmManager();
		}
		return instance;
	}

	/**
	 * 获取数据库中保存的数据，设置定时机制
	 * @param context
	 */
	public void startAllAlarmTime(Context context){
		MyReservationDao dao = new MyReservationDao(context);
		List<ReservationBean> reservationBeans = dao.queryInfo();
		dao.close();
		// A null or empty query result schedules nothing.
		if(reservationBeans != null && reservationBeans.size() > 0){
			for(int i=0;i<reservationBeans.size();i++){
				ReservationBean bean = reservationBeans.get(i);
				startSigleAlarmTime(context, bean);
			}
		}
	}

	/**
	 * 
	 * @param bean      预约 bean 
	 */
	public void startSigleAlarmTime(Context context,ReservationBean bean){
		// Builds the broadcast payload: title, stream links, channel names and show time travel as
		// extras, so the receiver needs no database lookup.
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent();
		intent.setAction("cn.dszb.alarm.action.ALARM_ACTION");
		
		Bundle bundle = new Bundle();
		bundle.putString("title", bean.getTitle());
		bundle.putString("p2p", bean.getP2pUrl());
		bundle.putString("url", bean.getUrl());
		
		bundle.putString("channel", bean.getChannel());
		bundle.putString("showChannel", bean.getShowChannel());
		bundle.putString("showTime", bean.getShowTime());
		
		bundle.putString("shareUrl", bean.getShareUrl());
		intent.putExtras(bundle);
		// The request code identifies the alarm. FLAG_CANCEL_CURRENT drops any existing matching
		// PendingIntent, so scheduling the same bean again replaces its earlier alarm rather than
		// adding a second one.
		int num = (int)(bean.getStartTime());
		PendingIntent sender = PendingIntent.getBroadcast(context, num, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		long startTime = getStartTime(bean);
		System.out.println("yuyue startTime = "+startTime +" current = "+System.currentTimeMillis());
		// getStartTime returns -1 when parsing fails, and any time already past fails this test
		// too, so in both cases no alarm is set.
		if(startTime>System.currentTimeMillis()){
			// 开始定时
			am.set(AlarmManager.RTC_WAKEUP, startTime, sender);
		}
	}
	
	/**
	 * 
	 * @param context 停止所有的闹钟
	 */
	public void stopAllAlarmTime(Context context){
		MyReservationDao dao = new MyReservationDao(context);
		List<ReservationBean> reservationBeans = dao.queryInfo();
		dao.close();
		if(reservationBeans != null && reservationBeans.size() > 0){
			for(int i=0;i<reservationBeans.size();i++){
				ReservationBean bean = reservationBeans.get(i);
				stopSigleAlarmTime(context, bean);
			}
		}
	}
	
	/**
	 * 停止所有闹钟
	 * @param context
	 * @param reservationBeans
	 */
	public void stopAllAlarmTime(Context context,List<ReservationBean> reservationBeans){
		// Same loop as the overload above, but over a list the caller supplies instead of the
		// database contents.
		if(reservationBeans != null && reservationBeans.size() > 0){
			for(int i=0;i<reservationBeans.size();i++){
				ReservationBean bean = reservationBeans.get(i);
				stopSigleAlarmTime(context, bean);
			}
		}
	}
	
	/**
	 * 停止该定时任务
	 * @param bean
	 */
	public void stopSigleAlarmTime(Context context,ReservationBean bean){
		// 关闭定时任务
		Intent intent = new Intent();
		// Action and request code must equal those used in startSigleAlarmTime, or cancel would
		// match no registered alarm.
		intent.setAction("cn.dszb.alarm.action.ALARM_ACTION");
		Bundle bundle = new Bundle();
		bundle.putString("title", bean.getTitle());
		bundle.putString("p2p", bean.getP2pUrl());
		bundle.putString("url", bean.getUrl());
		
		bundle.putString("channel", bean.getChannel());
		bundle.putString("showChannel", bean.getShowChannel());
		bundle.putString("showTime", bean.getShowTime());
		intent.putExtras(bundle);
		
		int num = (int)(bean.getStartTime());
		PendingIntent sender = PendingIntent.getBroadcast(context, num, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarm.cancel(sender);
	}
	
	/**
	 * Picks the pattern by whether the date contains '-', appends the show time plus ":00"
	 * seconds, then subtracts 300000 ms. For example, a showTime of "19:30" becomes "19:30:00",
	 * and the alarm fires at 19:25:00 on that date.
	 */
	public long getStartTime(ReservationBean bean){
		long startTime = -1;
		DateFormat sdf = null;
		if(bean.getShowDate().contains("-")){
			sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		}else{
			sdf = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
		}
		try {
			StringBuffer sb = new StringBuffer();
			sb.append(bean.getShowDate());
			sb.append(" ");
			sb.append(bean.getShowTime());
			Logs.e("jsx==getShowTime",bean.getShowTime());
			sb.append(":00");
			Date date = sdf.parse(sb.toString());
			// 提前5分钟触发
			startTime = date.getTime() - 300000;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return startTime;
	}
	
}
