// Stand-in for OkGo 3 (com.lzy.okgo), which no registry serves: a request being built; execute hands it to OkHttp and reports to the callback on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request<T, R>> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected final String url;
    protected final HttpHeaders headers = new HttpHeaders();
    protected Object tag;

    protected Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(HttpHeaders headers) {
        this.headers.headersMap.putAll(headers.headersMap);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    protected abstract String method();

    protected RequestBody body() {
        return null;
    }

    public void execute(Callback<T> callback) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).tag(tag).method(method(), body());
        for (Map.Entry<String, String> header : headers.headersMap.entrySet()) {
            if (header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        OkGo.getOkHttpClient().newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onError(new Response<>(null, e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response reply) {
                int code = reply.code();
                try {
                    T body = callback.convertResponse(reply);
                    MAIN.post(() -> {
                        // Any code outside 200–299 goes to onError here, with the converted body
                        // and no exception; OkGo 3 sends 404 and 5xx replies to onError
                        // unconverted and passes other codes to onSuccess.
                        if (code >= 200 && code < 300) {
                            callback.onSuccess(new Response<>(body, null));
                        } else {
                            callback.onError(new Response<>(body, null));
                        }
                    });
                } catch (Throwable e) {
                    MAIN.post(() -> callback.onError(new Response<>(null, e)));
                } finally {
                    reply.close();
                }
            }
        });
    }
}
