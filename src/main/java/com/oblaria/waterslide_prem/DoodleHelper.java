/*
 * Stores one boolean under the key adsFree in a private preferences file named DoodleHelper.
 * setAdsFree writes it in the background with apply(), and isAdsFree reads it, giving false until
 * something has set it.
 */
package com.oblaria.waterslide_prem;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the ads-free flag in SharedPreferences, so it survives a restart.
 */
public class DoodleHelper {

        private static final String ADS_FREE = "adsFree";

        private final SharedPreferences sp;

        public DoodleHelper(Activity activity) {
                sp = activity.getSharedPreferences("DoodleHelper", Context.MODE_PRIVATE);
        }

        public void setAdsFree(boolean free) {
                sp.edit().putBoolean(ADS_FREE, free).apply();
        }

        public boolean isAdsFree() {
                return sp.getBoolean(ADS_FREE, false);
        }
}
