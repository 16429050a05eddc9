/*
 * Fetches the stored path with HttpTools.get and parses the reply into a DyTopicBean through its
 * convertFromJsonObject; execute performs a new request every time it is called.
 */
package cn.ixtato.command.dy;

import cn.ixtato.command.AbstractCommand;
import cn.bririrel.beans.dianying.DyTopicBean;
import cn.bririrel.utils.HttpTools;

public class DyTabTopicCommand extends AbstractCommand<DyTopicBean> {
    private String path;
    private boolean isGb;

    public DyTabTopicCommand(String path){
        this.path=path;
    }

    @Override
    public DyTopicBean execute() throws Exception {
        String httpResult = HttpTools.get(path);
        return DyTopicBean.convertFromJsonObject(httpResult);
    }
}
