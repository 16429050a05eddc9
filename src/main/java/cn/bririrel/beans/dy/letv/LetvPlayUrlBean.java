/*
 * Extracts one play address from a JSON response into a single-field bean.
 */
package cn.bririrel.beans.dy.letv;

import cn.ixtato.exception.CntvException;

import org.json.JSONException;
import org.json.JSONObject;

public class LetvPlayUrlBean {
	private String location;//播放视频地址

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}
	/**
	 * Takes the first non-empty value among location, playurl and key, in that order. If none
	 * qualifies, the returned bean has a null location rather than being null itself. Malformed
	 * text raises CntvException.
	 */
	public static LetvPlayUrlBean convertFromJsonObject(final String result) throws CntvException {
		LetvPlayUrlBean jsonResult = new LetvPlayUrlBean();
		JSONObject jo;
		try {
			jo = new JSONObject(result);
			if("".equals(jo)){
				jsonResult = null;
			}else{
				if(jo.has("location") && jo.get("location") != null && !"".equals(jo.getString("location"))){
					jsonResult.setLocation(jo.getString("location"));
				}else if(jo.has("playurl") && jo.get("playurl") != null && !"".equals(jo.getString("playurl"))){
					jsonResult.setLocation(jo.getString("playurl"));
				}else if(jo.has("key") && jo.get("key") != null && !"".equals(jo.getString("key"))){
					jsonResult.setLocation(jo.getString("key"));
				}
			}
		} catch (JSONException e) {
			throw new CntvException("接口数据转换失败",e);
		}
		return jsonResult;
	}
}
