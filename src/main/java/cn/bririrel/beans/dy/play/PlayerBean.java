/*
 * Describes one episode (下标, 描述, 名字, 图片 and its source sites). The class also offers three static
 * helpers that each pull a single string out of a JSON response. VolumeBean.convertFromJsonObject
 * builds these episode beans through the setters. Each helper returns an empty string when its key
 * is missing or empty, and throws CntvException for text it cannot parse as JSON.
 */
package cn.bririrel.beans.dy.play;

import cn.ixtato.exception.CntvException;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 每一集
 * */
public class PlayerBean {
	private String idx; // 下标
	private String desc; // 描述
	private String name; // 名字
	private String pic; // 图片
	/**
	 * VolumeBean's parser always sets this to a list, which may be empty. A bean built any other
	 * way holds null here until setSourceBeans is called.
	 */
	private List<SourceBean> sourceBeans; // 每一个视频 来源网站

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getIdx() {
		return idx;
	}

	public void setIdx(String idx) {
		this.idx = idx;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public List<SourceBean> getSourceBeans() {
		return sourceBeans;
	}

	public void setSourceBeans(List<SourceBean> sourceBeans) {
		this.sourceBeans = sourceBeans;
	}

	/**
	 * Treats "data" as an array and takes file_hash from its first element only. An empty array, a
	 * missing or empty file_hash, or any error while reading the array yields an empty string
	 * instead of an exception.
	 */
	public static String getHashFile(String httpResult) throws CntvException{
		try {
			String jsonResult = "";
			JSONObject json = new JSONObject(httpResult);
			if ("".equals(json)) {
				jsonResult = null;
			} else {
				if (json.has("data") && json.get("data") != null && !"".equals(json.getString("data"))) {
					try {
						JSONArray dataArray = json.getJSONArray("data");
						if(dataArray !=null && dataArray.length() > 0){
								JSONObject dataJson = dataArray.getJSONObject(0);
								if(dataJson.has("file_hash") && dataJson.get("file_hash") != null && !"".equals(dataJson.getString("file_hash"))){
									jsonResult = dataJson.getString("file_hash"); 
								}
						}
					} catch (Exception e) {
					}
				}
			}
			return jsonResult;
		} catch (JSONException e) {
			throw new CntvException("接口数据转换失败", e);
		}
	}
	
	/** 
	 * qq application 下载视频 链接
	 */
	public static String getQQXZUrl(String httpResult) throws CntvException{
		try {
			String jsonResult = "";
			JSONObject json = new JSONObject(httpResult);
			if ("".equals(json)) {
				jsonResult = null;
			} else {
				if (json.has("data") && json.get("data") != null && !"".equals(json.getString("data"))) {
					// Unlike getHashFile there is no inner catch here. If "data" is not an object,
					// getJSONObject throws, and the caller receives a CntvException.
					JSONObject dataJson = json.getJSONObject("data");
					if(dataJson.has("com_url") && dataJson.get("com_url") != null && !"".equals(dataJson.getString("com_url"))){
						jsonResult = dataJson.getString("com_url");
					}
				}
			}
			// An empty string means data.com_url was absent or empty.
			return jsonResult;
		} catch (JSONException e) {
			throw new CntvException("接口数据转换失败", e);
		}
	}
	
	/** 
	 * qq application 下载视频 cookie
	 */
	public static String getQQXZcom_cookie(String httpResult) throws CntvException{
		// Uses the same lookup as getQQXZUrl but reads data.com_cookie. It returns an empty string
		// when the key is absent or empty, and a non-object "data" becomes a CntvException.
		try {
			String jsonResult = "";
			JSONObject json = new JSONObject(httpResult);
			if ("".equals(json)) {
				jsonResult = null;
			} else {
				if (json.has("data") && json.get("data") != null && !"".equals(json.getString("data"))) {
					JSONObject dataJson = json.getJSONObject("data");
					if(dataJson.has("com_cookie") && dataJson.get("com_cookie") != null && !"".equals(dataJson.getString("com_cookie"))){
						jsonResult = dataJson.getString("com_cookie");
					}
				}
			}
			return jsonResult;
		} catch (JSONException e) {
			throw new CntvException("接口数据转换失败", e);
		}
	}
	

}
