// Stand-in for com.kk.taurus.playerbase.utils.TimeUtil (PlayerBase player, not served): formats
// play times given in milliseconds.
package com.kk.taurus.playerbase.utils;

import java.util.Locale;

public class TimeUtil {

    public static final String TIME_FORMAT_01 = "%02d:%02d";
    public static final String TIME_FORMAT_02 = "%02d:%02d:%02d";

    /**
     * Hours are shown only for a duration of an hour or more.
     */
    public static String getFormat(long duration) {
        return duration / 1000 >= 3600 ? TIME_FORMAT_02 : TIME_FORMAT_01;
    }

    /**
     * @param format one of the formats of getFormat; null picks the format for time itself
     */
    public static String getTime(String format, long time) {
        if (format == null) {
            format = getFormat(time);
        }
        long seconds = Math.max(0, time) / 1000;
        if (TIME_FORMAT_02.equals(format)) {
            return String.format(Locale.CHINA, format, seconds / 3600, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.CHINA, format, seconds / 60, seconds % 60);
    }
}
