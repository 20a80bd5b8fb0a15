/*
 * Robolectric test of a purchase round trip. MainActivity's billing calls start the store purchase
 * screen, the test feeds that screen's result back by hand, and the game's messages are read from
 * the log.
 */
package com.oblaria.waterslide_prem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.store.billing.StorePurchaseActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    /** The store's purchase screen answers; its result goes back through onActivityResult. */
    private static void storeAnswers(MainActivity activity) {
        // Takes the request MainActivity started and checks that it asks for coin_pack_3. It then
        // runs the store screen on a copy of that intent and returns the screen's result code and
        // data to the activity.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("coin_pack_3", started.intent.getStringExtra(StorePurchaseActivity.EXTRA_PRODUCT_ID));
        Activity store = Robolectric.buildActivity(StorePurchaseActivity.class, new Intent(started.intent)).create().get();
        shadowOf(activity).receiveResult(started.intent, shadowOf(store).getResultCode(), shadowOf(store).getResultIntent());
    }

    @Test
    public void purchaseGoesThroughTheStoreAndTheGameHearsTheResult() {
        MainActivity activity = Game.start();
        // Before internalCreateBilling, nothing is started and failure is reported at once.
        activity.internalBilling(3);
        Game.idle();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(Game.logged(UnityPlayer.TAG, "Platform.OnPurchaseFailed(coin_pack_3)"));
        ShadowLog.clear();

        // After internalCreateBilling the screen starts. Left unpaid, it cancels and the game
        // hears failure.
        activity.internalCreateBilling();
        activity.internalBilling(3);
        Game.idle();
        storeAnswers(activity);
        assertTrue(Game.logged(UnityPlayer.TAG, "Platform.OnPurchaseFailed(coin_pack_3)"));

        // paid is static, so the finally block resets it and later tests still see an unpaid
        // store.
        StorePurchaseActivity.paid = true;
        try {
            activity.internalBilling(3);
            Game.idle();
            storeAnswers(activity);
        } finally {
            StorePurchaseActivity.paid = false;
        }
        assertTrue(Game.logged(UnityPlayer.TAG, "Platform.OnPurchaseSuccess(coin_pack_3)"));

        ShadowLog.clear();
        // A result under another request code sends the game nothing.
        activity.onActivityResult(1, Activity.RESULT_OK, null);
        assertTrue(ShadowLog.getLogsForTag(UnityPlayer.TAG).isEmpty());

        // internalEndBilling brings back the not-ready path: nothing starts and failure is
        // reported.
        activity.internalEndBilling();
        activity.internalBilling(3);
        Game.idle();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(Game.logged(UnityPlayer.TAG, "Platform.OnPurchaseFailed(coin_pack_3)"));
    }
}
