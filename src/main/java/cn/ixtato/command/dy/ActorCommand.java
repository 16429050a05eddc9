/*
 * Requests the path given at construction with HttpTools.get; execute returns the list that
 * ActorBean.convertFromJsonObject builds from the response text, and a failure in either step
 * propagates as an exception.
 */
package cn.ixtato.command.dy;

import cn.ixtato.command.AbstractCommand;
import cn.bririrel.beans.dianying.ActorBean;
import cn.bririrel.utils.HttpTools;

import java.util.List;

public class ActorCommand extends AbstractCommand<List<ActorBean>> {
    private String path;
    private boolean isGb;

    public ActorCommand(String path){
        this.path=path;
    }

    @Override
    public List<ActorBean> execute() throws Exception {
        String httpResult = HttpTools.get(path);
        return ActorBean.convertFromJsonObject(httpResult);
    }
}
