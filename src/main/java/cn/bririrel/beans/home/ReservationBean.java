/*
 * Holds a reserved programme: channel, display strings for time, date and title, several URLs, and
 * start and end times as longs. getReservationVideoStatus classifies a moment against the start
 * and end times. getPlayingTime renders showDate and showTime as a short label relative to today.
 */
package cn.bririrel.beans.home;

import cn.bririrel.beans.BaseBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ReservationBean extends BaseBean {

	public enum ReservationStatus {
		RESERVATING, PLAYING, TIMEOUT, ERROR
	}

	private static final long serialVersionUID = -2316238941676952668L;

	private String channel;
	/**
	 * Starts as an empty string, unlike the other strings, so getShowChannel returns empty text
	 * rather than null until it is set.
	 */
	private String showChannel = "";

	private String showTime, showDate, title;

	private String url;
	private long startTime;
	private long endTime;

	private String p2pUrl;
	private String liveUrl;
	private String shareUrl;
	private String channelListUrl;

	public String getLiveUrl() {
		return liveUrl;
	}

	public void setLiveUrl(String liveUrl) {
		this.liveUrl = liveUrl;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public String getChannelListUrl() {
		return channelListUrl;
	}

	public void setChannelListUrl(String channelListUrl) {
		this.channelListUrl = channelListUrl;
	}

	/**
	 * The start check runs before the end check. With start 1000 and end 2000, time 999 gives
	 * RESERVATING, 1000 and 1999 give PLAYING, and 2000 gives TIMEOUT. ERROR is never returned
	 * here, and if end is not after start no time gives PLAYING.
	 */
	public ReservationStatus getReservationVideoStatus(long time) {
		if (time < startTime) {
			return ReservationStatus.RESERVATING;
		} else if (time >= endTime) {
			return ReservationStatus.TIMEOUT;
		} else {
			return ReservationStatus.PLAYING;
		}
	}

	public String getPlayingTime(){
		// showDate must be in yyyyMMdd form and showTime in HH:mm form, joined by one space.
		// Unparseable input, including a null field that becomes the text null, makes the catch
		// return null.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm");
		try{
			Date date = sdf.parse(showDate + " " + showTime);
			Calendar c = Calendar.getInstance();
			c.setTime(date);
			int YY = c.get(Calendar.YEAR);
			int MM = c.get(Calendar.MONTH) + 1;
			String MMStr = null;
			if(MM < 10){
				MMStr = "0" + MM;
			}else{
				MMStr = MM + "";
			}
			int DD = c.get(Calendar.DAY_OF_MONTH);
			String DDStr = null;
			if(DD < 10){
				DDStr = "0" + DD;
			}else{
				DDStr = DD + "";
			}
			Calendar cNow = Calendar.getInstance();
			int now_YY = cNow.get(Calendar.YEAR);
			int now_MM = cNow.get(Calendar.MONTH) + 1;
			int now_DD = cNow.get(Calendar.DAY_OF_MONTH);
			String dayPrefix = "";
			// Year, month and day are compared separately against the current clock in the default
			// time zone. A showing on the same month and day of another year therefore gets the
			// month-day prefix.
			if(now_YY == YY && now_MM == MM && now_DD == DD){
				dayPrefix = "今天 ";
			}else{
				// Month and day are padded to two digits; for example, month 3 and day 7 become
				// 03月07日 before the time.
				dayPrefix = MMStr + "月" + DDStr + "日 ";
			}
			int HH = c.get(Calendar.HOUR_OF_DAY);
			String HHStr = null;
			if(HH < 10){
				HHStr = "0" + HH;
			}else{
				HHStr = HH + "";
			}
			int mm = c.get(Calendar.MINUTE);
			String mmStr = null;
			if(mm <10){
				mmStr = "0" + mm;
			}else{
				mmStr = mm + "";
			}
			// Hour and minute are padded the same way, so 9:05 renders as 09:05.
			return dayPrefix + HHStr + ":" + mmStr;
		}catch (ParseException e){
			return null;
		}
	}

	//====================

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getShowChannel() {
		return showChannel;
	}

	public void setShowChannel(String showChannel) {
		this.showChannel = showChannel;
	}

	public String getShowTime() {
		return showTime;
	}

	public void setShowTime(String showTime) {
		this.showTime = showTime;
	}

	public String getShowDate() {
		return showDate;
	}

	public void setShowDate(String showDate) {
		this.showDate = showDate;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getP2pUrl() {
		return p2pUrl;
	}

	public void setP2pUrl(String p2pUrl) {
		this.p2pUrl = p2pUrl;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}
}
