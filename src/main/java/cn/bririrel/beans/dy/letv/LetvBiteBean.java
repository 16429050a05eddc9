/*
 * Parses a JSON response whose data object carries a play address, up to three backup addresses
 * and a normalStreams array, all into one bean. convertFromJsonObject copies each non-empty
 * address directly. It stores the code of each stream into a resolution slot chosen by array
 * position. Fields whose source is missing or empty stay null.
 */
package cn.bririrel.beans.dy.letv;

import cn.ixtato.exception.CntvException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LetvBiteBean {
	private String _1080p;//1080P p 视频分辨率
	private String _720p; //720p 视频分辨率
	private String _1300; // 1300 视频分辨率
	private String _800;//800 视频分辨率
	private String _350;//350 视频分辨率
	
	private String playUrl;//播放地址
	private String backUrl0;//备用地址
	private String backUrl1;//备用地址
	private String backUrl2;//备用地址

	public String getPlayUrl() {
		return playUrl;
	}
	public void setPlayUrl(String playUrl) {
		this.playUrl = playUrl;
	}
	public String getBackUrl0() {
		return backUrl0;
	}
	public void setBackUrl0(String backUrl0) {
		this.backUrl0 = backUrl0;
	}
	public String getBackUrl1() {
		return backUrl1;
	}
	public void setBackUrl1(String backUrl1) {
		this.backUrl1 = backUrl1;
	}
	public String getBackUrl2() {
		return backUrl2;
	}
	public void setBackUrl2(String backUrl2) {
		this.backUrl2 = backUrl2;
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
	 * Returns a bean even when data is absent, with every field null. Malformed JSON text raises
	 * CntvException. An exception after entering the inner try, such as data not being an object,
	 * is printed, and the fields set so far are kept.
	 */
	public static LetvBiteBean convertFromJsonObject(final String httpResult) throws CntvException {
		LetvBiteBean jsonResult = new LetvBiteBean();
		JSONObject jo;
		try {
			jo = new JSONObject(httpResult);
			if("".equals(jo)){
				jsonResult = null;
			}else{
				if(jo.has("data") && jo.get("data") != null && !"".equals(jo.getString("data"))){
					try {
						jo = jo.getJSONObject("data");
						if(jo.has("playUrl") && jo.get("playUrl") != null && !"".equals(jo.getString("playUrl"))){
							jsonResult.setPlayUrl(jo.getString("playUrl"));
						}
						if(jo.has("backUrl0") && jo.get("backUrl0") != null && !"".equals(jo.getString("backUrl0"))){
							jsonResult.setBackUrl0(jo.getString("backUrl0"));
						}
						if(jo.has("backUrl1") && jo.get("backUrl1") != null && !"".equals(jo.getString("backUrl1"))){
							jsonResult.setBackUrl1(jo.getString("backUrl1"));
						}
						if(jo.has("backUrl2") && jo.get("backUrl2") != null && !"".equals(jo.getString("backUrl2"))){
							jsonResult.setBackUrl2(jo.getString("backUrl2"));
						}
						// Stream codes, not addresses, go into the resolution slots here.
						if(jo.has("normalStreams") && jo.get("normalStreams") != null && !"".equals(jo.getString("normalStreams"))){
							JSONArray joo = jo.getJSONArray("normalStreams");
							if(joo != null && joo.length() > 0){
								for(int m = 0; m < joo.length(); m++){
									JSONObject jo1 = joo.getJSONObject(m);
									if(jo1.has("code") && jo1.get("code") != null && !"".equals(jo1.getString("code"))){
										// The order runs from highest to lowest, opposite to
										// LeleBean: 0 to _1080p, 1 to _720p, 2 to _1300, 3 to _800
										// and 4 to _350. An entry with an empty code leaves its
										// slot null without shifting the others, and entries past
										// index 4 are ignored.
										switch (m) {
											case 0:
												jsonResult.set_1080p(jo1.getString("code"));
												break;
											case 1:
												jsonResult.set_720p(jo1.getString("code"));
												break;
											case 2:
												jsonResult.set_1300(jo1.getString("code"));
												break;
											case 3:
												jsonResult.set_800(jo1.getString("code"));
												break;
											case 4:
												jsonResult.set_350(jo1.getString("code"));
												break;
										}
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
