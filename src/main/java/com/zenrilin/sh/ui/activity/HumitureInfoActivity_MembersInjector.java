/*
 * Supplies HumitureInfoActivity's RetrofitRequest field. Each injectMembers call fetches a fresh
 * value from the provider and assigns it straight to the package-private field.
 */
package com.zenrilin.sh.ui.activity;

import com.zenrilin.sh.http.RetrofitRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HumitureInfoActivity_MembersInjector implements MembersInjector<HumitureInfoActivity> {
  private final Provider<RetrofitRequest> requestProvider;

  public HumitureInfoActivity_MembersInjector(Provider<RetrofitRequest> requestProvider) {
    this.requestProvider = requestProvider;
  }

  public static MembersInjector<HumitureInfoActivity> create(
      Provider<RetrofitRequest> requestProvider) {
    return new HumitureInfoActivity_MembersInjector(requestProvider);
  }

  @Override
  public void injectMembers(HumitureInfoActivity instance) {
    // Calls the provider on every injection, so scoping decides whether instances are shared.
    injectRequest(instance, requestProvider.get());
  }

  /**
   * Static so the assignment can be made without an injector instance; it needs the field to be
   * visible within the package.
   */
  public static void injectRequest(HumitureInfoActivity instance, RetrofitRequest request) {
    instance.request = request;
  }
}
