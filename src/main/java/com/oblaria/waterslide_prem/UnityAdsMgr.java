/*
 * Shows rewarded videos from one placement through the Unity Ads SDK and registers itself as the
 * SDK's listener when constructed. Readiness is checked against that same placement both when the
 * game asks and before showing.
 */
package com.oblaria.waterslide_prem;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.player.UnityPlayer;

/**
 * Rewarded video over the Unity Ads SDK. The game hears OnRewardedVideoCompleted when a video
 * was watched to the end.
 */
public class UnityAdsMgr implements VideoAds, IUnityAdsListener {

        private static final String GAME_ID = "YOUR_UNITY_ADS_GAME_ID";
        private static final String PLACEMENT_ID = "rewardedVideo";

        private final Activity activity;

        public UnityAdsMgr(Activity activity) {
                this.activity = activity;
                UnityAds.initialize(activity, GAME_ID, this);
        }

        @Override
        public boolean isAdReadyToDisplay() {
                return UnityAds.isReady(PLACEMENT_ID);
        }

        @Override
        public void playRewarded() {
                // When nothing is loaded, showing is skipped silently and the game hears nothing
                // for that request.
                if (isAdReadyToDisplay()) {
                        UnityAds.show(activity, PLACEMENT_ID);
                }
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                // Any other finish state, such as a skipped or errored video, sends no message.
                // The placement id is not checked.
                if (result == UnityAds.FinishState.COMPLETED) {
                        UnityPlayer.UnitySendMessage("Platform", "OnRewardedVideoCompleted", "");
                }
        }
}
