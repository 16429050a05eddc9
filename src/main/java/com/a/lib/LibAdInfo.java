/*
 * Holds one ad's data as public fields; JarLib fills all but adPoint, filesize, provider and
 * version.
 */
package com.a.lib;

import android.graphics.Bitmap;

public class LibAdInfo {
    public String adId;
	public String adName;
	public String description;
	public Bitmap adIcon;
	public String adText;
	public int adPoint;
	public String action;
	public String filesize;
	public String provider;
	public String version;
	public String[] imageUrls;
	public String adPackage;
}
