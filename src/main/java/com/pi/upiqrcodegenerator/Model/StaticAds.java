/*
 * Holds the static ad lists that Gson decodes from the "data" object of a StaticResponse: an
 * imageBase string plus one list each of banner, fullscreen, native and coin entries.
 */
package com.pi.upiqrcodegenerator.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StaticAds {

    @SerializedName("imageBase")
    @Expose
    private String imageBase;
    @SerializedName("banners")
    @Expose
    private ArrayList<BannerStaticAd> banners = null;
    @SerializedName("fullscreen")
    @Expose
    private ArrayList<FullScreenStaticAd> fullscreen = null;
    /**
     * The JSON key is "native", a reserved word in Java, so the field is named _native and is
     * reached through getNative and setNative.
     */
    @SerializedName("native")
    @Expose
    private ArrayList<NativeStaticAds> _native = null;
    @SerializedName("coin")
    @Expose
    private ArrayList<CoinStaticAds> coin = null;

    public StaticAds() {
    }

    public String getImageBase() {
        return imageBase;
    }

    public void setImageBase(String imageBase) {
        this.imageBase = imageBase;
    }

    public ArrayList<BannerStaticAd> getBannerStaticAds() {
        return banners;
    }

    public void setBannerStaticAds(ArrayList<BannerStaticAd> banners) {
        this.banners = banners;
    }

    public ArrayList<FullScreenStaticAd> getFullScreenStaticAd() {
        return fullscreen;
    }

    public void setFullScreenStaticAd(ArrayList<FullScreenStaticAd> fullscreen) {
        this.fullscreen = fullscreen;
    }

    public ArrayList<NativeStaticAds> getNative() {
        return _native;
    }

    public void setNative(ArrayList<NativeStaticAds> _native) {
        this._native = _native;
    }

    public ArrayList<CoinStaticAds> getCoin() {
        return coin;
    }

    public void setCoin(ArrayList<CoinStaticAds> coin) {
        this.coin = coin;
    }

}
