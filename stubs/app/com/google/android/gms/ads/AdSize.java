// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): every load answers "no fill".
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    /** Nothing is drawn, so the size holds no dimensions. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
