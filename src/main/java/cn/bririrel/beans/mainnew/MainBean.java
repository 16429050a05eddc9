package cn.bririrel.beans.mainnew;

/**
 * One tile of the site grid: a site page (type above 0) or a fixed screen (negative type).
 */
public class MainBean {
	private String title;
	private String url;
	private String playFlag;
	private int type;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getPlayFlag() {
		return playFlag;
	}

	public void setPlayFlag(String playFlag) {
		this.playFlag = playFlag;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
