package cn.ixtato.db;

/**
 * Row of the websitecollectInfo table (a bookmark). type is the site type as text.
 */
public class WebCollectBean {
	private String url;
	private String title;
	private String type;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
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
}
