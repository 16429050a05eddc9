/*
 * Fetches the constructor's path with HttpTools.get and turns the reply into a VolumeBean through
 * convertFromJsonObject; execute throws whatever either step throws.
 */
package cn.ixtato.command.dy.play;

import cn.ixtato.command.AbstractCommand;
import cn.bririrel.beans.dy.play.VolumeBean;
import cn.bririrel.utils.HttpTools;

public class VolumeCommand extends AbstractCommand<VolumeBean> {
    private String path;
    private boolean isGb;

    public VolumeCommand(String path){
        this.path=path;
    }

    @Override
    public VolumeBean execute() throws Exception {
        String httpResult = HttpTools.get(path);
        return VolumeBean.convertFromJsonObject(httpResult);
    }
}
