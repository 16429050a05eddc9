/*
 * Fetches the stored path through the HttpTools.get overload that takes true as a second argument
 * and returns F56Bean.convertFromJsonObject of the reply.
 */
package cn.ixtato.command.dy.play.letv;

import cn.ixtato.command.AbstractCommand;
import cn.bririrel.beans.dy.letv.F56Bean;
import cn.bririrel.utils.HttpTools;

public class F56Command extends AbstractCommand<F56Bean> {
    private String path;
    private boolean isGb;

    public F56Command(String path){
        this.path=path;
    }

    @Override
    public F56Bean execute() throws Exception {
        String httpResult = HttpTools.get(path,true);
        return F56Bean.convertFromJsonObject(httpResult);
    }
}
