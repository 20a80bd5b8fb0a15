/*
 * Opens a private SharedPreferences file whose name the caller passes in, and keeps it for the
 * object's lifetime.
 */
package com.oblaria.waterslide_prem;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesHelper {

        private final SharedPreferences sp;

        public SharedPreferencesHelper(Context context, String name) {
                sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
}
