/*
 * The rewarded-video contract: check readiness, then ask for a video.
 */
package com.oblaria.waterslide_prem;

public interface VideoAds {

        boolean isAdReadyToDisplay();

        void playRewarded();
}
