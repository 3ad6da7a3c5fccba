// Stand-in for Firebase (it needs Google Play services and Google's servers, not rebuilt here).
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp();
    }
}
