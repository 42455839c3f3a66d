/*
 * The side-menu page reads the saved mobile number once when its view is created. Taps go through
 * the host cast to BaseActivity: two open info screens, and logout clears the saved state and
 * hands over to login.
 */
package com.zenrilin.sh.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenrilin.sh.App;
import com.zenrilin.sh.R;
import com.zenrilin.sh.ui.activity.BaseActivity;
import com.zenrilin.sh.ui.activity.LoginActivity;
import com.zenrilin.sh.ui.activity.ProblemActivity;
import com.zenrilin.sh.ui.activity.ProductListActivity;
import com.zenrilin.sh.utils.UserUtils;

/**
 * 侧滑菜单：用户手机号、产品说明、常见问题、退出登录
 */
public class PersonalFragment extends Fragment {
    @BindView(R.id.tv_mobile)
    TextView tvMobile;

    private Unbinder unbinder;

    public static PersonalFragment newInstance() {
        return new PersonalFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The result of getUserInfo is dereferenced directly; if it returns null, this line throws
        // NullPointerException.
        tvMobile.setText(UserUtils.getUserInfo(getActivity()).getMobile());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_product, R.id.tv_problem, R.id.tv_logout})
    public void onClick(View v) {
        BaseActivity activity = (BaseActivity) getActivity();
        switch (v.getId()) {
            case R.id.tv_product:
                activity.launcherActivity(ProductListActivity.class);
                break;
            case R.id.tv_problem:
                activity.launcherActivity(ProblemActivity.class);
                break;
            case R.id.tv_logout:
                // Logout undoes what HomeFragment sets up. The session is saved as null and the
                // gateway topic is cleared before the MQTT service stops, and only then does login
                // open.
                UserUtils.saveSession(activity, null);
                UserUtils.clearGateWay(activity);
                App.getInstance().stopMQTTService();
                startActivity(new Intent(activity, LoginActivity.class));
                // Finishing the host activity keeps Back on the login screen from returning to it.
                activity.finish();
                break;
        }
    }
}
