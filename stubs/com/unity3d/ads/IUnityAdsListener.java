// Stand-in for the Unity Ads SDK (an ad service, not rebuilt): the listener that hears how a video ended.
package com.unity3d.ads;

public interface IUnityAdsListener {

    void onUnityAdsFinish(String placementId, UnityAds.FinishState result);
}
