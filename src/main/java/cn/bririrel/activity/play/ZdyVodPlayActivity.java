package cn.bririrel.activity.play;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import cn.bririrel.activity.BaseActivity;
import cn.elvoza.bfq.R;

/**
 * Plays the file at the extra pid in the VideoView, with the extra title shown.
 */
public class ZdyVodPlayActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		play(this, getIntent().getStringExtra("title"), getIntent().getStringExtra("pid"));
	}

	/**
	 * Shows activity_play on the activity: the title, btnBackNew finishing it, and path playing in
	 * the VideoView. DyNewPlayActivity plays its links the same way.
	 */
	static void play(final Activity activity, String title, String path) {
		activity.setContentView(R.layout.activity_play);
		((TextView) activity.findViewById(R.id.tvTitle)).setText(title);
		activity.findViewById(R.id.btnBackNew).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
		VideoView videoView = (VideoView) activity.findViewById(R.id.videoView);
		videoView.setMediaController(new MediaController(activity));
		videoView.setVideoPath(path);
		videoView.start();
	}
}
