/*
 * Hosts a UnityPlayer view as the activity's whole content. onCustomKeyDown and
 * onCustomContentChanged are plain public methods, not framework overrides, so a subclass or
 * caller must invoke them to forward key presses and give focus back to the Unity view.
 */
package com.oblaria.waterslide_prem;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.unity3d.player.UnityPlayer;

/**
 * Shows the Unity view as the activity's content and hands keys and focus to it.
 */
public class UnityPlayerActivityNew extends Activity {

        protected UnityPlayer mUnityPlayer;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                mUnityPlayer = new UnityPlayer(this);
                setContentView(mUnityPlayer);
                // Focus lets the Unity view receive key events.
                mUnityPlayer.requestFocus();
        }

        public boolean onCustomKeyDown(int keyCode, KeyEvent event) {
                return mUnityPlayer.onKeyDown(keyCode, event);
        }

        public void onCustomContentChanged() {
                mUnityPlayer.requestFocus();
        }
}
