/*
 * Supplies DeviceMonitorListActivity with its RetrofitRequest. create only wraps the provider;
 * injectMembers asks the provider for a value on each call and passes it to injectRequest, which
 * writes the activity's package-private request field and can also be called directly with any
 * instance.
 */
package com.zenrilin.sh.ui.activity;

import com.zenrilin.sh.http.RetrofitRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceMonitorListActivity_MembersInjector implements MembersInjector<DeviceMonitorListActivity> {
  private final Provider<RetrofitRequest> requestProvider;

  public DeviceMonitorListActivity_MembersInjector(Provider<RetrofitRequest> requestProvider) {
    this.requestProvider = requestProvider;
  }

  public static MembersInjector<DeviceMonitorListActivity> create(
      Provider<RetrofitRequest> requestProvider) {
    return new DeviceMonitorListActivity_MembersInjector(requestProvider);
  }

  @Override
  public void injectMembers(DeviceMonitorListActivity instance) {
    injectRequest(instance, requestProvider.get());
  }

  public static void injectRequest(DeviceMonitorListActivity instance, RetrofitRequest request) {
    instance.request = request;
  }
}
