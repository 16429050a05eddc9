/*
 * Holds one download record as a mutable bean whose fields are all strings, read and written only
 * through the paired getters and setters below. No setter checks or converts its argument, so each
 * getter returns exactly what was last set, null included.
 */
package cn.ixtato.beans.db;

public class DownloadBeanX {
    private String download_url;
    private String videos_img_url;
    /**
     * Flag-like values such as this one and is_load_over are kept as text, so callers compare
     * strings rather than booleans; nothing in this class assigns them, so they read null until a
     * setter runs.
     */
    private String isWaitDownload;
    private String is_load_over;
    private String vsetid;
    private String pid;
    private String img_url;
    private String video_title;
    private String videos_title;
    /**
     * Point and count are stored as text too, so any arithmetic on them needs the caller to parse
     * them first, and that parsing fails on null or non-numeric values.
     */
    private String ts_point;
    private String ts_count;
    private String record_path;
    private String time;


    /**
     * This is the only field with a default: a new bean reports "1" from getIsTs until setIsTs
     * replaces it, while every other getter returns null on a fresh instance.
     */
    private String isTs="1";

    public String getIsTs() {
        return isTs;
    }

    public void setIsTs(String isTs) {
        this.isTs = isTs;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getVideos_img_url() {
        return videos_img_url;
    }

    public void setVideos_img_url(String videos_img_url) {
        this.videos_img_url = videos_img_url;
    }

    public String getIsWaitDownload() {
        return isWaitDownload;
    }

    public void setIsWaitDownload(String isWaitDownload) {
        this.isWaitDownload = isWaitDownload;
    }

    public String getIs_load_over() {
        return is_load_over;
    }

    public void setIs_load_over(String is_load_over) {
        this.is_load_over = is_load_over;
    }

    public String getVsetid() {
        return vsetid;
    }

    public void setVsetid(String vsetid) {
        this.vsetid = vsetid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getVideo_title() {
        return video_title;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public String getVideos_title() {
        return videos_title;
    }

    public void setVideos_title(String videos_title) {
        this.videos_title = videos_title;
    }

    public String getTs_point() {
        return ts_point;
    }

    public void setTs_point(String ts_point) {
        this.ts_point = ts_point;
    }

    public String getTs_count() {
        return ts_count;
    }

    public void setTs_count(String ts_count) {
        this.ts_count = ts_count;
    }

    public String getRecord_path() {
        return record_path;
    }

    public void setRecord_path(String record_path) {
        this.record_path = record_path;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
