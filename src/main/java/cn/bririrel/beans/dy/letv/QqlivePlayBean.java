/*
 * Turns two JSON response shapes into a bean of five resolution slots. convertFromJsonObject reads
 * an array of entries under vd.vi and assigns each entry's url by position.
 * convertFromJsonObjectNba collects every value of an mp4 object, or failing that an m3u8 object,
 * and assigns them by list position in a different order. Both wrap a JSONException raised outside
 * their inner try in CntvException, and print rather than rethrow exceptions raised inside it.
 */
package cn.bririrel.beans.dy.letv;

import cn.ixtato.exception.CntvException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QqlivePlayBean {
	private String _1080p;//1080P p 视频分辨率，越高越清晰
	private String _720p; //720p 视频分辨率，越高越清晰
	private String _1300; // 1300
	private String _800;//800 视频分辨率，越高越清晰
	private String _350;//350 视频分辨率，越高越清晰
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
	public static QqlivePlayBean convertFromJsonObject(final String result) throws CntvException {
		QqlivePlayBean jsonResult = new QqlivePlayBean();
		JSONObject jo;
		try {
			jo = new JSONObject(result);
			if("".equals(jo)){
				jsonResult = null;
			}else{
				// vd is fetched before the inner try, so a vd value that is not an object surfaces
				// as CntvException instead of being printed.
				if(jo.has("vd") && jo.get("vd") != null && !"".equals(jo.getString("vd"))){
					jo = jo.getJSONObject("vd");
					try {
						if(jo.has("vi") && jo.get("vi") != null && !"".equals(jo.getString("vi"))){
							JSONArray jo1 = jo.getJSONArray("vi");
							if(jo1 != null && jo1.length() > 0){
								for(int i = 0; i < jo1.length(); i++){
									JSONObject jo2 = jo1.getJSONObject(i);
									// Defaulting to an empty string means an entry without a url
									// still occupies its position, and its slot holds an empty
									// string rather than null.
									String url = "";
									if(jo2.has("url") && jo2.get("url") != null && !"".equals(jo2.getString("url"))){
										url = jo2.getString("url");
									}
									
									// Uses the same ascending order as LeleBean: 0 to _350, 1 to
									// _800, 2 to _1300, 3 to _720p and 4 to _1080p. A sixth or
									// later entry is ignored.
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
									}
									
								}
							}
						}
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
			}
		} catch (JSONException e) {
			throw new CntvException("接口数据转换失败",e);
		}
		return jsonResult;
	}
	/**
	 * Prefers mp4 over m3u8: when mp4 is present the m3u8 object is never read. When neither is
	 * present the bean comes back with all slots null.
	 */
	public static QqlivePlayBean convertFromJsonObjectNba(final String httpResult) throws CntvException {
		QqlivePlayBean jsonResult = new QqlivePlayBean();
		JSONObject jo;
		try {
			jo = new JSONObject(httpResult);
			if("".equals(jo)){
				jsonResult = null;
			}else{
				if(jo.has("mp4") && jo.get("mp4") != null && !"".equals(jo.getString("mp4"))){
					JSONObject jo1 = jo.getJSONObject("mp4");
					try {
						List<String> list = new ArrayList<String>(); 
						// Slot assignment follows the order keys() yields, and a JSONObject is an
						// unordered collection, so which value lands in which slot does not follow
						// the key names.
						Iterator<String> keys = jo1.keys();
						while (keys.hasNext()) {
							try {
								String key1 = keys.next();
								System.out.println("key1---"+key1+"------"+jo1.get(key1)+(jo1.get(key1) instanceof JSONObject)+jo1.get(key1)+(jo1.get(key1) instanceof JSONArray));
								System.out.println("key1:" + key1+"----------jo.get(key1):"+jo1.get(key1));
								// A key whose value cannot be read as a string is printed and
								// skipped, so later values move up one position in the list.
								list.add(jo1.getString(key1));
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
						//list 0  1080p，1 1300(超清)，2 720
						for(int i=0; i<list.size(); i++){
							if(i==0){
								jsonResult.set_1080p(list.get(i));
							}else if(i==1){
								jsonResult.set_1300(list.get(i));
							}else if(i==2){
								jsonResult.set_720p(list.get(i));
							}else if(i==3){
								jsonResult.set_800(list.get(i));
							}else if(i==4){
								jsonResult.set_350(list.get(i));
							}
						}
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}else if(jo.has("m3u8") && jo.get("m3u8") != null && !"".equals(jo.getString("m3u8"))){
					// Applies the same collection and position mapping as the mp4 branch, here to
					// the m3u8 object.
					JSONObject jo1 = jo.getJSONObject("m3u8");
					try {
						List<String> list = new ArrayList<String>(); 
						Iterator<String> keys = jo1.keys();
						while (keys.hasNext()) {
							try {
								String key1 = keys.next();
								System.out.println("key1---"+key1+"------"+jo1.get(key1)+(jo1.get(key1) instanceof JSONObject)+jo1.get(key1)+(jo1.get(key1) instanceof JSONArray));
								System.out.println("key1:" + key1+"----------jo.get(key1):"+jo1.get(key1));
								list.add(jo1.getString(key1));
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
						//list 0  1080p，1 1300(超清)，2 720
						for(int i=0; i<list.size(); i++){
							if(i==0){
								jsonResult.set_1080p(list.get(i));
							}else if(i==1){
								jsonResult.set_1300(list.get(i));
							}else if(i==2){
								jsonResult.set_720p(list.get(i));
							}else if(i==3){
								jsonResult.set_800(list.get(i));
							}else if(i==4){
								jsonResult.set_350(list.get(i));
							}
						}
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
			}
		} catch (JSONException e) {
			throw new CntvException("接口数据转换失败",e);
		}
		return jsonResult;
	}
}
