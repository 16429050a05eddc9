/*
 * Stores both a path and the num argument: execute fetches the path with HttpTools.get, then
 * passes the response together with that stored num to FunsionPlayIdBean.convertFromJsonObject, so
 * the same path can yield different beans for different num values.
 */
package cn.ixtato.command.dy.play.letv;

import cn.ixtato.command.AbstractCommand;
import cn.bririrel.beans.dy.letv.FunsionPlayIdBean;
import cn.bririrel.utils.HttpTools;

public class FunsionPlayIdCommand extends AbstractCommand<FunsionPlayIdBean> {
    private String path;
    private String funNum;
    private boolean isGb;

    public FunsionPlayIdCommand(String path,String num){
        this.path=path;
        this.funNum=num;
    }

    @Override
    public FunsionPlayIdBean execute() throws Exception {
        String httpResult = HttpTools.get(path);
        return FunsionPlayIdBean.convertFromJsonObject(httpResult,funNum);
    }
}
