/*
 * Parses category listings into GkkBean records, each carrying a template, link, name and api
 * string. The two converters differ in where the item array sits. convertFromJsonObject reads
 * data.item, while convertFromJsonObjectDhp reads item from the first object of the data array.
 * Each skips items whose name equals its own fixed string and returns the rest in JSON order. A
 * root that is not valid JSON raises CntvException, but failures while walking data are only
 * printed.
 */
package cn.bririrel.beans.gkk;

import cn.ixtato.exception.CntvException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GkkBean {

	private String template;
	private String link;
	private String name;
	private String api;

	// ==========================================

	public String getTemplate() {
		return template;
	}

	public void setTemplate(String template) {
		this.template = template;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getApi() {
		return api;
	}

	public void setApi(String api) {
		this.api = api;
	}

	// ==========================================

	public static List<GkkBean> convertFromJsonObject(String httpResult) throws CntvException {
		// Each item not excluded by name is added, even with all four fields left null, so callers
		// cannot assume link or api is set.
		List<GkkBean> jsonResult = new ArrayList<GkkBean>();
		JSONObject jsonRoot = null;
		try {
			jsonRoot = new JSONObject(httpResult);

			// 判断当前内容是否为空
			if ("".equals(jsonRoot)) {
				jsonResult = null;
			} else {
				// This inner catch takes any exception raised while walking data and prints it.
				// The method then returns whatever beans were added before the failure. Only a
				// JSONException from parsing the root becomes a CntvException.
				try {
					// 赋值各个专辑具体内容
					if (jsonRoot.has("data") && jsonRoot.get("data") != null
							&& !"".equals(jsonRoot.getString("data"))) {
						JSONObject jsonData = jsonRoot.getJSONObject("data");
						// 节目列表
						if (jsonData.has("item") && jsonData.get("item") != null
								&& !"".equals(jsonData.getString("item"))) {
							JSONArray jsonArray11 = jsonData.getJSONArray("item");
							if (jsonArray11 != null && jsonArray11.length() > 0) {
								for (int i = 0; i < jsonArray11.length(); i++) {
									GkkBean bean = new GkkBean();
									JSONObject jsonItem = jsonArray11.getJSONObject(i);
									// 赋值模板类型
									if (jsonItem.has("template") && jsonItem.get("template") != null
											&& !"".equals(jsonItem.getString("template"))) {
										bean.setTemplate(jsonItem.getString("template"));
									}
									// 赋值视频url
									if (jsonItem.has("link") && jsonItem.get("link") != null
											&& !"".equals(jsonItem.getString("link"))) {
										bean.setLink(jsonItem.getString("link"));
									}
									// 赋值类别名称
									if (jsonItem.has("name") && jsonItem.get("name") != null
											&& !"".equals(jsonItem.getString("name"))) {
										bean.setName(jsonItem.getString("name"));
										// continue runs after setName but before add, so the
										// matching item is dropped entirely; an item with no name
										// is never compared and is kept.
										if (bean.getName().equals("邢帅教育")) {
											continue;
										}
									}

									// 赋值接口url
									if (jsonItem.has("api") && jsonItem.get("api") != null
											&& !"".equals(jsonItem.getString("api"))) {
										bean.setApi(jsonItem.getString("api"));
									}
									jsonResult.add(bean);
								}
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (JSONException e) {
			throw new CntvException("接口数据转换失败", e);
		}
		return jsonResult;
	}
	
	public static List<GkkBean> convertFromJsonObjectDhp(String httpResult) throws CntvException {
		List<GkkBean> jsonResult = new ArrayList<GkkBean>();
		JSONObject jsonRoot = null;
		try {
			jsonRoot = new JSONObject(httpResult);

			// 判断当前内容是否为空
			if ("".equals(jsonRoot)) {
				jsonResult = null;
			} else {
				try {
					// 赋值各个专辑具体内容
					if (jsonRoot.has("data") && jsonRoot.get("data") != null
							&& !"".equals(jsonRoot.getString("data"))) {
						// In this variant data must be an array; when it is an object,
						// getJSONArray throws and the inner catch leaves the list empty.
						JSONArray ja1 = jsonRoot.getJSONArray("data");
						if(ja1 != null && ja1.length() > 0){
							// Only the first element of data is read; items inside any later
							// element are ignored.
							JSONObject jsonData = ja1.getJSONObject(0);
							// 节目列表
							if (jsonData.has("item") && jsonData.get("item") != null
									&& !"".equals(jsonData.getString("item"))) {
								JSONArray jsonArray11 = jsonData.getJSONArray("item");
								if (jsonArray11 != null && jsonArray11.length() > 0) {
									for (int i = 0; i < jsonArray11.length(); i++) {
										GkkBean bean = new GkkBean();
										JSONObject jsonItem = jsonArray11.getJSONObject(i);
										// 赋值模板类型
										if (jsonItem.has("template") && jsonItem.get("template") != null
												&& !"".equals(jsonItem.getString("template"))) {
											bean.setTemplate(jsonItem.getString("template"));
										}
										// 赋值视频url
										if (jsonItem.has("link") && jsonItem.get("link") != null
												&& !"".equals(jsonItem.getString("link"))) {
											bean.setLink(jsonItem.getString("link"));
										}
										// 赋值类别名称
										if (jsonItem.has("name") && jsonItem.get("name") != null
												&& !"".equals(jsonItem.getString("name"))) {
											bean.setName(jsonItem.getString("name"));
											// Same exclusion step as in convertFromJsonObject, but
											// checked against a different fixed name.
											if (bean.getName().equals("记录收藏")) {
												continue;
											}
										}

										// 赋值接口url
										if (jsonItem.has("api") && jsonItem.get("api") != null
												&& !"".equals(jsonItem.getString("api"))) {
											bean.setApi(jsonItem.getString("api"));
										}
										jsonResult.add(bean);
									}
								}
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (JSONException e) {
			throw new CntvException("接口数据转换失败", e);
		}
		return jsonResult;
	}
}
