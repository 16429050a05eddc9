/*
 * Fetches the path given at construction with HttpTools.get and returns
 * HunanPlayUrlBean.convertFromJsonObject of the text, even though the command and the bean are
 * named differently; exceptions propagate.
 */
package cn.ixtato.command.dy.play.letv;

import cn.ixtato.command.AbstractCommand;
import cn.bririrel.beans.dy.letv.HunanPlayUrlBean;
import cn.bririrel.utils.HttpTools;

public class HunantvPlayCommand extends AbstractCommand<HunanPlayUrlBean> {
    private String path;
    private boolean isGb;

    public HunantvPlayCommand(String path){
        this.path=path;
    }

    @Override
    public HunanPlayUrlBean execute() throws Exception {
        String httpResult = HttpTools.get(path);
        return HunanPlayUrlBean.convertFromJsonObject(httpResult);
    }
}
