/*
 * Wraps the static-ads reply: Gson decodes its "data" object into StaticAds and keeps "message" as
 * a string, leaving either null when its key is missing.
 */
package com.pi.upiqrcodegenerator.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StaticResponse {

    @SerializedName("data")
    @Expose
    private StaticAds data;
    @SerializedName("message")
    @Expose
    private String message;

    public StaticResponse() {
    }

    public StaticAds getData() {
        return data;
    }

    public void setData(StaticAds data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
