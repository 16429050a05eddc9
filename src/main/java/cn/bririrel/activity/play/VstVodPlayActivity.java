/*
 * Shows one video's synopsis and episode names, fetched by two commands queued on MainService with
 * URLs built from MainApplication.urlHead and version. Each callback fills only its own view, so
 * the two answers may arrive in either order. The episode list has no adapter until its answer
 * comes, so there are no rows to tap before then.
 */
package cn.bririrel.activity.play;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.ixtato.command.AbstractCommand;
import cn.ixtato.command.ICallBack;
import cn.ixtato.command.dy.play.JianjieCommand;
import cn.ixtato.command.dy.play.VolumeCommand;
import cn.bririrel.MainApplication;
import cn.bririrel.activity.BaseActivity;
import cn.bririrel.beans.dy.play.JianjieBean;
import cn.bririrel.beans.dy.play.PlayerBean;
import cn.bririrel.beans.dy.play.SourceBean;
import cn.bririrel.beans.dy.play.VolumeBean;
import cn.bririrel.log.Logs;
import cn.bririrel.services.MainService;
import cn.elvoza.bfq.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A video's page: its synopsis and its episodes (pid is the video's uuid). A tap on an episode
 * plays its first source link in DyNewPlayActivity. The cid extra is not needed here.
 */
public class VstVodPlayActivity extends BaseActivity {

	private Context that;
	/**
	 * The video's uuid from the pid extra; it goes into both request URLs as given.
	 */
	private String pid;
	private String mTitle;

	private TextView tvContent;
	private ListView lvEpisodes;
	/**
	 * Null until the episode callback runs; the tap handler cannot reach it earlier because no
	 * rows exist before that.
	 */
	private List<PlayerBean> mPlayerBeans;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vst_vod);
		that = this;
		Intent intent = getIntent();
		pid = intent.getStringExtra("pid");
		mTitle = intent.getStringExtra("title");
		initView();
		initAction();
		// Runs after initView, since both callbacks write into tvContent and lvEpisodes.
		initData();
	}

	protected void initView() {
		tvContent = (TextView) findViewById(R.id.tvContent);
		lvEpisodes = (ListView) findViewById(R.id.lvEpisodes);
	}

	protected void initAction() {
		((TextView) findViewById(R.id.tvTitle)).setText(mTitle);
		findViewById(R.id.btnBackNew).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		lvEpisodes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position is used unshifted, unlike the XListView screens, because the rows map
				// one to one onto mPlayerBeans.
				List<SourceBean> sources = mPlayerBeans.get(position).getSourceBeans();
				// An episode without sources has nothing to play.
				if (sources == null || sources.size() == 0) {
					return;
				}
				Intent intent = new Intent();
				intent.putExtra("iszdy", true);
				intent.putExtra("singleVideo", true);
				intent.putExtra("title", mTitle);
				// The first source's link becomes pid; DyNewPlayActivity strips a leading youkuac&
				// from it before playing.
				intent.putExtra("pid", sources.get(0).getLink());
				intent.putExtra("type", -1001);
				intent.setClass(that, DyNewPlayActivity.class);
				startActivity(intent);
			}
		});
	}

	protected void initData() {
		// For pid abc and the default version this asks urlHead +
		// detail.action?uuid=abc&version=3110.
		getJianjie(MainApplication.urlHead + "detail.action?uuid=" + pid + "&version=" + MainApplication.version);
		// Only the first page of episodes is requested, with pageNo=1.
		getVolume(MainApplication.urlHead + "videolist.action?uuid=" + pid + "&pageNo=1&version=" + MainApplication.version);
	}

	/**
	 * 获取简介
	 */
	private void getJianjie(String url) {
		Logs.e("jsx=getJianjie==", url + "");
		JianjieCommand cmd = new JianjieCommand(url);
		cmd.addCallBack("getJianjie", new ICallBack<JianjieBean>() {
			@Override
			public void callBack(AbstractCommand<JianjieBean> command, JianjieBean result, Exception ex) {
				// A null answer or one without content leaves the screen as it is.
				if (result != null && result.getContent() != null) {
					tvContent.setText(result.getContent());
				}
			}
		});
		// The request is queued on MainService; the answer reaches the callback registered above
		// under the key getJianjie.
		MainService.addTaskAtFirst(cmd);
	}

	/**
	 * 获取剧集列表
	 */
	private void getVolume(String url) {
		Logs.e("jsx=getVolume==", url + "");
		VolumeCommand cmd = new VolumeCommand(url);
		cmd.addCallBack("getVolume", new ICallBack<VolumeBean>() {
			@Override
			public void callBack(AbstractCommand<VolumeBean> command, VolumeBean result, Exception ex) {
				// A null, missing or empty episode list keeps the screen as it is, with no adapter
				// and no rows.
				if (result != null && result.getmPlayerBeans() != null && result.getmPlayerBeans().size() > 0) {
					// The list rows and mPlayerBeans share their order, so a tap indexes it directly.
					mPlayerBeans = result.getmPlayerBeans();
					// The names list follows mPlayerBeans' order, so row n shows episode n.
					List<String> names = new ArrayList<String>();
					for (PlayerBean bean : mPlayerBeans) {
						names.add(bean.getName());
					}
					lvEpisodes.setAdapter(new ArrayAdapter<String>(that, R.layout.item_list, R.id.tvName, names));
				}
			}
		});
		MainService.addTaskAtFirst(cmd);
	}
}
