package cn.bririrel.beans.dy.play;

/**
 * One source site of an episode (VolumeBean): the site, its play link and sub link.
 */
public class SourceBean {

	private String site;
	private String link;
	private String suburl;

	public void setSite(String site) {
		this.site = site;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setSuburl(String suburl) {
		this.suburl = suburl;
	}
}
