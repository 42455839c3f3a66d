/*
 * Dagger module that gives the graph the Context passed to its constructor, scoped as a singleton.
 */
package com.zenrilin.sh.dagger;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Module for the application Context.
 */
@Module
public class AppModule {

    private Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return context;
    }
}
