package cn.bririrel.activity.play;

import android.content.Context;
import android.os.Bundle;

import cn.ixtato.db.WebHisBean;
import cn.ixtato.db.WebHisDao;
import cn.bririrel.activity.BaseActivity;
import cn.bririrel.utils.StringTools;

/**
 * Plays the link in the extra pid in the VideoView and saves it to web history, so
 * WebHisActivity can open it again. A pid "youkuac&URL" (from 优酷云) plays URL.
 */
public class DyNewPlayActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String title = getIntent().getStringExtra("title");
		String pid = getIntent().getStringExtra("pid");
		addWebHis(this, title, pid);
		String url = pid.startsWith("youkuac&") ? pid.substring("youkuac&".length()) : pid;
		ZdyVodPlayActivity.play(this, title, url);
	}

	/** Saves pid as given, keyed by its MD5, as the newest web history entry. */
	static void addWebHis(Context context, String title, String pid) {
		WebHisBean bean = new WebHisBean();
		bean.setMd5id(StringTools.getMD5(pid));
		bean.setTitle(title);
		bean.setUrl(pid);
		bean.setAddtime(System.currentTimeMillis() + "");
		WebHisDao webHisDao = new WebHisDao(context);
		webHisDao.addInfo(bean);
		webHisDao.close();
	}
}
