/*
 * Turns a JSON response into a FunsionBiteUrlBean with up to five stream URLs.
 * convertFromJsonObject reads the top-level mp4 array and copies each entry's http value into a
 * quality slot chosen by the entry's position. A top-level parse failure reaches the caller as a
 * CntvException. Failures inside mp4 are printed, and the partly filled bean is returned.
 */
package cn.bririrel.beans.dy.letv;

import cn.ixtato.exception.CntvException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each slot is null until its mp4 entry is reached. It becomes an empty string when that entry has
 * no http value.
 */
public class FunsionBiteUrlBean {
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

    public FunsionBiteUrlBean() {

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
     * Parses httpResult into a new bean. Slots past the length of mp4 stay null.
     */
    public static FunsionBiteUrlBean convertFromJsonObject(String httpResult)
            throws CntvException {
        FunsionBiteUrlBean jsonResult = new FunsionBiteUrlBean();
        try {
            JSONObject jp11 = new JSONObject(httpResult);
            if ("".equals(jp11)) {
                jsonResult = null;
            } else {

                // Exceptions from here on are caught below, so the slots already set are kept.
                try {

                    if (jp11.has("mp4") && jp11.get("mp4") != null
                            && !"".equals(jp11.getString("mp4"))) {
                        JSONArray jsonArray11 = jp11.getJSONArray("mp4");
                        if (jsonArray11 != null&&jsonArray11.length()>0) {
                            // With four mp4 entries, _350, _800, _1300 and _720p are set, and
                            // _1080p stays null.
                            for (int b = 0; b < jsonArray11.length(); b++) {


                                JSONObject jp12 = jsonArray11.getJSONObject(b);
                                // Reset for each entry, so an entry with no http value sets its
                                // slot to an empty string instead of leaving it null.
                                String tString="";
                                if (jp12.has("http") && jp12.get("http") != null
                                        && !"".equals(jp12.getString("http"))) {
                                    tString=jp12.getString("http");
                                }
                                // Index to slot: 0 goes to _350, 1 to _800, 2 to _1300, 3 to _720p
                                // and 4 to _1080p. Entries past index 4 are ignored.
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
                                        jsonResult
                                                .set_720p(tString);
                                        break;
                                    case 4:
                                        jsonResult
                                                .set_1080p(tString);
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
        } catch (JSONException e) {
            // Only the first parse of httpResult can throw to here.
            throw new CntvException("接口数据转换失败", e);
        }
        return jsonResult;
    }

}
