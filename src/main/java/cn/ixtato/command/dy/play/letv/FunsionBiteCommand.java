/*
 * Runs HttpTools.get on the constructor's path and hands the text to
 * FunsionBiteUrlBean.convertFromJsonObject, returning that bean; neither a fetch error nor a parse
 * error is caught here.
 */
package cn.ixtato.command.dy.play.letv;

import cn.ixtato.command.AbstractCommand;
import cn.bririrel.beans.dy.letv.FunsionBiteUrlBean;
import cn.bririrel.utils.HttpTools;

public class FunsionBiteCommand extends AbstractCommand<FunsionBiteUrlBean> {
    private String path;
    private boolean isGb;

    public FunsionBiteCommand(String path){
        this.path=path;
    }

    @Override
    public FunsionBiteUrlBean execute() throws Exception {
        String httpResult = HttpTools.get(path);
        return FunsionBiteUrlBean.convertFromJsonObject(httpResult);
    }
}
