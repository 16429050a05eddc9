/*
 * Parses a JSON response nested as body, videofile and infos into a bean of per-rate address
 * strings. convertFromJsonObject descends one level at a time and stops quietly when a level is
 * missing or empty. It then reads four named stream objects from infos. Each stream contributes
 * one address, chosen from mainUrl, then backUrl0, then backUrl1.
 */
package cn.bririrel.beans.dy.letv;

import cn.ixtato.exception.CntvException;

import org.json.JSONException;
import org.json.JSONObject;

public class LetvDymaBean {
	private String _1080p;//1080p 视频分辨率
	private String _720p;//720p 视频分辨率
	private String _1300;//1300 视频分辨率
	private String _800;//800 视频分辨率
	private String _350;//350 视频分辨率
	public String get_1080p() {
		return _1080p;
	}
	public void set_1080p(String _1080p) {
		this._1080p = _1080p;
	}
	public String get_720p() {
		return _720p;
	}
	public void set_720p(String _720p) {
		this._720p = _720p;
	}
	public String get_1300() {
		return _1300;
	}
	public void set_1300(String _1300) {
		this._1300 = _1300;
	}
	public String get_800() {
		return _800;
	}
	public void set_800(String _800) {
		this._800 = _800;
	}
	public String get_350() {
		return _350;
	}
	public void set_350(String _350) {
		this._350 = _350;
	}
	/**
	 * The argument is parsed as JSON text. Malformed text raises CntvException, while exceptions
	 * after entering the inner try are printed and the slots already set are returned. A missing
	 * body yields a bean with all slots null.
	 */
	public static LetvDymaBean convertFromJsonObject(final String htmlRoot) throws CntvException {
		LetvDymaBean jsonResult = new LetvDymaBean();
		JSONObject jo;
		try {
			jo = new JSONObject(htmlRoot);
			if("".equals(jo)){
				jsonResult = null;
			}else{
				if(jo.has("body") && jo.get("body") != null && !"".equals(jo.getString("body"))){
					try {
						// jo is reassigned at each level, so after these steps it refers to the
						// infos object that the four stream lookups below read from.
						jo = jo.getJSONObject("body");
						if(jo.has("videofile") && jo.get("videofile") != null && !"".equals(jo.getString("videofile"))){
							jo = jo.getJSONObject("videofile");
							if(jo.has("infos") && jo.get("infos") != null && !"".equals(jo.getString("infos"))){
								jo = jo.getJSONObject("infos");
								// Stream keys map to slots by a fixed table, not by matching
								// names: mp4_1000 fills _1080p, mp4_1080p fills _720p, mp4_1300
								// fills _1300 and mp4_350 fills _350. No key fills _800, so it
								// stays null unless a caller sets it.
								if(jo.has("mp4_1000") && jo.get("mp4_1000") != null && !"".equals(jo.getString("mp4_1000"))){
									JSONObject jo1 = jo.getJSONObject("mp4_1000");
									// The else-if chain keeps the first non-empty of the three
									// addresses. For example, an empty mainUrl with backUrl0 set
									// stores backUrl0, and if all three are empty the slot stays
									// null.
									if(jo1.has("mainUrl") && jo1.get("mainUrl") != null && !"".equals(jo1.getString("mainUrl"))){
										jsonResult.set_1080p(jo1.getString("mainUrl"));
									}else if(jo1.has("backUrl0") && jo1.get("backUrl0") != null && !"".equals(jo1.getString("backUrl0"))){
										jsonResult.set_1080p(jo1.getString("backUrl0"));
									}else if(jo1.has("backUrl1") && jo1.get("backUrl1") != null && !"".equals(jo1.getString("backUrl1"))){
										jsonResult.set_1080p(jo1.getString("backUrl1"));
									}
								}
								if(jo.has("mp4_1080p") && jo.get("mp4_1080p") != null && !"".equals(jo.getString("mp4_1080p"))){
									JSONObject jo1 = jo.getJSONObject("mp4_1080p");
									if(jo1.has("mainUrl") && jo1.get("mainUrl") != null && !"".equals(jo1.getString("mainUrl"))){
										jsonResult.set_720p(jo1.getString("mainUrl"));
									}else if(jo1.has("backUrl0") && jo1.get("backUrl0") != null && !"".equals(jo1.getString("backUrl0"))){
										jsonResult.set_720p(jo1.getString("backUrl0"));
									}else if(jo1.has("backUrl1") && jo1.get("backUrl1") != null && !"".equals(jo1.getString("backUrl1"))){
										jsonResult.set_720p(jo1.getString("backUrl1"));
									}
								}
								if(jo.has("mp4_1300") && jo.get("mp4_1300") != null && !"".equals(jo.getString("mp4_1300"))){
									JSONObject jo1 = jo.getJSONObject("mp4_1300");
									if(jo1.has("mainUrl") && jo1.get("mainUrl") != null && !"".equals(jo1.getString("mainUrl"))){
										jsonResult.set_1300(jo1.getString("mainUrl"));
									}else if(jo1.has("backUrl0") && jo1.get("backUrl0") != null && !"".equals(jo1.getString("backUrl0"))){
										jsonResult.set_1300(jo1.getString("backUrl0"));
									}else if(jo1.has("backUrl1") && jo1.get("backUrl1") != null && !"".equals(jo1.getString("backUrl1"))){
										jsonResult.set_1300(jo1.getString("backUrl1"));
									}
								}
								if(jo.has("mp4_350") && jo.get("mp4_350") != null && !"".equals(jo.getString("mp4_350"))){
									JSONObject jo1 = jo.getJSONObject("mp4_350");
									if(jo1.has("mainUrl") && jo1.get("mainUrl") != null && !"".equals(jo1.getString("mainUrl"))){
										jsonResult.set_350(jo1.getString("mainUrl"));
									}else if(jo1.has("backUrl0") && jo1.get("backUrl0") != null && !"".equals(jo1.getString("backUrl0"))){
										jsonResult.set_350(jo1.getString("backUrl0"));
									}else if(jo1.has("backUrl1") && jo1.get("backUrl1") != null && !"".equals(jo1.getString("backUrl1"))){
										jsonResult.set_350(jo1.getString("backUrl1"));
									}
								}
							}
						}
					} catch (Exception e1) {
						e1.printStackTrace();
					} 
				}
			}
		} catch (JSONException e) {
			throw new CntvException("接口数据转换失败",e); 
		}
		return jsonResult;
	}
}
