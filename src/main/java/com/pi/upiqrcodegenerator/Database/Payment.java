package com.pi.upiqrcodegenerator.Database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A stored payee: a name and a UPI id, under an id that grows with each insert.
 */
@Entity(tableName = "payment")
public class Payment {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String payeeName;
    public String payeeId;

    public Payment(String payeeName, String payeeId) {
        this.payeeName = payeeName;
        this.payeeId = payeeId;
    }

    public int getId() {
        return id;
    }

    public String getpayeeName() {
        return payeeName;
    }

    public String getpayeeId() {
        return payeeId;
    }
}
