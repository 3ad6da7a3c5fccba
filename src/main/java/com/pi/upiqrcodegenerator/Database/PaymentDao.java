/*
 * Room queries on the payment table: rows in id order, insert, the newest id of a payee, and
 * update or delete of one row by id.
 */
package com.pi.upiqrcodegenerator.Database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface PaymentDao {
    /**
     * Oldest first.
     */
    @Query("SELECT * FROM payment ORDER BY id")
    List<Payment> loadAllPayment();

    @Insert
    void insertPayment(Payment payment);

    /**
     * The id of the newest row holding this payee, 0 when there is none.
     */
    @Query("SELECT IFNULL(MAX(id), 0) FROM payment WHERE payeeName = :payeeName AND payeeId = :payeeId")
    int getIdOf(String payeeName, String payeeId);

    /**
     * An id of 0, which getIdOf gives for an unknown payee, matches no row, because generated ids
     * start above 0, so the update then changes nothing.
     */
    @Query("UPDATE payment SET payeeName = :payeeName, payeeId = :payeeId WHERE id = :id")
    void updateById(int id, String payeeName, String payeeId);

    @Query("DELETE FROM payment WHERE id = :id")
    void deteleById(int id);
}
