/*
 * Builds the networking objects for AppComponent from a Context: a Gson, an ApiService obtained
 * from ServiceManager, and a RetrofitRequest combining the Context with that ApiService. All three
 * are Singleton, so each AppComponent holds one instance of each.
 */
package com.zenrilin.sh.dagger;

import android.content.Context;

import com.google.gson.Gson;
import com.zenrilin.sh.http.ApiService;
import com.zenrilin.sh.http.RetrofitRequest;
import com.zenrilin.sh.http.ServiceManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class HttpModule {

    private Context context;

    public HttpModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    public Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    public ApiService provideRetrofitService() {
        return new ServiceManager(context).getNormalService(ApiService.class);
    }

    @Provides
    @Singleton
    public RetrofitRequest provideRetrofitRequest(ApiService apiService) {
        return new RetrofitRequest(context, apiService);
    }

}
