/*
 * Implements ActivityComponent by wiring fields into activities: a Builder collects an
 * AppComponent and an ActivityModule, build checks that both are present, and each inject call
 * hands the activity to a private helper. The helpers pull RetrofitRequest and Gson through
 * AppComponent's provision methods, guarding each with a null check, and create InputValidate
 * through the module's static factory proxy. Nothing is cached here; any reuse of objects comes
 * from the AppComponent's own scoping.
 */
package com.zenrilin.sh.dagger;

import com.zenrilin.sh.ui.activity.DeviceInfoActivity;
import com.zenrilin.sh.ui.activity.DeviceInfoActivity_MembersInjector;
import com.zenrilin.sh.ui.activity.DeviceMonitorListActivity;
import com.zenrilin.sh.ui.activity.DeviceMonitorListActivity_MembersInjector;
import com.zenrilin.sh.ui.activity.DeviceSearchActivity;
import com.zenrilin.sh.ui.activity.DeviceSearchActivity_MembersInjector;
import com.zenrilin.sh.ui.activity.HumitureInfoActivity;
import com.zenrilin.sh.ui.activity.HumitureInfoActivity_MembersInjector;
import com.zenrilin.sh.ui.activity.LinkCompleteActivity;
import com.zenrilin.sh.ui.activity.LinkCompleteActivity_MembersInjector;
import com.zenrilin.sh.ui.activity.LoginActivity;
import com.zenrilin.sh.ui.activity.LoginActivity_MembersInjector;
import com.zenrilin.sh.ui.activity.MainActivity;
import com.zenrilin.sh.ui.activity.MainActivity_MembersInjector;
import com.zenrilin.sh.ui.activity.WelcomeActivity;
import com.zenrilin.sh.ui.activity.WifiSetActivity;
import com.zenrilin.sh.ui.activity.WifiSetActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Source of app-wide objects; it is queried anew on every injection rather than having its
   * results copied into fields.
   */
  private AppComponent appComponent;

  /**
   * Holds the Activity used to build each InputValidate.
   */
  private ActivityModule activityModule;

  /**
   * Only reachable through Builder.build, which has already verified that both fields are
   * non-null.
   */
  private DaggerActivityComponent(Builder builder) {

    this.appComponent = builder.appComponent;
    this.activityModule = builder.activityModule;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each inject override forwards to a private helper that sets the activity's fields; the
   * helper's return value is discarded.
   */
  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(WelcomeActivity activity) {

  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(WifiSetActivity activity) {
    injectWifiSetActivity(activity);
  }

  @Override
  public void inject(LinkCompleteActivity activity) {
    injectLinkCompleteActivity(activity);
  }

  @Override
  public void inject(DeviceSearchActivity activity) {
    injectDeviceSearchActivity(activity);
  }

  @Override
  public void inject(DeviceMonitorListActivity activity) {
    injectDeviceMonitorListActivity(activity);
  }

  @Override
  public void inject(DeviceInfoActivity activity) {
    injectDeviceInfoActivity(activity);
  }

  @Override
  public void inject(HumitureInfoActivity activity) {
    injectHumitureInfoActivity(activity);
  }


  /**
   * Sets the RetrofitRequest field, then the Gson field. If AppComponent returns null for either,
   * checkNotNull throws NullPointerException, and any field after the failing one stays unset.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectRequest(
        instance, Preconditions.checkNotNull(appComponent.retrofitRequest(), "Cannot return null from a non-@Nullable component method"));
    MainActivity_MembersInjector.injectGson(
        instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Gives LoginActivity the shared RetrofitRequest and a new InputValidate wrapping the Activity
   * stored in activityModule.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectRequest(
        instance, Preconditions.checkNotNull(appComponent.retrofitRequest(), "Cannot return null from a non-@Nullable component method"));
    LoginActivity_MembersInjector.injectInputValidate(
        instance, ActivityModule_ProviderInputValidateFactory.proxyProviderInputValidate(activityModule));
    return instance;
  }

  /**
   * WifiSetActivity gets only an InputValidate; it takes nothing from AppComponent.
   */
  private WifiSetActivity injectWifiSetActivity(WifiSetActivity instance) {
    WifiSetActivity_MembersInjector.injectInputValidate(instance, ActivityModule_ProviderInputValidateFactory.proxyProviderInputValidate(activityModule));
    return instance;
  }

  /**
   * Sets three fields: RetrofitRequest and Gson from AppComponent, and a new InputValidate from
   * the module.
   */
  private LinkCompleteActivity injectLinkCompleteActivity(LinkCompleteActivity instance) {
    LinkCompleteActivity_MembersInjector.injectRequest(
        instance, Preconditions.checkNotNull(appComponent.retrofitRequest(), "Cannot return null from a non-@Nullable component method"));
    LinkCompleteActivity_MembersInjector.injectInputValidate(
        instance, ActivityModule_ProviderInputValidateFactory.proxyProviderInputValidate(activityModule));
    LinkCompleteActivity_MembersInjector.injectGson(
        instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The device search, monitor list, device info and humiture info activities receive only the
   * RetrofitRequest, each through its own members injector.
   */
  private DeviceSearchActivity injectDeviceSearchActivity(DeviceSearchActivity instance) {
    DeviceSearchActivity_MembersInjector.injectRequest(
        instance, Preconditions.checkNotNull(appComponent.retrofitRequest(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private DeviceMonitorListActivity injectDeviceMonitorListActivity(DeviceMonitorListActivity instance) {
    DeviceMonitorListActivity_MembersInjector.injectRequest(
        instance, Preconditions.checkNotNull(appComponent.retrofitRequest(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private DeviceInfoActivity injectDeviceInfoActivity(DeviceInfoActivity instance) {
    DeviceInfoActivity_MembersInjector.injectRequest(
            instance, Preconditions.checkNotNull(appComponent.retrofitRequest(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private HumitureInfoActivity injectHumitureInfoActivity(HumitureInfoActivity instance) {
    HumitureInfoActivity_MembersInjector.injectRequest(
            instance, Preconditions.checkNotNull(appComponent.retrofitRequest(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fluent builder. Both setters must be called before build, in either order, and calling a
   * setter twice keeps the last value.
   */
  public static final class Builder {
    private ActivityModule activityModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public ActivityComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing class if either
      // setter was skipped.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Passing null fails here with NullPointerException, rather than surfacing later at build or
      // injection.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Sharing one AppComponent across activity components is what lets them share its Singleton
     * objects.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
