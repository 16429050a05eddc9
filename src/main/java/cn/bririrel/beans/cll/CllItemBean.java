/*
 * Plain holder of one saved link record. It has fourteen string fields, each with a getter and a
 * setter that store and return the value without any check, so any field stays null until it is
 * set.
 */
package cn.bririrel.beans.cll;

/**
 * One saved link row (CllCollectDao).
 */
public class CllItemBean {

	/**
	 * Kept apart from title; nothing here derives one from the other, so callers set each one
	 * themselves.
	 */
	private String titlehtml;
	private String title;
	private String type;
	private String nextUrl;
	private String typeId;
	/**
	 * time, size, hot, lastDown and fileCount are all held as text, so nothing here sorts or sums
	 * them as numbers.
	 */
	private String time;
	private String size;
	private String hot;
	private String lastDown;
	/**
	 * The URL fields are independent of one another; setting one leaves the others as they were.
	 */
	private String cllUrl;
	private String thunderUrl;
	private String fileCount;
	private String otherDownUrl;
	private String orginUrl;

	public String getTitlehtml() {
		return titlehtml;
	}

	public void setTitlehtml(String titlehtml) {
		this.titlehtml = titlehtml;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getNextUrl() {
		return nextUrl;
	}

	public void setNextUrl(String nextUrl) {
		this.nextUrl = nextUrl;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getHot() {
		return hot;
	}

	public void setHot(String hot) {
		this.hot = hot;
	}

	public String getLastDown() {
		return lastDown;
	}

	public void setLastDown(String lastDown) {
		this.lastDown = lastDown;
	}

	public String getCllUrl() {
		return cllUrl;
	}

	public void setCllUrl(String cllUrl) {
		this.cllUrl = cllUrl;
	}

	public String getThunderUrl() {
		return thunderUrl;
	}

	public void setThunderUrl(String thunderUrl) {
		this.thunderUrl = thunderUrl;
	}

	public String getFileCount() {
		return fileCount;
	}

	public void setFileCount(String fileCount) {
		this.fileCount = fileCount;
	}

	public String getOtherDownUrl() {
		return otherDownUrl;
	}

	public void setOtherDownUrl(String otherDownUrl) {
		this.otherDownUrl = otherDownUrl;
	}

	public String getOrginUrl() {
		return orginUrl;
	}

	public void setOrginUrl(String orginUrl) {
		this.orginUrl = orginUrl;
	}
}
