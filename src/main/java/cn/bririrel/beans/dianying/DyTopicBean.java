/*
 * Parses a JSON response into a page of topic entries, using the same layout as the movie page
 * parser. "info" supplies the paging numbers, and each object in the "data" array becomes a
 * DyTopicItem with its template, title, pic and uuid copied when present and non-empty. Only the
 * static convertFromJsonObject does the work; the setters exist for it to fill the instance.
 * Errors in "info" are swallowed and leave paging at 0, whereas errors in "data" become
 * CntvException.
 */
package cn.bririrel.beans.dianying;

import cn.ixtato.exception.CntvException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DyTopicBean {
	private int currPage;

	private int totalResults;

	private int totalPages;

	/**
	 * An empty list after a parse when "data" is missing, empty or has no elements.
	 */
	private List<DyTopicItem> items;

	public int getCurrPage() {
		return currPage;
	}

	public void setCurrPage(int currPage) {
		this.currPage = currPage;
	}

	public int getTotalResults() {
		return totalResults;
	}

	public void setTotalResults(int totalResults) {
		this.totalResults = totalResults;
	}

	public int getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}

	public List<DyTopicItem> getItems() {
		return items;
	}

	public void setItems(List<DyTopicItem> items) {
		this.items = items;
	}

	public DyTopicBean() {
		super();
	}

	public static DyTopicBean convertFromJsonObject(String httpResult) throws CntvException {
		DyTopicBean jsonResult = new DyTopicBean();
		List<DyTopicItem> topics = new ArrayList<DyTopicItem>();
		try {
			final JSONObject json = new JSONObject(httpResult);

			if ("".equals(json)) {
				jsonResult = null;
			} else {
				if (json.has("info") && json.get("info") != null && !"".equals(json.getString("info"))) {
					try {
						// A non-object "info" or a non-numeric value ends this block silently;
						// counts set earlier keep what was set.
						final JSONObject info = json.getJSONObject("info");
						if (info.has("currPage") && info.get("currPage") != null && !"".equals(info.getString("currPage"))) {
							jsonResult.setCurrPage(info.getInt("currPage"));
						}
						if (info.has("totalResults") && info.get("totalResults") != null && !"".equals(info.getString("totalResults"))) {
							jsonResult.setTotalResults(info.getInt("totalResults"));
						}
						if (info.has("totalPages") && info.get("totalPages") != null && !"".equals(info.getString("totalPages"))) {
							jsonResult.setTotalPages(info.getInt("totalPages"));
						}
					} catch (Exception e) {
					}
				}
				if (json.has("data") && json.get("data") != null && !"".equals(json.getString("data"))) {

					// Reparsed from the string form of "data"; a failure here aborts the parse
					// with CntvException.
					final JSONArray jsonArray = new JSONArray(json.getString("data"));
					if (jsonArray != null && jsonArray.length() > 0) {
						for (int i = 0; i < jsonArray.length(); i++) {
							final JSONObject jsonItem = jsonArray.getJSONObject(i);
							// Every element produces an item, even if none of the four keys is
							// usable.
							final DyTopicItem bean = new DyTopicItem();
							if (jsonItem.has("template") && jsonItem.get("template") != null && !"".equals(jsonItem.getString("template"))) {
								bean.setTemplate("" + jsonItem.getString("template"));
							}
							if (jsonItem.has("title") && jsonItem.get("title") != null && !"".equals(jsonItem.getString("title"))) {
								bean.setTitle(jsonItem.getString("title"));
							}
							if (jsonItem.has("pic") && jsonItem.get("pic") != null && !"".equals(jsonItem.getString("pic"))) {
								bean.setPic("" + jsonItem.getString("pic"));
							}
							if (jsonItem.has("uuid") && jsonItem.get("uuid") != null && !"".equals(jsonItem.getString("uuid"))) {
								bean.setUuid("" + jsonItem.getString("uuid"));
							}
							topics.add(bean);
						}
					}
				}
				// Attached whether or not any element was read, so callers get a list rather than
				// null.
				jsonResult.setItems(topics);
			}

		} catch (final JSONException e) {
			throw new CntvException("接口数据转换失败", e);
		}
		return jsonResult;
	}
}
