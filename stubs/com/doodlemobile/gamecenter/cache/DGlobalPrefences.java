// Stand-in for the ad and cross-promotion SDK's stored values: the server time and the daily bonus,
// kept in the preferences that Platform.onCreate opens.
package com.doodlemobile.gamecenter.cache;

import android.content.SharedPreferences;

import java.util.TimeZone;

public class DGlobalPrefences {

    private static final long DAY_SECONDS = 86400;

    public static long serverTime;

    public static SharedPreferences prefs;

    public static long GetTimeZoneOffsetSecond() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000;
    }

    /** 0 when the bonus was recorded on that day, the last count plus one the day after, else 1. */
    public static int GetBonusDayCount(long time) {
        long day = time / DAY_SECONDS;
        long lastDay = prefs.getLong("bonusDay", Long.MIN_VALUE);
        if (day == lastDay) {
            return 0;
        }
        return day == lastDay + 1 ? prefs.getInt("bonusCount", 0) + 1 : 1;
    }

    public static void SetBonusDay(long time) {
        int count = GetBonusDayCount(time);
        if (count > 0) {
            prefs.edit().putLong("bonusDay", time / DAY_SECONDS).putInt("bonusCount", count).apply();
        }
    }
}
