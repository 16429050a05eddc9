/*
 * Checks MainActivity's site grid in two ways. The announcement tile's new-mark shows until the
 * tile is tapped once, then stays hidden across a simulated restart. Detaching and reattaching the
 * fragment leaves 23 tiles.
 */
package cn.bririrel.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.app.FragmentManager;
import android.view.View;
import android.widget.GridView;

import cn.bririrel.MainApplication;
import cn.bririrel.activity.MainActivity;
import cn.bririrel.activity.website.GGActivity;
import cn.elvoza.bfq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebSiteFragmentTest {
	/**
	 * Grid position of the announcement tile, the one that starts GGActivity.
	 */
	private static final int GG_TILE = 2;

	private static GridView grid(MainActivity main) {
		return (GridView) main.findViewById(R.id.gvColumn);
	}

	/**
	 * Reads the visibility of the tile's tvInfo view, which serves as its new-mark.
	 */
	private static int mark(GridView grid) {
		return grid.getAdapter().getView(GG_TILE, null, grid).findViewById(R.id.tvInfo).getVisibility();
	}

	@Test
	public void announcementMarkGoesAfterOneTapAndStaysGoneAfterRestart() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		GridView grid = grid(main);
		assertEquals(View.VISIBLE, mark(grid));
		grid.performItemClick(grid.getAdapter().getView(GG_TILE, null, grid), GG_TILE, GG_TILE);
		assertEquals(GGActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// The mark becomes INVISIBLE, not GONE, on the same grid right after the tap.
		assertEquals(View.INVISIBLE, mark(grid));

		// a restart: the static starts over and the application reads the saved pref again
		MainApplication.hasNewGG = true;
		// hasNewGG is set back to true before onCreate, so the hidden mark below has to come from
		// state saved by the earlier tap.
		RuntimeEnvironment.getApplication().onCreate();
		assertEquals(View.INVISIBLE, mark(grid(Robolectric.buildActivity(MainActivity.class).setup().get())));
	}

	@Test
	public void aRecreatedViewShowsEachTileOnce() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		FragmentManager fm = main.getFragmentManager();
		Fragment sites = fm.findFragmentById(android.R.id.content);
		// commitNow runs the detach and the attach at once, so the view is destroyed and recreated
		// before the count is taken.
		fm.beginTransaction().detach(sites).commitNow();
		fm.beginTransaction().attach(sites).commitNow();
		assertEquals(23, grid(main).getAdapter().getCount());
	}
}
