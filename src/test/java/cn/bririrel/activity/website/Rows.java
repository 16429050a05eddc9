package cn.bririrel.activity.website;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.elvoza.bfq.R;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowAlertDialog;

/** Reads and works the rows of a screen's XListView as a user does; positions count its header row. */
class Rows {

	static ListView list(Activity activity) {
		return (ListView) activity.findViewById(R.id.xlvTop);
	}

	/** The tvName of each entry row, top to bottom. */
	static List<String> names(Activity activity) {
		ListView list = list(activity);
		ListAdapter adapter = list.getAdapter();
		List<String> names = new ArrayList<String>();
		for (int i = list.getHeaderViewsCount(); i < adapter.getCount(); i++) {
			names.add(((TextView) adapter.getView(i, null, list).findViewById(R.id.tvName)).getText().toString());
		}
		return names;
	}

	static void tap(Activity activity, int position) {
		ListView list = list(activity);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	static void longPress(Activity activity, int position) {
		ListView list = list(activity);
		list.getOnItemLongClickListener().onItemLongClick(list,
				list.getAdapter().getView(position, null, list), position, position);
	}

	/** Presses 确定 (the negative button) in the dialog shown last. */
	static void confirm() {
		Button ok = ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("确定", ok.getText().toString());
		ok.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
