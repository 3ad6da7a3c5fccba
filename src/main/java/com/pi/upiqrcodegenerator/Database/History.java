/*
 * Room entity for the history table: each row keeps one generated QR's payee name, UPI id, amount,
 * date text and note, all as strings.
 */
package com.pi.upiqrcodegenerator.Database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One generated QR: the payee, the amount, the note, and the day it was made ("d MMMM yyyy").
 */
@Entity(tableName = "history")
public class History {
    /**
     * Room assigns the id on insert because a new History carries 0, so ids rise with each insert,
     * the order that HistoryDao sorts by.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String payeeName;
    public String payeeId;
    public String payeeAmount;
    public String pDateTime;
    public String pComments;

    public History(String payeeName, String payeeId, String payeeAmount, String pDateTime, String pComments) {
        this.payeeName = payeeName;
        this.payeeId = payeeId;
        this.payeeAmount = payeeAmount;
        this.pDateTime = pDateTime;
        this.pComments = pComments;
    }

    public String getpayeeName() {
        return payeeName;
    }

    public String getpayeeId() {
        return payeeId;
    }

    public String getPayeeAmount() {
        return payeeAmount;
    }

    public String getpDateTime() {
        return pDateTime;
    }

    public String getpComments() {
        return pComments;
    }
}
