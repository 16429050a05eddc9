/*
 * Fetches the response at the constructor's path with HttpTools.get and returns
 * CntvBackInfoBean.convertFromJsonObject of that text; an exception from either the fetch or the
 * conversion propagates out of execute.
 */
package cn.ixtato.command.back;

import cn.ixtato.command.AbstractCommand;
import cn.bririrel.beans.cntv.CntvBackInfoBean;
import cn.bririrel.utils.HttpTools;

public class CntvBackCommand extends AbstractCommand<CntvBackInfoBean> {
    private String path;

    public CntvBackCommand(String path){
        this.path=path;
    }

    @Override
    public CntvBackInfoBean execute() throws Exception {
        String httpResult = HttpTools.get(path);
        return CntvBackInfoBean.convertFromJsonObject(httpResult);
    }
}
