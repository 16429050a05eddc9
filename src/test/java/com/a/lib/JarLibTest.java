/*
 * Tests JarLib under Robolectric: with no ad jar, init fails and each query returns its fallback;
 * with a stub put into JarLib's private static fields by reflection, getConfig passes its key and
 * a default to the stub.
 */
package com.a.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JarLibTest {

	@Test
	public void withoutTheAdJarInitFailsAndEveryCallKeepsItsDefault() {
		Activity ac = Robolectric.buildActivity(Activity.class).create().get();
		assertNull(JarLib.init(ac, "appid", "ad.jar", ""));
		assertFalse(JarLib.adInited());
		assertEquals("0", JarLib.getConfig("isShowAd"));
		assertFalse(JarLib.hasPopAd(ac));
		assertNull(JarLib.getAdInfo());
	}

	/** Stands for a loaded ad jar: answers getConfig(key, default) as the loader does. */
	public static class Loader {
		public String getConfig(String key, String defaultValue) {
			// Joining both arguments lets the test check that each one arrived, e.g.
			// getConfig("isShowAd") yields "isShowAd|0".
			return key + "|" + defaultValue;
		}
	}

	@Test
	public void getConfigAsksTheLoadedJarWithTheKeyAndTheDefault() throws Exception {
		Field cls = JarLib.class.getDeclaredField("cls");
		Field invokertester = JarLib.class.getDeclaredField("invokertester");
		cls.setAccessible(true);
		invokertester.setAccessible(true);
		cls.set(null, Loader.class);
		invokertester.set(null, new Loader());
		try {
			assertEquals("isShowAd|0", JarLib.getConfig("isShowAd"));
		} finally {
			// Static fields outlive this test, so clearing them stops the stub from leaking into
			// other tests.
			cls.set(null, null);
			invokertester.set(null, null);
		}
	}
}
