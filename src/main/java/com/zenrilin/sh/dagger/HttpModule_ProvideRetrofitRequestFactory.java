/*
 * Adapts HttpModule.provideRetrofitRequest to a Factory: get passes the module and the ApiService
 * provider to provideInstance. provideInstance resolves the ApiService first and then calls the
 * proxy, where a null result raises NullPointerException.
 */
package com.zenrilin.sh.dagger;

import com.zenrilin.sh.http.ApiService;
import com.zenrilin.sh.http.RetrofitRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HttpModule_ProvideRetrofitRequestFactory implements Factory<RetrofitRequest> {
  private final HttpModule module;

  /**
   * Resolved on each get; whether it yields a shared ApiService depends on how the caller scoped
   * this provider.
   */
  private final Provider<ApiService> apiServiceProvider;

  public HttpModule_ProvideRetrofitRequestFactory(HttpModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RetrofitRequest get() {
    return provideInstance(module, apiServiceProvider);
  }

  public static RetrofitRequest provideInstance(HttpModule module,
      Provider<ApiService> apiServiceProvider) {
    // The ApiService is fetched before provideRetrofitRequest runs, so a failure while building it
    // stops the RetrofitRequest from being created.
    return proxyProvideRetrofitRequest(module, apiServiceProvider.get());
  }

  public static HttpModule_ProvideRetrofitRequestFactory create(HttpModule module,
      Provider<ApiService> apiServiceProvider) {
    return new HttpModule_ProvideRetrofitRequestFactory(module, apiServiceProvider);
  }

  public static RetrofitRequest proxyProvideRetrofitRequest(HttpModule instance,
      ApiService apiService) {
    return Preconditions.checkNotNull(
        instance.provideRetrofitRequest(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
