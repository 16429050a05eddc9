/*
 * Holds the play URLs for up to five stream variants, filled by convertFromJsonObject from the
 * "allPlayUrl" object nested in a response's "data" object. Each variant key is copied only when
 * it is present and non-empty, so a missing variant's getter returns null. Invalid JSON becomes a
 * CntvException. Errors after "data" is found are printed, and the bean is returned with whatever
 * was read.
 */
package cn.bririrel.beans.dy.play;

import cn.ixtato.exception.CntvException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * letv 视频相关信息 
 * */
public class LetvBean {

	private String _350; //"350",
	private String _800; //"800",
	private String _720p; //"720p",
	private String _1300; //"1300",
	/**
	 * Filled from the response key "1080p6m", not from a key named "1080pm".
	 */
	private String _1080pm; //"1080p6m"
	

	public String get_350() {
		return _350;
	}

	public void set_350(String _350) {
		this._350 = _350;
	}

	public String get_800() {
		return _800;
	}

	public void set_800(String _800) {
		this._800 = _800;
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

	public String get_1080pm() {
		return _1080pm;
	}

	public void set_1080pm(String _1080pm) {
		this._1080pm = _1080pm;
	}

	/**
	 * Reads the keys in the order 350, 720p, 800, 1300, 1080p6m. If reading one throws, the later
	 * ones stay null and the error is only printed.
	 */
	public static LetvBean convertFromJsonObject(String httpResult) throws CntvException {
		LetvBean jsonResult = new LetvBean();
		try {
			JSONObject json = new JSONObject(httpResult);
			if ("".equals(json)) {
				jsonResult = null;
			} else {
				/** 属性 */
				if (json.has("data") && json.get("data") != null && !"".equals(json.getString("data"))) {
					
					try {
						
						JSONObject dataJson = json.getJSONObject("data");
						
						// When there is no allPlayUrl entry, every field stays null and the empty
						// bean is still returned.
						if(dataJson.has("allPlayUrl") && dataJson.get("allPlayUrl") != null && !"".equals(dataJson.getString("allPlayUrl"))){
							JSONObject allPlayUrlJson = dataJson.getJSONObject("allPlayUrl");
							
							if(allPlayUrlJson.has("350") && allPlayUrlJson.get("350") != null && !"".equals(allPlayUrlJson.getString("350"))){
								jsonResult.set_350(allPlayUrlJson.getString("350"));
							}
							if(allPlayUrlJson.has("720p") && allPlayUrlJson.get("720p") != null && !"".equals(allPlayUrlJson.getString("720p"))){
								jsonResult.set_720p(allPlayUrlJson.getString("720p"));
							}
							if(allPlayUrlJson.has("800") && allPlayUrlJson.get("800") != null && !"".equals(allPlayUrlJson.getString("800"))){
								jsonResult.set_800(allPlayUrlJson.getString("800"));
							}
							if(allPlayUrlJson.has("1300") && allPlayUrlJson.get("1300") != null && !"".equals(allPlayUrlJson.getString("1300"))){
								jsonResult.set_1300(allPlayUrlJson.getString("1300"));
							}
							if(allPlayUrlJson.has("1080p6m") && allPlayUrlJson.get("1080p6m") != null && !"".equals(allPlayUrlJson.getString("1080p6m"))){
								jsonResult.set_1080pm(allPlayUrlJson.getString("1080p6m"));
							}
						}
						
					} catch (Exception e) {
						// Printing the stack trace is the only trace of the failure; the caller
						// still receives a bean and cannot tell which variants were skipped.
						e.printStackTrace();
					}
				}
			}
		} catch (JSONException e) {
			throw new CntvException("接口数据转换失败", e);
		}
		return jsonResult;
	}

}
