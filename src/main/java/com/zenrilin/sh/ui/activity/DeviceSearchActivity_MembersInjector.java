/*
 * Supplies DeviceSearchActivity with its RetrofitRequest. create only wraps the provider;
 * injectMembers asks the provider for a value on each call and passes it to injectRequest, which
 * writes the activity's package-private request field and can also be called directly.
 */
package com.zenrilin.sh.ui.activity;

import com.zenrilin.sh.http.RetrofitRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceSearchActivity_MembersInjector implements MembersInjector<DeviceSearchActivity> {
  private final Provider<RetrofitRequest> requestProvider;

  public DeviceSearchActivity_MembersInjector(Provider<RetrofitRequest> requestProvider) {
    this.requestProvider = requestProvider;
  }

  public static MembersInjector<DeviceSearchActivity> create(
      Provider<RetrofitRequest> requestProvider) {
    return new DeviceSearchActivity_MembersInjector(requestProvider);
  }

  @Override
  public void injectMembers(DeviceSearchActivity instance) {
    injectRequest(instance, requestProvider.get());
  }

  public static void injectRequest(DeviceSearchActivity instance, RetrofitRequest request) {
    instance.request = request;
  }
}
