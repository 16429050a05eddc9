/*
 * Fetches a list by HTTP GET on the given path and parses the body with GkkBean's Dhp converter;
 * it differs from GkkCommand only in that converter.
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
public class DhpCommand extends AbstractCommand<List<GkkBean>> {

    private String path;
    private boolean isGb;

    public DhpCommand(String path) {
        this.path = path;
    }

    @Override
    public List<GkkBean> execute() throws Exception {
        String httpResult = HttpTools.get(path);
        return GkkBean.convertFromJsonObjectDhp(httpResult);
    }

}
