/*
 * Execute fetches the stored path with HttpTools.get and returns the LetvBiteBean parsed by
 * convertFromJsonObject; fetch and parse errors are left to the caller.
 */
package cn.ixtato.command.dy.play.letv;

import cn.ixtato.command.AbstractCommand;
import cn.bririrel.beans.dy.letv.LetvBiteBean;
import cn.bririrel.utils.HttpTools;

public class LetvBiteCommand extends AbstractCommand<LetvBiteBean> {
    private String path;
    private boolean isGb;

    public LetvBiteCommand(String path){
        this.path=path;
    }

    @Override
    public LetvBiteBean execute() throws Exception {
        String httpResult = HttpTools.get(path);
        return LetvBiteBean.convertFromJsonObject(httpResult);
    }
}
