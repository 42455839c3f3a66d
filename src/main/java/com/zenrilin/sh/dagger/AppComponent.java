/*
 * Exposes the app-wide Context, Gson, RetrofitRequest and ApiService from its two modules so
 * dependent components such as ActivityComponent can use them.
 */
package com.zenrilin.sh.dagger;

import android.content.Context;

import com.google.gson.Gson;
import com.zenrilin.sh.http.ApiService;
import com.zenrilin.sh.http.RetrofitRequest;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, HttpModule.class})
public interface AppComponent {

    Context context();

    Gson gson();

    RetrofitRequest retrofitRequest();

    ApiService apiService();

}
