/*
 * Lazily builds one process-wide Room database, history_db, with only the History table, at
 * version 1 and with no migrations added.
 */
package com.pi.upiqrcodegenerator.Database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {History.class}, version = 1, exportSchema = false)
public abstract class HistoryDatabase extends RoomDatabase {
    private static final String DATABASE_NAME = "history_db";
    private static HistoryDatabase sInstance;

    // synchronized, so first calls from two threads cannot build two instances; the application
    // context keeps no activity alive through the static field.
    public static synchronized HistoryDatabase getInstance(Context context) {
        if (sInstance == null) {
            sInstance = Room.databaseBuilder(context.getApplicationContext(), HistoryDatabase.class, DATABASE_NAME).build();
        }
        return sInstance;
    }

    public abstract HistoryDao historyDao();
}
