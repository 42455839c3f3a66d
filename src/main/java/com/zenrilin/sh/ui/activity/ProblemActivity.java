/*
 * Shows the common-problems screen: it sets the title text and lets the back button leave it, with
 * no injection and no further logic.
 */
package com.zenrilin.sh.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrilin.sh.R;
import com.zenrilin.sh.dagger.ActivityComponent;

/**
 * 常见问题
 */
public class ProblemActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void inject(ActivityComponent activityComponent) {

    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_problem;
    }

    @Override
    protected boolean loadToolbar() {
        return true;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.normal_problems));
    }

    @Override
    protected void logicProcess(Bundle savedInstanceState) {

    }


    /**
     * ButterKnife binds this handler to the back button; any other view id falls through the
     * switch and does nothing.
     */
    @OnClick({R.id.ll_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
        }
    }
}
