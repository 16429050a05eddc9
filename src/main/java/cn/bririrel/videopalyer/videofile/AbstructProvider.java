/*
 * Declares two methods that each return a list of Video objects.
 */
package cn.bririrel.videopalyer.videofile;

import java.util.List;

public interface AbstructProvider {
	/**
	 * get video's list
	 */
	public List<Video> getList();

	public List<Video> getVoiceList();
}
