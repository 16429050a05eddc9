package com.a.lib;

import android.app.Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Puts the ad jar that ships in the assets where DexClassLoader can load it.
 */
public class ADTool {

	/** Copies assets/jarName to the app's private files and returns its path. */
	public static String checkAndCopy(Activity ac, String jarName) throws IOException {
		File jar = new File(ac.getFilesDir(), jarName);
		InputStream in = ac.getAssets().open(jarName);
		OutputStream out = new FileOutputStream(jar);
		try {
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
		} finally {
			in.close();
			out.close();
		}
		return jar.getAbsolutePath();
	}

	/** The folder for the optimized dex of the jar. */
	public static String jarParentPath(Activity ac) {
		return ac.getDir("dex", Activity.MODE_PRIVATE).getAbsolutePath();
	}
}
