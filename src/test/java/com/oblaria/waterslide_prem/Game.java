/*
 * Test helpers over Robolectric. controller builds MainActivity and runs it through its start-up
 * lifecycle. idle runs the work posted to the main looper, and logged searches the captured log
 * under one tag.
 */
package com.oblaria.waterslide_prem;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts MainActivity as Android does and reads what reached the log. */
class Game {

    static ActivityController<MainActivity> controller() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    static MainActivity start() {
        return controller().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean logged(String tag, String message) {
        // The message must match exactly. A log line that only contains the text does not count.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }
}
