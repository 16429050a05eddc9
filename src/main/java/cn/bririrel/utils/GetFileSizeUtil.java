package cn.bririrel.utils;

import java.text.DecimalFormat;

public class GetFileSizeUtil {

	private static final GetFileSizeUtil instance = new GetFileSizeUtil();

	public static GetFileSizeUtil getInstance() {
		return instance;
	}

	/** A byte count as B, K, M or G with two decimals. */
	public String FormetFileSize(long bytes) {
		DecimalFormat df = new DecimalFormat("#0.00");
		if (bytes < 1024) {
			return bytes + "B";
		} else if (bytes < 1048576) {
			return df.format(bytes / 1024.0) + "K";
		} else if (bytes < 1073741824) {
			return df.format(bytes / 1048576.0) + "M";
		}
		return df.format(bytes / 1073741824.0) + "G";
	}
}
