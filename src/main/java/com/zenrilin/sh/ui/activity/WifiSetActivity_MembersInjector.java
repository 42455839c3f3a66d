/*
 * Sets WifiSetActivity's InputValidate field from a provider, asking for a new value on each
 * injectMembers call. The static create method builds the injector, and the static inject method
 * writes the field directly when a value is already at hand.
 */
package com.zenrilin.sh.ui.activity;

import com.zenrilin.sh.utils.InputValidate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WifiSetActivity_MembersInjector implements MembersInjector<WifiSetActivity> {
  private final Provider<InputValidate> inputValidateProvider;

  public WifiSetActivity_MembersInjector(Provider<InputValidate> inputValidateProvider) {
    this.inputValidateProvider = inputValidateProvider;
  }

  public static MembersInjector<WifiSetActivity> create(
      Provider<InputValidate> inputValidateProvider) {
    return new WifiSetActivity_MembersInjector(inputValidateProvider);
  }

  @Override
  public void injectMembers(WifiSetActivity instance) {
    injectInputValidate(instance, inputValidateProvider.get());
  }

  public static void injectInputValidate(
      WifiSetActivity instance, InputValidate inputValidate) {
    instance.inputValidate = inputValidate;
  }
}
