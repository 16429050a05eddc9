/*
 * Holds one channel entry and turns a JSON array string into a list of such entries.
 * convertFromJsonObject parses the whole text as an array, then builds one bean per element
 * object. It copies TV_ID, TV_NAME, TV_IMAGE, CH_ID and CH_ID2 only when the key is present with a
 * non-empty value, so other fields stay null. The two extra titles and the ready flag are never
 * filled by the parser.
 */
package cn.bririrel.beans.cntv;

import cn.ixtato.exception.CntvException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CctvListBean {

	private String TV_ID;

	public String getTitle2() {
		return title2;
	}

	public void setTitle2(String title2) {
		this.title2 = title2;
	}

	public String getTitle3() {
		return title3;
	}

	public void setTitle3(String title3) {
		this.title3 = title3;
	}

	private String title2;
	private String title3;

	public boolean isReady() {
		return isReady;
	}

	public void setReady(boolean isReady) {
		this.isReady = isReady;
	}

	/**
	 * Starts false and the parser never changes it, so a bean built from JSON reports not ready
	 * until a caller sets it.
	 */
	private boolean isReady = false;
	private String TV_NAME;
	private String TV_IMAGE;
	private String CH_ID;
	private String CH_ID2;

	public String getTV_ID() {
		return TV_ID;
	}

	public void setTV_ID(String tV_ID) {
		this.TV_ID = tV_ID;
	}

	public String getTV_NAME() {
		return TV_NAME;
	}

	public void setTV_NAME(String tV_NAME) {
		this.TV_NAME = tV_NAME;
	}

	public String getTV_IMAGE() {
		return TV_IMAGE;
	}

	public void setTV_IMAGE(String tV_IMAGE) {
		this.TV_IMAGE = tV_IMAGE;
	}

	public String getCH_ID() {
		return CH_ID;
	}

	public void setCH_ID(String cH_ID) {
		this.CH_ID = cH_ID;
	}

	public String getCH_ID2() {
		return CH_ID2;
	}

	public void setCH_ID2(String cH_ID2) {
		this.CH_ID2 = cH_ID2;
	}

	/**
	 * 功能描述：把json格式转换为需要普通字符串，并转化成实体
	 * 
	 * @param httpResult
	 * @return
	 * @throws CntvException
	 */
	public static List<CctvListBean> convertFromJsonObject(String httpResult)
			throws CntvException {
		List<CctvListBean> jsonResult = new ArrayList<CctvListBean>();

		try {
			JSONArray jsonArray = new JSONArray(httpResult);
			if ("".equals(jsonArray)) {
				jsonResult = null;
			} else {
				try {
					if (null != jsonArray && jsonArray.length() > 0) {
						for (int i = 0; i < jsonArray.length(); i++) {
							CctvListBean bean = new CctvListBean();
							JSONObject item = jsonArray.getJSONObject(i);
							// has() runs first so get() is never reached for an absent key; an
							// empty string counts as absent and leaves the field null.
							if (item.has("TV_ID") && item.get("TV_ID") != null
									&& !"".equals(item.getString("TV_ID"))) {

								bean.setTV_ID(item.getString("TV_ID"));
							}
							if (item.has("TV_NAME")
									&& item.get("TV_NAME") != null
									&& !"".equals(item.getString("TV_NAME"))) {

								bean.setTV_NAME(item.getString("TV_NAME"));
							}
							if (item.has("TV_IMAGE")
									&& item.get("TV_IMAGE") != null
									&& !"".equals(item.getString("TV_IMAGE"))) {

								bean.setTV_IMAGE(item.getString("TV_IMAGE"));
							}

							if (item.has("CH_ID") && item.get("CH_ID") != null
									&& !"".equals(item.getString("CH_ID"))) {

								bean.setCH_ID(item.getString("CH_ID"));
							}
							if (item.has("CH_ID2") && item.get("CH_ID2") != null
									&& !"".equals(item.getString("CH_ID2"))) {

								bean.setCH_ID2(item.getString("CH_ID2"));
							}
							// Appended even when no field was copied, so on success the list has
							// one bean per array element.
							jsonResult.add(bean);
						}
					}
				} catch (Exception e) {
					// Errors inside the loop are printed and swallowed, returning the beans built
					// so far: if the element at index 2 is not an object, beans for indices 0 and
					// 1 are returned.
					e.printStackTrace();
				}
			}

		} catch (JSONException e) {
			// Only a failure to parse the top-level text as an array reaches here.
			throw new CntvException("接口数据转换失败", e);
		}
		return jsonResult;
	}
}
