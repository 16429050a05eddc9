/*
 * Builds the live home category list from the JSON under data. An entry for data.default, when
 * that node is non-empty, comes first, followed by one entry per element of data.categoryList in
 * array order. Each entry copies title, listUrl and order only where the key exists, so absent
 * keys leave nulls.
 */
package cn.bririrel.beans.home;

import cn.ixtato.exception.CntvException;
import cn.bririrel.beans.BaseBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveHomeBean extends BaseBean {

	// 这个类，用来存储，从接口请求回来的资料。
	private String title;
	private String listUrl;
	private String order;

	// ==============================================

	@Override
	public String toString() {
		// String concatenation prints a missing field as the text null; for example, a bean with
		// only title News gives "News, null, null".
		return title + ", " + listUrl + ", " + order;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getListUrl() {
		return listUrl;
	}

	public void setListUrl(String listUrl) {
		this.listUrl = listUrl;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	// ===============================================

	public static List<LiveHomeBean> convertFromJsonObject(String httpResult) throws CntvException {
		// When data is missing or empty the result is an empty list, not null.
		List<LiveHomeBean> jsonResult = new ArrayList<LiveHomeBean>();
		JSONObject json = null;
		try {
			// 获取根目录中的JSONObject对象
			json = new JSONObject(httpResult);
			if ("".equals(json)) {
				jsonResult = null;
			}else if(json.has("data") && json.get("data") != null
					&& !"".equals(json.getString("data"))){
				JSONObject jsonData = json.getJSONObject("data");
				if(jsonData.has("default") && jsonData.get("default") != null
						&& !"".equals(jsonData.getString("default"))){
					JSONObject defaultObject = jsonData.getJSONObject("default");
					// The default node becomes a bean before the category loop runs, which keeps
					// it at index 0 of the result.
					LiveHomeBean cctvChannelHomeBean = new LiveHomeBean();
					if(defaultObject.has("title")){
						cctvChannelHomeBean.setTitle(defaultObject.getString("title"));
					}
					if(defaultObject.has("listUrl")){
						cctvChannelHomeBean.setListUrl(defaultObject.getString("listUrl"));
					}
					if(defaultObject.has("order")){
						cctvChannelHomeBean.setOrder(defaultObject.getString("order"));
					}
					jsonResult.add(cctvChannelHomeBean);
				}
				if(jsonData.has("categoryList") && jsonData.get("categoryList") != null
						&& !"".equals(jsonData.getString("categoryList"))){
					// getJSONArray throws if categoryList is not an array; the catch below reports
					// that as a CntvException, and the default entry already added is lost with
					// the list.
					JSONArray categoryListJsonArray = jsonData.getJSONArray("categoryList");
					if(categoryListJsonArray.length() > 0){
						int length = categoryListJsonArray.length();
						for (int index = 0 ; index < length ; index++){
							JSONObject jsonObject = categoryListJsonArray.getJSONObject(index);
							LiveHomeBean channelHomeBean = new LiveHomeBean();
							if(jsonObject.has("title")){
								channelHomeBean.setTitle(jsonObject.getString("title"));
							}
							if(jsonObject.has("listUrl")){
								channelHomeBean.setListUrl(jsonObject.getString("listUrl"));
							}
							if(jsonObject.has("order")){
								channelHomeBean.setOrder(jsonObject.getString("order"));
							}
							jsonResult.add(channelHomeBean);
						}
					}
				}
			}
		} catch (JSONException e) {
			throw new CntvException("接口数据转换失败", e);
		}
		return jsonResult;
	}
}
