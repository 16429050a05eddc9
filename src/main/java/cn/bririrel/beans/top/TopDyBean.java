/*
 * Parses a ranking-detail response into a title plus a list of TopItemBean entries. The title
 * comes from the optional "info" object and the entries from the "data" array. The two sections
 * are parsed in separate try blocks, so a broken "info" leaves only the title null while a broken
 * "data" leaves only the list null. Text that is not valid JSON at all raises CntvException.
 */
package cn.bririrel.beans.top;

import cn.ixtato.exception.CntvException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopDyBean {
    private String title;
    /**
     * Null when "data" is missing or parsing it throws; an empty list when the loop runs zero
     * times.
     */
    private List<TopItemBean> iTopItemBeans;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<TopItemBean> getiTopItemBeans() {
        return iTopItemBeans;
    }

    public void setiTopItemBeans(List<TopItemBean> iTopItemBeans) {
        this.iTopItemBeans = iTopItemBeans;
    }

    public static TopDyBean convertFromJsonObject(String httpResult) throws CntvException{
        TopDyBean jsonResult = new TopDyBean();  //定义json对象转换的实体
        // Filled locally and attached only after the loop finishes, so a failure mid-array
        // discards every item already built.
        List<TopItemBean> itemBeans = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(httpResult);    //使用json把从服务器端获取的数据封装到json对象里
            if ("".equals(json)) {
                jsonResult = null;
            } else {
                // Unlike the "data" block below, this catch prints nothing, so a malformed "info"
                // leaves no trace beyond a null title.
                try {
                    if (json.has("info")&&json.get("info")!= null && !"".equals(json.getString("info"))) {
                        JSONObject infoJson = json.getJSONObject("info");
                        if (infoJson.has("title")&&infoJson.get("title")!=null&&!"".equals(infoJson.getString("title"))){
                            jsonResult.setTitle(infoJson.getString("title"));
                        }
                    }
                } catch (Exception e) {
                    //info解析失败时忽略
                }
                // Each item field is copied only when its key exists, is non-null and its string
                // form is not empty; other fields stay null.
                if (json.has("data") && json.get("data") != null && !"".equals(json.getString("data"))) {
                    try {
                        JSONArray dataArray = json.getJSONArray("data");
                        if (dataArray != null && dataArray.length() > 0) {
                            for (int i = 0; i < dataArray.length(); i++) {
                                TopItemBean bean = new TopItemBean();
                                // A non-object element throws here, and the catch below then
                                // abandons the whole list.
                                JSONObject itemJson = dataArray.getJSONObject(i);
                                if (itemJson.has("mark")&&itemJson.get("mark")!=null&&!"".equals(itemJson.getString("mark"))){
                                    bean.setMark(itemJson.getString("mark"));
                                }
                                if (itemJson.has("pic") && itemJson.get("pic") != null && !"".equals(itemJson.getString("pic"))) {
                                    bean.setPic(itemJson.getString("pic"));
                                }
                                if (itemJson.has("childrenSong") && itemJson.get("childrenSong") != null && !"".equals(itemJson.getString("childrenSong"))) {
                                    bean.setChildrenSong(itemJson.getString("childrenSong"));
                                }
                                if (itemJson.has("prevue")&&itemJson.get("prevue") != null && !"".equals(itemJson.getString("prevue"))) {
                                    bean.setPrevue(itemJson.getString("prevue"));
                                }
                                if (itemJson.has("title") && itemJson.get("title") != null && !"".equals(itemJson.getString("title"))) {
                                    bean.setTitle(itemJson.getString("title"));
                                }
                                if (itemJson.has("cotent") && itemJson.get("cotent") != null && !"".equals(itemJson.getString("cotent"))) {
                                    // Strips every case-sensitive "VST" and "vst" from the text,
                                    // so "VST热播vst" becomes "热播"; mixed case such as "Vst" is
                                    // kept.
                                    bean.setCotent(itemJson.getString("cotent").replace("VST","").replace("vst",""));
                                }
                                if (itemJson.has("subtitle") && itemJson.get("subtitle") != null && !"".equals(itemJson.getString("subtitle"))) {
                                    bean.setSubtitle(itemJson.getString("subtitle"));
                                }
                                if (itemJson.has("year") && itemJson.get("year") != null && !"".equals(itemJson.getString("year"))) {
                                    bean.setYear(itemJson.getString("year"));
                                }
                                if (itemJson.has("uuid") && itemJson.get("uuid") != null && !"".equals(itemJson.getString("uuid"))) {
                                    bean.setUuid(itemJson.getString("uuid"));
                                }
                                if (itemJson.has("tickets")&&itemJson.get("tickets") != null && !"".equals(itemJson.getString("tickets"))) {
                                    bean.setTickets(itemJson.getString("tickets"));
                                }
                                // Every element yields a bean, even one with none of the keys, so
                                // list positions match array positions.
                                itemBeans.add(bean);
                            }

                        }
                        // Skipped when the loop throws, which is why the list field can stay null
                        // even though "data" was present.
                        jsonResult.setiTopItemBeans(itemBeans);
                    } catch (Exception e) {
                        // Only prints the error; the bean is still returned with whatever title
                        // the "info" step set.
                        e.printStackTrace();
                    }
                }

            }
        } catch (JSONException e) {
            // Reached when the text is not valid JSON or the "data" check itself throws; errors
            // inside both inner blocks are caught before this point.
            throw new CntvException("接口数据转换失败",e);
        }

        // A bean is returned even when both sections are absent, with title and item list both
        // null.
        return jsonResult;
    }
}
