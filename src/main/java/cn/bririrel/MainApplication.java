package cn.bririrel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Holds the app-wide settings: the VST API root and version the Gkk screens use, the ad switch,
 * the announcement mark and the link lists.
 */
public class MainApplication extends Application {

	/** The setting that points the VST API at another root, e.g. a server on this machine. */
	public static final String KEY_URL_HEAD = "url_head";

	public static String urlHead = "http://api3.91vst.com/api3.0/";
	public static String version = "3110";
	public static boolean isShowAd;
	public static boolean hasNewGG = true;

	@Override
	public void onCreate() {
		super.onCreate();
		urlHead = settings().getString(KEY_URL_HEAD, urlHead);
		hasNewGG = getSharedPreferences("ad_on_off", Context.MODE_PRIVATE)
				.getBoolean("hit_word_need_click", true);
	}

	public SharedPreferences settings() {
		return PreferenceManager.getDefaultSharedPreferences(this);
	}

	/** The first link list of 优酷云: "title&url&&title&url". */
	public String youkuac1() {
		return settings().getString("youkuac1", "");
	}

	/** The second link list of 优酷云, in the same form. */
	public String youkuac2() {
		return settings().getString("youkuac2", "");
	}
}
