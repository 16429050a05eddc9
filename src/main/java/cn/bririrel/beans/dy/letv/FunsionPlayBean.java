/*
 * Pulls one play URL out of a JSON playlist response into a FunsionPlayBean. convertFromJsonObject
 * scans each playlist entry's urls array and takes the first string that StringTools.isNotEmpty
 * accepts. titel is not set by this parser. A missing playlist yields null, and a top-level parse
 * failure yields a CntvException.
 */
package cn.bririrel.beans.dy.letv;

import cn.ixtato.exception.CntvException;
import cn.bririrel.utils.StringTools;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FunsionPlayBean {
    private String url;
    private String titel;

    public FunsionPlayBean() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitel() {
        return titel;
    }

    public void setTitel(String titel) {
        this.titel = titel;
    }

    /**
     * Returns null when playlist is absent or is an empty string. Returns a bean with a null url
     * when no entry holds a usable address.
     */
    public static FunsionPlayBean convertFromJsonObject(String httpResult)
            throws CntvException {
        FunsionPlayBean jsonResult = new FunsionPlayBean();
        try {
            JSONObject jp11 = new JSONObject(httpResult);
            if ("".equals(jp11)) {
                jsonResult = null;
            } else {

                try {
                    if (jp11.has("playlist") && jp11.get("playlist") != null
                            && !"".equals(jp11.getString("playlist"))) {
                        JSONArray jsonArray11 = jp11.getJSONArray("playlist");
                        if (jsonArray11 != null&&jsonArray11.length()>0) {
                            for (int b = 0; b < jsonArray11.length(); b++) {


                                JSONObject jp12 = jsonArray11.getJSONObject(b);
                                if(jp12.has("urls")&&jp12.get("urls") != null
                                        && !"".equals(jp12.getString("urls"))){
                                    JSONArray jsonArray12 = jp12.getJSONArray("urls");
                                    if(jsonArray12 != null&&jsonArray12.length()>0){
                                        // The break leaves only this inner loop, so the outer loop
                                        // goes on. A later playlist entry with a usable url
                                        // overwrites an earlier one: if two entries both have
                                        // urls, the first usable url of the second entry is kept.
                                        for (int j = 0; j < jsonArray12.length(); j++) {
                                            String t1 =jsonArray12.getString(j);

                                            if(StringTools.isNotEmpty(t1)){
                                                jsonResult.setUrl(t1);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }else{
                        // An empty playlist array does not reach this branch, so it still returns
                        // a bean with a null url.
                        jsonResult = null;
                    }
                } catch (Exception e) {
                    // Errors inside the playlist, such as a urls value that is not an array, are
                    // printed, and the bean is returned as it stands.
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            throw new CntvException("接口数据转换失败", e);
        }
        return jsonResult;
    }

}
