/*
 * Holds the payee name, id, amount and comments of one history entry as plain strings.
 */
package com.pi.upiqrcodegenerator.Model;

public class QRHistory {

    /**
     * The fields are public and also have getters and setters, so they can be changed either way.
     */
    public String payeeName;
    public String payeeId;
    /**
     * The amount is stored as text; nothing here checks or parses it as a number, so an empty or
     * non-numeric value is kept as given.
     */
    public String payeeAmount;
    public String payeeComments;

    public QRHistory(String payeeName, String payeeId, String payeeAmount, String payeeComments) {
        this.payeeName = payeeName;
        this.payeeId = payeeId;
        this.payeeAmount = payeeAmount;
        this.payeeComments = payeeComments;
    }

    public String getPayeeAmount() {
        return payeeAmount;
    }

    public String getPayeeComments() {
        return payeeComments;
    }

    public String getPayeeId() {
        return payeeId;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public void setPayeeAmount(String payeeAmount) {
        this.payeeAmount = payeeAmount;
    }

    public void setPayeeComments(String payeeComments) {
        this.payeeComments = payeeComments;
    }

    public void setPayeeId(String payeeId) {
        this.payeeId = payeeId;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }
}
