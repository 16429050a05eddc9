/*
 * Holds one show's full episode listing: paging and display data from the response's "info"
 * object, plus one PlayerBean for each entry of its "data" array, each with SourceBean entries for
 * site, link and suburl. convertFromJsonObject builds everything in one pass, reading info first
 * and then data. Faults while reading info are swallowed and leave the affected fields at their
 * defaults. A malformed data array makes the whole call throw CntvException. On a returned bean
 * the episode list is always set, empty when nothing was read. pageList is null unless the info
 * block runs to its end.
 */
package cn.bririrel.beans.dy.play;

import cn.ixtato.exception.CntvException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 总集
 * */
public class VolumeBean {

	/**
	 * Total, realTotal and cid keep 0 when their key is absent or cannot be read as an int.
	 */
	private int total = 0;
	private int realTotal = 0;
	private int currPage;// 当前的page
	private int totalPages = 0;// 总page
	/**
	 * Null unless the whole info block is read without error. It then holds the pageInfo labels,
	 * minus empty ones and 花絮.
	 */
	private List<String> pageList;// 页面列表

	private int totalResults;
	private String title; // 标题
	private String pic; // 图片
	private String uuid; // 集id
	private String urlHideMode;// 隐藏模式
	private String urlHideAddress;// 隐藏地址
	private int cid = 0;

	/**
	 * Holds one entry per element of data, in array order.
	 */
	private List<PlayerBean> mPlayerBeans;

	public List<PlayerBean> getmPlayerBeans() {
		return mPlayerBeans;
	}

	public void setmPlayerBeans(List<PlayerBean> mPlayerBeans) {
		this.mPlayerBeans = mPlayerBeans;
	}

	public String getUrlHideMode() {
		return urlHideMode;
	}

	public void setUrlHideMode(String urlHideMode) {
		this.urlHideMode = urlHideMode;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getRealTotal() {
		return realTotal;
	}

	public void setRealTotal(int realTotal) {
		this.realTotal = realTotal;
	}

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

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getUrlHideAddress() {
		return urlHideAddress;
	}

	public void setUrlHideAddress(String urlHideAddress) {
		this.urlHideAddress = urlHideAddress;
	}

	public int getCid() {
		return cid;
	}

	public void setCid(int cid) {
		this.cid = cid;
	}

	public int getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}

	public List<String> getPageList() {
		return pageList;
	}

	public void setPageList(List<String> pageList) {
		this.pageList = pageList;
	}

