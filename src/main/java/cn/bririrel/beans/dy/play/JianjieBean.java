/*
 * Holds a film's descriptive details (类型, 导演, 主演, 内容, 年份 and the like) and fills them from a JSON
 * response through convertFromJsonObject. The parser reads the top-level "data" object. It copies
 * each key into the matching field only when the key is present and not an empty string, so a
 * missing key leaves its field null and leaves duration at 0. Text that is not valid JSON becomes
 * a CntvException. Once the "data" object is reached, failures are swallowed and the partly filled
 * bean is returned.
 */
package cn.bririrel.beans.dy.play;

import cn.ixtato.exception.CntvException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 电影 简介
 * */
public class JianjieBean {
	private String cat; // 类型
	private String doubanId; // 豆瓣id
	private String pic; // 图片
	private String uuid; // 唯一id
	private String limitArea; // 地区
	private String mark; // 分数

	private String director; // 导演
	private String actor; // 主演
	/**
	 * Copied as a string from data.cid. It stays null when the key is missing or empty.
	 */
	private String cid;
	private String prevue;
	private String content; // 内容
	private String title; // 标题
	/**
	 * Stays 0 when duration is absent, empty or not an integer, because the parser only overwrites
	 * it after getInt succeeds.
	 */
	private int duration = 0; // 持续时间
	private String area; // 区域
	private String clarity;
	private String bg;
	private String year; // 年份
	private String completed; // 是否完结

	public String getCat() {
		return cat;
	}

	public void setCat(String cat) {
		this.cat = cat;
	}

	public String getDoubanId() {
		return doubanId;
	}

	public void setDoubanId(String doubanId) {
		this.doubanId = doubanId;
	}

	public String getLimitArea() {
		return limitArea;
	}

	public void setLimitArea(String limitArea) {
		this.limitArea = limitArea;
	}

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

	public String getActor() {
		return actor;
	}

	public void setActor(String actor) {
		this.actor = actor;
	}

	public String getDirector() {
		return director;
	}

