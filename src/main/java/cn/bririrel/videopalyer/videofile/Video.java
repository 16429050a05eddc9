package cn.bririrel.videopalyer.videofile;

import cn.bririrel.videopalyer.component.LoadedImage;

/**
 * A media file in the play history: date is the time added in seconds, isVideo is "1" for a video
 * (anything else is audio), time is the play position.
 */
public class Video {
	private String title;
	private String path;
	private long duration;
	private long size;
	private String date;
	private String isVideo;
	private int time;
	private LoadedImage image;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public long getDuration() {
		return duration;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getIsVideo() {
		return isVideo;
	}

	public void setIsVideo(String isVideo) {
		this.isVideo = isVideo;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public void setImage(LoadedImage image) {
		this.image = image;
	}
}
