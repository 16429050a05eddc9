package cn.bririrel.utils;

import android.content.Context;
import android.widget.Toast;

public class DialogUtils {

	private static final DialogUtils instance = new DialogUtils();

	public static DialogUtils getInstance() {
		return instance;
	}

	public void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public void showToastLong(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
	}
}
