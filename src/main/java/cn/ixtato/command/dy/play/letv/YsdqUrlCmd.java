/*
 * Fetches the stored path with HttpTools.get but parses it with
 * BilibiliPlayBean.convertYsdqFromJsonObject instead of convertFromJsonObject, so it returns the
 * same bean type through a different conversion.
 */
package cn.ixtato.command.dy.play.letv;

import cn.ixtato.command.AbstractCommand;
import cn.bririrel.beans.dy.letv.BilibiliPlayBean;
import cn.bririrel.utils.HttpTools;

public class YsdqUrlCmd extends AbstractCommand<BilibiliPlayBean> {
    private String path;
    private boolean isGb;

    public YsdqUrlCmd(String path){
        this.path=path;
    }

    @Override
    public BilibiliPlayBean execute() throws Exception {
        String httpResult = HttpTools.get(path);
        return BilibiliPlayBean.convertYsdqFromJsonObject(httpResult);
    }
}
