/*
 * Turns a JSONP-wrapped response into an F56Bean with up to five stream URLs. The jsonp_dfInfo(
 * prefix and the trailing parenthesis are stripped first. convertFromJsonObject then reads the
 * top-level df array and copies each entry's url into a quality slot chosen by the entry's
 * position. A parse failure of the unwrapped text reaches the caller as a CntvException; later
 * failures are printed and the partly filled bean is returned.
 */
package cn.bririrel.beans.dy.letv;

import cn.ixtato.exception.CntvException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each slot is null until the parser reaches its df entry. It becomes an empty string when that
 * entry has no url.
 */
public class F56Bean {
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
     * Parses httpResult into a new bean. Slots past the length of df stay null.
     */
    public static F56Bean convertFromJsonObject(String httpResult)
            throws CntvException {
        // 去掉 JSONP 包装
        try {
            // The wrapper has to go before parsing, since JSONObject rejects text that does not
            // start with '{'. Only the wrapper's closing ')', the last one, is cut.
            httpResult = httpResult.replace("jsonp_dfInfo(", "");
            // replace removes every occurrence of the prefix, not only the leading one. If no ')'
            // is left, lastIndexOf gives -1 and substring throws. The catch prints the error, and
            // parsing goes on with the prefix-stripped text.
            httpResult = httpResult.substring(0, httpResult.lastIndexOf(")"));
        } catch (Exception e) {

            e.printStackTrace();
        }
        F56Bean jsonResult = new F56Bean();
        try {
            JSONObject jp11 = new JSONObject(httpResult);
            if ("".equals(jp11)) {
                jsonResult = null;
            } else {

                // Exceptions from here on are caught below, so the slots set before the failure
                // are kept.
                try {

                    if (jp11.has("df") && jp11.get("df") != null
                            && !"".equals(jp11.getString("df"))) {
                        JSONArray jsonArray11 = jp11.getJSONArray("df");
                        if (jsonArray11 != null&&jsonArray11.length()>0) {
                            // Entry b fills the slot for its index. With two df entries, only _350
                            // and _800 are set.
                            for (int b = 0; b < jsonArray11.length(); b++) {


                                JSONObject jp12 = jsonArray11.getJSONObject(b);
                                // Reset for each entry, so an entry without a url sets its slot to
                                // an empty string rather than null.
                                String tString="";
                                if (jp12.has("url") && jp12.get("url") != null
                                        && !"".equals(jp12.getString("url"))) {
                                    tString=jp12.getString("url");
                                }
                                // Index to slot: 0 goes to _350, 1 to _800, 2 to _1300, 3 to _720p
                                // and 4 to _1080p. Later entries are dropped.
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
            // Only a parse failure of the unwrapped text lands here; the inner catch takes the
            // rest.
            throw new CntvException("接口数据转换失败", e);
        }
        return jsonResult;
    }

}
