/*
 * Robolectric tests of MainActivity's start-up: the loading overlay over the Unity view and its
 * countdown, the screen facts it reports on a fixed configuration, and the store-rating link with
 * its fallback toast.
 */
package com.oblaria.waterslide_prem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.doodlemobile.gamecenter.Platform;
import com.flurry.android.FlurryAgent;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsLoadingOverUnityViewUntilHidden() throws InterruptedException {
        ActivityController<MainActivity> controller = Game.controller();
        MainActivity activity = controller.get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        View loading = activity.findViewById(R.id.fake_loading);
        // The Unity view must be the first child of the content frame and the loading overlay the
        // second, so the overlay draws on top.
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertSame(loading, content.getChildAt(1));
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // The countdown starts at no more than 5400 ms and falls with real time, which the 5 ms
        // sleep shows.
        long left = activity.internalGetTimeLeft();
        assertTrue(left > 0 && left <= 5400);
        Thread.sleep(5);
        assertTrue(activity.internalGetTimeLeft() < left);

        activity.internalHideFakeLoading();
        Game.idle();
        assertEquals(View.GONE, loading.getVisibility());
        // By this point the analytics session start is expected in the log.
        assertTrue(Game.logged(FlurryAgent.TAG, "session started"));

        // Tearing the activity down ends the session and clears the activity that Platform holds.
        controller.pause().stop().destroy();
        assertTrue(Game.logged(FlurryAgent.TAG, "session ended"));
        assertNull(Platform.getActivity());
    }

    /**
     * At 360 by 640 dp with xxhdpi, the screen is 1080 by 1920 pixels at 480 dpi, so 2.25 by 4
     * inches. The reported width is the longer side, 4, and the diagonal is sqrt(16 + 5.0625),
     * about 4.589.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void deviceFactsMeasureTheScreenWithWidthTheLongerSide() {
        MainActivity activity = Game.start();
        assertEquals(4.589, activity.GetScreenInches(), 0.001);
        assertEquals(4f, activity.GetScreenInchesWidth(), 0.001);
        assertEquals(2.25f, activity.GetScreenInchesHeight(), 0.001);
        assertEquals(Build.MODEL, activity.getModel());
        assertTrue(activity.isNetworkAccess());

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the activity reports no access.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(activity.isNetworkAccess());
    }

    @Test
    public void ratingOpensTheStorePageOrToastsWhenNothingOpensIt() {
        MainActivity activity = Game.start();
        // Rating opens this app's store page through a market: link.
        activity.internalRating();
        Game.idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.oblaria.waterslide_prem", intent.getDataString());

        // checkActivities makes starting an intent that nothing resolves throw, as it would on a
        // device. After that, ShowToast(0) is expected to show the fallback text.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.ShowToast(0);
        Game.idle();
        assertEquals("Market Not Work", ShadowToast.getTextOfLatestToast());
    }
}
