/*
 * Execute fetches the stored path with HttpTools.get and returns the FunsionPlayBean that
 * convertFromJsonObject builds from the response; each call performs a new request.
 */
package cn.ixtato.command.dy.play.letv;

import cn.ixtato.command.AbstractCommand;
import cn.bririrel.beans.dy.letv.FunsionPlayBean;
import cn.bririrel.utils.HttpTools;

public class FunsionPlayCommand extends AbstractCommand<FunsionPlayBean> {
    private String path;
    private boolean isGb;

    public FunsionPlayCommand(String path){
        this.path=path;
    }

    @Override
    public FunsionPlayBean execute() throws Exception {
        String httpResult = HttpTools.get(path);
        return FunsionPlayBean.convertFromJsonObject(httpResult);
    }
}
