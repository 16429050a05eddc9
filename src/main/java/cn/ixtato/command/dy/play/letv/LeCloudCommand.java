/*
 * Fetches the constructor's path with HttpTools.get and returns the list
 * LecloudBean.convertFromJsonObject builds from the response; exceptions from either step
 * propagate out of execute.
 */
package cn.ixtato.command.dy.play.letv;

import cn.ixtato.command.AbstractCommand;
import cn.bririrel.beans.dy.letv.LecloudBean;
import cn.bririrel.utils.HttpTools;

import java.util.List;

public class LeCloudCommand extends AbstractCommand<List<LecloudBean>> {
    private String path;
    private boolean isGb;

    public LeCloudCommand(String path){
        this.path=path;
    }

    @Override
    public List<LecloudBean> execute() throws Exception {
        String httpResult = HttpTools.get(path);
        return LecloudBean.convertFromJsonObject(httpResult);
    }
}
