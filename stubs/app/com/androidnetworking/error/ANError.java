// Replacement for Fast Android Networking (not served): GET requests on the OkHttp client that the
// app hands it, JSON parsed with Gson, answers on the main thread.
package com.androidnetworking.error;

/** A failed request; the error code is the HTTP status, or 0 when no answer came. */
public class ANError extends Exception {
    private final int errorCode;

    public ANError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
