/*
 * A BaseActivity with no toolbar and no view setup. Its only work is in logicProcess, which picks
 * the next screen and then closes this one.
 */
package com.zenrilin.sh.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.zenrilin.sh.R;
import com.zenrilin.sh.dagger.ActivityComponent;
import com.zenrilin.sh.utils.UserUtils;

/**
 * Launcher: opens the login screen when no session is saved, the home screen when one is.
 */
public class WelcomeActivity extends BaseActivity {

    @Override
    protected boolean loadToolbar() {
        return false;
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void logicProcess(Bundle savedInstanceState) {
        // Only whether a saved session exists is checked; its content is not validated here.
        boolean loggedIn = UserUtils.getSession(this) != null;
        startActivity(new Intent(this, loggedIn ? MainActivity.class : LoginActivity.class));
        // Finishing removes this screen from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }
}