	public void setDirector(String director) {
		this.director = director;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getPrevue() {
		return prevue;
	}

	public void setPrevue(String prevue) {
		this.prevue = prevue;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getClarity() {
		return clarity;
	}

	public void setClarity(String clarity) {
		this.clarity = clarity;
	}

	public String getBg() {
		return bg;
	}

	public void setBg(String bg) {
		this.bg = bg;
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

	public String getCompleted() {
		return completed;
	}

	public void setCompleted(String completed) {
		this.completed = completed;
	}

	/**
	 * Builds a bean from raw response text. A JSONException from the JSONObject constructor or
	 * from the "data" check is rethrown as CntvException; anything thrown while reading the fields
	 * is handled inside.
	 */
	public static JianjieBean convertFromJsonObject(String httpResult) throws CntvException {
		JianjieBean jsonResult = new JianjieBean();
		try {
			JSONObject json = new JSONObject(httpResult);
			if ("".equals(json)) {
				jsonResult = null;
			} else {
				/** 属性 */
				if (json.has("data") && json.get("data") != null && !"".equals(json.getString("data"))) {
					// Catches anything thrown while reading fields. A field that fails stops every
					// later field from being read but keeps those already set; for example, if
					// reading "pic" throws, the fields from uuid to completed stay unset.
					try {
						JSONObject dataJson = json.getJSONObject("data");
						// Every key follows the same rule before it is copied: has, not null, and
						// not an empty string. A value such as "cat":"" leaves the field null
						// instead of storing an empty string.
						if(dataJson.has("cat") && dataJson.get("cat") != null && !"".equals(dataJson.getString("cat"))){
							jsonResult.setCat(dataJson.getString("cat"));
						}
						// Duration has its own try. A value that getInt cannot turn into an int,
						// such as "1h30m", leaves duration at 0 while doubanId and the later
						// fields are still read.
						try {
							if(dataJson.has("duration") && dataJson.get("duration") != null && !"".equals(dataJson.getString("duration"))){
								jsonResult.setDuration(dataJson.getInt("duration"));
							}
						} catch (Exception e) {
						}
						if(dataJson.has("doubanId") && dataJson.get("doubanId") != null && !"".equals(dataJson.getString("doubanId"))){
							jsonResult.setDoubanId(dataJson.getString("doubanId"));
						}
						if(dataJson.has("pic") && dataJson.get("pic") != null && !"".equals(dataJson.getString("pic"))){
							jsonResult.setPic(dataJson.getString("pic"));
						}
						if(dataJson.has("uuid") && dataJson.get("uuid") != null && !"".equals(dataJson.getString("uuid"))){
							jsonResult.setUuid(dataJson.getString("uuid"));
						}
						if(dataJson.has("limitArea") && dataJson.get("limitArea") != null && !"".equals(dataJson.getString("limitArea"))){
							jsonResult.setLimitArea(dataJson.getString("limitArea"));
						}
						if(dataJson.has("mark") && dataJson.get("mark") != null && !"".equals(dataJson.getString("mark"))){
							jsonResult.setMark(dataJson.getString("mark"));
						}
						if(dataJson.has("actor") && dataJson.get("actor") != null && !"".equals(dataJson.getString("actor"))){
							jsonResult.setActor(dataJson.getString("actor"));
						}
						if(dataJson.has("director") && dataJson.get("director") != null && !"".equals(dataJson.getString("director"))){
							jsonResult.setDirector(dataJson.getString("director"));
						}
						if(dataJson.has("cid") && dataJson.get("cid") != null && !"".equals(dataJson.getString("cid"))){
							jsonResult.setCid(dataJson.getString("cid"));
						}
						if(dataJson.has("prevue") && dataJson.get("prevue") != null && !"".equals(dataJson.getString("prevue"))){
							jsonResult.setPrevue(dataJson.getString("prevue"));
						}
						if(dataJson.has("content") && dataJson.get("content") != null && !"".equals(dataJson.getString("content"))){
							// Removes every occurrence of the exact strings "vst" and "VST" from
							// the synopsis, so "vst影视VST简介" becomes "影视简介". Mixed case such as
							// "Vst" is kept.
							jsonResult.setContent(dataJson.getString("content").replace("vst", "").replace("VST", ""));
						}
						if(dataJson.has("title") && dataJson.get("title") != null && !"".equals(dataJson.getString("title"))){
							jsonResult.setTitle(dataJson.getString("title"));
						}
						if(dataJson.has("area") && dataJson.get("area") != null && !"".equals(dataJson.getString("area"))){
							jsonResult.setArea(dataJson.getString("area"));
						}
						if(dataJson.has("bg") && dataJson.get("bg") != null && !"".equals(dataJson.getString("bg"))){
							jsonResult.setBg(dataJson.getString("bg"));
						}
						if(dataJson.has("clarity") && dataJson.get("clarity") != null && !"".equals(dataJson.getString("clarity"))){
							jsonResult.setClarity(dataJson.getString("clarity"));
						}
						if(dataJson.has("year") && dataJson.get("year") != null && !"".equals(dataJson.getString("year"))){
							jsonResult.setYear(dataJson.getString("year"));
						}
						if(dataJson.has("completed") && dataJson.get("completed") != null && !"".equals(dataJson.getString("completed"))){
							// Completed is kept as whatever string the response holds; it is not
							// converted to a boolean.
							jsonResult.setCompleted(dataJson.getString("completed"));
						}
					} catch (Exception e) {
					}
				}
			}
		} catch (JSONException e) {
			// Only a JSONException reaches this catch. The message 接口数据转换失败 is attached and the
			// original exception is kept as the cause.
			throw new CntvException("接口数据转换失败", e);
		}
		return jsonResult;
	}

}
