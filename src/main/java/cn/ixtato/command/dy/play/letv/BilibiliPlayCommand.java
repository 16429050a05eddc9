/*
 * Uses the two-argument HttpTools.get overload with true for the stored path, then returns
 * BilibiliPlayBean.convertFromJsonObject of the response; failures in either step reach the
 * caller.
 */
package cn.ixtato.command.dy.play.letv;

import cn.ixtato.command.AbstractCommand;
import cn.bririrel.beans.dy.letv.BilibiliPlayBean;
import cn.bririrel.utils.HttpTools;

public class BilibiliPlayCommand extends AbstractCommand<BilibiliPlayBean> {
    private String path;
    private boolean isGb;

    public BilibiliPlayCommand(String path){
        this.path=path;
    }

    @Override
    public BilibiliPlayBean execute() throws Exception {
        String httpResult = HttpTools.get(path,true);
        return BilibiliPlayBean.convertFromJsonObject(httpResult);
    }
}
