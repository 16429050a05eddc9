package cn.bririrel.activity.website;

/**
 * 高清MP4: the link list of DPActivity, read from the setting "mp4".
 */
public class Mp4Activity extends DPActivity {
	@Override
	protected String title() {
		return "高清MP4";
	}

	@Override
	protected String settingsKey() {
		return "mp4";
	}
}
