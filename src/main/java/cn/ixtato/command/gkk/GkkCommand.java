/*
 * Fetches the column list by HTTP GET on the constructor's path and passes the raw body to
 * GkkBean.convertFromJsonObject, returning that list as is.
 */
package cn.ixtato.command.gkk;

import cn.ixtato.command.AbstractCommand;
import cn.bririrel.beans.gkk.GkkBean;
import cn.bririrel.utils.HttpTools;

import java.util.List;

/**
 * 获取栏目列表数据
 * 
 */
public class GkkCommand extends AbstractCommand<List<GkkBean>> {

    private String path;
    private boolean isGb;

    public GkkCommand(String path) {
        this.path = path;
    }

    @Override
    public List<GkkBean> execute() throws Exception {
        String httpResult = HttpTools.get(path);
        return GkkBean.convertFromJsonObject(httpResult);
    }

}
