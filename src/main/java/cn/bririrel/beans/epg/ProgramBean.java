package cn.bririrel.beans.epg;

/**
 * One programme of a channel's EPG (ChannelInfoBean): title (t), start and end in seconds (st, et),
 * the time shown, the start and end time stamps used in play-back links, and the duration.
 */
public class ProgramBean {

	private String t;
	private long st;
	private long et;
	private String showTime;
	private String playTimeSt;
	private String playTimeEt;
	private int duration;

	public String getT() {
		return t;
	}

	public void setT(String t) {
		this.t = t;
	}

	public long getSt() {
		return st;
	}

	public void setSt(long st) {
		this.st = st;
	}

	public long getEt() {
		return et;
	}

	public void setEt(long et) {
		this.et = et;
	}

	public String getShowTime() {
		return showTime;
	}

	public void setShowTime(String showTime) {
		this.showTime = showTime;
	}

	public void setPlayTimeSt(String playTimeSt) {
		this.playTimeSt = playTimeSt;
	}

	public void setPlayTimeEt(String playTimeEt) {
		this.playTimeEt = playTimeEt;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}
}
