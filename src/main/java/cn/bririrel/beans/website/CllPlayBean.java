/*
 * Parses a play-info JSON response into a bean that holds either a playable URL or a message.
 * convertToBean reads result.files, or else the url of the first result.filelist entry, into
 * playUrl; when result is absent it copies the top-level message into other. title and img are set
 * only through their setters.
 */
package cn.bririrel.beans.website;

import cn.bririrel.log.Logs;

import org.json.JSONArray;
import org.json.JSONObject;

public class CllPlayBean
{
    private String title;

    private String playUrl;

    private String img;

    private String other;

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getPlayUrl()
    {
        return playUrl;
    }

    public void setPlayUrl(String playUrl)
    {
        this.playUrl = playUrl;
    }

    public String getImg()
    {
        return img;
    }

    public void setImg(String img)
    {
        this.img = img;
    }

    public String getOther()
    {
        return other;
    }

    public void setOther(String other)
    {
        this.other = other;
    }

    public static CllPlayBean convertToBean(String reString)
    {
        // Appending "" turns a null response into the text "null" for the log call.
        Logs.e("jsx=cll==", reString + "");
        CllPlayBean bean = new CllPlayBean();
        // Any failure below is printed and swallowed, so the caller always receives a bean,
        // possibly with every field null.
        try
        {
            JSONObject jsonObject = new JSONObject(reString);
            if (jsonObject.has("result"))
            {
                JSONObject result = jsonObject.getJSONObject("result");
                // files takes priority; filelist is read only when files is absent.
                if (result.has("files"))
                {
                    bean.setPlayUrl(result.getString("files"));
                }
                else if (result.has("filelist"))
                {
                    JSONArray filelist = result.getJSONArray("filelist");
                    if (filelist != null && filelist.length() > 0)
                    {
                        // only the first entry is used
                        for (int j = 0; j < filelist.length() && j < 1; j++)
                        {
                            JSONObject filelist2 = filelist.getJSONObject(j);
                            bean.setPlayUrl(filelist2.getString("url"));
                        }
                    }
                }
            }
            else
            {
                // A missing message throws here and is caught, leaving other null.
                bean.setOther(jsonObject.getString("message"));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return bean;

    }
}
