/*
 * Parses a movie filter response into the currently chosen filter values and the option lists to
 * choose from. convertFromJsonObject first copies area, sort, quality, year and type from the
 * "info" object, then walks the "data" array of groups. Each group is classified by the first
 * non-empty key among item, type, quality, area, year and sort. That key's array becomes a list of
 * DyTabItem entries, which is stored in the matching list field. Option lists for categories that
 * no group supplies stay null, and dyFilterBeans is never set by the parser.
 */
package cn.bririrel.beans.dianying;

import cn.ixtato.exception.CntvException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DyTabBean {

	private String area;
	private String sort;
	private String quality;
	private String year;
	private String type;

	public List<DyFilterBean> getDyFilterBeans() {
		return dyFilterBeans;
	}

	public void setDyFilterBeans(List<DyFilterBean> dyFilterBeans) {
		this.dyFilterBeans = dyFilterBeans;
	}

	/**
	 * Not filled by convertFromJsonObject; it only gets a value through a caller's setter call.
	 */
	private List<DyFilterBean> dyFilterBeans;
	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getQuality() {
		return quality;
	}

	public void setQuality(String quality) {
		this.quality = quality;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	private List<DyTabItem> dyTabItems; // tab栏状
	private List<DyTabItem> dyAreaItems; // 的地区状数据
	private List<DyTabItem> dySortItems; // 排序状数据
	private List<DyTabItem> dyQualityItems; // "HD","VST"状数据
	private List<DyTabItem> dyYearItems; // 年状数据
	private List<DyTabItem> dyTypeItems; // 电影类型状数据

	public List<DyTabItem> getDyTabItems() {
		return dyTabItems;
	}

	public void setDyTabItems(List<DyTabItem> dyTabItems) {
		this.dyTabItems = dyTabItems;
	}

	public List<DyTabItem> getDyAreaItems() {
		return dyAreaItems;
	}

	public void setDyAreaItems(List<DyTabItem> dyAreaItems) {
		this.dyAreaItems = dyAreaItems;
	}

	public List<DyTabItem> getDySortItems() {
		return dySortItems;
	}

	public void setDySortItems(List<DyTabItem> dySortItems) {
		this.dySortItems = dySortItems;
	}

	public List<DyTabItem> getDyQualityItems() {
		return dyQualityItems;
	}

	public void setDyQualityItems(List<DyTabItem> dyQualityItems) {
		this.dyQualityItems = dyQualityItems;
	}

	public List<DyTabItem> getDyYearItems() {
		return dyYearItems;
	}

	public void setDyYearItems(List<DyTabItem> dyYearItems) {
		this.dyYearItems = dyYearItems;
	}

	public List<DyTabItem> getDyTypeItems() {
		return dyTypeItems;
	}

	public void setDyTypeItems(List<DyTabItem> dyTypeItems) {
		this.dyTypeItems = dyTypeItems;
	}

	/**
	 * 功能描述：把json格式转换为需要普通字符串，并转化成实体
	 * 
	 * @param httpResult
	 * @return
	 * @throws CntvException
	 */
	public static DyTabBean convertFromJsonObject(String httpResult)
			throws CntvException {

		DyTabBean jsonResult = new DyTabBean();
		JSONArray jsonArray = null;
		JSONArray items = null;
		List<DyTabItem> mItemsTemp = new ArrayList<DyTabItem>();
		List<DyTabItem> dyTabItems = new ArrayList<DyTabItem>(); // tab栏状
		List<DyTabItem> dyAreaItems = new ArrayList<DyTabItem>(); // 的地区状数据
		List<DyTabItem> dySortItems = new ArrayList<DyTabItem>(); // 排序状数据
		List<DyTabItem> dyQualityItems = new ArrayList<DyTabItem>(); // "HD","VST"状数据
		List<DyTabItem> dyYearItems = new ArrayList<DyTabItem>(); // 年状数据
		List<DyTabItem> dyTypeItems = new ArrayList<DyTabItem>(); // 电影类型状数据
		try {

			JSONObject json = new JSONObject(httpResult);

			if ("".equals(json)) {
				jsonResult = null;
				return jsonResult;
			} else {
				// ---------------放回的相关信息地区，分类，排序，年分，
				// 高标清-----------------------------------//
				if (json.has("info") && json.get("info") != null
						&& !"".equals(json.getString("info"))) {
					// Errors while reading info are swallowed, keeping values copied before the
					// failing key: if reading "sort" throws, area is kept and sort, quality, year
					// and type stay null.
					try {

						JSONObject info = json.getJSONObject("info");
						if (info.has("area") && info.get("area") != null
								&& !"".equals(info.getString("area"))) {

							jsonResult.setArea(info.getString("area") + "");
						}

						if (info.has("sort") && info.get("sort") != null
								&& !"".equals(info.getString("sort"))) {

							jsonResult.setSort(info.getString("sort") + "");
						}

						if (info.has("quality") && info.get("quality") != null
								&& !"".equals(info.getString("quality"))) {

							jsonResult.setQuality(info.getString("quality")
									+ "");
						}

						if (info.has("year") && info.get("year") != null
								&& !"".equals(info.getString("year"))) {

							jsonResult.setYear(info.getString("year") + "");
						}

						if (info.has("type") && info.get("type") != null
								&& !"".equals(info.getString("type"))) {

							jsonResult.setType(info.getString("type") + "");
						}
					} catch (Exception e) {
					}
				}
				// ---------------放回的相关信息地区，分类，排序，年分，
				// 高标清-----------------------------------//

				// ---------------返回的相关地区，分类，类型具体数据状态数据-----------------------------------//
				if (json.has("data") && json.get("data") != null
						&& !"".equals(json.getString("data"))) {

					// The data value is taken in string form and re-parsed as an array, unlike
					// info, which is read directly as an object.
					jsonArray = new JSONArray(json.getString("data"));
					if (null != jsonArray && jsonArray.length() > 0) {

						for (int i = 0; i < jsonArray.length(); i++) {

							JSONObject group = jsonArray.getJSONObject(i);
							// Reset per group so a group with none of the recognised keys does not
							// reuse the previous group's array and is skipped instead.
							items = null;
							// A fresh list per group is required because the list itself is stored
							// on the bean; reusing one would make every category share the same
							// items.
							mItemsTemp = new ArrayList<DyTabItem>();

							// This key order decides which array is read when a group carries
							// several keys. It must match the order of the assignment chain below,
							// or items from one key would be stored under another category.
							if (group.has("item") && group.get("item") != null
									&& !"".equals(group.getString("item"))) {

								items = group.getJSONArray("item");
							} else if (group.has("type")
									&& group.get("type") != null
									&& !"".equals(group.getString("type"))) {

								items = group.getJSONArray("type");
							} else if (group.has("quality")
									&& group.get("quality") != null
									&& !"".equals(group.getString("quality"))) {

								items = group.getJSONArray("quality");
							} else if (group.has("area")
									&& group.get("area") != null
									&& !"".equals(group.getString("area"))) {

								items = group.getJSONArray("area");
							} else if (group.has("year")
									&& group.get("year") != null
									&& !"".equals(group.getString("year"))) {

								items = group.getJSONArray("year");
							} else if (group.has("sort")
									&& group.get("sort") != null
									&& !"".equals(group.getString("sort"))) {

								items = group.getJSONArray("sort");
							}
							if (items != null) {
								if (items != null && items.length() > 0) {
									for (int j = 0; j < items.length(); j++) {

										DyTabItem tabItem = new DyTabItem();
										JSONObject entry = items
												.getJSONObject(j);

										if (entry.has("template")
												&& entry.get("template") != null
												&& !"".equals(entry
														.getString("template"))) {

											tabItem.setTemplate(entry
													.getString("template")
													+ "");
										}

										if (entry.has("name")
												&& entry.get("name") != null
												&& !"".equals(entry
														.getString("name"))) {

											tabItem.setName(entry
													.getString("name"));

											// Entries whose name contains "VST" or "vst" are
											// skipped before being added; mixed case such as "Vst"
											// is kept. Example: area items named "A" and "VST x"
											// give a list holding only "A".
											if (tabItem.getName().contains(
													"VST")
													|| tabItem.getName()
															.contains("vst")) {

												continue;
											}
										}

										if (entry.has("link")
												&& entry.get("link") != null
												&& !"".equals(entry
														.getString("link"))) {

											tabItem.setLink(entry
													.getString("link"));
										}
										// Entries without a name or link are still added with
										// those fields null.
										mItemsTemp.add(tabItem);
									}
								}

								// 判断那个类型属性值，设置改属性下的data属性值
								if (group.has("item")
										&& group.get("item") != null
										&& !"".equals(group.getString("item"))) {

									jsonResult.setDyTabItems(mItemsTemp);

								} else if (group.has("type")
										&& group.get("type") != null
										&& !"".equals(group.getString("type"))) {
									jsonResult.setDyTypeItems(mItemsTemp);

								} else if (group.has("quality")
										&& group.get("quality") != null
										&& !"".equals(group
												.getString("quality"))) {

									jsonResult.setDyQualityItems(mItemsTemp);

								} else if (group.has("area")
										&& group.get("area") != null
										&& !"".equals(group.getString("area"))) {

									jsonResult.setDyAreaItems(mItemsTemp);

								} else if (group.has("year")
										&& group.get("year") != null
										&& !"".equals(group.getString("year"))) {

									jsonResult.setDyYearItems(mItemsTemp);

								} else if (group.has("sort")
										&& group.get("sort") != null
										&& !"".equals(group.getString("sort"))) {
									jsonResult.setDySortItems(mItemsTemp);
								}

							}
						}
					}
				}
			}

		} catch (JSONException e) {
			// A failure anywhere in data, such as a group value that is not an array, discards the
			// info values already read and raises CntvException.
			throw new CntvException("接口数据转换失败", e);
		}
		return jsonResult;
	}

}
