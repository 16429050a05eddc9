/*
 * Holds one comment with its author's avatar and name, its text and its time, and converts a JSON
 * object string into a list of comments. The parser takes the "comments" value and re-parses it as
 * an array. For each element it copies "content" and "created_at", then reads "avatar" and "name"
 * from a nested "author" object. Keys that are absent or empty leave the matching field null.
 */
package cn.bririrel.beans.dianying;

import cn.ixtato.exception.CntvException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DouBanBean {

	private String avatar;
	private String name;
	private String content;
	private String time;

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	/**
	 * 功能描述：把json格式转换为需要普通字符串，并转化成实体
	 * 
	 * @param httpResult
	 * @return
	 * @throws CntvException
	 */
	public static List<DouBanBean> convertFromJsonObject(String httpResult)
			throws CntvException {
		List<DouBanBean> jsonResult = new ArrayList<DouBanBean>();

		try {

			JSONObject json = new JSONObject(httpResult);

			if ("".equals(json)) {
				jsonResult = null;
				return jsonResult;
			}
			// A missing or empty "comments" key yields an empty list.
			if (json.has("comments")&& json.get("comments") != null 
					&& !"".equals(json.getString("comments"))) {
				
				JSONArray jsonArray = new JSONArray(json.getString("comments"));
				if (null != jsonArray && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						
						DouBanBean bean = new DouBanBean();
						JSONObject item = jsonArray.getJSONObject(i);
						
						if (item.has("content")&& item.get("content") != null 
								&& !"".equals(item.getString("content"))
								) {
							bean.setContent(item.getString("content"));
						}
						
						if (item.has("created_at")&& item.get("created_at") != null
								&& !"".equals(item.getString("created_at"))) {
							// created_at is kept as raw text in time; no date parsing happens.
							bean.setTime(item.getString("created_at"));
						}
						
						// If author is absent, avatar and name stay null but the comment is still
						// added.
						if (item.has("author")&& item.get("author") != null 
								&& !"".equals(item.getString("author"))) {
							
							JSONObject author=item.getJSONObject("author");
							if (author.has("avatar")&& author.get("avatar") != null 
									&& !"".equals(author.getString("avatar"))) {
								bean.setAvatar(author.getString("avatar"));
							}
							
							if (author.has("name") && author.get("name") != null
									&& !"".equals(author.getString("name"))) {
								bean.setName(author.getString("name"));
							}
						}
						
						
						jsonResult.add(bean);
					}
				}
			}
		} catch (JSONException e) {
			// A non-object element or a non-object author aborts the whole conversion; no partial
			// list is returned.
			throw new CntvException("接口数据转换失败", e);
		}
		return jsonResult;
	}

}
