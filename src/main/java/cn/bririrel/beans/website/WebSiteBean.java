/*
 * Collects up to five stream URLs for one video in the quality slots _350, _800, _1300, _720p and
 * _1080p, along with a type string and a hasContent flag. Four static converters each parse a
 * differently shaped response into a fresh bean. One maps by position in vd.vi, one by the outer
 * index of a nested array, one by named quality keys under mp4, and one takes a single url under
 * mobile. A JSONException that escapes a converter is rethrown as a CntvException. In the vd and
 * mp4 converters, errors inside the mapping step are printed instead, and the bean filled so far
 * is returned.
 */
package cn.bririrel.beans.website;

import cn.ixtato.exception.CntvException;
import cn.bririrel.log.Logs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebSiteBean
{
    private String _1080p;
    // 超清

    private String _720p;
    /**
     * The two position-based converters fill these slots from positions 2, 1 and 0, and _720p and
     * _1080p from positions 3 and 4.
     */
    private String _1300;
    private String _800;
    private String _350;
    // 流畅

    private String type;

    /**
     * Starts false. The Nba, MaMa and ZG converters set it to true whenever they store a URL.
     * convertFromJsonObject never sets it, so callers of that converter have to inspect the slots
     * themselves.
     */
    private boolean hasContent = false;

    /**
     * Starts at 1 and is changed only through setMode; none of the converters here read or write
     * it.
     */
    private int mode = 1;

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public boolean isHasContent()
    {
        return hasContent;
    }

    public void setHasContent(boolean hasContent)
    {
        this.hasContent = hasContent;
    }

    public int getMode()
    {
        return mode;
    }

    public void setMode(int mode)
    {
        this.mode = mode;
    }

    public String get_1080p()
    {
        return _1080p;
    }

    public void set_1080p(String _1080p)
    {
        this._1080p = _1080p;
    }

    public String get_720p()
    {
        return _720p;
    }

    public void set_720p(String _720p)
    {
        this._720p = _720p;
    }

    public String get_1300()
    {
        return _1300;
    }

    public void set_1300(String _1300)
    {
        this._1300 = _1300;
    }

    public String get_800()
    {
        return _800;
    }

    public void set_800(String _800)
    {
        this._800 = _800;
    }

    public String get_350()
    {
        return _350;
    }

    public void set_350(String _350)
    {
        this._350 = _350;
    }

    /**
     * Expects an object whose vd object holds a vi array, and assigns each vi entry's url to a
     * slot by its index in that array.
     */
    public static WebSiteBean convertFromJsonObject(String httpResult) throws CntvException
    {
        WebSiteBean jsonResult = new WebSiteBean();
        try
        {
            JSONObject jsonObject = new JSONObject(httpResult);
            if ("".equals(jsonObject))
            {
                return null;
            }

            // has() is checked before get() because get() throws on a missing key.
            if (jsonObject.has("vd") && jsonObject.get("vd") != null && !"".equals(jsonObject.getString("vd")))
            {
                // This call sits outside the inner try, so if vd is not an object, the
                // JSONException becomes a CntvException.
                JSONObject vd = jsonObject.getJSONObject("vd");

                // Problems reading vi or its items are printed here, and the slots assigned before
                // the failure are kept.
                try
                {

                    if (vd.has("vi") && vd.get("vi") != null && !"".equals(vd.getString("vi")))
                    {
                        JSONArray vi = vd.getJSONArray("vi");
                        if (vi != null && vi.length() > 0)
                        {
                            // the position in the array decides the quality slot
                            for (int b = 0; b < vi.length(); b++)
                            {
                                JSONObject item = vi.getJSONObject(b);
                                // An entry without a usable url still assigns "" to its slot, so
                                // that slot ends up empty rather than null.
                                String url = "";
                                if (item.has("url") && item.get("url") != null && !"".equals(item.getString("url")))
                                {
                                    url = item.getString("url");
                                }
                                // Example: vi holding three entries with urls A, B and C gives
                                // _350=A, _800=B and _1300=C, while _720p and _1080p stay null. A
                                // sixth or later entry falls to default and is ignored.
                                switch (b)
                                {
                                    case 0:
                                        jsonResult.set_350(url);
                                        break;
                                    case 1:
                                        jsonResult.set_800(url);
                                        break;
                                    case 2:
                                        jsonResult.set_1300(url);
                                        break;
                                    case 3:
                                        jsonResult.set_720p(url);
                                        break;
                                    case 4:
                                        jsonResult.set_1080p(url);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            return jsonResult;
        }
        catch (JSONException e)
        {
            throw new CntvException("接口数据转换失败", e);
        }
    }

    /**
     * Expects a top-level array of arrays. The outer index picks the slot, and the objects inside
     * each row supply the URL from their iphone or link value.
     */
    public static WebSiteBean convertFromJsonObjectNba(String httpResult) throws CntvException
    {
        Logs.e("jsx==site==", httpResult + "");
        WebSiteBean jsonResult = new WebSiteBean();
        try
        {
            // A top-level object instead of an array fails to parse here and surfaces as a
            // CntvException.
            JSONArray array = new JSONArray(httpResult);
            if ("".equals(array))
            {
                return null;
            }

            if (array != null && array.length() > 0)
            {
                // Outer index 0 maps to _350, 1 to _800, 2 to _1300, 3 to _720p and 4 to _1080p;
                // rows from index 5 on are read but assign nothing.
                for (int a = 0; a < array.length(); a++)
                {
                    // Every outer element must itself be an array. Otherwise this throws outside
                    // any inner catch, and the whole conversion fails, including rows already
                    // processed.
                    JSONArray jsonArray = array.getJSONArray(a);
                    Logs.e("jsx==jsonArray11", jsonArray.length() + "");
                    if (jsonArray != null && jsonArray.length() > 0)
                    {
                        // Each qualifying object in a row overwrites the same slot, so the last
                        // one wins. Example: row 0 as [{"link":"A"},{"iphone":"B"}] leaves
                        // _350="B".
                        for (int b = 0; b < jsonArray.length(); b++)
                        {
                            JSONObject jsonObject = jsonArray.getJSONObject(b);
                            // Within one object, iphone is preferred, and link is checked only
                            // when iphone is missing or empty.
                            if (jsonObject.has("iphone") && jsonObject.get("iphone") != null && !"".equals(jsonObject.getString("iphone")))
                            {
                                String result = jsonObject.getString("iphone");
                                Logs.e("jsx==bbb", b + "");
                                switch (a)
                                {
                                    case 0:

                                        // The try blocks wrap only the setter calls; a parse error
                                        // elsewhere in the loop still escapes to the outer catch.
                                        try
                                        {
                                            jsonResult.setHasContent(true);
                                            jsonResult.set_350(result);
                                        }
                                        catch (Exception e)
                                        {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case 1:

                                        try
                                        {
                                            jsonResult.setHasContent(true);
                                            jsonResult.set_800(result);
                                        }
                                        catch (Exception e)
                                        {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case 2:

                                        try
                                        {
                                            jsonResult.setHasContent(true);
                                            jsonResult.set_1300(result);
                                        }
                                        catch (Exception e)
                                        {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case 3:

                                        try
                                        {
                                            jsonResult.setHasContent(true);
                                            jsonResult.set_720p(result);
                                        }
                                        catch (Exception e)
                                        {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case 4:

                                        try
                                        {
                                            jsonResult.setHasContent(true);
                                            jsonResult.set_1080p(result);
                                        }
                                        catch (Exception e)
                                        {
                                            e.printStackTrace();
                                        }
                                        break;
                                    default:
                                        break;
                                }

                            }
                            else if (jsonObject.has("link") && jsonObject.get("link") != null && !"".equals(jsonObject.getString("link")))
                            {
                                String result = jsonObject.getString("link");
                                switch (a)
                                {
                                    case 0:

                                        try
                                        {
                                            jsonResult.setHasContent(true);
                                            jsonResult.set_350(result);
                                        }
                                        catch (Exception e)
                                        {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case 1:

                                        try
                                        {
                                            jsonResult.setHasContent(true);
                                            jsonResult.set_800(result);
                                        }
                                        catch (Exception e)
                                        {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case 2:

                                        try
                                        {
                                            jsonResult.setHasContent(true);
                                            jsonResult.set_1300(result);
                                        }
                                        catch (Exception e)
                                        {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case 3:

                                        try
                                        {
                                            jsonResult.setHasContent(true);
                                            jsonResult.set_720p(result);
                                        }
                                        catch (Exception e)
                                        {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case 4:

                                        try
                                        {
                                            jsonResult.setHasContent(true);
                                            jsonResult.set_1080p(result);
                                        }
                                        catch (Exception e)
                                        {
                                            e.printStackTrace();
                                        }
                                        break;
                                    default:
                                        break;
                                }

                            }
                        }
                    }
                }
            }
            return jsonResult;
        }
        catch (JSONException e)
        {
            throw new CntvException("接口数据转换失败", e);
        }
    }

    /**
     * Expects an object whose mp4 object maps named quality keys to URLs. Several keys share a
     * slot, so the order of the checks below decides which value survives.
     */
    public static WebSiteBean convertFromJsonObjectMaMa(String httpResult) throws CntvException
    {
        Logs.e("jsx==site==", httpResult + "");
        WebSiteBean jsonResult = new WebSiteBean();
        try
        {
            JSONObject jsonObject = new JSONObject(httpResult);
            if ("".equals(jsonObject))
            {
                return null;
            }

            if (jsonObject.has("mp4") && jsonObject.get("mp4") != null && !"".equals(jsonObject.getString("mp4")))
            {
                // If mp4 is not an object, this throws outside the inner try and becomes a
                // CntvException.
                JSONObject qualityObject = jsonObject.getJSONObject("mp4");
                try
                {
                    if (qualityObject.has("超清") && qualityObject.get("超清") != null && !"".equals(qualityObject.getString("超清")))
                    {
                        jsonResult.setHasContent(true);
                        // The 超清 value is written to _1080p first, but a 720p key checked later
                        // overwrites it.
                        jsonResult.set_1080p(qualityObject.getString("超清"));
                    }
                    if (qualityObject.has("高清") && qualityObject.get("高清") != null && !"".equals(qualityObject.getString("高清")))
                    {
                        jsonResult.setHasContent(true);
                        // 高清 is the only key that fills _800.
                        jsonResult.set_800(qualityObject.getString("高清"));
                    }
                    if (qualityObject.has("标清") && qualityObject.get("标清") != null && !"".equals(qualityObject.getString("标清")))
                    {
                        jsonResult.setHasContent(true);
                        // 标清 is the only key that fills _720p.
                        jsonResult.set_720p(qualityObject.getString("标清"));
                    }
                    // Overwrites _1080p. Example: with both 超清=A and 720p=B present, _1080p ends
                    // as B.
                    if (qualityObject.has("720p") && qualityObject.get("720p") != null && !"".equals(qualityObject.getString("720p")))
                    {
                        jsonResult.setHasContent(true);
                        jsonResult.set_1080p(qualityObject.getString("720p"));
                    }
                    if (qualityObject.has("流畅") && qualityObject.get("流畅") != null && !"".equals(qualityObject.getString("流畅")))
                    {
                        jsonResult.setHasContent(true);
                        jsonResult.set_350(qualityObject.getString("流畅"));
                    }
                    // Overwrites any 流畅 value in _350, so 低清 wins when both are present.
                    if (qualityObject.has("低清") && qualityObject.get("低清") != null && !"".equals(qualityObject.getString("低清")))
                    {
                        jsonResult.setHasContent(true);
                        jsonResult.set_350(qualityObject.getString("低清"));
                    }
                    if (qualityObject.has("原画") && qualityObject.get("原画") != null && !"".equals(qualityObject.getString("原画")))
                    {
                        jsonResult.setHasContent(true);
                        jsonResult.set_1300(qualityObject.getString("原画"));
                    }
                    // Overwrites any 原画 value in _1300, so 1080P wins when both are present.
                    if (qualityObject.has("1080P") && qualityObject.get("1080P") != null && !"".equals(qualityObject.getString("1080P")))
                    {
                        jsonResult.setHasContent(true);
                        jsonResult.set_1300(qualityObject.getString("1080P"));
                    }

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            return jsonResult;
        }
        catch (JSONException e)
        {
            throw new CntvException("接口数据转换失败", e);
        }
    }

    /**
     * Reads the mobile value as a string and parses it again as its own JSON object. That object's
     * url goes into _1300, and its exe goes into type.
     */
    public static WebSiteBean convertFromJsonObjectZG(String httpResult) throws CntvException
    {
        Logs.e("jsx==convertFromJsonObjectZG==", httpResult + "");
        WebSiteBean jsonResult = new WebSiteBean();
        try
        {
            JSONObject jsonObject = new JSONObject(httpResult);
            if ("".equals(jsonObject))
            {
                return null;
            }
            if (jsonObject.has("mobile") && jsonObject.get("mobile") != null && !"".equals(jsonObject.getString("mobile")))
            {
                // If the inner text is not valid JSON, the JSONException is caught below and
                // rethrown as a CntvException; this converter has no inner catch.
                JSONObject mobileObject = new JSONObject(jsonObject.getString("mobile"));
                if (mobileObject.has("url") && mobileObject.get("url") != null && !"".equals(mobileObject.getString("url")))
                {
                    // Only _1300 is ever filled here, and hasContent is set only together with it.
                    jsonResult.set_1300(mobileObject.getString("url"));
                    jsonResult.setHasContent(true);
                }
                if (mobileObject.has("exe") && mobileObject.get("exe") != null && !"".equals(mobileObject.getString("exe")))
                {
                    // type is set independently of url, so a bean can carry a type while
                    // hasContent stays false.
                    jsonResult.setType(mobileObject.getString("exe"));

                }
            }
            // When mobile is absent or empty, an empty bean with hasContent false is returned
            // rather than null.
            return jsonResult;
        }
        catch (JSONException e)
        {
            throw new CntvException("接口数据转换失败", e);
        }
    }

}
