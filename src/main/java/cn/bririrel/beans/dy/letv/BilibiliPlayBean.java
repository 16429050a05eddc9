/*
 * Holds up to five playback URLs in slots picked by position and fills them from two response
 * layouts. convertFromJsonObject walks the "durl" array, taking each entry's "url" or else its
 * first non-empty "backup_url". convertYsdqFromJsonObject passes the raw response to Logs.e, then
 * walks the "newversion" array and takes each entry's first non-empty "stream_list" string. Both
 * map array index 0 to 4 onto _350, _800, _1300, _720p and _1080p, print and swallow errors found
 * while walking the array, and raise CntvException only when the text is not a JSON object.
 */
package cn.bririrel.beans.dy.letv;

import cn.ixtato.exception.CntvException;
import cn.bririrel.log.Logs;
import cn.bririrel.utils.StringTools;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BilibiliPlayBean {

	/**
	 * Null until a parser assigns it; a parsed slot may hold "" when its entry had no usable URL.
	 */
	private String _350;
	private String _800;
	private String _1300;
	private String _720p;
	private String _1080p;

	public BilibiliPlayBean() {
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

	/**
	 * Per entry, "url" wins over "backup_url"; an entry with neither sets its slot to "".
	 */
	public static BilibiliPlayBean convertFromJsonObject(String httpResult) throws CntvException {
		BilibiliPlayBean jsonResult = new BilibiliPlayBean();
		try {
			final JSONObject json = new JSONObject(httpResult);
			if ("".equals(json)) {
				jsonResult = null;
			} else {
				// Catches JSONException as well, so errors while walking "durl" keep the slots
				// already filled.
				try {
					if (json.has("durl") && json.get("durl") != null && !"".equals(json.getString("durl"))) {
						final JSONArray durls = json.getJSONArray("durl");
						if (durls != null && durls.length() > 0) {
							for (int i = 0; i < durls.length(); i++) {
								final JSONObject durl = durls.getJSONObject(i);
								String url = "";
								if (durl.has("url") && durl.get("url") != null && !"".equals(durl.getString("url"))) {
									url = durl.getString("url");
								} else if (durl.has("backup_url") && durl.get("backup_url") != null && !"".equals(durl.getString("backup_url"))) {
									// Scanned in order, stopping at the first entry that
									// StringTools.isNotEmpty accepts; later backups are ignored.
									final JSONArray backupUrls = durl.getJSONArray("backup_url");
									if (backupUrls != null && backupUrls.length() > 0) {
										for (int k = 0; k < backupUrls.length(); k++) {
											final String backupUrl = backupUrls.getString(k);
											if (StringTools.isNotEmpty(backupUrl)) {
												url = backupUrl;
												break;
											}
										}
									}
								}
								// Entry position picks the slot and entries past index 4 are
								// dropped, so with two entries only _350 and _800 are set.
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

								default:
									break;
								}
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (final JSONException e) {
			throw new CntvException("接口数据转换失败", e);
		}
		return jsonResult;
	}

	/**
	 * Uses the same slot mapping as convertFromJsonObject, but each entry of "newversion" supplies
	 * its URL from the first non-empty string in its "stream_list".
	 */
	public static BilibiliPlayBean convertYsdqFromJsonObject(String httpResult) throws CntvException {
		// Sends the whole response to the log before parsing, so it is recorded even when it turns
		// out to be invalid.
		Logs.e("jsx====getYsdaUrl==httpResult=", "" + httpResult);
		BilibiliPlayBean jsonResult = new BilibiliPlayBean();
		try {
			final JSONObject json = new JSONObject(httpResult);
			if ("".equals(json)) {
				jsonResult = null;
			} else {
				// Catches everything, including JSONException, so a partly read "newversion" array
				// still returns the slots set so far.
				try {
					if (json.has("newversion") && json.get("newversion") != null && !"".equals(json.getString("newversion"))) {
						final JSONArray newVersions = json.getJSONArray("newversion");
						if (newVersions != null && newVersions.length() > 0) {
							for (int i = 0; i < newVersions.length(); i++) {
								final JSONObject newVersion = newVersions.getJSONObject(i);
								String url = "";
								if (newVersion.has("stream_list") && newVersion.get("stream_list") != null && !"".equals(newVersion.getString("stream_list"))) {
									final JSONArray streamList = newVersion.getJSONArray("stream_list");
									if (streamList != null && streamList.length() > 0) {
										// Stops at the first stream that StringTools.isNotEmpty
										// accepts; an entry with none leaves url as "".
										for (int k = 0; k < streamList.length(); k++) {
											final String stream = streamList.getString(k);
											if (StringTools.isNotEmpty(stream)) {
												url = stream;
												break;
											}
										}
									}
								}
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

								default:
									break;
								}
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (final JSONException e) {
			// Reached only when the response text cannot be parsed as a JSON object.
			throw new CntvException("接口数据转换失败", e);
		}
		return jsonResult;
	}
}
