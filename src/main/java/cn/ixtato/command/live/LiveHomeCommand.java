/*
 * Posts to the constructor's path for the live preview data and returns the list that
 * LiveHomeBean.convertFromJsonObject builds from the response body.
 */
package cn.ixtato.command.live;

import cn.ixtato.command.AbstractCommand;
import cn.bririrel.beans.home.LiveHomeBean;
import cn.bririrel.utils.HttpTools;

import java.util.List;

/**
 * 获取直播预览
 * 
 */
public class LiveHomeCommand extends AbstractCommand<List<LiveHomeBean>> {

    private String path;

    public LiveHomeCommand(String path) {
        this.path = path;
    }

    @Override
    public List<LiveHomeBean> execute() throws Exception {
        String httpResult = HttpTools.post(path);
        return LiveHomeBean.convertFromJsonObject(httpResult);
    }

}
