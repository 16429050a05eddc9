package cn.bririrel.beans.search;

/**
 * One search hit (VSearchBean).
 */
public class VSearchItemBean {

	private String cat;
	private String pic;
	private String desc;
	private String title;
	private String area;
	private String year;
	private String uuid;
	private String act;
	private int cation;
	private int cid;

	public void setCat(String cat) {
		this.cat = cat;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void setAct(String act) {
		this.act = act;
	}

	public void setCation(int cation) {
		this.cation = cation;
	}

	public int getCid() {
		return cid;
	}

	public void setCid(int cid) {
		this.cid = cid;
	}
}
