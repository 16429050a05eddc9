/*
 * Fetches the constructor's path with HttpTools.get and returns SohuPlayBean.convertFromJsonObject
 * of the reply text; failures in either step propagate from execute.
 */
package cn.ixtato.command.dy.play.letv;

import cn.ixtato.command.AbstractCommand;
import cn.bririrel.beans.dy.letv.SohuPlayBean;
import cn.bririrel.utils.HttpTools;

public class SohuPlayCommand extends AbstractCommand<SohuPlayBean> {
    private String path;
    private boolean isGb;

    public SohuPlayCommand(String path){
        this.path=path;
    }

    @Override
    public SohuPlayBean execute() throws Exception {
        String httpResult = HttpTools.get(path);
        return SohuPlayBean.convertFromJsonObject(httpResult);
    }
}
