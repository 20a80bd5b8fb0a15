// Stand-in for the store's purchase screen, a billing service (not rebuilt): it answers at once,
// unpaid, unless a test has set paid.
package com.store.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class StorePurchaseActivity extends Activity {

    public static final String ACTION_PURCHASE = "com.store.billing.PURCHASE";
    public static final String EXTRA_PRODUCT_ID = "productId";

    /** Set only by a test's own call. */
    public static boolean paid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (paid) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_PRODUCT_ID, getIntent().getStringExtra(EXTRA_PRODUCT_ID)));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
