/*
 * Fetches the path supplied at construction with HttpTools.get and returns
 * JianjieBean.convertFromJsonObject of the response; a failure in either step propagates from
 * execute.
 */
package cn.ixtato.command.dy.play;

import cn.ixtato.command.AbstractCommand;
import cn.bririrel.beans.dy.play.JianjieBean;
import cn.bririrel.utils.HttpTools;

public class JianjieCommand extends AbstractCommand<JianjieBean> {
    private String path;
    private boolean isGb;

    public JianjieCommand(String path){
        this.path=path;
    }

    @Override
    public JianjieBean execute() throws Exception {
        String httpResult = HttpTools.get(path);
        return JianjieBean.convertFromJsonObject(httpResult);
    }
}
