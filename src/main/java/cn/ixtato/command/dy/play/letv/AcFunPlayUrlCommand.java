/*
 * Like the header command, this reads the path through HttpTools.getacf instead of get, then
 * converts the reply with AcFunPlayUrlBean.convertFromJsonObject and returns that bean.
 */
package cn.ixtato.command.dy.play.letv;

import cn.ixtato.command.AbstractCommand;
import cn.bririrel.beans.dy.letv.AcFunPlayUrlBean;
import cn.bririrel.utils.HttpTools;

public class AcFunPlayUrlCommand extends AbstractCommand<AcFunPlayUrlBean> {
    private String path;
    private boolean isGb;

    public AcFunPlayUrlCommand(String path){
        this.path=path;
    }

    @Override
    public AcFunPlayUrlBean execute() throws Exception {
        String httpResult = HttpTools.getacf(path);
        return AcFunPlayUrlBean.convertFromJsonObject(httpResult);
    }
}
