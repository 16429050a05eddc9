/*
 * Turns a JSON play response into a CztvPlayBean that holds up to five stream URLs, one per
 * quality slot. convertFromJsonObject walks playurl, then its dispatch array, then each dispatch
 * entry's url array, and takes a letv or fastweb address for each entry. The position of a
 * dispatch entry decides which slot it fills; no field inside the entry does. Only a failure to
 * parse the whole text reaches the caller, as a CntvException. Failures deeper in the tree are
 * printed, and the partly filled bean is still returned.
 */
package cn.bririrel.beans.dy.letv;

import cn.ixtato.exception.CntvException;
import cn.bririrel.log.Logs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each slot holds null when the parser never reached it, and holds an empty string when its
 * dispatch entry was reached but gave no usable address.
 */
public class CztvPlayBean {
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
     * Parses httpResult into a new bean. Slots past the length of the dispatch array stay null.
     */
    public static CztvPlayBean convertFromJsonObject(String httpResult)
            throws CntvException {
        CztvPlayBean jsonResult = new CztvPlayBean();
        try {
            JSONObject jp11 = new JSONObject(httpResult);
            if ("".equals(jp11)) {
                jsonResult = null;
            } else {

                // Every exception from here on is caught below, including a JSONException from a
                // key of the wrong type. The loop stops where it failed, and the slots already set
                // are kept.
                try {
                    if (jp11.has("playurl")
                            && jp11.get("playurl") != null
                            && !"".equals(jp11.getString("playurl"))) {
                        JSONObject jp12 = jp11.getJSONObject("playurl");
                        if (jp12.has("dispatch")
                                && jp12.get("dispatch") != null
                                && !"".equals(jp12.getString("dispatch"))) {
                            JSONArray jsonArray11 = jp12.getJSONArray("dispatch");
                            if (jsonArray11 != null&&jsonArray11.length()>0) {
                                Logs.e("jsx=kkkkll=",jsonArray11.length()+"kk");
                                // Entry b fills a slot chosen by its index. With three dispatch
                                // entries, only _350, _800 and _1300 are set, and _720p and _1080p
                                // stay null.
                                for (int b = 0; b < jsonArray11.length(); b++) {


                                    JSONObject jp13 = jsonArray11.getJSONObject(b);
                                    // Reset for each entry. An entry without a usable url array
                                    // therefore sets its slot to an empty string rather than
                                    // leaving it null.
                                    String tString="";
                                    if (jp13.has("url") && jp13.get("url") != null
                                            && !"".equals(jp13.getString("url"))) {
                                            JSONArray jsonArray12 =jp13.getJSONArray("url");
                                        if(jsonArray12!=null&&jsonArray12.length()>0){
                                            // Every element of the url array is visited with no
                                            // break. A later element with letv or fastweb
                                            // overwrites an earlier one, so the last such element
                                            // wins.
                                            for(int k=0;k<jsonArray12.length();k++){
                                                JSONObject jp14 = jsonArray12.getJSONObject(k);
                                                // Within one element, letv is taken first. fastweb
                                                // is read only when letv is absent or empty.
                                                if(jp14.has("letv") && jp14.get("letv") != null && !"".equals(jp14.getString("letv"))){
                                                    tString=jp14.getString("letv");
                                                }else if(jp14.has("fastweb") && jp14.get("fastweb") != null && !"".equals(jp14.getString("fastweb"))){
                                                    tString=jp14.getString("fastweb");
                                                }
                                            }

                                        }

                                    }
                                    // Index to slot: 0 goes to _350, 1 to _800, 2 to _1300, 3 to
                                    // _720p (which is also logged), and 4 to _1080p.
                                    switch (b) {
                                        case 0:
                                            jsonResult.set_350(tString);
                                            break;
                                        case 1:
                                            jsonResult.set_800(tString);
                                            break;
                                        case 2:
                                            jsonResult.set_1300(tString);
                                            break;
                                        case 3:
                                            Logs.e("jsx=kkkk=",tString+"kk");
                                            jsonResult
                                                    .set_720p(tString);
                                            break;
                                        case 4:
                                            jsonResult
                                                    .set_1080p(tString);
                                            break;
                                        // Entries past index 4 are read but dropped.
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
        } catch (JSONException e) {
            // Reached only when httpResult itself cannot be parsed as a JSON object, because the
            // inner catch takes every later exception.
            throw new CntvException("接口数据转换失败", e);
        }
        return jsonResult;
    }

}
