/*
 * Starts MainActivity through Robolectric's full lifecycle and checks that its column grid holds
 * 23 tiles. It prints the tile names and draws the window into a PNG under target. It then clicks
 * the first nine tiles in turn. For each click it checks that the expected screen class was
 * started, and for the ninth tile it also checks the extras passed. The native graphics mode is
 * what lets the drawing in saveScreen produce real pixels.
 */
package cn.bririrel.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import cn.bririrel.activity.more.DownLoadMrgActivityX;
import cn.bririrel.activity.website.BaiDuYunAcitivity;
import cn.bririrel.activity.website.DPActivity;
import cn.bririrel.activity.website.GGActivity;
import cn.bririrel.activity.website.Mp4Activity;
import cn.bririrel.activity.website.WebCollectActivity;
import cn.bririrel.activity.website.WebHisActivity;
import cn.bririrel.activity.website.WebSiteActivity;
import cn.bririrel.activity.website.YouKuACActivity;
import cn.elvoza.bfq.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its launcher does. Run alone (see README) it prints the tiles and saves what
 * the screen shows to target/MainActivity.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

	@Test
	public void showsTheTilesAndEachOpensItsScreen() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		GridView grid = (GridView) activity.findViewById(R.id.gvColumn);
		ListAdapter adapter = grid.getAdapter();
		// The tile count is fixed here, so adding or removing a tile in MainActivity means
		// changing this number.
		assertEquals(23, adapter.getCount());
		StringBuilder titles = new StringBuilder();
		for (int i = 0; i < adapter.getCount(); i++) {
			// With a null convertView the adapter builds a fresh tile for each position. Names can
			// therefore be read without waiting for the grid to lay out its children.
			View tile = adapter.getView(i, null, grid);
			titles.append(((TextView) tile.findViewById(R.id.tvName)).getText()).append(' ');
		}
		System.out.println("MainActivity tiles: " + titles);
		saveScreen(activity.getWindow().getDecorView(), new File("target/MainActivity.png"));

		// The order follows tile positions 0 to 8: clicking position i must start screens[i].
		Class<?>[] screens = { DPActivity.class, YouKuACActivity.class, GGActivity.class,
				BaiDuYunAcitivity.class, Mp4Activity.class, WebCollectActivity.class,
				DownLoadMrgActivityX.class, WebHisActivity.class, WebSiteActivity.class };
		for (int i = 0; i < screens.length; i++) {
			grid.performItemClick(adapter.getView(i, null, grid), i, i);
			// getNextStartedActivity consumes the recorded intent, so each click is checked
			// against its own start and not against an earlier one.
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			// The tile at position 8 passes a title, a start url, a type of 1 and a playflag
			// substring to WebSiteActivity, and all four are checked.
			if (i == 8) {
				assertEquals("爱奇艺", started.getStringExtra("title"));
				assertEquals("http://m.iqiyi.com/vip/", started.getStringExtra("url"));
				assertEquals(1, started.getIntExtra("type", 0));
				assertEquals("iqiyi.com/v_", started.getStringExtra("playflag"));
			}
		}
	}

	private static void saveScreen(View view, File file) throws Exception {
		// a drawing by hand does not move the window's drawing time, so the tiles' fade-in is left out
		((GridView) view.findViewById(R.id.gvColumn)).setLayoutAnimation(null);
		// A fixed 480 by 800 size for measuring and layout keeps the saved image independent of
		// the emulated display size.
		view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
