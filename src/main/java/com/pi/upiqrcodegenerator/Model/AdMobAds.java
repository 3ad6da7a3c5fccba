/*
 * Holds one set of AdMob ad unit settings that Gson decodes from the "data" object of a Response.
 * Each field is bound to the JSON key named in its @SerializedName. The class has no logic: values
 * arrive through Gson or the setters and are read back through the getters. Any key missing from
 * the JSON leaves its field null, including the boxed Integer and Boolean fields.
 */
package com.pi.upiqrcodegenerator.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdMobAds {

    @SerializedName("appId")
    @Expose
    private String appId;
    @SerializedName("appOpenId")
    @Expose
    private String appOpenId;
    @SerializedName("appPackageName")
    @Expose
    private String appPackageName;
    @SerializedName("bannerId")
    @Expose
    private String bannerId;
    /**
     * Boxed Integer, so a missing "interstitialCount" key gives null rather than 0, and unboxing
     * it into an int throws NullPointerException.
     */
    @SerializedName("interstitialCount")
    @Expose
    private Integer interstitialCount;
    @SerializedName("interstitialId")
    @Expose
    private String interstitialId;
    /**
     * Boolean rather than boolean, so an absent flag stays null. Testing it directly in an if
     * statement would then throw NullPointerException on unboxing.
     */
    @SerializedName("isActive")
    @Expose
    private Boolean isActive;
    @SerializedName("isActiveStaticBanners")
    @Expose
    private Boolean isActiveStaticBanners;
    @SerializedName("nativeId")
    @Expose
    private String nativeId;

    /**
     * The no-argument constructor lets Gson create the instance before it fills the fields.
     */
    public AdMobAds() {
    }

    public String getAppId() {
        return appId;
    }

    public String getAppOpenId() {
        return appOpenId;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getBannerId() {
        return bannerId;
    }

    public Integer getInterstitialCount() {
        return interstitialCount;
    }

    public String getInterstitialId() {
        return interstitialId;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public Boolean getIsActiveStaticBanners() {
        return isActiveStaticBanners;
    }

    public String getNativeId() {
        return nativeId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppOpenId(String appOpenId) {
        this.appOpenId = appOpenId;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setInterstitialCount(Integer interstitialCount) {
        this.interstitialCount = interstitialCount;
    }

    public void setInterstitialId(String interstitialId) {
        this.interstitialId = interstitialId;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setIsActiveStaticBanners(Boolean isActiveStaticBanners) {
        this.isActiveStaticBanners = isActiveStaticBanners;
    }

    public void setNativeId(String nativeId) {
        this.nativeId = nativeId;
    }
}
