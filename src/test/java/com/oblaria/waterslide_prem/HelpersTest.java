/*
 * Robolectric tests for the ads-free flag, notification scheduling through AlarmManager and
 * MyReceiver, and debug logging, each driven through MainActivity's internal methods.
 */
package com.oblaria.waterslide_prem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.SystemClock;

import com.doodlemobile.gamecenter.Platform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void adsFreeDropsShowRequestsAndSurvivesRestart() {
        MainActivity activity = Game.start();
        // A fresh activity starts without the flag.
        assertFalse(activity.internalIsAdsFree());
        activity.setAdsFree(true);
        assertTrue(activity.internalIsAdsFree());
        // Once ads-free is set, the small full-screen ad is reported as not ready.
        assertFalse(activity.internalIsFulScreenSmallReady());

        activity.internalShowFeatureView();
        activity.internalShowFullScreenSmall();
        activity.internalHideFeatureView();
        // Running the main looper delivers whatever the three calls posted. After that, the
        // feature view must not have been shown and the small ad must not be up, while hiding
        // still went through.
        Game.idle();
        assertFalse(Game.logged(Platform.TAG, "feature view shown in Rect(0, 740 - 480, 800)"));
        assertFalse(activity.internalIsFullScreenSmallShowing());
        assertTrue(Game.logged(Platform.TAG, "feature view hidden"));
        // A second activity reads the flag back from preferences, which is how it survives a
        // restart.
        assertTrue(Game.start().internalIsAdsFree());
    }

    @Test
    @Config(instrumentedPackages = "com.oblaria.waterslide_prem")
    public void notificationsAreScheduledCancelledAndShown() {
        MainActivity activity = Game.start();
        ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
        Calendar now = Calendar.getInstance();
        now.add(Calendar.DAY_OF_MONTH, 1);
        now.set(Calendar.HOUR_OF_DAY, 6);
        now.set(Calendar.MINUTE, 30);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        long halfPastSix = now.getTimeInMillis();
        // The clock is pinned to 06:30 tomorrow, so every expected trigger time below is a fixed
        // offset from it.
        SystemClock.setCurrentTimeMillis(halfPastSix);

        // At 06:30, arguments (1, 1, 0) are expected to trigger at 06:30 plus 25.5 hours, which is
        // 08:00 the following day.
        activity.internalSetNotification(1, 1, 0, "Bonus", "Come back");
        assertEquals(halfPastSix + 25 * 3600_000L + 1800_000L, alarms.peekNextScheduledAlarm().triggerAtTime);
        // With the second argument 0, the alarm comes at 08:00 the same day, 5400 seconds after
        // 06:30, and repeats daily.
        activity.internalSetNotification(1, 0, 0, "Bonus", "Come back");
        ScheduledAlarm daily = alarms.peekNextScheduledAlarm();
        assertEquals(halfPastSix + 5400_000L, daily.triggerAtTime);
        assertEquals(AlarmManager.INTERVAL_DAY, daily.interval);
        // At 08:30 today's 08:00 has passed, so the expected trigger moves to 08:00 the next day,
        // again 25.5 hours after 06:30.
        long halfPastEight = halfPastSix + 2 * 3600_000L;
        SystemClock.setCurrentTimeMillis(halfPastEight);
        activity.internalSetNotification(1, 0, 0, "Bonus", "Come back");
        assertEquals(halfPastSix + 25 * 3600_000L + 1800_000L, alarms.peekNextScheduledAlarm().triggerAtTime);
        // Rescheduling id 1 replaced its earlier alarm instead of adding another.
        assertEquals(1, alarms.getScheduledAlarms().size());

        // Id 2 is expected three days after now and repeats every three days. Id 5, with 3600 as
        // the third argument, is expected an hour after now, which makes it the next alarm.
        activity.internalSetNotification(2, 0, 0, "Slide", "Three days");
        activity.internalSetNotification(5, 0, 3600, "Once", "In an hour");
        assertEquals(3, alarms.getScheduledAlarms().size());
        ScheduledAlarm once = alarms.peekNextScheduledAlarm();
        assertEquals(halfPastEight + 3600_000L, once.triggerAtTime);
        // Cancelling id 5 removes only its alarm. The three-day alarm is the later of the two that
        // remain.
        activity.internalCancelNotification(5);
        ScheduledAlarm threeDays = alarms.getScheduledAlarms().get(1);
        assertEquals(2, alarms.getScheduledAlarms().size());
        assertEquals(halfPastEight + 3 * AlarmManager.INTERVAL_DAY, threeDays.triggerAtTime);
        assertEquals(3 * AlarmManager.INTERVAL_DAY, threeDays.interval);

        // The broadcast saved in the alarm's PendingIntent is fed straight to MyReceiver. It
        // should post notification 2 with the scheduled text, and a tap should open MainActivity.
        Intent broadcast = shadowOf(threeDays.operation).getSavedIntent();
        new MyReceiver().onReceive(activity, broadcast);
        Notification shown = shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(2);
        assertEquals("Slide", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Three days", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void debugLogWritesTheLine() {
        Game.start().internalDebugLog("level loaded");
        // The line appears under the tag from LogUtils.
        assertTrue(Game.logged(LogUtils.TAG, "level loaded"));
    }
}
