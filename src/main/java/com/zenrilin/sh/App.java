/*
 * Keeps app-wide state that is set up once when the process starts: the injected component, a list
 * of created activities and the one most recently resumed. onCreate stores the singleton and
 * builds the component from the two modules. It then registers the MQTT message receiver and hooks
 * lifecycle callbacks that keep the activity list and the current activity up to date. getInstance
 * returns null until onCreate has run.
 */
package com.zenrilin.sh;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.zenrilin.sh.dagger.AppComponent;
import com.zenrilin.sh.dagger.AppModule;
import com.zenrilin.sh.dagger.DaggerAppComponent;
import com.zenrilin.sh.dagger.HttpModule;
import com.zenrilin.sh.receivers.MqttMessageReciver;
import com.zenrilin.sh.services.SHService;
import com.zenrilin.sh.widgets.AlarmDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the app-wide component, the open activities and the alarm dialog, and starts and stops
 * the MQTT service.
 */
public class App extends Application {
    /**
     * Set in onCreate and static, so code without a Context can still reach the application.
     */
    private static App instance;
    private AppComponent appComponent;
    private final List<Activity> activities = new ArrayList<>();
    /**
     * The last activity resumed. It is still set while that activity is only paused or stopped,
     * and becomes null once it is destroyed.
     */
    private Activity currentActivity;
    public AlarmDialog alarmDialog;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Logger.addLogAdapter(new AndroidLogAdapter());
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .httpModule(new HttpModule(this))
                .build();
        // The receiver belongs to the application, not to any activity, so MQTT broadcasts from
        // the service are handled whichever screen is open.
        registerReceiver(new MqttMessageReciver(), new IntentFilter(SHService.MQTT_MSG));
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removing destroyed activities keeps the list to live ones, so shutDown never
                // calls finish on one that is already gone.
                activities.remove(activity);
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public void addActivity(Activity activity) {
        // The contains check keeps an activity from being listed twice when it is added both by
        // the lifecycle callback and by a direct call.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Finishes every open activity, which leaves the app.
     */
    public void shutDown() {
        // Iterates over a copy, because finishing leads to onActivityDestroyed removing entries
        // from the list.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /**
     * Each call only sends a start request. While SHService is already running, Android delivers
     * the request to the existing instance instead of creating a second one.
     */
    public void startMQTTService() {
        startService(new Intent(this, SHService.class));
    }

    public void stopMQTTService() {
        stopService(new Intent(this, SHService.class));
    }
}
