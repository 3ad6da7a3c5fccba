// Replacement for Fast Android Networking (not served): GET requests on the OkHttp client that the
// app hands it, JSON parsed with Gson, answers on the main thread.
package com.androidnetworking.common;

public enum Priority {
    LOW
}
