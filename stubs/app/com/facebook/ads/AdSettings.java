// Stand-in for the Facebook SDK (ad and sign-in services, not rebuilt here).
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceId) {
    }
}
