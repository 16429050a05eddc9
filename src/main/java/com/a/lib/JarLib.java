/*
 * Wraps a class loaded at runtime from a dex jar and forwards each static call to it by
 * reflection. init must run first: it gets a jar path from ADTool, loads com.a.jar.JarLoader
 * through a DexClassLoader, creates one instance and calls its init(Context, String). The class
 * and instance sit in static fields that the forwarding methods share. Each forwarding method
 * looks up the target by name and parameter types, invokes it on that instance, catches any
 * exception (some log it) and falls back to a default such as null, false or "0". The ad-info
 * methods read one ad through separate getter calls and copy the values into a LibAdInfo.
 */
package com.a.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import dalvik.system.DexClassLoader;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class JarLib {

	/**
	 * Null until init reaches loadClass; while null, each forwarding call throws
	 * NullPointerException inside its try and returns its default.
	 */
	private static Class cls = null;
	/**
	 * Instance on which every reflective call is made; created once per successful init.
	 */
	private static Object invokertester = null;
	/**
	 * Set only when init finishes with a non-empty jar path and reset on any exception in init;
	 * while true, init skips all work.
	 */
	private static boolean adInited = false;

	public static boolean adInited() {
		return adInited;
	}

	/**
	 * Returns the jar path on success, and null if already initialised or if any step throws. If
	 * no step throws but the path is null or empty, that value is returned and adInited stays
	 * false, so the next call runs the whole sequence again.
	 */
	public static String init(Activity ac, String appid, String jarName,
			String jarUrlParent) {
		String jarPath = null;
		if (!adInited) {
			try {
				jarPath = ADTool.checkAndCopy(ac, jarName);
				ClassLoader cl = ClassLoader.getSystemClassLoader();
				// The second argument is the directory for optimized dex output, null means no
				// native library path, and the system class loader is the parent for delegation.
				cls = new DexClassLoader(jarPath, ADTool.jarParentPath(ac), null,
						cl).loadClass("com.a.jar.JarLoader");
				// newInstance needs a public no-argument constructor on the loaded class.
				invokertester = cls.newInstance();
				Method initMethod = cls.getMethod("init",
						Context.class, String.class);
				initMethod.invoke(invokertester, ac, appid);
				if (jarPath != null && jarPath.length() > 0)
					adInited = true;
				return jarPath;
			} catch (Exception e) {
				Log.e("jarlib", "init" + e.toString());
				adInited = false;
			}
		}
		return null;
	}

	/**
	 * Any failure, including init never having run, is silently ignored.
	 */
	public static void close() {

		try {

			Method closeMethod = cls.getMethod("close");
			closeMethod.invoke(invokertester);
		} catch (Exception e) {
		}

	}

	/**
	 * Passes "0" as the default to the loaded getConfig(key, default) and returns its result; if
	 * the lookup or call fails, "0" is returned.
	 */
	public static String getConfig(String key) {
		String defaultValue = "0";
		try {
			Method getConfigMethod = cls.getMethod("getConfig",
					String.class, String.class);
			defaultValue = (String) getConfigMethod.invoke(
					invokertester, key, defaultValue);
		} catch (Exception e) {
		}
		return defaultValue;
	}

	/**
	 * Forwarded as is; failures are ignored, as in the two colour setters below.
	 */
	public static void setAdViewClassName(String className) {
		try {
			Method setAdViewClassNameMethod = cls.getMethod(
					"setAdViewClassName", String.class);
			setAdViewClassNameMethod.invoke(invokertester, className);
		} catch (Exception e) {
		}

	}

	public static void setAdBackColor(int color) {
		try {
			Method setAdBackColorMethod = cls.getMethod("setAdBackColor",
					int.class);
			setAdBackColorMethod.invoke(invokertester, color);
		} catch (Exception e) {
		}

	}

	public static void setAdForeColor(int color) {
		try {
			Method setAdForeColorMethod = cls.getMethod("setAdForeColor",
					int.class);
			setAdForeColorMethod.invoke(invokertester, color);
		} catch (Exception e) {
		}

	}

	/**
	 * Unlike the setters, failures here are logged under the tag jarlib.
	 */
	public static void showMiniADView(Context ac, LinearLayout al, int timems) {
		try {
			Method showMiniADViewMethod = cls.getMethod("showMiniADView",
					Context.class, LinearLayout.class, int.class);
			showMiniADViewMethod.invoke(invokertester, ac, al, timems);
		} catch (Exception e) {
			Log.e("jarlib", e.toString());
		}

	}

	public static void showADView(Context ac, LinearLayout al) {
		try {
			Method showADViewMethod = cls.getMethod("showADView",
					Context.class, LinearLayout.class);
			showADViewMethod.invoke(invokertester, ac, al);
		} catch (Exception e) {
			Log.e("jarlib", e.toString());
		}

	}

	public static void initADInfo() {
		try {
			Method initADInfoMethod = cls.getMethod("initADInfo");
			initADInfoMethod.invoke(invokertester);
		} catch (Exception e) {
		}
	}

	public static void showPopDialog(Context c) {
		try {
			Method showPopDialogMethod = cls.getMethod("showPopDialog",
					Context.class);
			showPopDialogMethod.invoke(invokertester, c);
		} catch (Exception e) {
		}
	}

	/**
	 * Returns null when the call fails; the cast at the return is outside the try, so a non-View
	 * result throws ClassCastException to the caller.
	 */
	public static View getDefaultPopDialogView(Context c) {
		Object ret = null;
		try {
			Method getDefaultPopDialogViewMethod = cls.getMethod(
					"getDefaultPopDialogView", Context.class);
			ret = getDefaultPopDialogViewMethod.invoke(invokertester, c);
		} catch (Exception e) {
		}
		return (View) ret;
	}

	public static View getCustomPopDialogView(Context c, int bgcolor,
			int txtcolor) {
		Object ret = null;
		try {
			// The lookup uses boxed Integer parameter types, so it matches only a loaded method
			// declared with Integer, not int; the int arguments are autoboxed for invoke.
			Method getCustomPopDialogViewMethod = cls.getMethod(
					"getCustomPopDialogView", Context.class, Integer.class,
					Integer.class);
			ret = getCustomPopDialogViewMethod.invoke(invokertester, c, bgcolor,
					txtcolor);
		} catch (Exception e) {
		}
		return (View) ret;
	}

	/**
	 * A null result from the loaded method fails the unboxing inside the try, so the method
	 * returns false.
	 */
	public static boolean hasPopAd(Context c) {
		boolean ret = false;
		try {
			Method hasPopAdMethod = cls.getMethod("hasPopAd",
					Context.class);
			ret = (Boolean) hasPopAdMethod.invoke(invokertester, c);
		} catch (Exception e) {
		}
		return ret;
	}

	public static Dialog getPopDialog() {
		Dialog ret = null;
		try {
			Method getPopDialogMethod = cls.getMethod("getPopDialog");
			ret = (Dialog) getPopDialogMethod.invoke(invokertester);
		} catch (Exception e) {
		}
		return ret;
	}

	/**
	 * 显示积分墙
	 */
	public static void showOffers(Context c) {
		try {
			Method showOffersMethod = cls.getMethod("showOffers", Context.class);
			showOffersMethod.invoke(invokertester, c);
		} catch (Exception e) {
		}
	}

	public static void initFunAd(Context c) {
		try {
			Method initFunAdMethod = cls.getMethod("initFunAd", Context.class);
			initFunAdMethod.invoke(invokertester, c);
		} catch (Exception e) {
		}
	}

	/**
	 * 显示内置浏览器
	 */
	public static void showBrowser(Context c, String link) {
		try {
			Method showBrowserMethod = cls.getMethod("showBrowser",
					Context.class, String.class);
			showBrowserMethod.invoke(invokertester, c, link);
		} catch (Exception e) {
		}
	}

	/**
	 * Resolved by its boolean.class parameter, so it targets a different loaded method from the
	 * two-argument overload.
	 */
	public static void showBrowser(Context c, String link,
			boolean pushMessage) {
		try {
			Method showBrowserMethod = cls.getMethod("showBrowser",
					Context.class, String.class, boolean.class);
			showBrowserMethod.invoke(invokertester, c, link, pushMessage);
		} catch (Exception e) {
		}
	}

	/**
	 * 显示意见反馈
	 */
	public static void showFeedback(Context c) {
		try {
			Method showFeedbackMethod = cls.getMethod("showFeedback",
					Context.class);
			showFeedbackMethod.invoke(invokertester, c);
		} catch (Exception e) {
		}
	}

	/**
	 * 显示更多应用
	 */
	public static void showMore(Context c) {
		try {
			Method showMoreMethod = cls.getMethod("showMore", Context.class);
			showMoreMethod.invoke(invokertester, c);
		} catch (Exception e) {
		}
	}

	/**
	 * 积分更新, listener 为接收积分的类
	 */
	public static void getPoints(Class listener, Context c) {
		try {
			Method getPointsMethod = cls.getMethod("getPoints", Class.class,
					Context.class);
			getPointsMethod.invoke(invokertester, listener, c);
		} catch (Exception e) {
			Log.e("jsx=getPoints111", e.toString());
		}
	}

	public static void initUninstallAd(Context context) {
		try {
			Method initUninstallAdMethod = cls.getMethod("initUninstallAd",
					Context.class);
			initUninstallAdMethod.invoke(invokertester, context);
		} catch (Exception e) {
			Log.e("jsx=initUninstallAd", e.toString());
		}
	}

	/**
	 * Invokes the loaded getAdInfo() and discards its return value, then reads the current ad
	 * field by field from the same instance. Returns null when any getter up to getImageUrls fails
	 * or the id is null.
	 */
	public static LibAdInfo getAdInfo() {
		LibAdInfo adInfo = null;
		try {
			Method getAdInfoMethod = cls
					.getMethod("getAdInfo");
			getAdInfoMethod
					.invoke(invokertester);

			Method getAdIdMethod = cls
					.getMethod("getAdInfoAdId");
			String adId = (String) getAdIdMethod
					.invoke(invokertester);
			
			// A null id skips every other getter and leaves the result null.
			if (adId != null) {
				Method getAdNameMethod = cls
						.getMethod("getAdInfoAdName");
				String name = (String) getAdNameMethod
						.invoke(invokertester);

				Method getAdDescriptionMethod = cls
						.getMethod("getAdInfoAdDescription");
				String description = (String) getAdDescriptionMethod
						.invoke(invokertester);

				Method getAdIconMethod = cls
						.getMethod("getAdInfoAdIcon");
				Bitmap icon = (Bitmap) getAdIconMethod
						.invoke(invokertester);

				Method getAdTextMethod = cls
						.getMethod("getAdInfoAdText");
				String text = (String) getAdTextMethod
						.invoke(invokertester);

				Method getAdActionMethod = cls
						.getMethod("getAdInfoAdAction");
				String action = (String) getAdActionMethod.invoke(invokertester);
				Method getImageUrlsMethod = cls
						.getMethod("getImageUrls");
				String[] imageUrls = (String[]) getImageUrlsMethod.invoke(invokertester);
				// Built only after all the getters above succeeded; adPoint, filesize, provider
				// and version are never set here and keep their defaults.
				adInfo = new LibAdInfo();
				adInfo.action = action;
				adInfo.adIcon = icon;
				adInfo.adName = name;
				adInfo.adText = text;
				adInfo.description = description;
				adInfo.adId = adId;
				adInfo.imageUrls = imageUrls;
				
				// Read after adInfo is assigned, so a failure here still returns the object, with
				// adPackage null.
				Method getAdPackageMethod = cls
						.getMethod("getAdPackage");
				String adPackage = (String) getAdPackageMethod
						.invoke(invokertester);
				adInfo.adPackage = adPackage;
				
			}
		} catch (Exception e) {
		}
		return adInfo;
	}

	/**
	 * Forwards the ad id with the context; failures are logged, as in clickAd.
	 */
	public static void downloadAd(Context context, String adid) {
		try {
			Method downloadAdMethod = cls.getMethod(
					"downloadAd", Context.class, String.class);
			downloadAdMethod.invoke(invokertester, context, adid);
		} catch (Exception e) {
			Log.e("jsx=downloadAd", e.toString());
		}
	}

	public static void clickAd(Context context, String adid) {
		try {
			Method clickAdMethod = cls.getMethod(
					"clickAd", Context.class, String.class);
			clickAdMethod.invoke(invokertester, context, adid);
		} catch (Exception e) {
			Log.e("jsx=clickAd", e.toString());
		}
	}
	
	/**
	 * 显示分享奖励版本积分墙
	 */
	public static void showShareOffers(Context c) {
		try {
			Method showOffersMethod = cls.getMethod("showShareOffers", Context.class);
			showOffersMethod.invoke(invokertester, c);
		} catch (Exception e) {
		}
	}
	
	/**
	 * 显示内置播放器
	 */
	public static void showPlayer(Context c, String link) {
		try {
			Method showPlayerMethod = cls.getMethod("showPlayer",
					Context.class, String.class);
			showPlayerMethod.invoke(invokertester, c, link);
		} catch (Exception e) {
		}
	}

	/**
	 * The loaded getAdInfoList() returns a count, not a list. Example: a count of 3 gives
	 * getAdInfoListIndex(0), (1) and (2), each followed by one read. Entries are null where an
	 * ad's id is null; an exception mid-loop keeps the entries added so far; a null count fails on
	 * unboxing and yields an empty list.
	 */
	public static List<LibAdInfo> getAdInfoList() {
		List<LibAdInfo> adInfoList = new ArrayList<LibAdInfo>();
		try {
			Method getAdInfoListMethod = cls
					.getMethod("getAdInfoList");
			int adCount = (Integer)getAdInfoListMethod
					.invoke(invokertester);

			Log.e("jsx=adList.size()=", adCount + "");

			for (int i = 0; i < adCount; i++) {

				Log.e("jsx=adList.index()=", i + "");

				// selects the current ad on the loader side before reading it
				Method getAdInfoIndexMethod = cls
						.getMethod("getAdInfoListIndex", int.class);
				getAdInfoIndexMethod.invoke(invokertester,i);

				// Must come after the index call, because getAdInfoByIndex takes no index and
				// reads whichever ad is current on the loaded instance.
				adInfoList.add(getAdInfoByIndex());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return adInfoList;
	}
	
	/**
	 * Same reads as getAdInfo but without its opening getAdInfo() call, so it reads the ad already
	 * selected, as by getAdInfoListIndex.
	 */
	public static LibAdInfo getAdInfoByIndex() {
		LibAdInfo adInfo = null;
		try {
			Method getAdIdMethod = cls
					.getMethod("getAdInfoAdId");
			String adId = (String) getAdIdMethod
					.invoke(invokertester);
			
			if (adId != null) {
				Method getAdNameMethod = cls
						.getMethod("getAdInfoAdName");
				String name = (String) getAdNameMethod
						.invoke(invokertester);

				Method getAdDescriptionMethod = cls
						.getMethod("getAdInfoAdDescription");
				String description = (String) getAdDescriptionMethod
						.invoke(invokertester);

				Method getAdIconMethod = cls
						.getMethod("getAdInfoAdIcon");
				Bitmap icon = (Bitmap) getAdIconMethod
						.invoke(invokertester);

				Method getAdTextMethod = cls
						.getMethod("getAdInfoAdText");
				String text = (String) getAdTextMethod
						.invoke(invokertester);

				Method getAdActionMethod = cls
						.getMethod("getAdInfoAdAction");
				String action = (String) getAdActionMethod.invoke(invokertester);
				Method getImageUrlsMethod = cls
						.getMethod("getImageUrls");
				String[] imageUrls = (String[]) getImageUrlsMethod.invoke(invokertester);
				adInfo = new LibAdInfo();
				adInfo.action = action;
				adInfo.adIcon = icon;
				adInfo.adName = name;
				adInfo.adText = text;
				adInfo.description = description;
				adInfo.adId = adId;
				adInfo.imageUrls = imageUrls;
				
				Method getAdPackageMethod = cls
						.getMethod("getAdPackage");
				String adPackage = (String) getAdPackageMethod
						.invoke(invokertester);
				adInfo.adPackage = adPackage;
				
			}
		} catch (Exception e) {
		}
		return adInfo;
	}
	
}
