/*
 * Dagger member injector for DeviceInfoActivity. Each injectMembers call takes a RetrofitRequest
 * from the provider and writes it straight into the activity's request field.
 */
package com.zenrilin.sh.ui.activity;

import com.zenrilin.sh.http.RetrofitRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceInfoActivity_MembersInjector implements MembersInjector<DeviceInfoActivity> {
  private final Provider<RetrofitRequest> requestProvider;

  public DeviceInfoActivity_MembersInjector(Provider<RetrofitRequest> requestProvider) {
    this.requestProvider = requestProvider;
  }

  public static MembersInjector<DeviceInfoActivity> create(Provider<RetrofitRequest> requestProvider) {
    return new DeviceInfoActivity_MembersInjector(requestProvider);
  }

  @Override
  public void injectMembers(DeviceInfoActivity instance) {
    injectRequest(instance, requestProvider.get());
  }

  /**
   * Writes the field directly, which works because request is package-private and this class is in
   * the same package.
   */
  public static void injectRequest(DeviceInfoActivity instance, RetrofitRequest request) {
    instance.request = request;
  }
}
