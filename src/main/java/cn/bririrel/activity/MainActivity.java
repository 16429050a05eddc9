/*
 * Launch screen that places one WebSiteFragment into the activity's content view.
 */
package cn.bririrel.activity;

import android.os.Bundle;

import cn.bririrel.fragment.WebSiteFragment;

/**
 * The launcher: shows the site grid.
 */
public class MainActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A restored activity already gets its fragment back from the saved state, so adding again
		// would stack a second one.
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction()
					.add(android.R.id.content, new WebSiteFragment()).commit();
		}
	}
}
