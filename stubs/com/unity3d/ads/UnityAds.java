// Stand-in for the Unity Ads SDK (an ad service, not rebuilt): every placement is ready once the SDK
// has started, and showing one plays it to the end.
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {

    public enum FinishState { COMPLETED }

    private static IUnityAdsListener listener;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener) {
        listener = adsListener;
    }

    public static boolean isReady(String placementId) {
        return listener != null;
    }

    public static void show(Activity activity, String placementId) {
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}
