/*
 * Fires a callback once calls within the same clock minute reach ten, using the minute-of-hour in
 * GMT+8.
 */
package cn.selmemex.onlineexam.utils;

import android.text.format.Time;

public class ControlRefreshUtil {

	private Time time = new Time("GMT+8");// 或Asia/Beijing
	private int oldMinute;// 记录上次的分钟
	private int count;// 记录次数

	public void isOneMinuteTenCount(OnOneMinuteTenCount onOneMinuteTenCount) {// 一分钟10次刷新限制
		// A new minute resets count to 0, so the call that resets counts as the first; the ninth
		// increment, on the tenth call, fires the callback, and every further call in that minute
		// fires it again.
		time.setToNow();
		int minute = time.minute;
		if (minute == oldMinute) {
			count++;
			if (count >= 9) {
				onOneMinuteTenCount.onOneMinuteTenCount();
			}
		} else {
			count = 0;
		}
		oldMinute = minute;

	}

	public interface OnOneMinuteTenCount {
		public void onOneMinuteTenCount();
	}
}
