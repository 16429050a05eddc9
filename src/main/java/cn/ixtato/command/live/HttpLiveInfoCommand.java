/*
 * Requests a live channel's stream information by posting to the given path, then parses the
 * response into the VdnLiveHLSBean that execute returns.
 */
package cn.ixtato.command.live;

import cn.ixtato.command.AbstractCommand;
import cn.bririrel.beans.live.VdnLiveHLSBean;
import cn.bririrel.utils.HttpTools;

/**
 * 获取直播频道信息(流地址)
 * 
 */
public class HttpLiveInfoCommand extends AbstractCommand<VdnLiveHLSBean> {

    private String path;

    public HttpLiveInfoCommand(String path) {
        this.path = path;
    }

    @Override
    public VdnLiveHLSBean execute() throws Exception {
        String httpResult = HttpTools.post(path);
        return VdnLiveHLSBean.convertFromJsonObject(httpResult);
    }

}
