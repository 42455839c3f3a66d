/*
 * Sets MainActivity's injected fields from two providers. injectMembers asks each provider for a
 * fresh value on every call, request first and then gson. The static inject methods write one
 * field each, so they can also be called directly with ready values.
 */
package com.zenrilin.sh.ui.activity;

import com.google.gson.Gson;
import com.zenrilin.sh.http.RetrofitRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<RetrofitRequest> requestProvider;

  private final Provider<Gson> gsonProvider;

  public MainActivity_MembersInjector(
      Provider<RetrofitRequest> requestProvider, Provider<Gson> gsonProvider) {
    this.requestProvider = requestProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<RetrofitRequest> requestProvider, Provider<Gson> gsonProvider) {
    return new MainActivity_MembersInjector(requestProvider, gsonProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectRequest(instance, requestProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectRequest(MainActivity instance, RetrofitRequest request) {
    instance.request = request;
  }

  public static void injectGson(MainActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
