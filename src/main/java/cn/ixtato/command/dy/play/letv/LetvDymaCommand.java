/*
 * Fetches the stored path with the HttpTools.get overload that takes a second string, always
 * passing the fixed Dalvik-style client string shown below, then returns
 * LetvDymaBean.convertFromJsonObject of the response.
 */
package cn.ixtato.command.dy.play.letv;

import cn.ixtato.command.AbstractCommand;
import cn.bririrel.beans.dy.letv.LetvDymaBean;
import cn.bririrel.utils.HttpTools;

public class LetvDymaCommand extends AbstractCommand<LetvDymaBean> {
    private String path;
    private boolean isGb;

    public LetvDymaCommand(String path){
        this.path=path;
    }

    @Override
    public LetvDymaBean execute() throws Exception {
        String httpResult = HttpTools.get(path,"Dalvik/2.1.0 (Linux; U; Android 5.0.2; X800 Build/BBXCNOP5000307021S)");
        return LetvDymaBean.convertFromJsonObject(httpResult);
    }
}
