package cn.bririrel.beans.cntv;

/**
 * One programme of a schedule, as MyReservationDao stores it: title (t), show time, start and end
 * (st, et).
 */
public class CntvEpgBean {

	private String t;
	private String showTime;
	private long st;
	private long et;

	public String getT() {
		return t;
	}

	public void setT(String t) {
		this.t = t;
	}

	public String getShowTime() {
		return showTime;
	}

	public void setShowTime(String showTime) {
		this.showTime = showTime;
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
}
