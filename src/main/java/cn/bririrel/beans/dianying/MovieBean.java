package cn.bririrel.beans.dianying;

/**
 * One film of a catalogue page (DyTabDateBean), every value kept as text.
 */
public class MovieBean {

	private String act;
	private String area;
	private String bg;
	private String cat;
	private String cation;
	private String cid;
	private String clarity;
	private String desc;
	private String mark;
	private String pic;
	private String subtitle;
	private String title;
	private String uuid;
	private String year;

	public void setAct(String act) {
		this.act = act;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setBg(String bg) {
		this.bg = bg;
	}

	public void setCat(String cat) {
		this.cat = cat;
	}

	public void setCation(String cation) {
		this.cation = cation;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public void setClarity(String clarity) {
		this.clarity = clarity;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setMark(String mark) {
		this.mark = mark;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void setYear(String year) {
		this.year = year;
	}
}
