/*
 * Sets LoginActivity's request and inputValidate fields. Each injectMembers call reads one value
 * from each stored provider and assigns it through a static setter that writes the package-private
 * field directly.
 */
package com.zenrilin.sh.ui.activity;

import com.zenrilin.sh.http.RetrofitRequest;
import com.zenrilin.sh.utils.InputValidate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<RetrofitRequest> requestProvider;

  private final Provider<InputValidate> inputValidateProvider;

  /**
   * Both providers are kept and only called during injectMembers.
   */
  public LoginActivity_MembersInjector(Provider<RetrofitRequest> requestProvider,
      Provider<InputValidate> inputValidateProvider) {
    this.requestProvider = requestProvider;
    this.inputValidateProvider = inputValidateProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<RetrofitRequest> requestProvider,
      Provider<InputValidate> inputValidateProvider) {
    return new LoginActivity_MembersInjector(requestProvider, inputValidateProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The request field is set first and the validator second, each from a fresh get().
    injectRequest(instance, requestProvider.get());
    injectInputValidate(instance, inputValidateProvider.get());
  }

  /**
   * Static so it can be called on its own; it only needs access to the field within the package.
   */
  public static void injectRequest(LoginActivity instance, RetrofitRequest request) {
    instance.request = request;
  }

  public static void injectInputValidate(LoginActivity instance, InputValidate inputValidate) {
    instance.inputValidate = inputValidate;
  }
}
