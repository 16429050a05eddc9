/*
 * Each execute call issues a fresh HttpTools.get on the stored path and converts the reply through
 * DyTabBean.convertFromJsonObject; nothing is cached between calls.
 */
package cn.ixtato.command.dy;

import cn.ixtato.command.AbstractCommand;
import cn.bririrel.beans.dianying.DyTabBean;
import cn.bririrel.utils.HttpTools;

public class DyTabCommand extends AbstractCommand<DyTabBean> {
    private String path;
    private boolean isGb;

    public DyTabCommand(String path){
        this.path=path;
    }

    @Override
    public DyTabBean execute() throws Exception {
        String httpResult = HttpTools.get(path);
        return DyTabBean.convertFromJsonObject(httpResult);
    }
}
