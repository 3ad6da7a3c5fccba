// Stand-in for the Facebook SDK (ad and sign-in services, not rebuilt here).
package com.facebook;

public class FacebookSdk {
    public static void setAutoLogAppEventsEnabled(boolean enabled) {
    }
}
