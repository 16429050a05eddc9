/*
 * Parses a JSON response text into a bean holding up to five link strings, one per slot named by a
 * resolution or rate. convertFromJsonObject walks the playlinkmap array, takes the first non-empty
 * link from each entry's urllist, and stores it in the slot chosen by the entry's position. A
 * JSONException outside the inner try is wrapped in CntvException. Any exception inside it is
 * printed, and the partly filled bean is returned.
 */
package cn.bririrel.beans.dy.letv;

import cn.ixtato.exception.CntvException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeleBean {
	private String _1080p;//1080P p 视频分辨率，越高越清晰
	private String _720p; //720p 视频分辨率，越高越清晰
	private String _1300; // 1300
	private String _800;//800 视频分辨率，越高越清晰
	private String _350;//350 视频分辨率，越高越清晰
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
	 * Returns null when playlinkmap is absent or an empty string. Otherwise it returns the bean
	 * even if no link was found, leaving the unmatched slots null.
	 */
	public static LeleBean convertFromJsonObject(final String httpResult) throws CntvException {
		LeleBean jsonResult = new LeleBean();
		JSONObject jo;
		try {
			jo = new JSONObject(httpResult);
			if("".equals(jo)){
				jsonResult = null;
			}else{
				try {
					if(jo.has("playlinkmap") && jo.get("playlinkmap") != null && !"".equals(jo.getString("playlinkmap"))){
						JSONArray joo = jo.getJSONArray("playlinkmap");
						if(joo != null && joo.length() > 0){
							for(int m = 0; m < joo.length(); m++){
								JSONObject joo1 = joo.getJSONObject(m);
								if(joo1.has("urllist") && joo1.get("urllist") != null && !"".equals(joo1.getString("urllist"))){
									JSONArray joo2 = joo1.getJSONArray("urllist");
									if(joo2 != null && joo2.length() > 0){
										for(int n = 0; n < joo2.length(); n++){
											JSONObject joo3 = joo2.getJSONObject(n);
											if(joo3.has("link") && joo3.get("link") != null && !"".equals(joo3.getString("link"))){
												// The entry position picks the slot in ascending
												// order: 0 to _350, 1 to _800, 2 to _1300, 3 to
												// _720p and 4 to _1080p. Entries past index 4 are
												// read but stored nowhere, so a three-entry array
												// fills only _350, _800 and _1300.
												switch (m) {
													case 0:
														jsonResult.set_350(joo3.getString("link"));
														break;
													case 1:
														jsonResult.set_800(joo3.getString("link"));
														break;
													case 2:
														jsonResult.set_1300(joo3.getString("link"));
														break;
													case 3:
														jsonResult.set_720p(joo3.getString("link"));
														break;
													case 4:
														jsonResult.set_1080p(joo3.getString("link"));
														break;
												}
												// only the first non-empty link of each entry is used
												break;
											}
										}
									}
								}
							}
						}
					}else{
						jsonResult = null;
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		} catch (JSONException e) {
			throw new CntvException("接口数据转换失败",e);
		}
		return jsonResult;
	}
}
