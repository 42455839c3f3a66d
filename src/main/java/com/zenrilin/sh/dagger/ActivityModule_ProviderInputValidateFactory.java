/*
 * Wraps ActivityModule.providerInputValidate as a Factory whose get runs provideInstance and then
 * the static proxy, which calls the module and throws NullPointerException if it returned null.
 * DaggerActivityComponent calls the proxy directly, so every injection of LoginActivity,
 * WifiSetActivity or LinkCompleteActivity gets a fresh InputValidate.
 */
package com.zenrilin.sh.dagger;

import com.zenrilin.sh.utils.InputValidate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProviderInputValidateFactory implements Factory<InputValidate> {
  private final ActivityModule module;

  public ActivityModule_ProviderInputValidateFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public InputValidate get() {
    return provideInstance(module);
  }

  public static InputValidate provideInstance(ActivityModule module) {
    return proxyProviderInputValidate(module);
  }

  public static ActivityModule_ProviderInputValidateFactory create(ActivityModule module) {
    return new ActivityModule_ProviderInputValidateFactory(module);
  }

  public static InputValidate proxyProviderInputValidate(ActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.providerInputValidate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
