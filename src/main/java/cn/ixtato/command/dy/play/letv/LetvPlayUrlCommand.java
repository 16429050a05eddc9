/*
 * Runs HttpTools.get on the path given at construction and returns the LetvPlayUrlBean built by
 * convertFromJsonObject; execute requests again on every call.
 */
package cn.ixtato.command.dy.play.letv;

import cn.ixtato.command.AbstractCommand;
import cn.bririrel.beans.dy.letv.LetvPlayUrlBean;
import cn.bririrel.utils.HttpTools;

public class LetvPlayUrlCommand extends AbstractCommand<LetvPlayUrlBean> {
    private String path;
    private boolean isGb;

    public LetvPlayUrlCommand(String path){
        this.path=path;
    }

    @Override
    public LetvPlayUrlBean execute() throws Exception {
        String httpResult = HttpTools.get(path);
        return LetvPlayUrlBean.convertFromJsonObject(httpResult);
    }
}
