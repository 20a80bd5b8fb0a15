/*
 * Checks MainActivity's rewarded-video calls: the button is offered, an ad is ready, and playing
 * one ends with OnRewardedVideoCompleted sent to the game.
 */
package com.oblaria.waterslide_prem;

import static org.junit.Assert.assertTrue;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoAdsTest {

    @Test
    public void rewardedVideoPlaysAndTheGameHearsItWasWatched() {
        MainActivity activity = Game.start();
        assertTrue(activity.IsShowVideoBtn());
        assertTrue(activity.isAdReadyToDisplay());
        activity.playRewarded();
        assertTrue(Game.logged(UnityPlayer.TAG, "Platform.OnRewardedVideoCompleted()"));
    }
}
