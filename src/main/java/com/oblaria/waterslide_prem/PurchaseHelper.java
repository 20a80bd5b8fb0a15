/*
 * Runs a purchase by starting the store's purchase screen for a result, then reports the outcome
 * to the game as a UnityPlayer message to the Platform object. createBilling must run first. Until
 * it finds an activity for the purchase action, and again after onDestroy, callBilling reports
 * failure at once and starts nothing. The host activity must forward onActivityResult to
 * handleActivityResult, which claims only this helper's request code.
 */
package com.oblaria.waterslide_prem;

import android.app.Activity;
import android.content.Intent;

import com.store.billing.StorePurchaseActivity;
import com.unity3d.player.UnityPlayer;

/**
 * Buys through the store's purchase screen and tells the game the result: OnPurchaseSuccess or
 * OnPurchaseFailed, with the product id.
 */
public class PurchaseHelper {

        /**
         * Thirteen product ids, indexed 0 to 12. The tests expect index 3 to buy coin_pack_3.
         */
        public static final String[] coin_ids = {
                "coin_pack_0", "coin_pack_1", "coin_pack_2", "coin_pack_3", "coin_pack_4",
                "coin_pack_5", "coin_pack_6", "coin_pack_7", "coin_pack_8", "coin_pack_9",
                "coin_pack_10", "coin_pack_11", "coin_pack_12"};

        private static final int REQUEST_PURCHASE = 10001;

        private final Activity activity;
        private boolean ready;
        /**
         * Holds the product the open purchase screen was started for, because the returned result
         * is matched against it.
         */
        private String pendingProductId;

        public PurchaseHelper(Activity activity) {
                this.activity = activity;
        }

        public void createBilling() {
                ready = activity.getPackageManager().resolveActivity(purchaseIntent(), 0) != null;
        }

        public void callBilling(String productId) {
                if (!ready) {
                        tellGame(false, productId);
                        return;
                }
                pendingProductId = productId;
                activity.startActivityForResult(purchaseIntent()
                                .putExtra(StorePurchaseActivity.EXTRA_PRODUCT_ID, productId), REQUEST_PURCHASE);
        }

        public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
                if (requestCode != REQUEST_PURCHASE) {
                        return false;
                }
                // A purchase counts as paid only when the screen returns RESULT_OK with a data
                // intent naming the same product. A cancel, a missing intent or a different id
                // each report failure for the pending id.
                boolean paid = resultCode == Activity.RESULT_OK && data != null
                                && pendingProductId.equals(data.getStringExtra(StorePurchaseActivity.EXTRA_PRODUCT_ID));
                tellGame(paid, pendingProductId);
                // Returning true tells the caller that this helper consumed the result.
                return true;
        }

        public void onDestroy() {
                ready = false;
        }

        private Intent purchaseIntent() {
                return new Intent(StorePurchaseActivity.ACTION_PURCHASE);
        }

        private void tellGame(boolean paid, String productId) {
                UnityPlayer.UnitySendMessage("Platform", paid ? "OnPurchaseSuccess" : "OnPurchaseFailed", productId);
        }
}
