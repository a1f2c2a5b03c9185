// Stand-in for the zhy okhttputils OkHttpUtils: get()/post() builders (url, addParams, build,
// execute) that send real requests through one shared okhttp3 client. GET params go in the query
// string, POST params as a form body; a null param value is sent as "". The answer or the error
// reaches the StringCallback on the Android main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Builds the okhttp3 request only when execute runs, so a URL that HttpUrl.get rejects reaches
 * onError with a null Call instead of throwing to the caller; a status outside 2xx also ends in
 * onError, and the response is closed whether or not its body was read.
 */
public class OkHttpUtils {

    private static final OkHttpClient client = new OkHttpClient();

    public static RequestBuilder get() {
        return new RequestBuilder(false);
    }

    public static RequestBuilder post() {
        return new RequestBuilder(true);
    }

    public static class RequestBuilder {
        private final boolean post;
        private String url;
        private final Map<String, String> params = new LinkedHashMap<>();

        RequestBuilder(boolean post) {
            this.post = post;
        }

        public RequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder addParams(String key, String value) {
            params.put(key, value == null ? "" : value);
            return this;
        }

        public RequestCall build() {
            return new RequestCall(post, url, params);
        }
    }

    public static class RequestCall {
        private final boolean post;
        private final String url;
        private final Map<String, String> params;

        RequestCall(boolean post, String url, Map<String, String> params) {
            this.post = post;
            this.url = url;
            this.params = params;
        }

        public void execute(final StringCallback callback) {
            Request request;
            try {
                request = buildRequest();
            } catch (RuntimeException e) {
                deliverError(callback, null, e);
                return;
            }
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    deliverError(callback, call, e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code() + " " + response.message());
                        }
                        final String body = response.body().string();
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(body);
                            }
                        });
                    } catch (IOException e) {
                        deliverError(callback, call, e);
                    } finally {
                        response.close();
                    }
                }
            });
        }

        private Request buildRequest() {
            HttpUrl httpUrl = HttpUrl.get(url);
            if (post) {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> p : params.entrySet()) {
                    form.add(p.getKey(), p.getValue());
                }
                return new Request.Builder().url(httpUrl).post(form.build()).build();
            }
            HttpUrl.Builder query = httpUrl.newBuilder();
            for (Map.Entry<String, String> p : params.entrySet()) {
                query.addQueryParameter(p.getKey(), p.getValue());
            }
            return new Request.Builder().url(query.build()).get().build();
        }

        private static void deliverError(final StringCallback callback, final Call call, final Exception e) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(call, e);
                }
            });
        }
    }
}
