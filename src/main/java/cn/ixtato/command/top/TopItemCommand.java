/*
 * Loads the fields of an on-demand ranking by HTTP GET and parses the body into a single TopDyBean
 * rather than a list.
 */
package cn.ixtato.command.top;

import cn.ixtato.command.AbstractCommand;
import cn.bririrel.beans.top.TopDyBean;
import cn.bririrel.utils.HttpTools;

/**
 * 获取点播排行字段
 * 
 */
public class TopItemCommand extends AbstractCommand<TopDyBean> {

    private String path;
    private boolean isGb;

    public TopItemCommand(String path) {
        this.path = path;
    }

    @Override
    public TopDyBean execute() throws Exception {
        String httpResult = HttpTools.get(path);
        return TopDyBean.convertFromJsonObject(httpResult);
    }

}
