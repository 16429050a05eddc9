/*
 * Runs an on-demand search by sending an HTTP GET to the full path, so the query must already be
 * in it, and parses the body into a VSearchBean.
 */
package cn.ixtato.command.search;

import cn.ixtato.command.AbstractCommand;
import cn.bririrel.beans.search.VSearchBean;
import cn.bririrel.utils.HttpTools;

/**
 * 获取搜索点播数据
 * 
 */
public class VSearchCommand extends AbstractCommand<VSearchBean> {

    private String path;
    private boolean isGb;

    public VSearchCommand(String path) {
        this.path = path;
    }

    @Override
    public VSearchBean execute() throws Exception {
        String httpResult = HttpTools.get(path);
        return VSearchBean.convertFromJsonObject(httpResult);
    }

}
