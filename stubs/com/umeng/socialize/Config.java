// Stand-in for Umeng share's Config (share service, not rebuilt)
package com.umeng.socialize;

public class Config {
    public static boolean isMiniPreView;

    public static void setMiniPreView() {
        isMiniPreView = true;
    }
}
