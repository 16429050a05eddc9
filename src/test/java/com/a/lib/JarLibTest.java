package com.a.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;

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
}