	/**
	 * Only a JSONException from parsing the text or from reading the data part reaches the outer
	 * catch and becomes CntvException. Errors inside the info block never escape.
	 */
	public static VolumeBean convertFromJsonObject(String httpResult) throws CntvException {
		VolumeBean jsonResult = new VolumeBean();
		List<PlayerBean> mItemsPlayer = new ArrayList<PlayerBean>();
		List<String> mPagerItme = new ArrayList<String>();
		try {
			JSONObject json = new JSONObject(httpResult);
			if ("".equals(json)) {
				jsonResult = null;
			} else {
				// 属性
				if (json.has("info") && json.get("info") != null && !"".equals(json.getString("info"))) {
					// Any error here abandons the rest of info, including pageList. Data is still
					// read afterwards, because its block lies outside this try.
					try {
						JSONObject infoJson = json.getJSONObject("info");

						if (infoJson.has("urlHideMode") && infoJson.get("urlHideMode") != null && !"".equals(infoJson.getString("urlHideMode"))) {
							jsonResult.setUrlHideMode(infoJson.getString("urlHideMode"));
						}
						// Total, realTotal and cid each get their own try, so one non-integer
						// value does not stop the fields after it.
						try {
							if (infoJson.has("total") && infoJson.get("total") != null && !"".equals(infoJson.getString("total"))) {
								jsonResult.setTotal(infoJson.getInt("total"));
							}
						} catch (Exception e) {
						}
						if (infoJson.has("title") && infoJson.get("title") != null && !"".equals(infoJson.getString("title"))) {
							jsonResult.setTitle(infoJson.getString("title"));
						}
						try {
							if (infoJson.has("realTotal") && infoJson.get("realTotal") != null && !"".equals(infoJson.getString("realTotal"))) {
								jsonResult.setRealTotal(infoJson.getInt("realTotal"));
							}
						} catch (Exception e) {
						}
						// CurrPage, totalResults and totalPages share one try. If currPage cannot
						// be read as an int, the other two are skipped and stay at 0.
						try {
							if (infoJson.has("currPage") && infoJson.get("currPage") != null && !"".equals(infoJson.getString("currPage"))) {
								jsonResult.setCurrPage(infoJson.getInt("currPage"));
							}
							if (infoJson.has("totalResults") && infoJson.get("totalResults") != null && !"".equals(infoJson.getString("totalResults"))) {
								jsonResult.setTotalResults(infoJson.getInt("totalResults"));
							}
							if (infoJson.has("totalPages") && infoJson.get("totalPages") != null && !"".equals(infoJson.getString("totalPages"))) {
								jsonResult.setTotalPages(infoJson.getInt("totalPages"));
							}
						} catch (Exception e) {
						}
						if (infoJson.has("pic") && infoJson.get("pic") != null && !"".equals(infoJson.getString("pic"))) {
							jsonResult.setPic(infoJson.getString("pic"));
						}
						if (infoJson.has("uuid") && infoJson.get("uuid") != null && !"".equals(infoJson.getString("uuid"))) {
							jsonResult.setUuid(infoJson.getString("uuid"));
						}
						if (infoJson.has("urlHideAddress") && infoJson.get("urlHideAddress") != null && !"".equals(infoJson.getString("urlHideAddress"))) {
							jsonResult.setUrlHideAddress(infoJson.getString("urlHideAddress"));
						}
						try {
							if (infoJson.has("cid") && infoJson.get("cid") != null && !"".equals(infoJson.getString("cid"))) {
								jsonResult.setCid(infoJson.getInt("cid"));
							}
						} catch (Exception e) {
						}
						
						// Parses pageInfo as an array from its string form. Each entry is kept
						// unless it is empty or exactly 花絮, so ["1-30","花絮","31-60"] gives
						// ["1-30","31-60"].
						if(infoJson.has("pageInfo") && infoJson.get("pageInfo") != null && !"".equals(infoJson.getString("pageInfo"))){
							JSONArray jsonArray = new JSONArray(infoJson.getString("pageInfo"));
							if(jsonArray != null && jsonArray.length()>0){
								for (int i = 0; i < jsonArray.length(); i++) {
									String pString = jsonArray.getString(i);
									if(pString !=null && !pString.equals("") && !pString.equals("花絮") ){
										mPagerItme.add(pString);
									}
								}
							}
						}
						// Only reached when everything above succeeded; an earlier failure leaves
						// pageList null rather than empty.
						jsonResult.setPageList(mPagerItme);
					} catch (Exception e) {
					}
				}
				// This block has no inner catch. If data is not an array or one of its elements is
				// not an object, the JSONException ends the call with CntvException and no bean is
				// returned.
				if (json.has("data") && json.get("data") != null && !"".equals(json.getString("data"))) {
					JSONArray jsonArray = new JSONArray(json.getString("data"));
					if(jsonArray !=null && jsonArray.length() > 0){
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject ii = jsonArray.getJSONObject(i);
							// Any field that is missing or empty in the entry stays null on the
							// PlayerBean.
							PlayerBean mPlayerBean =new PlayerBean();
							if (ii.has("idx") && ii.get("idx") != null && !"".equals(ii.getString("idx"))) {
								mPlayerBean.setIdx(ii.getString("idx")+"");
							}
							if (ii.has("desc") && ii.get("desc") != null && !"".equals(ii.getString("desc"))) {
								mPlayerBean.setDesc(ii.getString("desc"));
							}
							if (ii.has("name") && ii.get("name") != null && !"".equals(ii.getString("name"))) {
								mPlayerBean.setName(ii.getString("name"));
							}
							if (ii.has("pic") && ii.get("pic") != null && !"".equals(ii.getString("pic"))) {
								mPlayerBean.setPic(ii.getString("pic")+"");
							}
							// Created for every episode, so each PlayerBean gets a list even when
							// urls is missing; in that case the list is empty.
							List<SourceBean> sourceBeans = new ArrayList<SourceBean>();
							if(ii.has("urls") && ii.get("urls") != null && !"".equals(ii.getString("urls"))){
								JSONArray urlsArray = new JSONArray(ii.getString("urls"));
								if(urlsArray !=null && urlsArray.length() > 0){
									for (int j = 0; j < urlsArray.length(); j++) {
										JSONObject urlJson = urlsArray.getJSONObject(j);
										// A SourceBean is added for every element of urls, even
										// one with none of site, link or suburl set.
										SourceBean sourceBean = new SourceBean();
										if (urlJson.has("site") && urlJson.get("site") != null && !"".equals(urlJson.getString("site"))) {
											sourceBean.setSite(urlJson.getString("site")+"");
										}
										if (urlJson.has("link") && urlJson.get("link") != null && !"".equals(urlJson.getString("link"))) {
											sourceBean.setLink(urlJson.getString("link")+"");
										}
										if (urlJson.has("suburl") && urlJson.get("suburl") != null && !"".equals(urlJson.getString("suburl"))) {
											sourceBean.setSuburl(urlJson.getString("suburl")+"");
										}
										
										sourceBeans.add(sourceBean);
									}
								}
							}
							mPlayerBean.setSourceBeans(sourceBeans);
							mItemsPlayer.add(mPlayerBean);
						}
					}
				}
				// Reached even when data was absent, so callers get an empty list rather than
				// null.
				jsonResult.setmPlayerBeans(mItemsPlayer);
			}
		} catch (JSONException e) {
			throw new CntvException("接口数据转换失败", e);
		}
		return jsonResult;
	}

}
