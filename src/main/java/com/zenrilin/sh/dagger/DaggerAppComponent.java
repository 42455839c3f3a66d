/*
 * Builds the app's object graph by hand in the form Dagger generates. The Builder collects both
 * modules, build checks that both are set, and initialize wires one provider per binding. Each
 * accessor just calls get on its provider, so the first call creates the object and later calls
 * return the same one. RetrofitRequest is built from the ApiService provider, so both share one
 * ApiService.
 */
package com.zenrilin.sh.dagger;

import android.content.Context;

import com.google.gson.Gson;
import com.zenrilin.sh.http.ApiService;
import com.zenrilin.sh.http.RetrofitRequest;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements AppComponent. Every binding is a singleton, so each provider is wrapped in
 * DoubleCheck and built once.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<ApiService> provideRetrofitServiceProvider;

  private Provider<RetrofitRequest> provideRetrofitRequestProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The lambdas capture the builder and read its modules lazily, on the first get, not while
    // initialize runs.
    this.provideContextProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        builder.appModule.provideContext(), "Cannot return null from a non-@Nullable @Provides method"));
    this.provideGsonProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        builder.httpModule.provideGson(), "Cannot return null from a non-@Nullable @Provides method"));
    this.provideRetrofitServiceProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        builder.httpModule.provideRetrofitService(), "Cannot return null from a non-@Nullable @Provides method"));
    // Receives the DoubleCheck-wrapped ApiService provider, so any ApiService the factory draws
    // from it is the same cached instance that apiService() returns.
    this.provideRetrofitRequestProvider = DoubleCheck.provider(
        HttpModule_ProvideRetrofitRequestFactory.create(builder.httpModule, provideRetrofitServiceProvider));
  }

  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public Gson gson() {
    return provideGsonProvider.get();
  }

  @Override
  public RetrofitRequest retrofitRequest() {
    return provideRetrofitRequestProvider.get();
  }

  @Override
  public ApiService apiService() {
    return provideRetrofitServiceProvider.get();
  }

  /**
   * Both modules must be set before build(), since neither has a no-arg constructor.
   */
  public static final class Builder {
    private AppModule appModule;

    private HttpModule httpModule;

    private Builder() {
    }

    public AppComponent build() {
      // Throws at build time if either module was never set, instead of failing later inside a
      // provider.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(httpModule, HttpModule.class);
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null module is rejected at once with a NullPointerException.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }
  }
}
