// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written from this project's callers.
// Plain stand-in: remembers which player manager class new playbacks use.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {

    private static Class<? extends IPlayerManager> sPlayManager;

    public static void setPlayManager(Class<? extends IPlayerManager> playManager) {
        sPlayManager = playManager;
    }

    public static IPlayerManager getPlayManager() {
        Class<? extends IPlayerManager> cls = sPlayManager == null ? IjkPlayerManager.class : sPlayManager;
        try {
            return cls.newInstance();
        } catch (Exception e) {
            return new IjkPlayerManager();
        }
    }
}
