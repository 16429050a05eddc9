/*
 * Extracts a single id string from a JSON response by walking the "videos" array inside the "data"
 * object. For each video it takes "videoId", falling back to "commentId" and then "danmakuId", and
 * writes that into acfunId, so a later video overwrites an earlier one. Only a response that is
 * not a JSON object raises CntvException. Errors while walking "data" are printed, and whatever id
 * was set by then is kept.
 */
package cn.bririrel.beans.dy.letv;

import cn.ixtato.exception.CntvException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AcFunIdBean {

	/**
	 * Null when no video carried any of the three keys.
	 */
	private String acfunId;

	public AcFunIdBean() {
		super();
	}

	public String getAcfunId() {
		return acfunId;
	}

	public void setAcfunId(String acfunId) {
		this.acfunId = acfunId;
	}

	public static AcFunIdBean convertFromJsonObject(String httpResult) throws CntvException {
		AcFunIdBean jsonResult = new AcFunIdBean();
		try {
			final JSONObject json = new JSONObject(httpResult);
			if ("".equals(json)) {
				jsonResult = null;
			} else {
				// Catches JSONException as well, so structural errors under "data" never reach the
				// outer handler.
				try {
					if (json.has("data") && json.get("data") != null && !"".equals(json.getString("data"))) {
						final JSONObject data = json.getJSONObject("data");
						if (data.has("videos") && data.get("videos") != null && !"".equals(data.getString("videos"))) {
							final JSONArray videos = data.getJSONArray("videos");
							if (videos != null && videos.length() > 0) {
								// Each matching video replaces the previous id; for videos
								// [{videoId:"a"},{commentId:"b"}] the result is "b".
								for (int i = 0; i < videos.length(); i++) {
									final JSONObject video = videos.getJSONObject(i);
									if (video.has("videoId") && video.get("videoId") != null && !"".equals(video.getString("videoId"))) {
										jsonResult.setAcfunId(video.getString("videoId"));
									} else if (video.has("commentId") && video.get("commentId") != null && !"".equals(video.getString("commentId"))) {
										jsonResult.setAcfunId(video.getString("commentId"));
									} else if (video.has("danmakuId") && video.get("danmakuId") != null && !"".equals(video.getString("danmakuId"))) {
										jsonResult.setAcfunId(video.getString("danmakuId"));
									}
								}
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (final JSONException e) {
			// Reached only when the response text itself cannot be parsed as an object.
			throw new CntvException("接口数据转换失败", e);
		}
		return jsonResult;
	}

}
