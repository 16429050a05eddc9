/*
 * Turns a JSON object string into a total length plus a list of playable chapter segments. It
 * descends into the "video" object, copies its "totalLength" as text, and walks its "chapters"
 * array, building one CntvPlayListBean per usable chapter. There is no inner catch, so any JSON
 * error aborts the whole conversion with a CntvException rather than returning a partial result. A
 * "video" value that is not an object or a chapter that is not an object are examples of such
 * errors.
 */
package cn.bririrel.beans.cntv;

import cn.ixtato.exception.CntvException;
import cn.bririrel.log.Logs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CntvBackInfoBean {
    private String totalLength;
    private List<CntvPlayListBean> itemsBeans;

    public String getTotalLength() {
        return totalLength;
    }

    public void setTotalLength(String totalLength) {
        this.totalLength = totalLength;
    }

    public List<CntvPlayListBean> getItemsBeans() {
        return itemsBeans;
    }

    public void setItemsBeans(List<CntvPlayListBean> itemsBeans) {
        this.itemsBeans = itemsBeans;
    }

    /**
     * 功能描述：把json格式转换为需要普通字符串，并转化成实体
     *
     * @param httpResult
     * @return
     * @throws cn.ixtato.exception.CntvException
     */
    public static CntvBackInfoBean convertFromJsonObject(String httpResult) throws CntvException {

        Logs.e("ChannelInfoBean", "开始转换数据");

        // Returned even when "video" is missing, so callers get a non-null bean whose fields may
        // be null.
        CntvBackInfoBean jsonResult = new CntvBackInfoBean();
        try {
            JSONObject jsonObject = new JSONObject(httpResult);
            /** 解析video,如果有数据 拿到totalLength */
            if (jsonObject.has("video") && jsonObject.get("video") != null && !"".equals(jsonObject.getString("video"))) {

                JSONObject video = jsonObject.getJSONObject("video");
                /** 解析totalLength,如果有数据 赋值 */
                if (video.has("totalLength") && video.get("totalLength") != null && !"".equals(video.getString("totalLength"))) {

                    // Stored verbatim as a string; no numeric check is made.
                    jsonResult.setTotalLength(video.getString("totalLength"));
                }

                /** 解析chapters,如果有则获取视频实体的想象链接的url以及时长 */
                if (video.has("chapters") && video.get("chapters") != null && !"".equals(video.getString("chapters"))) {

                    // itemsBeans is only assigned inside this branch; without chapters it stays
                    // null, while an empty chapters array yields an empty list.
                    List<CntvPlayListBean> lpbean = new ArrayList<CntvPlayListBean>();

                    if (video.has("chapters") && video.get("chapters") != null && !"".equals(video.getString("chapters"))) {

                        JSONArray jsonItems = video.getJSONArray("chapters");

                        if (null != jsonItems && jsonItems.length() > 0) {

                            for (int j = 0; j < jsonItems.length(); j++) {

                                CntvPlayListBean pbean = new CntvPlayListBean();
                                JSONObject item = jsonItems.getJSONObject(j);
                                /** 解析chapters,并拿到取url ，拿不到后面的 不解析 */

                                if (item.has("url") && item.get("url") != null && !"".equals(item.getString("url"))) {

                                    pbean.setUrl(item.getString("url"));
                                    /** 解析duration,如果有数据 赋值 */

                                    if (item.has("duration") && item.get("duration") != null && !"".equals(item.getString("duration"))) {

                                        // Duration stays as text and may be null on a kept
                                        // chapter.
                                        pbean.setDuration(item.getString("duration"));
                                    }
                                    lpbean.add(pbean);
                                }
                            }
                        }
                        jsonResult.setItemsBeans(lpbean);
                    }
                }
            }

            return jsonResult;
        } catch (JSONException e) {
            throw new CntvException("接口数据转换失败", e);
        }
    }
}
