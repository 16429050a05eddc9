/*
 * Fragment parent whose initData hook does nothing unless a subclass overrides it.
 */
package cn.bririrel.activity;

import android.app.Fragment;

public class BaseFragment extends Fragment {

	protected void initData() {
	}
}
