package cn.bririrel.beans.dianying;

/**
 * One topic of a topic page (DyTopicBean).
 */
public class DyTopicItem {

	private String template;
	private String title;
	private String pic;
	private String uuid;

	public void setTemplate(String template) {
		this.template = template;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
}
