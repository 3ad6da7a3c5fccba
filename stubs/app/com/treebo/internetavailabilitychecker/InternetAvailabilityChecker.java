// Replacement for the internet-availability-checker library (not served): the app only sets it up.
package com.treebo.internetavailabilitychecker;

import android.content.Context;

public class InternetAvailabilityChecker {
    private static InternetAvailabilityChecker instance;
    private final Context context;

    private InternetAvailabilityChecker(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new InternetAvailabilityChecker(context);
        }
    }

    /** init must have run first. */
    public static InternetAvailabilityChecker getInstance() {
        if (instance == null) {
            throw new IllegalStateException("InternetAvailabilityChecker.init was not called");
        }
        return instance;
    }
}
