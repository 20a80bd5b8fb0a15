/*
 * Asserts nothing. It streams the captured log to standard output and prints the server time, the
 * bonus day count and the loading time left after the start-up calls, for reading by hand.
 */
package com.oblaria.waterslide_prem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts the game as Android does and does what its Unity scene does first. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        // Log lines are echoed to the console as they are written.
        ShadowLog.stream = System.out;
        MainActivity activity = Game.start();
        activity.SendGetServerTimeRequest();
        Game.idle();
        System.out.println("server time: " + activity.internalGetServerTime());
        System.out.println("bonus day count: " + activity.internalGetBonusCount());
        activity.internalHideFakeLoading();
        Game.idle();
        System.out.println("loading overlay hidden, time left: " + activity.internalGetTimeLeft() + " ms");
    }
}
