package cn.bririrel.beans.dianying;

/**
 * One tab or filter entry of a catalogue (DyTabBean): its name, the link of its list and its
 * template.
 */
public class DyTabItem {
	private String cat;
	private String name;
	private String link;
	private String template;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getTemplate() {
		return template;
	}

	public void setTemplate(String template) {
		this.template = template;
	}
}
