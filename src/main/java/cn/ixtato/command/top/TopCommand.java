/*
 * Loads the on-demand ranking titles by HTTP GET on the given path and parses them into a list of
 * TopBean.
 */
package cn.ixtato.command.top;

import cn.ixtato.command.AbstractCommand;
import cn.bririrel.beans.top.TopBean;
import cn.bririrel.utils.HttpTools;

import java.util.List;

/**
 * 获取点播排行标题
 * 
 */
public class TopCommand extends AbstractCommand<List<TopBean>> {

    private String path;
    private boolean isGb;

    public TopCommand(String path) {
        this.path = path;
    }

    @Override
    public List<TopBean> execute() throws Exception {
        String httpResult = HttpTools.get(path);
        return TopBean.convertFromJsonObject(httpResult);
    }

}
