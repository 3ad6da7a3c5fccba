/*
 * Room access to the history table: every row read back in id order, and one row inserted per
 * call.
 */
package com.pi.upiqrcodegenerator.Database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface HistoryDao {
    /**
     * Oldest first.
     */
    @Query("SELECT * FROM history ORDER BY id")
    List<History> loadAllHistory();

    @Insert
    void insertHistory(History history);
}
