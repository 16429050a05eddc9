/*
 * Reads the "data.files" array of a JSON response and stores one playback URL per file into five
 * fixed slots by array position: index 0 to _350, 1 to _800, 2 to _1300, 3 to _720p and 4 to
 * _1080p. Each file's URL is the first entry of its "url" array. Parsing errors inside "data" are
 * printed and the slots filled so far are kept; only unparseable response text raises
 * CntvException.
 */
package cn.bririrel.beans.dy.letv;

import cn.ixtato.exception.CntvException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AcFunPlayUrlBean {

	/**
	 * Slots default to null, and a slot stays null when "files" has fewer entries than its
	 * position.
	 */
	private String _350;
	private String _800;
	private String _1300;
	private String _720p;
	private String _1080p;

	public AcFunPlayUrlBean() {
		super();
	}

	public String get_1080p() {
		return _1080p;
	}

	public void set_1080p(String _1080p) {
		this._1080p = _1080p;
	}

	public String get_720p() {
		return _720p;
	}

	public void set_720p(String _720p) {
		this._720p = _720p;
	}

	public String get_1300() {
		return _1300;
	}

	public void set_1300(String _1300) {
		this._1300 = _1300;
	}

	public String get_800() {
		return _800;
	}

	public void set_800(String _800) {
		this._800 = _800;
	}

	public String get_350() {
		return _350;
	}

	public void set_350(String _350) {
		this._350 = _350;
	}

	public static AcFunPlayUrlBean convertFromJsonObject(String httpResult) throws CntvException {
		AcFunPlayUrlBean jsonResult = new AcFunPlayUrlBean();
		try {
			final JSONObject json = new JSONObject(httpResult);
			if ("".equals(json)) {
				jsonResult = null;
			} else {
				// Catches JSONException too, so errors under "data" never reach the outer handler.
				try {
					if (json.has("data") && json.get("data") != null && !"".equals(json.getString("data"))) {
						final JSONObject data = json.getJSONObject("data");
						if (data.has("files") && data.get("files") != null && !"".equals(data.getString("files"))) {
							final JSONArray files = data.getJSONArray("files");
							if (files != null && files.length() > 0) {
								for (int i = 0; i < files.length(); i++) {
									final JSONObject file = files.getJSONObject(i);
									// Starts empty, so a file without a usable "url" array still
									// sets its slot, to "" rather than leaving it null.
									String url = "";
									if (file.has("url") && file.get("url") != null && !"".equals(file.getString("url"))) {
										final JSONArray urls = file.getJSONArray("url");
										if (urls != null && urls.length() > 0) {
											// Only the first entry is used; further URLs in the
											// array are ignored.
											url = urls.getString(0);
										}
									}
									// the position in "files" decides the quality slot
									switch (i) {
									case 0:
										jsonResult.set_350(url);
										break;
									case 1:
										jsonResult.set_800(url);
										break;
									case 2:
										jsonResult.set_1300(url);
										break;
									case 3:
										jsonResult.set_720p(url);
										break;
									case 4:
										jsonResult.set_1080p(url);
										break;

									// Files past index 4 are read but not stored. With three
									// files, _720p and _1080p remain null.
									default:
										break;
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
			// Reached only when the response text is not a JSON object.
			throw new CntvException("接口数据转换失败", e);
		}
		return jsonResult;
	}

}
