/*
 * Each execute call runs HttpTools.get on the stored path and returns the list
 * DouBanBean.convertFromJsonObject builds from the reply; nothing is cached, so repeated calls
 * fetch again.
 */
package cn.ixtato.command.dy;

import cn.ixtato.command.AbstractCommand;
import cn.bririrel.beans.dianying.DouBanBean;
import cn.bririrel.utils.HttpTools;

import java.util.List;

public class DouBanCommand extends AbstractCommand<List<DouBanBean>> {
    private String path;
    private boolean isGb;

    public DouBanCommand(String path){
        this.path=path;
    }

    @Override
    public List<DouBanBean> execute() throws Exception {
        String httpResult = HttpTools.get(path);
        return DouBanBean.convertFromJsonObject(httpResult);
    }
}
