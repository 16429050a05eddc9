package cn.bririrel.activity.website;

/**
 * 百度云: the link list of DPActivity, read from the setting "baiduyun".
 */
public class BaiDuYunAcitivity extends DPActivity {
	@Override
	protected String title() {
		return "百度云";
	}

	@Override
	protected String settingsKey() {
		return "baiduyun";
	}
}
