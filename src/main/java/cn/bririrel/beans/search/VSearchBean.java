/*
 * Parses a search response string into one page of video results. convertFromJsonObject reads the
 * search key and paging counters from the "data" object, then maps each element of its "video"
 * array into a VSearchItemBean. The getters and setters only hold what the static parser fills in.
 * Malformed JSON, or a type mismatch outside the video array, surfaces as CntvException. Failures
 * inside the video array are printed and swallowed.
 */
package cn.bririrel.beans.search;

import cn.ixtato.exception.CntvException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VSearchBean {
    /**
     * The paging counters stay 0 and sokey stays null when the response omits them or gives empty
     * strings.
     */
    private int total_videos;
    private int pagenum;
    private int total_pagenum;
    private String sokey;
    /**
     * Null when the response has no usable "video" entry or when parsing that array throws,
     * because the parser sets it only after a successful loop.
     */
    private List<VSearchItemBean> itemBeans;

    public int getTotal_videos() {
        return total_videos;
    }

    public void setTotal_videos(int total_videos) {
        this.total_videos = total_videos;
    }

    public int getPagenum() {
        return pagenum;
    }

    public void setPagenum(int pagenum) {
        this.pagenum = pagenum;
    }

    public int getTotal_pagenum() {
        return total_pagenum;
    }

    public void setTotal_pagenum(int total_pagenum) {
        this.total_pagenum = total_pagenum;
    }

    public String getSokey() {
        return sokey;
    }

    public void setSokey(String sokey) {
        this.sokey = sokey;
    }

    public List<VSearchItemBean> getItemBeans() {
        return itemBeans;
    }

    public void setItemBeans(List<VSearchItemBean> itemBeans) {
        this.itemBeans = itemBeans;
    }

    /**
     * Builds a fresh bean, then copies each field only when its key exists, is non-null and its
     * string form is not empty; any other field keeps its Java default.
     */
    public static VSearchBean convertFromJsonObject(String httpResult) throws CntvException{
        VSearchBean jsonResult = new VSearchBean();  //定义json对象转换的实体
        // Collected locally and attached only after every element has been mapped, so a partial
        // list is never stored on the bean.
        List<VSearchItemBean> beans = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(httpResult);    //使用json把从服务器端获取的数据封装到json对象里
            if ("".equals(json)) {
                jsonResult = null;
            } else {
                if (json.has("data") && json.get("data") != null && !"".equals(json.getString("data"))) {
                    // This lookup sits outside the inner try, so a "data" value that is not an
                    // object throws JSONException and is rethrown as CntvException.
                    JSONObject dataJson = json.getJSONObject("data");
                    if (dataJson.has("sokey") && dataJson.get("sokey") != null && !"".equals(dataJson.getString("sokey"))) {
                        jsonResult.setSokey(dataJson.getString("sokey"));
                    }
                    if (dataJson.has("total_videos") && dataJson.get("total_videos") != null && !"".equals(dataJson.getString("total_videos"))) {
                        // Read with getInt, so a numeric string such as "12" becomes 12; a
                        // non-numeric value throws JSONException, which the outer catch turns into
                        // CntvException.
                        jsonResult.setTotal_videos(dataJson.getInt("total_videos"));
                    }
                    if (dataJson.has("total_pagenum") && dataJson.get("total_pagenum") != null && !"".equals(dataJson.getString("total_pagenum"))) {
                        jsonResult.setTotal_pagenum(dataJson.getInt("total_pagenum"));
                    }
                    if (dataJson.has("pagenum") && dataJson.get("pagenum") != null && !"".equals(dataJson.getString("pagenum"))) {
                        jsonResult.setPagenum(dataJson.getInt("pagenum"));
                    }
                    if (dataJson.has("video") && dataJson.get("video") != null && !"".equals(dataJson.getString("video"))) {
                        // Catches every Exception, so one bad element abandons the whole list:
                        // items built before the failure are dropped and itemBeans stays null.
                        try {
                            JSONArray dataArray = dataJson.getJSONArray("video");
                            if (dataArray != null && dataArray.length() > 0) {
                                for (int i = 0; i < dataArray.length(); i++) {
                                    VSearchItemBean bean = new VSearchItemBean();
                                    JSONObject itemJson = dataArray.getJSONObject(i);
                                    if (itemJson.has("cat") && itemJson.get("cat") != null && !"".equals(itemJson.getString("cat"))) {
                                        bean.setCat(itemJson.getString("cat"));
                                    }
                                    if (itemJson.has("pic") && itemJson.get("pic") != null && !"".equals(itemJson.getString("pic"))) {
                                        bean.setPic(itemJson.getString("pic"));
                                    }
                                    if (itemJson.has("desc") && itemJson.get("desc") != null && !"".equals(itemJson.getString("desc"))) {
                                        bean.setDesc(itemJson.getString("desc"));
                                    }
                                    if (itemJson.has("cation") && itemJson.get("cation") != null && !"".equals(itemJson.getString("cation"))) {
                                        // cation and cid are read as ints, unlike the other item
                                        // fields; a non-numeric value throws here and, through the
                                        // inner catch, leaves the result without any items.
                                        bean.setCation(itemJson.getInt("cation"));
                                    }
                                    if (itemJson.has("cid") && itemJson.get("cid") != null && !"".equals(itemJson.getString("cid"))) {
                                        bean.setCid(itemJson.getInt("cid"));
                                    }
                                    if (itemJson.has("title") && itemJson.get("title") != null && !"".equals(itemJson.getString("title"))) {
                                        bean.setTitle(itemJson.getString("title"));
                                    }
                                    if (itemJson.has("area") && itemJson.get("area") != null && !"".equals(itemJson.getString("area"))) {
                                        bean.setArea(itemJson.getString("area"));
                                    }
                                    if (itemJson.has("year") && itemJson.get("year") != null && !"".equals(itemJson.getString("year"))) {
                                        bean.setYear(itemJson.getString("year"));
                                    }
                                    if (itemJson.has("uuid") && itemJson.get("uuid") != null && !"".equals(itemJson.getString("uuid"))) {
                                        bean.setUuid(itemJson.getString("uuid"));
                                    }
                                    if (itemJson.has("act") && itemJson.get("act") != null && !"".equals(itemJson.getString("act"))) {
                                        bean.setAct(itemJson.getString("act"));
                                    }
                                    // A bean is added for every element, even one with none of the
                                    // keys, so the list length always equals the array length.
                                    beans.add(bean);
                                }

                            }
                            // Runs even when the loop made no beans, in which case the bean gets
                            // an empty list rather than null.
                            jsonResult.setItemBeans(beans);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        } catch (JSONException e) {
            // Covers unparsable text and JSONExceptions from the header fields; item-level errors
            // never reach here because the inner catch takes them first.
            throw new CntvException("接口数据转换失败",e);
        }

        // A bean is returned even when "data" is missing, so callers get zero counters and null
        // sokey and itemBeans rather than null.
        return jsonResult;
    }
}
