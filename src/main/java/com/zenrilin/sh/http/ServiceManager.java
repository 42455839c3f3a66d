/*
 * Creates one Retrofit instance in its constructor. It uses an OkHttp client whose interceptor
 * adds a token header to each outgoing request, plus Gson conversion and an RxJava 2 call adapter.
 * getNormalService then builds any service interface on that instance.
 */
package com.zenrilin.sh.http;

import android.content.Context;

import com.zenrilin.sh.utils.UserUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. The base URL is the "sh.api.url" system property, and every
 * request carries the saved session token.
 */
public class ServiceManager {
    private Retrofit retrofit;

    public ServiceManager(Context context) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // Read per request rather than at construction, so a new or cleared session
                    // affects the next call. With no session the request goes out without the
                    // header.
                    String session = UserUtils.getSession(context);
                    Request request = chain.request();
                    if (session != null) {
                        request = request.newBuilder().header("token", session).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("sh.api.url", "http://api.appvendor.example/smartHome/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public <T> T getNormalService(Class<T> service) {
        return retrofit.create(service);
    }
}
