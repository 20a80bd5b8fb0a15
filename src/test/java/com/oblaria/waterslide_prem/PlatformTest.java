/*
 * Robolectric tests of what MainActivity passes to and hears back from the ad SDK's Platform
 * class: server time and the daily bonus count, the small full-screen ad with the back key, the
 * feature view, more games, and one analytics event.
 */
package com.oblaria.waterslide_prem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.doodlemobile.gamecenter.Platform;
import com.doodlemobile.gamecenter.cache.DGlobalPrefences;
import com.flurry.android.FlurryAgent;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {

    @Test
    public void serverTimeAndDailyBonus() {
        MainActivity activity = Game.start();
        activity.SendGetServerTimeRequest();
        // The time answer is posted to the main looper, so idling delivers it.
        Game.idle();
        // The expected value is local time in seconds, meaning UTC seconds plus the default time
        // zone's offset, with up to two seconds of slack.
        long offset = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000;
        assertEquals(System.currentTimeMillis() / 1000 + offset, activity.internalGetServerTime(), 2);

        // Before any bonus is recorded the count is 1. Recording it makes the same day read 0.
        assertEquals(1, activity.internalGetBonusCount());
        activity.internalSetBonusCount();
        assertEquals(0, activity.internalGetBonusCount());
        // One day later the count is the stored 1 plus one, giving 2. After that is recorded and
        // two more days are skipped, the chain breaks and a new activity reads 1.
        DGlobalPrefences.serverTime += 86400;
        assertEquals(2, activity.internalGetBonusCount());
        activity.internalSetBonusCount();
        DGlobalPrefences.serverTime += 2 * 86400;
        assertEquals(1, Game.start().internalGetBonusCount());
    }

    @Test
    public void smallFullScreenAdShowsAndBackClosesIt() {
        MainActivity activity = Game.start();
        assertTrue(activity.internalIsFulScreenSmallReady());
        activity.internalShowFullScreenSmall();
        Game.idle();
        // Showing the ad makes it both showing and no longer ready.
        assertTrue(activity.internalIsFullScreenSmallShowing());
        assertFalse(activity.internalIsFulScreenSmallReady());

        // The first back press closes the ad, and the game hears OnFullSCreenClosed. Only the
        // second press finishes the activity.
        pressBack(activity);
        Game.idle();
        assertFalse(activity.internalIsFullScreenSmallShowing());
        assertTrue(Game.logged(UnityPlayer.TAG, "Platform.OnFullSCreenClosed()"));

        assertFalse(activity.isFinishing());
        pressBack(activity);
        assertTrue(activity.isFinishing());

        // The exit variant logs its own line.
        activity.internalShowFullScreenExitSmall();
        Game.idle();
        assertTrue(Game.logged(Platform.TAG, "small full-screen ad shown (exit)"));
    }

    private static void pressBack(MainActivity activity) {
        // Both key-down and key-up are dispatched, as in a real press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void featureViewAndMoreGamesReachPlatform() {
        MainActivity activity = Game.start();
        activity.internalShowFeatureView();
        activity.internalHideFeatureView();
        activity.internalMoreGames();
        Game.idle();
        // The expected rectangle is left 0, top 740, right 480, bottom 800, written in Rect's
        // toString form.
        assertTrue(Game.logged(Platform.TAG, "feature view shown in Rect(0, 740 - 480, 800)"));
        assertTrue(Game.logged(Platform.TAG, "feature view hidden"));
        assertTrue(Game.logged(Platform.TAG, "more games opened"));
    }

    @Test
    public void analyticsEventArrivesWithItsParameter() {
        Game.start().flurryEvent_LevelOfVehicle(3, 7);
        // Vehicle 3 and level 7 arrive as event id "vehicle 3" with the parameter
        // TotalLevel=vehicleLevel7.
        assertTrue(Game.logged(FlurryAgent.TAG, "vehicle {vehicle 3 TotalLevel=vehicleLevel7}"));
    }
}
