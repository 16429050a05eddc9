/*
 * Execute fetches the path given at construction with HttpTools.get and returns the CztvPlayBean
 * that convertFromJsonObject parses from it, making a new request on each call.
 */
package cn.ixtato.command.dy.play.letv;

import cn.ixtato.command.AbstractCommand;
import cn.bririrel.beans.dy.letv.CztvPlayBean;
import cn.bririrel.utils.HttpTools;

public class CztvPlayCommand extends AbstractCommand<CztvPlayBean> {
    private String path;
    private boolean isGb;

    public CztvPlayCommand(String path){
        this.path=path;
    }

    @Override
    public CztvPlayBean execute() throws Exception {
        String httpResult = HttpTools.get(path);
        return CztvPlayBean.convertFromJsonObject(httpResult);
    }
}
