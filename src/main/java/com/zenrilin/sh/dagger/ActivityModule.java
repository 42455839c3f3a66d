/*
 * Supplies the hosting Activity and an InputValidate built around it to the activity component;
 * neither provider method has a scope, so each validator request constructs a new InputValidate.
 */
package com.zenrilin.sh.dagger;

import android.app.Activity;

import com.zenrilin.sh.utils.InputValidate;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    public Activity providerActivity() {
        return activity;
    }

    @Provides
    public InputValidate providerInputValidate() {
        return new InputValidate(activity);
    }

}
