/*
 * Posts to the given path to fetch a live channel's schedule and converts the response into a list
 * of LiveChannelProgressBean. execute is the only step and keeps no state beyond the path.
 */
package cn.ixtato.command.live;

import cn.ixtato.command.AbstractCommand;
import cn.bririrel.beans.home.LiveChannelProgressBean;
import cn.bririrel.utils.HttpTools;

import java.util.List;

/**
 * 获取直播频道播出单
 * 
 */
public class LiveChannelProgressCommand extends AbstractCommand<List<LiveChannelProgressBean>> {

    private String path;

    public LiveChannelProgressCommand(String path) {
        this.path = path;
    }

    @Override
    public List<LiveChannelProgressBean> execute() throws Exception {
        String httpResult = HttpTools.post(path);
        return LiveChannelProgressBean.convertFromJsonObject(httpResult);
    }

}
