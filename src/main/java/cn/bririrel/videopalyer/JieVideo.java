package cn.bririrel.videopalyer;

import android.media.MediaPlayer;

import cn.bririrel.log.Logs;
import cn.bririrel.videopalyer.videofile.Video;

import java.io.IOException;

/**
 * Plays the audio entries of the play history, one at a time.
 */
public class JieVideo {
	public static JieVideo instance = new JieVideo();
	private MediaPlayer mMediaPlayer;

	/** Stops what played before and plays the file at the video's path. */
	public void setPlayVoice(Video video) {
		if (mMediaPlayer != null) {
			mMediaPlayer.release();
		}
		mMediaPlayer = new MediaPlayer();
		try {
			mMediaPlayer.setDataSource(video.getPath());
			mMediaPlayer.prepare();
			mMediaPlayer.start();
		} catch (IOException e) {
			Logs.e("JieVideo", "cannot play " + video.getPath() + ": " + e);
		}
	}
}
