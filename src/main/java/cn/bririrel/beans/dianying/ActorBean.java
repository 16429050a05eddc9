/*
 * Holds an actor's name, image and uuid, and turns a JSON object string into a list of actors. The
 * parser reads the "data" value, re-parses its string form as an array, and builds one bean per
 * element. It copies name and img when present and non-empty; uuid is never filled here.
 */
package cn.bririrel.beans.dianying;

import cn.ixtato.exception.CntvException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActorBean {

	private String name;
	private String img;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	private String uuid;

	/**
	 * 功能描述：把json格式转换为需要普通字符串，并转化成实体
	 * 
	 * @param httpResult
	 * @return
	 * @throws CntvException
	 */
	public static List<ActorBean> convertFromJsonObject(String httpResult)
			throws CntvException {
		List<ActorBean> jsonResult = new ArrayList<ActorBean>();

		try {

			JSONObject json = new JSONObject(httpResult);

			if ("".equals(json)) {
				jsonResult = null;
				return jsonResult;
			}
			// Without a non-empty "data" key the empty list is returned, not null.
			if (json.has("data") && json.get("data") != null && !"".equals(json.getString("data"))) {
				
				JSONArray jsonArray = new JSONArray(json.getString("data"));
				if (null != jsonArray && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						ActorBean bean = new ActorBean();
						JSONObject item = jsonArray.getJSONObject(i);
						if (item.has("name") && item.get("name") != null
								&& !"".equals(item.getString("name"))) {

							bean.setName(item.getString("name"));
						}
						if (item.has("img") && item.get("img") != null
								&& !"".equals(item.getString("img"))) {

							bean.setImg(item.getString("img"));
						}
						// Every element is added, so an element with neither name nor img gives a
						// bean with null fields.
						jsonResult.add(bean);
					}
				
				
				}

			}

		} catch (JSONException e) {
			// With no inner catch, one non-object element discards the whole list.
			throw new CntvException("接口数据转换失败", e);
		}
		return jsonResult;
	}

}
