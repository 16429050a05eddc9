package cn.bririrel.beans.home;

import cn.ixtato.exception.CntvException;
import cn.bririrel.beans.BaseBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One programme of a live channel's schedule. convertFromJsonObject reads
 * {"data":[{"t":title,"st":start,"et":end}, ...]}, start and end in seconds as in the EPG.
 */
public class LiveChannelProgressBean extends BaseBean {

	private String t;
	private long st;
	private long et;

	public String getT() {
		return t;
	}

	public void setT(String t) {
		this.t = t;
	}

	public long getSt() {
		return st;
	}

	public void setSt(long st) {
		this.st = st;
	}

	public long getEt() {
		return et;
	}

	public void setEt(long et) {
		this.et = et;
	}

	// ===============================================

	/**
	 * One bean for each element of "data", in order; a missing or empty key leaves its field
	 * unset. Without "data" the list is empty.
	 */
	public static List<LiveChannelProgressBean> convertFromJsonObject(String httpResult) throws CntvException {
		List<LiveChannelProgressBean> jsonResult = new ArrayList<LiveChannelProgressBean>();
		try {
			JSONObject json = new JSONObject(httpResult);
			if (json.has("data") && json.get("data") != null
					&& !"".equals(json.getString("data"))) {
				JSONArray jsonItems = json.getJSONArray("data");
				for (int i = 0; i < jsonItems.length(); i++) {
					JSONObject jp = jsonItems.getJSONObject(i);
					LiveChannelProgressBean bean = new LiveChannelProgressBean();
					if (jp.has("t") && jp.get("t") != null
							&& !"".equals(jp.getString("t"))) {
						bean.setT(jp.getString("t"));
					}
					if (jp.has("st") && jp.get("st") != null
							&& !"".equals(jp.getString("st"))) {
						bean.setSt(jp.getLong("st"));
					}
					if (jp.has("et") && jp.get("et") != null
							&& !"".equals(jp.getString("et"))) {
						bean.setEt(jp.getLong("et"));
					}
					jsonResult.add(bean);
				}
			}
		} catch (JSONException e) {
			throw new CntvException("接口数据转换失败", e);
		}
		return jsonResult;
	}
}
