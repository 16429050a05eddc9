/*
 * Holds one Bitmap, set in the constructor and returned unchanged by getBitmap.
 */
package cn.bririrel.videopalyer.component;

import android.graphics.Bitmap;

public class LoadedImage {
	Bitmap mBitmap;

	public LoadedImage(Bitmap bitmap) {
		mBitmap = bitmap;
	}

	public Bitmap getBitmap() {
		return mBitmap;
	}
}
