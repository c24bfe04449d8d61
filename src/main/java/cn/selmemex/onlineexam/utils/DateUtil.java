/*
 * Static helpers that convert between date strings, Date objects and epoch milliseconds, and
 * format a number of seconds as a clock string. When no format is given, the defaults are
 * yyyy-MM-dd for parsing and yyyy-MM-dd HH:mm:ss for formatting.
 */
package cn.selmemex.onlineexam.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	/**
	 * @描述: 按指定格式返回当前时间
	 */
	public static String getCurTime(String format) {
		// Builds a new formatter in the default locale and time zone on each call.
		SimpleDateFormat formatter = new SimpleDateFormat(format);
		Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
		String curTime = formatter.format(curDate);
		return curTime;
	}

	/**
	 * @param ztDate
	 *            日期字符串，格式为yyyy-MM-dd
	 * @param millis
	 *            时长（毫秒）
	 * 
	 * @描述: 计算当前时间是否在该日期起的指定时长内
	 */
	public static boolean isInDays(String ztDate, long millis) {
		// "0" marks a missing date and always gives false.
		if ("0".equals(ztDate)) {
			return false;
		}
		boolean isTime = false;
		try {
			// The date parses to local midnight at the start of that day. It counts as in range if
			// that midnight is no earlier than now minus millis: with millis set to 7 days, today
			// is true and a date 10 days ago is false. A parse failure gives null, which throws
			// when read here, so the method returns false.
			Date date = StrToDate(ztDate,"");
			long end = (System.currentTimeMillis() - millis);
			if (date.getTime() >= end) {
				isTime = true;
			} else {
				isTime = false;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return isTime;
	}

	/**
	 * @param str
	 * @param formatStr
	 *            日期装换成Date类型
	 */
	public static Date StrToDate(String str, String formatStr) {

		if (formatStr == null || "".equals(formatStr)) {
			formatStr = "yyyy-MM-dd";
		}
		SimpleDateFormat format = new SimpleDateFormat(formatStr);
		Date date = null;
		try {
			// Returns null when the text doesn't parse.
			date = format.parse(str);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * 将Date类型按指定格式转换成时间字符串
	 * 
	 * @param time
	 * @param formatter
	 */
	public static String dateToString(Date time, SimpleDateFormat formatter) {
		return formatter.format(time);
	}

	/**
	 * 将时间字符串转换成时间戳，解析失败返回0
	 * 
	 * @param s
	 * @param format
	 *            "yyyy-MM-dd HH:mm:ss"
	 */
	public static long dateToStamp(String s, SimpleDateFormat format) {
		// Stays 0 on a parse failure, so 0 can't be told apart from the epoch itself.
		long ts = 0;
		try {
			Date date;
			date = format.parse(s);
			ts = date.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return ts;
	}

	/**
	 * 将时间戳转换成yyyy-MM-dd HH:mm:ss时间格式
	 * 
	 * @param timeStamp
	 * @param formatStr
	 *            时间格式
	 */
	public static String timeStamp2Date(long timeStamp, String formatStr) {
		if (formatStr == null || formatStr.isEmpty()) {
			formatStr = "yyyy-MM-dd HH:mm:ss";
		}
		SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
		return sdf.format(new Date(timeStamp));
	}

	/**
	 * 秒数转成时分秒
	 * 
	 * @param timer
	 *            秒数
	 */
	public static String secondToTime(long timer) {
		// Hours don't wrap at 24: 3725 gives 01:02:05 and 90000 gives 25:00:00. Each part is
		// zero-padded to at least two digits.
		String h = "00", m = "00", s = "00";

		// 秒
		long ss = timer % 60;
		timer = timer / 60;
		s = ss + "";
		s = (ss < 10) ? "0" + s : s;

		// 分钟
		long mm = timer % 60;
		timer = timer / 60;
		m = mm + "";
		m = (mm < 10) ? "0" + m : m;

		// 小时
		h = timer + "";
		h = (timer < 10) ? "0" + h : h;

		return h + ":" + m + ":" + s;
	}
}
