// Stand-in for the ad and cross-promotion SDK: the listeners that its host implements.
package com.doodlemobile.gamecenter.fullscreen;

public class Resources {

    public interface GetServerTimeListener {
        void onServerTimeRecived(long servertime);
    }

    public interface FullScreenCloseListener {
        void onFullSCreenClosed();
    }
}
