/*
 * Writes info-level lines to the Android log under the single tag WaterSlide.
 */
package com.oblaria.waterslide_prem;

import android.util.Log;

public class LogUtils {

        public static final String TAG = "WaterSlide";

        public static void out(String str) {
                Log.i(TAG, str);
        }
}
