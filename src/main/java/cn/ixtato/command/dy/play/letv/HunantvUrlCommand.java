/*
 * Execute runs HttpTools.get on the stored path and returns the HunantvUrlBean that
 * convertFromJsonObject produces from the reply; nothing is cached between calls.
 */
package cn.ixtato.command.dy.play.letv;

import cn.ixtato.command.AbstractCommand;
import cn.bririrel.beans.dy.letv.HunantvUrlBean;
import cn.bririrel.utils.HttpTools;

public class HunantvUrlCommand extends AbstractCommand<HunantvUrlBean> {
    private String path;
    private boolean isGb;

    public HunantvUrlCommand(String path){
        this.path=path;
    }

    @Override
    public HunantvUrlBean execute() throws Exception {
        String httpResult = HttpTools.get(path);
        return HunantvUrlBean.convertFromJsonObject(httpResult);
    }
}
