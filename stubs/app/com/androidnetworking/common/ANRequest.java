// Replacement for Fast Android Networking (not served): GET requests on the OkHttp client that the
// app hands it, JSON parsed with Gson, answers on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ANRequest {
    private final OkHttpClient client;
    private final Request request;

    private ANRequest(OkHttpClient client, Request request) {
        this.client = client;
        this.request = request;
    }

    public <T> void getAsObject(Class<T> type, ParsedRequestListener<T> listener) {
        Handler main = new Handler(Looper.getMainLooper());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onError(new ANError(0, e.toString())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response answer = response) {
                    if (!answer.isSuccessful()) {
                        main.post(() -> listener.onError(new ANError(answer.code(), answer.message())));
                        return;
                    }
                    T parsed = new Gson().fromJson(answer.body().string(), type);
                    main.post(() -> listener.onResponse(parsed));
                } catch (Exception e) {
                    main.post(() -> listener.onError(new ANError(response.code(), e.toString())));
                }
            }
        });
    }

    public static class GetRequestBuilder {
        private final OkHttpClient client;
        private final HttpUrl.Builder url;

        public GetRequestBuilder(OkHttpClient client, String url) {
            this.client = client;
            this.url = HttpUrl.get(url).newBuilder();
        }

        public GetRequestBuilder addQueryParameter(String key, String value) {
            url.addQueryParameter(key, value);
            return this;
        }

        /**
         * The tag is ignored in this stub, so no request can be cancelled by its tag, unlike Fast
         * Android Networking, which keeps the tag so that requests can be cancelled by it.
         */
        public GetRequestBuilder setTag(Object tag) {
            return this;
        }

        /**
         * The priority is ignored here; Fast Android Networking uses it to order queued requests,
         * while this stub hands every request straight to OkHttp's queue.
         */
        public GetRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(client, new Request.Builder().url(url.build()).build());
        }
    }
}
