/*
 * Fetches the stored path with HttpTools.getacf rather than the plain get, then returns
 * AcFunIdBean.convertFromJsonObject of the text; exceptions from either call propagate out of
 * execute.
 */
package cn.ixtato.command.dy.play.letv;

import cn.ixtato.command.AbstractCommand;
import cn.bririrel.beans.dy.letv.AcFunIdBean;
import cn.bririrel.utils.HttpTools;

public class AcFunHeaderCommand extends AbstractCommand<AcFunIdBean> {
    private String path;
    private boolean isGb;

    public AcFunHeaderCommand(String path){
        this.path=path;
    }

    @Override
    public AcFunIdBean execute() throws Exception {
        String httpResult = HttpTools.getacf(path);
        return AcFunIdBean.convertFromJsonObject(httpResult);
    }
}
