/*
 * Lazily builds one process-wide Room database, payment_db, holding only the Payment table and
 * kept apart from the history database file.
 */
package com.pi.upiqrcodegenerator.Database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {Payment.class}, version = 1, exportSchema = false)
public abstract class PaymentDatabase extends RoomDatabase {
    private static final String DATABASE_NAME = "payment_db";
    private static PaymentDatabase sInstance;

    // synchronized, so concurrent first calls share one instance; building from the application
    // context keeps the static field from holding an activity.
    public static synchronized PaymentDatabase getInstance(Context context) {
        if (sInstance == null) {
            sInstance = Room.databaseBuilder(context.getApplicationContext(), PaymentDatabase.class, DATABASE_NAME).build();
        }
        return sInstance;
    }

    public abstract PaymentDao paymentDao();
}
