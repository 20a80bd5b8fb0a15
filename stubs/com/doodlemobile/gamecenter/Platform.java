// Stand-in for the ad and cross-promotion SDK with its time server (not rebuilt): it logs what it
// would show, keeps whether the small full-screen ad is up, and answers the time from this clock.
package com.doodlemobile.gamecenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.doodlemobile.gamecenter.cache.DGlobalPrefences;
import com.doodlemobile.gamecenter.fullscreen.Resources;

public class Platform {

    public static final String TAG = "Platform";

    private static Activity activity;
    private static String fullAdmobId;
    private static String fullAdmobId2;
    private static Resources.GetServerTimeListener serverTimeListener;
    private static Resources.FullScreenCloseListener fullScreenCloseListener;
    private static boolean fullScreenSmallShowing;

    private static final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 5:
                    Log.i(TAG, "feature view shown in " + msg.obj);
                    break;
                case 6:
                    Log.i(TAG, "feature view hidden");
                    break;
                case 2:
                    Log.i(TAG, "more games opened");
                    break;
                case 9:
                case 17:
                    fullScreenSmallShowing = true;
                    Log.i(TAG, "small full-screen ad shown" + (msg.what == 17 ? " (exit)" : ""));
                    break;
                case 16:
                    fullScreenSmallShowing = false;
                    Log.i(TAG, "small full-screen ad hidden");
                    if (fullScreenCloseListener != null) {
                        fullScreenCloseListener.onFullSCreenClosed();
                    }
                    break;
            }
        }
    };

    public static void onCreate(Activity host, boolean arg1, boolean arg2) {
        activity = host;
        fullScreenSmallShowing = false;
        DGlobalPrefences.prefs = host.getSharedPreferences("DGlobalPrefences", Context.MODE_PRIVATE);
    }

    public static Activity getActivity() {
        return activity;
    }

    public static Handler getHandler(Activity host) {
        return handler;
    }

    public static void setFull_Admob_ID(String id) {
        fullAdmobId = id;
    }

    public static void setFull_Admob_ID2(String id) {
        fullAdmobId2 = id;
    }

    public static void setGetServerTimeListener(Resources.GetServerTimeListener listener) {
        serverTimeListener = listener;
    }

    public static void setFullScreenCloseListener(Resources.FullScreenCloseListener listener) {
        fullScreenCloseListener = listener;
    }

    /** Answers on the main thread with the current UTC time in seconds. */
    public static void getServerTime() {
        handler.post(() -> serverTimeListener.onServerTimeRecived(System.currentTimeMillis() / 1000));
    }

    public static boolean isFullScreenSmallShowing() {
        return fullScreenSmallShowing;
    }

    public static boolean isFullScreenSmallIsReady() {
        return activity != null && !fullScreenSmallShowing;
    }

    public static void onStart() {
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static void onStop() {
    }

    public static void onDestroy() {
        activity = null;
    }
}
