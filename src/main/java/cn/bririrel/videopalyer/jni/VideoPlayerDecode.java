/*
 * Declares static native entry points for rendering and playback; the static block loads
 * ffmpeg-neon, then ffmpeg-test-neon, when the class initialises, before any native method binds.
 */
package cn.bririrel.videopalyer.jni;

public class VideoPlayerDecode {

	static {
		System.loadLibrary("ffmpeg-neon");
		System.loadLibrary("ffmpeg-test-neon");
	}

	public native static int GlInit(int w, int h);

	public native static int GlCreate();

	public native static void GlRender();

	public native static int VideoPlayer(String filePath);

	public native static int Getcpu();

	public native static int VideoPlayerPauseOrPlay(boolean stop);

	public native static int VideoPlayerStop();

	public native static int VideoPlayerChangeVideo(String paths);

}
