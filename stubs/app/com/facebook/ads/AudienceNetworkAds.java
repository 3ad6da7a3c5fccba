// Stand-in for the Facebook SDK (ad and sign-in services, not rebuilt here).
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
