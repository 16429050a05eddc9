/*
 * Turns a JSON response into a HunantvUrlBean with up to five stream URLs. convertFromJsonObject
 * follows data to its videoSources array and copies each source's url into a quality slot chosen
 * by position, with the first source taken as 1080p. A top-level parse failure reaches the caller
 * as a CntvException. Failures under data are printed, and the partly filled bean is returned.
 */
package cn.bririrel.beans.dy.letv;

import cn.ixtato.exception.CntvException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unlike the other beans here, a slot is only ever null or a non-empty URL, never an empty string.
 */
public class HunantvUrlBean {
    //1080p
    private String  _1080p;
    //720p
    private String  _720p;
    // 高清
    private String  _1300;
    // 流畅
    private String  _800;
    // 低清
    private String  _350;

    public HunantvUrlBean() {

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
     * Parses httpResult into a new bean. Slots for sources that are absent or lack a url stay
     * null.
     */
    public static HunantvUrlBean convertFromJsonObject(String httpResult)
            throws CntvException {
        HunantvUrlBean jsonResult = new HunantvUrlBean();
        try {
            JSONObject json = new JSONObject(httpResult);
            if ("".equals(json)) {
                jsonResult = null;
            } else {
                if (json.has("data") && json.get("data") != null
                        && !"".equals(json.getString("data"))) {
                    // Exceptions from here on are caught below, for example when data is not an
                    // object. The slots already set are kept.
                    try {
                        JSONObject jp11  = json.getJSONObject("data");
                        if(jp11.has("videoSources")&&jp11.get("videoSources") != null
                                && !"".equals(jp11.getString("videoSources"))){
                            JSONArray jsonArray11 = jp11.getJSONArray("videoSources");
                            if (jsonArray11 != null&&jsonArray11.length()>0) {
                                for (int b = 0; b < jsonArray11.length(); b++) {


                                    JSONObject jp12 = jsonArray11.getJSONObject(b);
                                    String tString="";
                                    // The switch sits inside this check, so a source without a url
                                    // leaves its slot null instead of setting it to an empty
                                    // string.
                                    if (jp12.has("url") && jp12.get("url") != null
                                            && !"".equals(jp12.getString("url"))) {
                                        tString=jp12.getString("url");
                                        // The index-to-slot order differs from the other beans: 0
                                        // goes to _1080p, 1 to _720p, 2 to _800, 3 to _1300 and 4
                                        // to _350. With two sources, only _1080p and _720p are
                                        // set.
                                        switch (b) {
                                            case 0:
                                                jsonResult.set_1080p(tString);
                                                break;
                                            case 1:
                                                jsonResult.set_720p(tString);
                                                break;
                                            case 2:
                                                jsonResult.set_800(tString);
                                                break;
                                            case 3:
                                                jsonResult
                                                        .set_1300(tString);
                                                break;
                                            case 4:
                                                jsonResult
                                                        .set_350(tString);
                                                break;
                                            // Sources past index 4 are ignored.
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
            }
        } catch (JSONException e) {
            // Reached only when httpResult cannot be parsed as a JSON object.
            throw new CntvException("接口数据转换失败", e);
        }
        return jsonResult;
    }

}
