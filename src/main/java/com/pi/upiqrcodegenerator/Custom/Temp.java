/*
 * Holds process-wide state in public static fields: ad lists, history and payment lists, and two
 * parallel groups of payee name, ID, comment and amount strings, one prefixed UPI and one prefixed
 * QR. Any class can read or replace these values, and they last only as long as the process.
 */
package com.pi.upiqrcodegenerator.Custom;

import com.pi.upiqrcodegenerator.Database.Payment;
import com.pi.upiqrcodegenerator.Model.BannerStaticAd;
import com.pi.upiqrcodegenerator.Model.CoinStaticAds;
import com.pi.upiqrcodegenerator.Model.DateHistory;
import com.pi.upiqrcodegenerator.Model.FullScreenStaticAd;
import com.pi.upiqrcodegenerator.Model.NativeStaticAds;

import java.util.ArrayList;
import java.util.List;

public class Temp {
    /**
     * Starts at -1 rather than 0.
     */
    public static int size = -1;

    public static ArrayList<BannerStaticAd> bannerStaticAdView = new ArrayList<>();
    public static ArrayList<FullScreenStaticAd> fullScreenStaticAd = new ArrayList<>();
    public static ArrayList<CoinStaticAds> coinStaticAdView = new ArrayList<>();
    public static ArrayList<NativeStaticAds> nativeStaticAds = new ArrayList<>();
    public static ArrayList<DateHistory> historyDataList = new ArrayList<>();
    public static List<Payment> payDataList = new ArrayList<>();
    /**
     * These strings start empty rather than null, so reading one before it is set gives "".
     */
    public static String UPI_Payee_Name = "",
            UPI_Payee_ID = "",
            UPI_Comment = "",
            UPI_Payment = "";

    public static String
            QR_Payee_Name = "",
            QR_Payee_ID = "",
            QR_Comment = "",
            QR_Payment = "";


    public static boolean fromAdapter = false;


}
