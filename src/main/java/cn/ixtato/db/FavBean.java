/*
 * Holds one favourite channel as FavDao writes it to and reads it from the favInfo table, with the
 * six string columns copied through these getters and setters. The two ad fields travel with the
 * object only while it is in memory.
 */
package cn.ixtato.db;

import com.a.lib.LibAdInfo;

public class FavBean {
	private String channel_id;
	private String channel_title;
	private String channel_img;
	private String is_tvmao;
	private String is_gat;
	private String channel_url;
	/**
	 * FavDao never writes or reads adInfo or isAd, so they never reach the database. A bean loaded
	 * by queryInfo has them as null and false.
	 */
	private LibAdInfo adInfo;
	private boolean isAd = false;
	
	
	public String getIs_gat() {
		return is_gat;
	}

	public void setIs_gat(String is_gat) {
		this.is_gat = is_gat;
	}

	public LibAdInfo getAdInfo() {
		return adInfo;
	}

	public void setAdInfo(LibAdInfo adInfo) {
		this.adInfo = adInfo;
	}

	public boolean isAd() {
		return isAd;
	}

	public void setAd(boolean isAd) {
		this.isAd = isAd;
	}

	public String getChannel_id() {
		return channel_id;
	}

	public void setChannel_id(String channel_id) {
		this.channel_id = channel_id;
	}

	public String getChannel_img() {
		return channel_img;
	}

	public void setChannel_img(String channel_img) {
		this.channel_img = channel_img;
	}

	public String getChannel_title() {
		return channel_title;
	}

	public void setChannel_title(String channel_title) {
		this.channel_title = channel_title;
	}

	public String getIs_tvmao() {
		return is_tvmao;
	}

	public void setIs_tvmao(String is_tvmao) {
		this.is_tvmao = is_tvmao;
	}

	public String getChannel_url() {
		return channel_url;
	}

	public void setChannel_url(String channel_url) {
		this.channel_url = channel_url;
	}
}
