package cn.bririrel.log;

import android.util.Log;

public class Logs {

	public static void e(String tag, String msg) {
		Log.e(tag, msg + "");
	}
}
