/*
 * Turns one channel's schedule JSON into a ChannelInfoBean. convertFromJsonObject finds the object
 * keyed by the channel id and copies isLive and channelName from it. Only when a channel name is
 * present does it build one ProgramBean per entry of the program array. Any JSONException along
 * the way surfaces as a CntvException. The CNTV and Tvmao EPG lists are never filled by that
 * parser; they are set only through their setters.
 */
package cn.bririrel.beans.epg;

import cn.ixtato.exception.CntvException;
import cn.bririrel.beans.BaseBean;
import cn.bririrel.beans.cntv.CntvEpgBean;
import cn.bririrel.log.Logs;
import cn.bririrel.tvmao.TvmaoEpgBean;
import cn.bririrel.utils.StringTools;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelInfoBean extends BaseBean {

	private static final long serialVersionUID = 6328262398888943637L;
	private String channel;
	private String isLive;
	private String channelName;

	/**
	 * Stays null unless the source JSON has both a non-empty channelName and a program key; an
	 * empty program array still yields an empty list rather than null.
	 */
	private List<ProgramBean> programs;
	private List<CntvEpgBean> cntvEpgBeans;
	private List<TvmaoEpgBean> tvmaoEpgBeans;

	// ===========================================

	public List<CntvEpgBean> getCntvEpgBeans() {
		return cntvEpgBeans;
	}

	public void setCntvEpgBeans(List<CntvEpgBean> cntvEpgBeans) {
		this.cntvEpgBeans = cntvEpgBeans;
	}

	public String getChannel() {
		return channel;
	}

	public List<TvmaoEpgBean> getTvmaoEpgBeans() {
		return tvmaoEpgBeans;
	}

	public void setTvmaoEpgBeans(List<TvmaoEpgBean> tvmaoEpgBeans) {
		this.tvmaoEpgBeans = tvmaoEpgBeans;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getIsLive() {
		return isLive;
	}

	public void setIsLive(String isLive) {
		this.isLive = isLive;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public List<ProgramBean> getPrograms() {
		return programs;
	}

	public void setPrograms(List<ProgramBean> programs) {
		this.programs = programs;
	}

	// ===========================================

	public static ChannelInfoBean convertFromJsonObject(String httpResult,
			String channelId) throws CntvException {
		Logs.e("ChannelInfoBean", "开始转换数据");
		// Created before parsing so that a missing or empty channel node returns a bean with every
		// field null instead of throwing.
		ChannelInfoBean jsonResult = new ChannelInfoBean();
		JSONObject jsonObject = null;
		try {
			// 获取根目录中的JSONObject对象
			jsonObject = new JSONObject(httpResult);
			// 判断频道节点内容是否为空
			if (jsonObject.has(channelId) && jsonObject.get(channelId) != null
					&& !"".equals(jsonObject.getString(channelId))) {
				// 具体栏目节点的Json数据
				JSONObject jo = null;
				jo = jsonObject.getJSONObject(channelId);
				// 赋值是否正在直播
				if (jo.has("isLive") && jo.get("isLive") != null
						&& !"".equals(jo.getString("isLive"))) {
					jsonResult.setIsLive(jo.getString("isLive"));
				}

				// 赋值频道名称
				if (jo.has("channelName") && jo.get("channelName") != null
						&& !"".equals(jo.getString("channelName"))) {
					// The program list is built inside this check, so a channel without a name
					// gets no programs even when the JSON carries them.
					jsonResult.setChannelName(jo.getString("channelName"));
					// 节目列表
					List<ProgramBean> lpbean = new ArrayList<ProgramBean>();
					// 赋值节目信息
					if (jo.has("program") && jo.get("program") != null
							&& !"".equals(jo.getString("program"))) {
						// getJSONArray throws JSONException when program holds something other
						// than an array, and the catch below turns that into a CntvException.
						JSONArray jsonItems = jo.getJSONArray("program");
						// 遍历整个数组
						if (jsonItems != null && jsonItems.length() > 0) {
							for (int j = 0; j < jsonItems.length(); j++) {
								// Each array entry yields a ProgramBean, which is added even when
								// it has none of t, et, st or duration, so list positions match
								// the JSON array.
								ProgramBean pbean = new ProgramBean();
								JSONObject jp = jsonItems.getJSONObject(j);

								// 直播节目名称
								if (jp.has("t") && jp.get("t") != null
										&& !"".equals(jp.getString("t"))) {
									pbean.setT(jp.getString("t"));
								}

								// 赋值播放结束时间
								if (jp.has("et") && jp.get("et") != null
										&& !"".equals(jp.getLong("et"))) {
									pbean.setEt(jp.getLong("et"));
									String playEt = StringTools
											.getPlayTimeString(jp.getLong("et"));
									pbean.setPlayTimeEt(playEt);
								}
								// 赋值播放开始时间
								if (jp.has("st") && jp.get("st") != null
										&& !"".equals(jp.getLong("st"))) {
									// The raw start time is kept alongside two text forms built by
									// StringTools, one stored as showTime and one as playTimeSt;
									// the end time gets only the playTimeEt form.
									pbean.setSt(jp.getLong("st"));
									String showTime = StringTools
											.getTimeString(jp.getLong("st"));
									pbean.setShowTime(showTime);

									String playSt = StringTools
											.getPlayTimeString(jp.getLong("st"));
									pbean.setPlayTimeSt(playSt);
								}
								// 赋值播放时长
								if (jp.has("duration") && jp.get("duration") != null
										&& !"".equals(jp.getInt("duration"))) {
									pbean.setDuration(jp.getInt("duration"));
								}
								// 将对象添加到列表中去
								lpbean.add(pbean);
							}
						}
						jsonResult.setPrograms(lpbean);
					}
				}
			}
		} catch (JSONException e) {
			// Keeps the JSON failure as the cause, so callers handle only CntvException.
			throw new CntvException("接口数据转换失败", e);
		}
		return jsonResult;
	}

}
