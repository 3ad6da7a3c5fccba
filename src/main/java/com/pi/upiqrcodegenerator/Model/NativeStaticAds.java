/*
 * Describes one native static ad entry as Gson decodes it from the "native" array of StaticAds,
 * with each field bound to the JSON key in its @SerializedName. It is a plain holder: Gson or the
 * setters fill it, and the getters hand the values back.
 */
package com.pi.upiqrcodegenerator.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NativeStaticAds {

    @SerializedName("adsType")
    @Expose
    private String adsType;
    @SerializedName("appName")
    @Expose
    private String appName;
    @SerializedName("appStoreURL")
    @Expose
    private String appStoreURL;
    @SerializedName("bannerURL")
    @Expose
    private String bannerURL;
    /**
     * The JSON text is kept as is; this class never parses it into a date.
     */
    @SerializedName("createdon")
    @Expose
    private String createdon;
    /**
     * Boolean object type, so an absent key leaves null, and unboxing that null throws
     * NullPointerException.
     */
    @SerializedName("isActive")
    @Expose
    private Boolean isActive;
    /**
     * Bound to the JSON "_id" key, so the underscore carries through to get_id and set_id.
     */
    @SerializedName("_id")
    @Expose
    private String _id;

    public NativeStaticAds() {
    }

    public String getAdsType() {
        return adsType;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppStoreURL() {
        return appStoreURL;
    }

    public String getBannerURL() {
        return bannerURL;
    }

    public String getCreatedon() {
        return createdon;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public String get_id() {
        return _id;
    }

    public void setAdsType(String adsType) {
        this.adsType = adsType;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppStoreURL(String appStoreURL) {
        this.appStoreURL = appStoreURL;
    }

    public void setBannerURL(String bannerURL) {
        this.bannerURL = bannerURL;
    }

    public void setCreatedon(String createdon) {
        this.createdon = createdon;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

}
