/*
 * Picks a serialid out of a JSON episode list into a FunsionPlayIdBean. convertFromJsonObject
 * follows data, then fsps, then mult. It scans mult for the first entry whose number field matches
 * funNum, or for the first entry with a serialid when funNum is empty. A top-level parse failure
 * reaches the caller as a CntvException. Anything deeper is printed, and the bean is returned,
 * with serialid possibly null.
 */
package cn.bririrel.beans.dy.letv;

import cn.ixtato.exception.CntvException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FunsionPlayIdBean {
    private String serialid;

    public FunsionPlayIdBean() {
    }

    public String getSerialid() {
        return serialid;
    }

    public void setSerialid(String serialid) {
        this.serialid = serialid;
    }

    /**
     * funNum must be non-null once mult has entries. Otherwise its equals call throws, the inner
     * catch prints the error, and serialid stays null.
     */
    public static FunsionPlayIdBean convertFromJsonObject(String httpResult,String funNum)
            throws CntvException {
        FunsionPlayIdBean jsonResult = new FunsionPlayIdBean();
        try {
            JSONObject jp19 = new JSONObject(httpResult);
            if ("".equals(jp19)) {
                jsonResult = null;
            } else {

                try {
                    if (jp19.has("data") && jp19.get("data") != null
                            && !"".equals(jp19.getString("data"))) {
                        JSONObject jp21  = jp19.getJSONObject("data");
                        if(jp21.has("fsps")&&jp21.get("fsps") != null
                                && !"".equals(jp21.getString("fsps"))){

                            JSONObject jp11  = jp21.getJSONObject("fsps");
                            if(jp11.has("mult")&&jp11.get("mult") != null
                                    && !"".equals(jp11.getString("mult"))){
                                JSONArray jsonArray11 = jp11.getJSONArray("mult");
                                if (jsonArray11 != null&&jsonArray11.length()>0) {
                                    for (int b = 0; b < jsonArray11.length(); b++) {
                                        JSONObject jp12 = jsonArray11.getJSONObject(b);
                                        // Stays an empty string for an entry that lacks number, so
                                        // that entry never equals a non-empty funNum.
                                        String tString="";
                                        if (jp12.has("number") && jp12.get("number") != null
                                                && !"".equals(jp12.getString("number"))) {
                                            tString=jp12.getString("number");
                                        }
                                        // An empty funNum means no episode filter, and the first
                                        // entry with a serialid wins.
                                        if(!funNum.equals("")){
                                            // An entry whose number matches but whose serialid is
                                            // missing is passed over without a break. A later
                                            // entry with the same number can still supply the
                                            // serialid.
                                            if (tString.equals(funNum)) {
                                                if (jp12.has("serialid") && jp12.get("serialid") != null
                                                        && !"".equals(jp12.getString("serialid"))) {
                                                    String serialid=jp12.getString("serialid");
                                                    jsonResult.setSerialid(serialid);
                                                    // The break keeps the first match. With funNum 3 and
                                                    // mult entries numbered 1, 3, 3, all carrying
                                                    // serialids, the serialid comes from the second
                                                    // entry.
                                                    break;
                                                }
                                            }
                                        }else{
                                            if (jp12.has("serialid") && jp12.get("serialid") != null
                                                    && !"".equals(jp12.getString("serialid"))) {
                                                String serialid=jp12.getString("serialid");
                                                jsonResult.setSerialid(serialid);
                                                break;
                                            }
                                        }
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
            // Only the parse of httpResult itself throws to here.
            throw new CntvException("接口数据转换失败", e);
        }
        return jsonResult;
    }

}
