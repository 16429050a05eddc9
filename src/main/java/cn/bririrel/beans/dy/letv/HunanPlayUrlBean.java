/*
 * Reads a JSON response into a HunanPlayUrlBean whose location holds the response's info string.
 */
package cn.bririrel.beans.dy.letv;

import cn.ixtato.exception.CntvException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The parser copies the response's top-level info string into location.
 */
public class HunanPlayUrlBean {
    private String location;

    public HunanPlayUrlBean() {
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * There is no inner catch here. Any JSONException while reading info, like a failure to parse
     * httpResult, reaches the caller as a CntvException. A missing or empty info leaves location
     * null.
     */
    public static HunanPlayUrlBean convertFromJsonObject(String httpResult)
            throws CntvException {
        HunanPlayUrlBean jsonResult = new HunanPlayUrlBean();
        try {
            JSONObject json = new JSONObject(httpResult);
            if ("".equals(json)) {
                jsonResult = null;
            } else {
                if (json.has("info") && json.get("info") != null
                        && !"".equals(json.getString("info"))) {
                    jsonResult.setLocation(json.getString("info"));
                }
            }
        } catch (JSONException e) {
            throw new CntvException("接口数据转换失败", e);
        }
        return jsonResult;
    }

}
