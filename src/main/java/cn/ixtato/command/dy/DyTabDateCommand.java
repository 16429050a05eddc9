/*
 * Pairs the path fixed at construction with DyTabDateBean.convertFromJsonObject: execute fetches
 * the text with HttpTools.get and returns the converted bean, and exceptions from either step
 * reach the caller.
 */
package cn.ixtato.command.dy;

import cn.ixtato.command.AbstractCommand;
import cn.bririrel.beans.dianying.DyTabDateBean;
import cn.bririrel.utils.HttpTools;

public class DyTabDateCommand extends AbstractCommand<DyTabDateBean> {
    private String path;
    private boolean isGb;

    public DyTabDateCommand(String path){
        this.path=path;
    }

    @Override
    public DyTabDateBean execute() throws Exception {
        String httpResult = HttpTools.get(path);
        return DyTabDateBean.convertFromJsonObject(httpResult);
    }
}
