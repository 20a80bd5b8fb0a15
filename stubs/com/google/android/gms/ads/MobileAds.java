// Stand-in for the mobile ads SDK (not rebuilt): initialisation is only logged.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    public static void initialize(Context context, String appId) {
        Log.i("MobileAds", "initialized");
    }
}
