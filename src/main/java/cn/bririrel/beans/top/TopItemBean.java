package cn.bririrel.beans.top;

/**
 * One entry of a ranking (TopDyBean).
 */
public class TopItemBean {

	private String mark;
	private String pic;
	private String childrenSong;
	private String prevue;
	private String title;
	private String cotent;
	private String subtitle;
	private String year;
	private String uuid;
	private String tickets;

	public void setMark(String mark) {
		this.mark = mark;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setChildrenSong(String childrenSong) {
		this.childrenSong = childrenSong;
	}

	public void setPrevue(String prevue) {
		this.prevue = prevue;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCotent() {
		return cotent;
	}

	public void setCotent(String cotent) {
		this.cotent = cotent;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void setTickets(String tickets) {
		this.tickets = tickets;
	}
}
