/*
 * Carries one favourite's fields between storage and screens; every field is a string, set and
 * read with no checks, so an unset field reads back as null.
 */
package cn.ixtato.beans.db;

/**
 * One favourite row (VstCollectDao).
 */
public class CollectDbBean {

	private String uuid;
	private String title;
	private String pic;
	/**
	 * type and cat are text, so callers compare them as strings.
	 */
	private String type;
	private String cat;

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCat() {
		return cat;
	}

	public void setCat(String cat) {
		this.cat = cat;
	}
}
