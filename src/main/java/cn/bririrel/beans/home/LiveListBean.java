/*
 * Holds a channel's display name and its letter as plain strings, with getters and setters only;
 * nothing here fills or checks them.
 */
package cn.bririrel.beans.home;

import cn.bririrel.beans.BaseBean;

public class LiveListBean extends BaseBean {

	private String mChannelName, mChannelLetter;

	public String getChannelName() {
		return mChannelName;
	}

	public void setChannelName(String mChannelName) {
		this.mChannelName = mChannelName;
	}

	public String getChannelLetter() {
		return mChannelLetter;
	}

	public void setChannelLetter(String mChannelLetter) {
		this.mChannelLetter = mChannelLetter;
	}
}
