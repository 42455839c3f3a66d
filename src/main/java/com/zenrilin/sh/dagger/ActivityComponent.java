/*
 * Declares the activity-level injector: a component built from ActivityModule that also depends on
 * AppComponent, so each listed activity can receive both app-wide objects exposed by AppComponent
 * and per-activity objects such as the input validator.
 */
package com.zenrilin.sh.dagger;

import com.zenrilin.sh.ui.activity.DeviceInfoActivity;
import com.zenrilin.sh.ui.activity.DeviceMonitorListActivity;
import com.zenrilin.sh.ui.activity.DeviceSearchActivity;
import com.zenrilin.sh.ui.activity.HumitureInfoActivity;
import com.zenrilin.sh.ui.activity.LinkCompleteActivity;
import com.zenrilin.sh.ui.activity.LoginActivity;
import com.zenrilin.sh.ui.activity.MainActivity;
import com.zenrilin.sh.ui.activity.WelcomeActivity;
import com.zenrilin.sh.ui.activity.WifiSetActivity;

import dagger.Component;

/**
 * Bindings in this component may be scoped with ActivityScope; the AppComponent dependency
 * supplies only what its provision methods expose.
 */
@ActivityScope
@Component(modules = ActivityModule.class,dependencies = AppComponent.class)
public interface ActivityComponent {
    void inject(MainActivity activity);
    void inject(WelcomeActivity activity);
    void inject(LoginActivity activity);
    void inject(WifiSetActivity activity);
    void inject(LinkCompleteActivity activity);
    void inject(DeviceSearchActivity activity);
    void inject(DeviceMonitorListActivity activity);
    void inject(DeviceInfoActivity activity);
    void inject(HumitureInfoActivity activity);
}
