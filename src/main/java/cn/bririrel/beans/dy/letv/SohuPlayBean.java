/*
 * Parses a JSON response into a bean of three quality addresses and their matching ids.
 * convertFromJsonObject reads data as a string and parses that text again as its own JSON object.
 * It then copies url_nor, url_high and url_super into slots, each with its vid when one is
 * present.
 */
package cn.bririrel.beans.dy.letv;

import cn.ixtato.exception.CntvException;

import org.json.JSONException;
import org.json.JSONObject;

public class SohuPlayBean {
	private String vid_high;//高清视频id
	private String vid_super;//超清视频id
	private String vid_nor;//标清视频id
	
	private String _1080p;//1080p 视频分辨率
	private String _720p;//720p 视频分辨率
	private String _1300;//1300 视频分辨率
	private String _800;//800 视频分辨率
	private String _350;//350 视频分辨率
	
	
	
	public String getVid_high() {
		return vid_high;
	}


	public void setVid_high(String vid_high) {
		this.vid_high = vid_high;
	}


	public String getVid_super() {
		return vid_super;
	}


	public void setVid_super(String vid_super) {
		this.vid_super = vid_super;
	}


	public String getVid_nor() {
		return vid_nor;
	}


	public void setVid_nor(String vid_nor) {
		this.vid_nor = vid_nor;
	}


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
	 * Returns a bean with all fields null when data is absent. Any exception inside the inner try,
	 * including data text that is not valid JSON, is printed, and the fields set so far are kept.
	 * Malformed outer text raises CntvException.
	 */
	public static SohuPlayBean convertFromJsonObject(final String result) throws CntvException {
		SohuPlayBean jsonResult = new SohuPlayBean();
		JSONObject jo;
		try {
			jo = new JSONObject(result);
			if("".equals(jo)){
				jsonResult = null;
			}else{
				try {
					if(jo.has("data") && jo.get("data") != null && !"".equals(jo.getString("data"))){
						// Reading data as a string and parsing it again handles a data value
						// delivered as JSON-encoded text.
						JSONObject jo1 = new JSONObject(jo.getString("data"));
						// Each url is stored whether or not its vid is present, and a vid is
						// stored only when its url is. url_nor fills _800, url_high fills _720p
						// and url_super fills _1080p, so _1300 and _350 stay null unless a caller
						// sets them.
						if(jo1.has("url_nor") && jo1.get("url_nor") != null && !"".equals(jo1.getString("url_nor"))){
							if(jo1.has("vid_nor") && jo1.get("vid_nor") != null && !"".equals(jo1.getString("vid_nor"))){//标清
								jsonResult.set_800(jo1.getString("url_nor"));
								jsonResult.setVid_nor(jo1.getString("vid_nor"));
							}else{
								jsonResult.set_800(jo1.getString("url_nor"));
							}
						}
						if(jo1.has("url_high") && jo1.get("url_high") != null && !"".equals(jo1.getString("url_high"))){
							if(jo1.has("vid_high") && jo1.get("vid_high") != null && !"".equals(jo1.getString("vid_high"))){//高清
								jsonResult.set_720p(jo1.getString("url_high"));
								jsonResult.setVid_high(jo1.getString("vid_high"));
							}else{
								jsonResult.set_720p(jo1.getString("url_high"));
							}
						}
						if(jo1.has("url_super") && jo1.get("url_super") != null && !"".equals(jo1.getString("url_super"))){
							if(jo1.has("vid_super") && jo1.get("vid_super") != null && !"".equals(jo1.getString("vid_super"))){//超清
								jsonResult.set_1080p(jo1.getString("url_super"));
								jsonResult.setVid_super(jo1.getString("vid_super"));
							}else{
								jsonResult.set_1080p(jo1.getString("url_super"));
							}
						}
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
