/*
 * Holds one line entry (id, url, error count) and converts a JSON array string into a list of
 * them. Each element object yields one bean. Its fields are copied only for keys present with
 * non-empty values; the others stay null.
 */
package cn.bririrel.beans.cntv;

import cn.ixtato.exception.CntvException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LinesBean {

	private String LINE_ID;
	private String LINE_URL;
	private String LINE_ERRCNT;

	public String getLINE_ID() {
		return LINE_ID;
	}

	public void setLINE_ID(String lINE_ID) {
		this.LINE_ID = lINE_ID;
	}

	public String getLINE_URL() {
		return LINE_URL;
	}

	public void setLINE_URL(String lINE_URL) {
		this.LINE_URL = lINE_URL;
	}

	public String getLINE_ERRCNT() {
		return LINE_ERRCNT;
	}

	public void setLINE_ERRCNT(String lINE_ERRCNT) {
		this.LINE_ERRCNT = lINE_ERRCNT;
	}

	/**
	 * 功能描述：把json格式转换为需要普通字符串，并转化成实体
	 * 
	 * @param httpResult
	 * @return
	 * @throws CntvException
	 */
	public static List<LinesBean> convertFromJsonObject(String httpResult)
			throws CntvException {
		List<LinesBean> jsonResult = new ArrayList<LinesBean>();

		try {
			JSONArray jsonArray = new JSONArray(httpResult);
			if ("".equals(jsonArray)) {
				jsonResult = null;
			} else {
				try {
					if (null != jsonArray && jsonArray.length() > 0) {
						for (int i = 0; i < jsonArray.length(); i++) {

							LinesBean bean = new LinesBean();

							JSONObject item = jsonArray.getJSONObject(i);
							// The error count is kept as text, so callers must parse it before
							// comparing or incrementing.
							if (item.has("LINE_ERRCNT")
									&& item.get("LINE_ERRCNT") != null
									&& !"".equals(item.getString("LINE_ERRCNT"))) {
								bean.setLINE_ERRCNT(item
										.getString("LINE_ERRCNT"));
							}

							if (item.has("LINE_ID") && item.get("LINE_ID") != null
                                    && !"".equals(item.getString("LINE_ID"))) {

                                bean.setLINE_ID(item.getString("LINE_ID"));
                            }
							
							if (item.has("LINE_URL") && item.get("LINE_URL") != null
                                    && !"".equals(item.getString("LINE_URL"))) {

                                bean.setLINE_URL(item.getString("LINE_URL"));
                            }
							
							
							// Added even when every field is null, keeping one bean per element
							// until a failure.
							jsonResult.add(bean);
						}
					}
				} catch (Exception e) {
					// A bad element stops the loop; the error is printed and the lines already
					// built are returned without an exception.
					e.printStackTrace();
				}
			}

		} catch (JSONException e) {
			// Raised only when the input text itself is not a JSON array.
			throw new CntvException("接口数据转换失败", e);
		}
		return jsonResult;
	}
}
