package cn.bririrel.activity.play;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import cn.bririrel.activity.BaseActivity;
import cn.bririrel.utils.DialogUtils;

/**
 * Saves the magnet link in the extra pid to web history and hands it to an installed app, as
 * there is no torrent engine here; then closes.
 */
public class WebSitePlayActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String pid = getIntent().getStringExtra("pid");
		DyNewPlayActivity.addWebHis(this, getIntent().getStringExtra("title"), pid);
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pid)));
		} catch (ActivityNotFoundException e) {
			DialogUtils.getInstance().showToast(this, "没有可以打开此链接的应用");
		}
		finish();
	}
}
