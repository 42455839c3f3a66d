/*
 * Base class for the app's screens. onCreate runs a fixed setup sequence that subclasses fill in
 * through five abstract hooks. It draws content behind the status bar, sets the layout, slide
 * transitions and an optional toolbar, binds views with ButterKnife and builds a Dagger component
 * for injection. Only then does it call initViews and logicProcess. The launcherActivity overloads
 * start other screens with a scene transition and pass extras in a "params" bundle, and onDestroy
 * releases the view bindings and clears Rx subscriptions added through addSubscription.
 */
package com.zenrilin.sh.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.transition.Slide;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenrilin.sh.App;
import com.zenrilin.sh.R;
import com.zenrilin.sh.dagger.ActivityComponent;
import com.zenrilin.sh.dagger.ActivityModule;
import com.zenrilin.sh.dagger.DaggerActivityComponent;
import com.zenrilin.sh.utils.AppUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set in defaultConfig and released in onDestroy.
     */
    Unbinder unbinder;
    /**
     * Holds subscriptions registered through addSubscription until onDestroy clears them.
     */
    CompositeDisposable compositeDisposable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With these flags the layout extends under the status bar, which is why setToolbar pads
        // the toolbar by the status bar height.
        final int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        getWindow().getDecorView().setSystemUiVisibility(option);
        setContentView(layoutRes());
        setActivityAnimation();
        // The toolbar is inserted before defaultConfig binds views, so any ids inside the toolbar
        // layout can be bound by subclass fields.
        setToolbar(loadToolbar());
        defaultConfig();
        // Injection runs before initViews and logicProcess, so both hooks can use injected fields.
        inject(createActivityComponent());
        initViews(savedInstanceState);
        logicProcess(savedInstanceState);
    }


    private void defaultConfig() {
        unbinder = ButterKnife.bind(this);
        compositeDisposable = new CompositeDisposable();
    }

    private ActivityComponent createActivityComponent() {
        return DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(App.getInstance().getAppComponent())
                .build();
    }

    /**
     * Subscriptions that are already disposed are skipped; the rest are disposed when onDestroy
     * clears the container.
     */
    protected void addSubscription(Disposable disposable) {
        if (!disposable.isDisposed()) {
            compositeDisposable.add(disposable);
        }
    }

    public void launcherActivity(Intent intent) {
        ActivityOptionsCompat transitionAnim = ActivityOptionsCompat.makeSceneTransitionAnimation(this);
        startActivity(intent, transitionAnim.toBundle());
    }

    public void launcherActivity(Class<? extends Activity> cls) {
        ActivityOptionsCompat transitionAnim = ActivityOptionsCompat.makeSceneTransitionAnimation(this);
        startActivity(new Intent(this, cls), transitionAnim.toBundle());
    }

    /**
     * The given bundle is changed in place. The transition options are stored in it under
     * "TransitionAnimation", and it is then attached to the intent as the "params" extra, which
     * DeviceInfoActivity reads back with getBundleExtra.
     */
    public void launcherActivity(Intent intent, Bundle bundle) {
        ActivityOptionsCompat transitionAnim = ActivityOptionsCompat.makeSceneTransitionAnimation(this);
        bundle.putBundle("TransitionAnimation", transitionAnim.toBundle());
        intent.putExtra("params", bundle);
        startActivity(intent, transitionAnim.toBundle());
    }

    public void launcherActivity(Class<? extends Activity> cls, Bundle bundle) {
        ActivityOptionsCompat transitionAnim = ActivityOptionsCompat.makeSceneTransitionAnimation(this);
        bundle.putBundle("TransitionAnimation", transitionAnim.toBundle());
        Intent intent = new Intent(this, cls);
        intent.putExtra("params", bundle);
        startActivity(intent, transitionAnim.toBundle());
    }


    private void setToolbar(boolean isLoad) {
        if (isLoad) {
            // Takes the root view of the subclass layout, so that root must be a ViewGroup or this
            // cast fails.
            ViewGroup decorViewGroup = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            Toolbar toolbar = (Toolbar) LayoutInflater.from(this).inflate(R.layout.layout_toolbar, null);
            int statusBarHeight = AppUtils.getStatusBarHeight(this);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Top padding equal to the status bar height keeps the toolbar's content below the
            // status bar, because the layout is fullscreen.
            toolbar.setPadding(0, statusBarHeight, 0, 0);
            toolbar.setLayoutParams(layoutParams);
            // Index 0 places the toolbar before all existing children of the layout root.
            decorViewGroup.addView(toolbar, 0);
            AppUtils.setAndroidNativeLightStatusBar(this, true);
        }
    }

    //自定义activity之间的过渡动画
    private void setActivityAnimation() {
        // Each of the four transitions lasts 300 ms. The leaving screen slides out to the left
        // while the new one slides in from the right, and going back reverses the directions.
        Slide exitTransition = new Slide();
        exitTransition.setDuration(300);
        exitTransition.setSlideEdge(Gravity.LEFT);
        getWindow().setExitTransition(exitTransition);
        Slide enterTransition = new Slide();
        enterTransition.setDuration(300);
        enterTransition.setSlideEdge(Gravity.RIGHT);
        getWindow().setEnterTransition(enterTransition);
        Slide returnTransition = new Slide();
        returnTransition.setDuration(300);
        returnTransition.setSlideEdge(Gravity.RIGHT);
        getWindow().setReturnTransition(returnTransition);
        Slide reenterTransition = new Slide();
        reenterTransition.setDuration(300);
        reenterTransition.setSlideEdge(Gravity.LEFT);
        getWindow().setReenterTransition(reenterTransition);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ButterKnife returns Unbinder.EMPTY when it had nothing to bind, and that shared instance
        // is not unbound.
        if (unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        if (compositeDisposable != null) {
            // clear disposes every held subscription and leaves the container usable.
            compositeDisposable.clear();
        }
    }

    protected abstract boolean loadToolbar();

    protected abstract int layoutRes();

    protected abstract void inject(ActivityComponent activityComponent);

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void logicProcess(Bundle savedInstanceState);


}
