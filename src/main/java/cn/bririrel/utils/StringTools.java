package cn.bririrel.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringTools {

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	/** An EPG time in seconds as the hour and minute it is shown at, e.g. 20:05. */
	public static String getTimeString(long seconds) {
		return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
	}

	/** An EPG time in seconds as the stamp of a play-back link, e.g. 20150102200500. */
	public static String getPlayTimeString(long seconds) {
		return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date(seconds * 1000));
	}

	/** A moment in milliseconds as the date of a history row. */
	public static String getTimeWebHisStringN(long ms) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(ms));
	}

	/** A duration in milliseconds as mm:ss, or h:mm:ss from an hour up. */
	public static String fromTimeToString(long ms) {
		long total = ms / 1000;
		long h = total / 3600;
		long m = total % 3600 / 60;
		long s = total % 60;
		if (h > 0) {
			return String.format(Locale.CHINA, "%d:%02d:%02d", h, m, s);
		}
		return String.format(Locale.CHINA, "%02d:%02d", m, s);
	}

	/** The MD5 of the text as 32 lower-case hex digits: the md5id of a web history row. */
	public static String getMD5(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
