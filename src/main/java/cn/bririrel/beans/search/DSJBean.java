/*
 * Holds one display entry as plain string fields plus an advert payload and flag; it only stores
 * values through getters and setters, with no parsing or checks of its own.
 */
package cn.bririrel.beans.search;

import com.a.lib.LibAdInfo;

public class DSJBean {
    private LibAdInfo adInfo;
    /**
     * Starts false, so an entry counts as non-advert until setAd(true) is called; nothing ties
     * this flag to adInfo, so the two can disagree.
     */
    private boolean isAd = false;
    private String link;
    private String detail;
    private String title;
    private String img;
    private String people;
    private String jishu;

    public LibAdInfo getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(LibAdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public boolean isAd() {
        return isAd;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPeople() {
        return people;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public String getJishu() {
        return jishu;
    }

    public void setJishu(String jishu) {
        this.jishu = jishu;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
