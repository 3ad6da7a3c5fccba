// Replacement for Fast Android Networking (not served): GET requests on the OkHttp client that the
// app hands it, JSON parsed with Gson, answers on the main thread.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface ParsedRequestListener<T> {
    void onResponse(T response);

    void onError(ANError anError);
}
