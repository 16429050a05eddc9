/*
 * Parses one JSON response into a page of movie entries. The optional "info" object supplies the
 * current page, result count and page count, and each object in the "data" array becomes one
 * MovieBean whose string fields are copied over when present and non-empty. Callers use the static
 * convertFromJsonObject and then read the result through the getters; the setters are how the
 * parser fills the instance. A malformed response or a bad "data" entry surfaces as CntvException,
 * while a bad "info" block only leaves the paging numbers at 0.
 */
package cn.bririrel.beans.dianying;

import cn.ixtato.exception.CntvException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DyTabDateBean {
	/**
	 * Paging values stay 0 when "info" or the key is missing or unreadable.
	 */
	private int currPage;

	private int totalResults;

	private int totalPages;

	/**
	 * Null on a fresh instance; after a successful parse it is a list, empty when "data" is
	 * missing or has no elements.
	 */
	private List<MovieBean> items;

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

	public List<MovieBean> getItems() {
		return items;
	}

	public void setItems(List<MovieBean> items) {
		this.items = items;
	}

	public DyTabDateBean() {
		super();
	}

	/**
	 * Builds the result in one pass, paging from "info" and then items from "data". The item list
	 * is attached even when no entries were added, so a response without "data" gives an empty
	 * list rather than null.
	 */
	public static DyTabDateBean convertFromJsonObject(String httpResult) throws CntvException {
		DyTabDateBean jsonResult = new DyTabDateBean();
		List<MovieBean> movies = new ArrayList<MovieBean>();
		try {
			final JSONObject json = new JSONObject(httpResult);

			if ("".equals(json)) {
				jsonResult = null;
			} else {
				// Each key is read only when it is present, non-null and non-empty as a string; a
				// skipped key leaves the field at its default.
				if (json.has("info") && json.get("info") != null && !"".equals(json.getString("info"))) {
					try {
						// Any failure in this block, such as "info" not being an object or a
						// non-numeric count, is swallowed by the catch below. Counts read before
						// the failure keep their values and the rest stay 0.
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

					// The "data" value is taken as a string and parsed again as an array. Unlike
					// in "info", a failure here propagates as JSONException and is rethrown as
					// CntvException.
					final JSONArray jsonArray = new JSONArray(json.getString("data"));
					if (jsonArray != null && jsonArray.length() > 0) {
						for (int i = 0; i < jsonArray.length(); i++) {
							// An element that is not an object throws and aborts the whole parse,
							// so no partial list is returned.
							final JSONObject jsonItem = jsonArray.getJSONObject(i);
							// Keys that are absent or empty in the element leave the matching
							// MovieBean field at its default; every element is added, even one
							// with no usable keys.
							final MovieBean bean = new MovieBean();
							if (jsonItem.has("cat") && jsonItem.get("cat") != null && !"".equals(jsonItem.getString("cat"))) {
								bean.setCat("" + jsonItem.getString("cat"));
							}
							if (jsonItem.has("desc") && jsonItem.get("desc") != null && !"".equals(jsonItem.getString("desc"))) {
								bean.setDesc(jsonItem.getString("desc"));
							}
							if (jsonItem.has("mark") && jsonItem.get("mark") != null && !"".equals(jsonItem.getString("mark"))) {
								bean.setMark(jsonItem.getString("mark"));
							}
							if (jsonItem.has("pic") && jsonItem.get("pic") != null && !"".equals(jsonItem.getString("pic"))) {
								bean.setPic("" + jsonItem.getString("pic"));
							}
							if (jsonItem.has("cation") && jsonItem.get("cation") != null && !"".equals(jsonItem.getString("cation"))) {
								bean.setCation("" + jsonItem.getString("cation"));
							}
							if (jsonItem.has("cid") && jsonItem.get("cid") != null && !"".equals(jsonItem.getString("cid"))) {
								bean.setCid("" + jsonItem.getString("cid"));
							}
							if (jsonItem.has("title") && jsonItem.get("title") != null && !"".equals(jsonItem.getString("title"))) {
								bean.setTitle("" + jsonItem.getString("title"));
							}
							if (jsonItem.has("area") && jsonItem.get("area") != null && !"".equals(jsonItem.getString("area"))) {
								bean.setArea("" + jsonItem.getString("area"));
							}
							if (jsonItem.has("subtitle") && jsonItem.get("subtitle") != null && !"".equals(jsonItem.getString("subtitle"))) {
								bean.setSubtitle("" + jsonItem.getString("subtitle"));
							}
							if (jsonItem.has("clarity") && jsonItem.get("clarity") != null && !"".equals(jsonItem.getString("clarity"))) {
								bean.setClarity("" + jsonItem.getString("clarity"));
							}
							if (jsonItem.has("bg") && jsonItem.get("bg") != null && !"".equals(jsonItem.getString("bg"))) {
								bean.setBg("" + jsonItem.getString("bg"));
							}
							if (jsonItem.has("year") && jsonItem.get("year") != null && !"".equals(jsonItem.getString("year"))) {
								bean.setYear("" + jsonItem.getString("year"));
							}
							if (jsonItem.has("uuid") && jsonItem.get("uuid") != null && !"".equals(jsonItem.getString("uuid"))) {
								bean.setUuid("" + jsonItem.getString("uuid"));
							}
							if (jsonItem.has("act") && jsonItem.get("act") != null && !"".equals(jsonItem.getString("act"))) {
								bean.setAct("" + jsonItem.getString("act"));
							}

							movies.add(bean);
						}
					}
				}
				jsonResult.setItems(movies);
			}

		} catch (final JSONException e) {
			// Wraps the JSON error with the original as cause, so callers handle a single
			// exception type.
			throw new CntvException("接口数据转换失败", e);
		}
		return jsonResult;
	}
}
