/*
 * Carries one play history entry's fields, each set and read back as is with no checks; unset
 * strings read back as null.
 */
package cn.ixtato.beans.db;

/**
 * One play history row (VstHisDao); time is the play position.
 */
public class HisRecordDbBean {

	private String uuid;
	private String title;
	private String pic;
	private String type;
	private String cat;
	/**
	 * The only int field: it reads 0 until setTime is called, so an entry never given a position
	 * starts from 0.
	 */
	private int time;
	private String videoTitle;
	/**
	 * idx and pid are kept as text, so any numeric use of them needs parsing first.
	 */
	private String idx;
	private String pid;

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

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public String getVideoTitle() {
		return videoTitle;
	}

	public void setVideoTitle(String videoTitle) {
		this.videoTitle = videoTitle;
	}

	public String getIdx() {
		return idx;
	}

	public void setIdx(String idx) {
		this.idx = idx;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}
}
