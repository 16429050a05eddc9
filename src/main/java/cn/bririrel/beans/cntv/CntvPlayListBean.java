package cn.bririrel.beans.cntv;

/**
 * One chapter of a play-back video (CntvBackInfoBean): its url and duration as text.
 */
public class CntvPlayListBean {

	private String url;
	private String duration;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}
}
