/*
 * Turns a ranking-list response into TopBean entries. convertFromJsonObject walks the top-level
 * "data" array and copies rankName, pic, type and itemId from each element into a new bean.
 * Entries whose type is present and not "0" are dropped. Malformed JSON becomes CntvException,
 * while an error in the array walk is printed and ends the walk, keeping the entries gathered so
 * far.
 */
package cn.bririrel.beans.top;

import cn.ixtato.exception.CntvException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：榜单
 */

public class TopBean {
    private String rankName;
    private String pic;
    private String type;
    private String itemId;

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public static List<TopBean> convertFromJsonObject(String httpResult) throws CntvException{
        // Beans go straight into this list, so a failure part-way through the loop still returns
        // the earlier entries; an absent "data" gives an empty list.
        List<TopBean> jsonResult = new ArrayList<>();  //定义json对象转换为实体对象的实体
        try {
            JSONObject json = new JSONObject(httpResult);    //使用json把从服务器端获取的数据封装到json对象里
            if ("".equals(json)){
                jsonResult = null;
            }else{
                if (json.has("data")&&json.get("data")!=null&&!"".equals(json.getString("data"))){
                    try {
                        // Inside the inner try, so a "data" value that is not an array is only
                        // printed and an empty list is returned.
                        JSONArray dataArray = json.getJSONArray("data");
                        if (dataArray!=null&&dataArray.length()>0) {
                            for (int i = 0; i < dataArray.length(); i++) {
                                TopBean bean = new TopBean();
                                JSONObject itemJson = dataArray.getJSONObject(i);
                                if (itemJson.has("rankName")&&itemJson.get("rankName")!=null&&!"".equals(itemJson.getString("rankName"))){
                                    bean.setRankName(itemJson.getString("rankName"));
                                }
                                if (itemJson.has("pic")&&itemJson.get("pic")!=null&&!"".equals(itemJson.getString("pic"))){
                                    bean.setPic(itemJson.getString("pic"));
                                }
                                // The filter runs only when type is present and non-empty, so an
                                // element with no type is kept: for elements with types "0", "2"
                                // and none, the result holds the first and third.
                                if (itemJson.has("type")&&itemJson.get("type")!=null&&!"".equals(itemJson.getString("type"))){
                                    bean.setType(itemJson.getString("type"));
                                    //只保留type为0的榜单
                                    if (!bean.getType().equals("0"))
                                        continue;
                                }
                                // Read after the filter, so a dropped element never has its itemId
                                // parsed.
                                if (itemJson.has("itemId")&&itemJson.get("itemId")!=null&&!"".equals(itemJson.getString("itemId"))){
                                    bean.setItemId(itemJson.getString("itemId"));
                                }
                                jsonResult.add(bean);
                            }
                        }

                    } catch (Exception exp) {
                        // Printing only, with no rethrow: the caller cannot tell a truncated list
                        // from a complete one.
                        exp.printStackTrace();
                    }
                }
            }
        } catch (JSONException e) {
            // Reached mainly when the text itself is not valid JSON, since errors in the array
            // walk are caught above.
            throw new CntvException("接口数据转换失败",e);
        }
        return jsonResult;
    }
}
