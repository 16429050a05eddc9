/*
 * Exercises the playback-history screen over two entries stored through FileHisDao. It checks row
 * text for size, duration and date, and that a video tap starts ZdyVodPlayActivity and moves the
 * file to the top of the store. It also checks that an audio tap plays in place after releasing
 * the previous player, and that confirmed deletion removes one or all entries. setUp runs before
 * each test, so every test starts from the same two rows.
 */
package cn.bririrel.videopalyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.VideoView;

import cn.bririrel.activity.play.ZdyVodPlayActivity;
import cn.bririrel.videopalyer.videofile.Video;
import cn.elvoza.bfq.R;
import cn.ixtato.db.FileHisDao;
import cn.ixtato.views.XListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** 播放历史: two entries added as the app adds them, then tapped, deleted and cleared in the list. */
@RunWith(RobolectricTestRunner.class)
public class FileHisActivityTest {
	private static final String MOVIE = "/sdcard/Movies/film.mp4";
	private static final String SONG = "/sdcard/Music/song.mp3";

	/**
	 * Built fresh in setUp for each test; list is the screen's XListView, whose position 0 is a
	 * header row.
	 */
	private FileHisActivity activity;
	private XListView list;

	@Before
	public void setUp() {
		// the video first, so the audio entry is the newest; both dates are noon UTC in seconds
		add("film", MOVIE, "1", 3723000, 1536000, "1420200000");
		// 185000 ms is 3 min 5 s and 3072 bytes is 3 KB; the date is exactly one day after the
		// film's.
		add("song", SONG, "0", 185000, 3072, "1420286400");
		activity = Robolectric.buildActivity(FileHisActivity.class, new Intent()).setup().get();
		list = (XListView) activity.findViewById(R.id.xlvTop);
	}

	private static void add(String title, String path, String isVideo, long duration, long size, String date) {
		Video v = new Video();
		v.setTitle(title);
		v.setPath(path);
		v.setIsVideo(isVideo);
		v.setDuration(duration);
		v.setSize(size);
		v.setDate(date);
		FileHisDao dao = new FileHisDao(RuntimeEnvironment.getApplication());
		dao.addInfo(v);
		dao.close();
	}

	private String text(int position, int id) {
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Reads the store directly, so the checks see what was saved rather than what the adapter
	 * holds.
	 */
	private List<Video> stored() {
		FileHisDao dao = new FileHisDao(activity);
		List<Video> videos = dao.queryInfo();
		dao.close();
		return videos;
	}

	/**
	 * Same steps as Rows.confirm, which is package-private in the website package and so cannot be
	 * reached from here.
	 */
	private static void confirm() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void listsNewestFirstWithSizeDurationAndDate() {
		assertEquals("播放历史", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
		assertEquals(3, list.getAdapter().getCount()); // the header row and two entries
		assertEquals("song", text(1, R.id.video_title));
		// 3072 / 1024 = 3, shown with two decimals and K.
		assertEquals("3.00K", text(1, R.id.video_size));
		// Under an hour, the duration shows as mm:ss with two digits each.
		assertEquals("时长:03:05", text(1, R.id.video_time));
		// 1420286400 s is noon UTC on 2015-01-03, so the date holds in most time zones; only the
		// prefix is checked.
		assertTrue(text(1, R.id.video_date), text(1, R.id.video_date).startsWith("2015-01-03"));
		assertEquals("film", text(2, R.id.video_title));
		assertEquals("1.46M", text(2, R.id.video_size));
		// From one hour up, it shows h:mm:ss with no leading zero on the hour.
		assertEquals("时长:1:02:03", text(2, R.id.video_time));
		assertTrue(text(2, R.id.video_date), text(2, R.id.video_date).startsWith("2015-01-02"));
	}

	@Test
	public void videoTapPlaysTheFileAndMovesItToTheTop() {
		// Position 2 is the film, the older entry.
		list.performItemClick(null, 2, 2);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(ZdyVodPlayActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(MOVIE, started.getStringExtra("pid"));
		List<Video> videos = stored();
		// Still two entries: playing the film reorders the store instead of adding a duplicate.
		assertEquals(2, videos.size());
		assertEquals(MOVIE, videos.get(0).getPath());

		// Building the player from the started intent shows that the path and title reach its
		// VideoView and title bar.
		ZdyVodPlayActivity player = Robolectric.buildActivity(ZdyVodPlayActivity.class, started).setup().get();
		assertEquals("film", ((TextView) player.findViewById(R.id.tvTitle)).getText().toString());
		assertEquals(MOVIE, shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoPath());
	}

	@Test
	public void audioTapPlaysItAndStopsWhatPlayedBefore() {
		final List<MediaPlayer> players = new ArrayList<MediaPlayer>();
		ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
			@Override
			public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
				players.add(player);
			}
		});
		// Registers SONG with a 185000 ms duration and no preparation delay, so the shadow player
		// accepts that source.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SONG), new ShadowMediaPlayer.MediaInfo(185000, 0));
		list.performItemClick(null, 1, 1);
		list.performItemClick(null, 1, 1);
		assertEquals(2, players.size());
		// The first player is in END, the state a released player reaches, while the second is
		// playing.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
		assertTrue(players.get(1).isPlaying());
		assertEquals(DataSource.toDataSource(SONG), shadowOf(players.get(1)).getDataSource());
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void longPressThenConfirmDeletesOne() {
		// Position 1 is the song; the long-press listener is called directly with a null view.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
		confirm();
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("film", text(1, R.id.video_title));
		assertEquals(1, stored().size());
		assertEquals(MOVIE, stored().get(0).getPath());
	}

	@Test
	public void cleanThenConfirmEmptiesTheList() {
		activity.findViewById(R.id.tvClean).performClick();
		confirm();
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(0, stored().size());
	}
}
