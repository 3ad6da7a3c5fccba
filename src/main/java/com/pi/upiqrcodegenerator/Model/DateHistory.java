/*
 * Pairs one date string with the list of QRHistory entries filed under that date.
 */
package com.pi.upiqrcodegenerator.Model;

import java.util.ArrayList;

public class DateHistory {

    /**
     * Stores the given list itself, not a copy. The null field initializers run before this body,
     * so they never override these values.
     */
    public DateHistory(String sDate, ArrayList<QRHistory> dateHistory) {
        this.sDate = sDate;
        this.dateHistory = dateHistory;
    }

    private String sDate = null;
    private ArrayList<QRHistory> dateHistory = null;

    public ArrayList<QRHistory> getDateHistory() {
        return dateHistory;
    }

    public String getsDate() {
        return sDate;
    }

    public void setDateHistory(ArrayList<QRHistory> dateHistory) {
        this.dateHistory = dateHistory;
    }

    public void setsDate(String sDate) {
        this.sDate = sDate;
    }
}
