/*
 * Holds one programme-guide row: its title, time text and link as strings, a long st, an isAd flag
 * and an attached LibAdInfo. Every field is read and written through plain accessors that do no
 * checking.
 */
package cn.bririrel.tvmao;

import com.a.lib.LibAdInfo;

public class TvmaoEpgBean {
	
	
	/**
	 * False by default, so a row counts as a programme unless setAd(true) is called.
	 */
	private boolean isAd = false;
	
	private LibAdInfo adInfo;
	
	/**
	 * 节目标题 
	 */
	private String programTitle;  
	
	/**
	 * 节目时间 
	 */
	private String programTime;
	
	/**
	 * 节目URL
	 */
	private String programUrl;
	
	/**
	 * Stored and returned unchanged by getSt and setSt; it is 0 until set.
	 */
	private long st;
	
	
	
	
	public long getSt() {
		return st;
	}
	public void setSt(long st) {
		this.st = st;
	}
	public String getProgramTitle() {
		return programTitle;
	}
	public void setProgramTitle(String programTitle) {
		this.programTitle = programTitle;
	}
	public String getProgramTime() {
		return programTime;
	}
	public void setProgramTime(String programTime) {
		this.programTime = programTime;
	}
	public String getProgramUrl() {
		return programUrl;
	}
	public void setProgramUrl(String programUrl) {
		this.programUrl = programUrl;
	}
	
	public boolean isAd() {
		return isAd;
	}
	public void setAd(boolean isAd) {
		this.isAd = isAd;
	}
	public LibAdInfo getAdInfo() {
		return adInfo;
	}
	public void setAdInfo(LibAdInfo adInfo) {
		this.adInfo = adInfo;
	}
	
	
}
