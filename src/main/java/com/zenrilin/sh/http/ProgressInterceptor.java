/*
 * An OkHttp interceptor that reports download progress. A caller registers a listener under a URL
 * string. When a response for exactly that URL passes through, its body is wrapped so every read
 * updates a running byte count. The percentage is posted to the main looper only when it changes,
 * and 100 is sent at end of stream. Listeners stay in the static map until removeListener is
 * called.
 */
package com.zenrilin.sh.http;

import android.os.Handler;
import android.os.Looper;

import com.zenrilin.sh.interfaces.ProgressListener;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Reports a download's progress, 0 to 100, to the listener added for its URL, on the main thread.
 */
public class ProgressInterceptor implements Interceptor {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Uses a ConcurrentHashMap because intercept reads it on OkHttp's threads while callers may
     * add or remove listeners from another thread.
     */
    private static final Map<String, ProgressListener> LISTENER_MAP = new ConcurrentHashMap<>();

    public static void addListener(String url, ProgressListener listener) {
        LISTENER_MAP.put(url, listener);
    }

    public static void removeListener(String url) {
        LISTENER_MAP.remove(url);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // The lookup uses the full URL string, so it must match the string given to addListener
        // exactly, query included.
        ProgressListener listener = LISTENER_MAP.get(chain.request().url().toString());
        if (listener == null) {
            return response;
        }
        return response.newBuilder().body(new ProgressResponseBody(response.body(), listener)).build();
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private final BufferedSource source;

        ProgressResponseBody(ResponseBody body, ProgressListener listener) {
            this.body = body;
            this.source = Okio.buffer(new ForwardingSource(body.source()) {
                long totalRead;
                int lastProgress = -1;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    // super.read returns -1 at end of stream, and that value must not be
                    // subtracted from totalRead.
                    long read = super.read(sink, byteCount);
                    totalRead += read == -1 ? 0 : read;
                    // contentLength is -1 when unknown, so taking the max with totalRead keeps the
                    // result at or below 100. For example, 2,500 of 10,000 bytes gives 25, and
                    // with an unknown length every read gives 100.
                    int progress = read == -1 ? 100 : (int) (100 * totalRead / Math.max(contentLength(), totalRead));
                    // Posting only on change keeps many small reads from flooding the main thread
                    // with the same value.
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        MAIN.post(() -> listener.onProgress(progress));
                    }
                    return read;
                }
            });
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            // Returns -1 when the server sent no length.
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            return source;
        }
    }
}
