/*
 * Holds one web history row in plain fields with no checks; WebHisAdapter reads title and url from
 * it for its rows.
 */
package cn.ixtato.db;

/**
 * Row of the webhis table. WebHisDao does not store type or write pic, so getType gives 0 and
 * pic stays null.
 */
public class WebHisBean {
	private String md5id;
	private String title;
	/**
	 * totaltime and addtime are strings, so sorting or arithmetic on them needs parsing first.
	 */
	private String totaltime;
	private String url;
	private String addtime;
	private String pic;
	private int time;
	private int type;

	public String getMd5id() {
		return md5id;
	}

	public void setMd5id(String md5id) {
		this.md5id = md5id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTotaltime() {
		return totaltime;
	}

	public void setTotaltime(String totaltime) {
		this.totaltime = totaltime;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getAddtime() {
		return addtime;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	/**
	 * pic has no getter, so a value set here cannot be read back through this class.
	 */
	public void setPic(String pic) {
		this.pic = pic;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public int getType() {
		return type;
	}
}
