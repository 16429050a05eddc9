/*
 * Execute fetches the constructor's path with HttpTools.get and returns the list
 * PhotoBean.convertFromJsonObject makes from that text; exceptions from fetching or parsing are
 * not caught here.
 */
package cn.ixtato.command.dy;

import cn.ixtato.command.AbstractCommand;
import cn.bririrel.beans.dianying.PhotoBean;
import cn.bririrel.utils.HttpTools;

import java.util.List;

public class PhotoCommand extends AbstractCommand<List<PhotoBean>> {
    private String path;
    private boolean isGb;

    public PhotoCommand(String path){
        this.path=path;
    }

    @Override
    public List<PhotoBean> execute() throws Exception {
        String httpResult = HttpTools.get(path);
        return PhotoBean.convertFromJsonObject(httpResult);
    }
}
