/*
 * Wraps ActivityModule.providerActivity as a Factory: get delegates to provideInstance, which
 * calls the static proxy, and the proxy turns a null activity into a NullPointerException with the
 * message shown. The static proxy lets a component call the module directly without creating a
 * factory instance.
 */
package com.zenrilin.sh.dagger;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProviderActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModule_ProviderActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideInstance(module);
  }

  public static Activity provideInstance(ActivityModule module) {
    return proxyProviderActivity(module);
  }

  public static ActivityModule_ProviderActivityFactory create(ActivityModule module) {
    return new ActivityModule_ProviderActivityFactory(module);
  }

  public static Activity proxyProviderActivity(ActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.providerActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
