/*
 * Turns the "data" array of a JSON response into a list of PhotoBean, one per element. Each
 * element's "url" is copied after rewriting "img4." to "img3." in it. The parser leaves refer
 * unset, so it only gets a value through its setter. A JSON error, including a non-object element,
 * becomes CntvException and no list is returned.
 */
package cn.bririrel.beans.dianying;

import cn.ixtato.exception.CntvException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhotoBean {

	private String url;
	private String refer;

	public PhotoBean() {
		super();
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getRefer() {
		return refer;
	}

	public void setRefer(String refer) {
		this.refer = refer;
	}

	public static List<PhotoBean> convertFromJsonObject(String httpResult) throws CntvException {
		// Empty, not null, when "data" is missing or has no elements.
		List<PhotoBean> jsonResult = new ArrayList<PhotoBean>();
		try {
			final JSONObject json = new JSONObject(httpResult);
			if ("".equals(json)) {
				jsonResult = null;
			} else {
				if (json.has("data") && json.get("data") != null && !"".equals(json.getString("data"))) {

					final JSONArray jsonArray = new JSONArray(json.getString("data"));
					if (jsonArray != null && jsonArray.length() > 0) {
						for (int i = 0; i < jsonArray.length(); i++) {
							// Added to the list even when "url" is absent or empty, leaving url
							// null, so the list size matches the array length.
							final PhotoBean bean = new PhotoBean();
							final JSONObject jsonItem = jsonArray.getJSONObject(i);
							if (jsonItem.has("url") && jsonItem.get("url") != null && !"".equals(jsonItem.getString("url"))) {
								String urlString  = jsonItem.getString("url");
								if (urlString.contains("img4.")) {
									// String.replace changes every occurrence, e.g.
									// "a.img4.b/img4.c" becomes "a.img3.b/img3.c".
									urlString = urlString.replace("img4.", "img3.");
								}
								bean.setUrl(urlString);
							}
							jsonResult.add(bean);
						}
					}
				}
			}

		} catch (final JSONException e) {
			throw new CntvException("接口数据转换失败", e);
		}
		return jsonResult;
	}

}
