package cn.ixtato.db;

/**
 * Row of the webgg table: one announcement and its time, both kept as text.
 */
public class WebGGBean {
	private String content;
	private String time;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
