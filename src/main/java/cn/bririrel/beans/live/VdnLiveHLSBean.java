package cn.bririrel.beans.live;

import cn.ixtato.exception.CntvException;
import cn.bririrel.beans.BaseBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The HLS addresses of a live channel (Constants.LIVEURLHEAD + channel + LIVEURLTAIL).
 * convertFromJsonObject reads {"hls":["http://.../x.m3u8", ...]}.
 */
public class VdnLiveHLSBean extends BaseBean {

	private List<String> hlsUrls;

	public List<String> getHlsUrls() {
		return hlsUrls;
	}

	public void setHlsUrls(List<String> hlsUrls) {
		this.hlsUrls = hlsUrls;
	}

	// ===============================================

	/**
	 * Keeps the non-empty addresses in order. Without "hls" the list is empty.
	 */
	public static VdnLiveHLSBean convertFromJsonObject(String httpResult) throws CntvException {
		VdnLiveHLSBean jsonResult = new VdnLiveHLSBean();
		List<String> urls = new ArrayList<String>();
		try {
			JSONObject json = new JSONObject(httpResult);
			if (json.has("hls") && json.get("hls") != null
					&& !"".equals(json.getString("hls"))) {
				JSONArray jsonItems = json.getJSONArray("hls");
				for (int i = 0; i < jsonItems.length(); i++) {
					if (!"".equals(jsonItems.getString(i))) {
						urls.add(jsonItems.getString(i));
					}
				}
			}
		} catch (JSONException e) {
			throw new CntvException("接口数据转换失败", e);
		}
		jsonResult.setHlsUrls(urls);
		return jsonResult;
	}
}
