package cn.bririrel.beans.website;

/**
 * One entry of a link list: its title and the link to play.
 */
public class DpBean {
	private String title;
	private String playUrl;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPlayUrl() {
		return playUrl;
	}

	public void setPlayUrl(String playUrl) {
		this.playUrl = playUrl;
	}
}
