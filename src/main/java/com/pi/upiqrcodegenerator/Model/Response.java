/*
 * Wraps the JSON reply whose "data" object Gson decodes into AdMobAds, along with its "message"
 * string.
 */
package com.pi.upiqrcodegenerator.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {

        /**
         * Public fields, so callers may bypass the setters, and each is null when its key is
         * missing.
         */
        @SerializedName("data")
        @Expose
        public AdMobAds data;
        @SerializedName("message")
        @Expose
        public String message;

        public AdMobAds getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }

        public void setData(AdMobAds data) {
            this.data = data;
        }

        public void setMessage(String message) {
            this.message = message;
        }

}
