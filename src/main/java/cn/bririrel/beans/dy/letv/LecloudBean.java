/*
 * Builds a list of LecloudBean entries, each a definition title and a play URL, from a JSON
 * response. convertFromJsonObject follows data to the video_list object and checks the keys
 * video_1 to video_4 in that order, making one bean for each key present. Each bean's url comes
 * from main_url, else backup_url_1, else backup_url_2. A top-level parse failure reaches the
 * caller as a CntvException. Failures under data are printed, and the beans added so far are
 * returned.
 */
package cn.bririrel.beans.dy.letv;

import cn.ixtato.exception.CntvException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one quality variant. titel carries the variant's definition text, and url carries the
 * address chosen from its main or backup keys.
 */
public class LecloudBean {
    private String url;
    private String titel;

    public LecloudBean() {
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
     * Returns an empty list when data or video_list is absent or empty. The list order follows the
     * key numbers 1 to 4, not any field in the response.
     */
    public static List<LecloudBean> convertFromJsonObject(String httpResult)
            throws CntvException {
        List<LecloudBean> jsonResult = new ArrayList<LecloudBean>();
        try {
            JSONObject json = new JSONObject(httpResult);
            if ("".equals(json)) {
                jsonResult = null;
            } else {
                if (json.has("data") && json.get("data") != null
                        && !"".equals(json.getString("data"))) {
                    // Every exception from here on is caught below. Beans already added stay in
                    // the list, so a malformed video_3 returns a list holding only the video_1 and
                    // video_2 beans.
                    try {
                        JSONObject jp11  = json.getJSONObject("data");
                        if(jp11.has("video_list")&&jp11.get("video_list") != null
                                && !"".equals(jp11.getString("video_list"))){

                            //video_list  对象
                            JSONObject jp12  = jp11.getJSONObject("video_list");
                            // A missing key is skipped without leaving a gap. With only video_2
                            // and video_4 present, the list holds two beans, at indexes 0 and 1.
                            if(jp12.has("video_1")&&jp12.get("video_1") != null
                                    && !"".equals(jp12.getString("video_1"))){
                                JSONObject jp13  = jp12.getJSONObject("video_1");
                                // The bean is added even when no URL key is usable, and its url
                                // then stays null. Likewise, titel stays null when there is no
                                // definition.
                                LecloudBean bean1 = new LecloudBean();
                                if (jp13.has("definition") && jp13.get("definition") != null
                                        && !"".equals(jp13.getString("definition"))) {
                                    bean1.setTitel(jp13.getString("definition"));
                                }
                                // main_url wins over the backups. backup_url_1 is read only when
                                // main_url is absent or empty, and backup_url_2 only when both of
                                // those are.
                                if (jp13.has("main_url") && jp13.get("main_url") != null
                                        && !"".equals(jp13.getString("main_url"))) {
                                    bean1.setUrl(jp13.getString("main_url"));
                                }else if(jp13.has("backup_url_1") && jp13.get("backup_url_1") != null
                                        && !"".equals(jp13.getString("backup_url_1"))){
                                    bean1.setUrl(jp13.getString("backup_url_1"));
                                }else if(jp13.has("backup_url_2") && jp13.get("backup_url_2") != null
                                        && !"".equals(jp13.getString("backup_url_2"))){
                                    bean1.setUrl(jp13.getString("backup_url_2"));
                                }

                                jsonResult.add(bean1);
                            }

                            // Same steps as for video_1, applied to video_2.
                            if(jp12.has("video_2")&&jp12.get("video_2") != null
                                    && !"".equals(jp12.getString("video_2"))){
                                JSONObject jp13  = jp12.getJSONObject("video_2");
                                LecloudBean bean1 = new LecloudBean();
                                if (jp13.has("definition") && jp13.get("definition") != null
                                        && !"".equals(jp13.getString("definition"))) {
                                    bean1.setTitel(jp13.getString("definition"));
                                }
                                if (jp13.has("main_url") && jp13.get("main_url") != null
                                        && !"".equals(jp13.getString("main_url"))) {
                                    bean1.setUrl(jp13.getString("main_url"));
                                }else if(jp13.has("backup_url_1") && jp13.get("backup_url_1") != null
                                        && !"".equals(jp13.getString("backup_url_1"))){
                                    bean1.setUrl(jp13.getString("backup_url_1"));
                                }else if(jp13.has("backup_url_2") && jp13.get("backup_url_2") != null
                                        && !"".equals(jp13.getString("backup_url_2"))){
                                    bean1.setUrl(jp13.getString("backup_url_2"));
                                }

                                jsonResult.add(bean1);
                            }
                            // Same steps again, applied to video_3.
                            if(jp12.has("video_3")&&jp12.get("video_3") != null
                                    && !"".equals(jp12.getString("video_3"))){
                                JSONObject jp13  = jp12.getJSONObject("video_3");
                                LecloudBean bean1 = new LecloudBean();
                                if (jp13.has("definition") && jp13.get("definition") != null
                                        && !"".equals(jp13.getString("definition"))) {
                                    bean1.setTitel(jp13.getString("definition"));
                                }
                                if (jp13.has("main_url") && jp13.get("main_url") != null
                                        && !"".equals(jp13.getString("main_url"))) {
                                    bean1.setUrl(jp13.getString("main_url"));
                                }else if(jp13.has("backup_url_1") && jp13.get("backup_url_1") != null
                                        && !"".equals(jp13.getString("backup_url_1"))){
                                    bean1.setUrl(jp13.getString("backup_url_1"));
                                }else if(jp13.has("backup_url_2") && jp13.get("backup_url_2") != null
                                        && !"".equals(jp13.getString("backup_url_2"))){
                                    bean1.setUrl(jp13.getString("backup_url_2"));
                                }
                                jsonResult.add(bean1);
                            }
                            // Same steps for video_4. A video_5 or later key is not read.
                            if(jp12.has("video_4")&&jp12.get("video_4") != null
                                    && !"".equals(jp12.getString("video_4"))){
                                JSONObject jp13  = jp12.getJSONObject("video_4");
                                LecloudBean bean1 = new LecloudBean();
                                if (jp13.has("definition") && jp13.get("definition") != null
                                        && !"".equals(jp13.getString("definition"))) {
                                    bean1.setTitel(jp13.getString("definition"));
                                }
                                if (jp13.has("main_url") && jp13.get("main_url") != null
                                        && !"".equals(jp13.getString("main_url"))) {
                                    bean1.setUrl(jp13.getString("main_url"));
                                }else if(jp13.has("backup_url_1") && jp13.get("backup_url_1") != null
                                        && !"".equals(jp13.getString("backup_url_1"))){
                                    bean1.setUrl(jp13.getString("backup_url_1"));
                                }else if(jp13.has("backup_url_2") && jp13.get("backup_url_2") != null
                                        && !"".equals(jp13.getString("backup_url_2"))){
                                    bean1.setUrl(jp13.getString("backup_url_2"));
                                }

                                jsonResult.add(bean1);
                            }

                        }
                    } catch (Exception e) {
                        // Prints the failure, then falls through to return the list as it stands.
                        e.printStackTrace();
                    }
                }
            }
        } catch (JSONException e) {
            // Only the first parse of httpResult throws to here, because the inner catch takes all
            // later failures.
            throw new CntvException("接口数据转换失败", e);
        }
        return jsonResult;
    }

}
