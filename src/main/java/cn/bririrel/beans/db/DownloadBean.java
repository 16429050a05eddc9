/*
 * Carries one download record as string properties with plain getters and setters and no logic.
 * Parsing, validation and keeping fields consistent with each other are left to callers.
 */
package cn.bririrel.beans.db;

public class DownloadBean {

	private String channelId;
	private String pid;
	private String channelName;
	private String pidName;
	/**
	 * The three URL fields are independent; setting one never changes the others.
	 */
	private String save_url;
	private String st;
	private String et;
	private String download_url;
	private String get_download_url;
	/**
	 * Counts and sizes are stored as text. Nothing here checks that they are numeric or that a
	 * current value stays within its total.
	 */
	private String total;
	private String cuCount;
	/**
	 * Any string is accepted; no set of allowed states is enforced here.
	 */
	private String loadStatus;
	private String totalSize;

	public String getTotalSize() {
		return totalSize;
	}

	public void setTotalSize(String totalSize) {
		this.totalSize = totalSize;
	}

	/**
	 * Behaves like the other fields: a plain string that no setter keeps in step with totalSize or
	 * cuCount.
	 */
	private String cuCountSize;

	public String getCuCountSize() {
		return cuCountSize;
	}

	public void setCuCountSize(String cuCountSize) {
		this.cuCountSize = cuCountSize;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getPidName() {
		return pidName;
	}

	public void setPidName(String pidName) {
		this.pidName = pidName;
	}

	public String getSave_url() {
		return save_url;
	}

	public void setSave_url(String save_url) {
		this.save_url = save_url;
	}

	public String getDownload_url() {
		return download_url;
	}

	public void setDownload_url(String download_url) {
		this.download_url = download_url;
	}

	public String getGet_download_url() {
		return get_download_url;
	}

	public void setGet_download_url(String get_download_url) {
		this.get_download_url = get_download_url;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getCuCount() {
		return cuCount;
	}

	public void setCuCount(String cuCount) {
		this.cuCount = cuCount;
	}

	public String getLoadStatus() {
		return loadStatus;
	}

	public void setLoadStatus(String loadStatus) {
		this.loadStatus = loadStatus;
	}

	public String getSt() {
		return st;
	}

	public void setSt(String st) {
		this.st = st;
	}

	public String getEt() {
		return et;
	}

	public void setEt(String et) {
		this.et = et;
	}

}
