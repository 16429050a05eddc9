/*
 * Execute runs HttpTools.get on the stored path and returns the LetvBean that
 * convertFromJsonObject builds from the response; each call requests again.
 */
package cn.ixtato.command.dy.play;

import cn.ixtato.command.AbstractCommand;
import cn.bririrel.beans.dy.play.LetvBean;
import cn.bririrel.utils.HttpTools;

public class LetvCommand extends AbstractCommand<LetvBean> {
    private String path;
    private boolean isGb;

    public LetvCommand(String path){
        this.path=path;
    }

    @Override
    public LetvBean execute() throws Exception {
        String httpResult = HttpTools.get(path);
        return LetvBean.convertFromJsonObject(httpResult);
    }
}
