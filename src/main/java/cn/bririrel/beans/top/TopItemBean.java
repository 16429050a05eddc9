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

	public String getMark() {
		return mark;
	}

	public void setMark(String mark) {
		this.mark = mark;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getChildrenSong() {
		return childrenSong;
	}

	public void setChildrenSong(String childrenSong) {
		this.childrenSong = childrenSong;
	}

	public String getPrevue() {
		return prevue;
	}

	public void setPrevue(String prevue) {
		this.prevue = prevue;
	}

	public String getTitle() {
		return title;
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

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getTickets() {
		return tickets;
	}

	public void setTickets(String tickets) {
		this.tickets = tickets;
	}
}
