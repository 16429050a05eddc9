/*
 * Posts a program guide request for one channel and parses the reply into a ChannelInfoBean.
 * execute builds the URL from the constructor's path, the channel and a time stamp.
 */
package cn.ixtato.command.epg;

import cn.ixtato.command.AbstractCommand;
import cn.bririrel.beans.epg.ChannelInfoBean;
import cn.bririrel.log.Logs;
import cn.bririrel.utils.HttpTools;

/**
 * 获取频道的json地址
 *
 */
public class ChannelInfoListCommand extends AbstractCommand<ChannelInfoBean>{

	private String path;
	private String channel;

    public ChannelInfoListCommand(String path, String channel) {
        this.path = path;
        this.channel = channel;
    }
    @Override
    public ChannelInfoBean execute() throws Exception {
    	// Whole seconds, so 1234567890123 ms gives an rnd of 1234567890.
    	long num=System.currentTimeMillis()/1000;
    	String rnd=String.valueOf(num);
    	path=path+channel+"&rnd="+rnd;
    	Logs.e("path", path);
    	Logs.e("jsx==ChannelInfoListCommand=path==","" + path);
        String httpResult = HttpTools.post(path);
        return ChannelInfoBean.convertFromJsonObject(httpResult, channel);
    }

}
