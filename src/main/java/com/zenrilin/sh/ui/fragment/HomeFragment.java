/*
 * Builds the home page when its view is created: it binds views, fills a two-column device grid
 * whose adapter shares MainActivity's request object, starts the first device load and posts the
 * location's area code on the EventBus. The device load also keeps the saved gateway topic and the
 * MQTT service in step with the list. Every path reaches MainActivity through a cast, so the
 * fragment must be hosted by it. The device and weather callbacks write into views and the adapter
 * created in onCreateView.
 */
package com.zenrilin.sh.ui.fragment;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.zenrilin.sh.http.ProgressSubscriber;
import com.zenrilin.sh.http.SampleSubscriber;
import com.zenrilin.sh.interfaces.MenuSlideStateListener;
import com.zenrilin.sh.model.Device;
import com.zenrilin.sh.model.EventMessage;
import com.zenrilin.sh.model.Weather;
import com.zenrilin.sh.ui.activity.AddDeviceActivity;
import com.zenrilin.sh.ui.activity.DeviceInfoActivity;
import com.zenrilin.sh.ui.activity.DeviceMonitorListActivity;
import com.zenrilin.sh.ui.activity.HumitureInfoActivity;
import com.zenrilin.sh.ui.activity.MainActivity;
import com.zenrilin.sh.ui.adapter.DevicesGridAdapter;
import com.zenrilin.sh.utils.SHConstant;
import com.zenrilin.sh.utils.UserUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页：天气和设备网格；点击设备进入对应页面
 */
public class HomeFragment extends Fragment implements MenuSlideStateListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_weather)
    TextView tvWeather;

    /**
     * Released in onDestroyView; the bound views are unusable after that.
     */
    private Unbinder unbinder;
    /**
     * Created anew in each onCreateView. startDeviceListRequest writes into it, so that method
     * needs the view to exist first.
     */
    private DevicesGridAdapter devicesGridAdapter;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        devicesGridAdapter = new DevicesGridAdapter(R.layout.rv_item_devices_grid, mainActivity().request);
        recyclerView.setAdapter(devicesGridAdapter);
        // The clicked position is resolved through the adapter, so the routing in openDevice sees
        // the same list that setNewData last installed.
        devicesGridAdapter.setOnItemClickListener((adapter, v, position) -> openDevice(devicesGridAdapter.getItem(position)));
        // The first load shows the progress indicator; other callers may pass false to refresh
        // silently.
        startDeviceListRequest(true);
        // Runs once per view creation, so the area code is posted again whenever the view is
        // rebuilt.
        postAdCode();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // super runs before the views are unbound.
        unbinder.unbind();
    }

    /**
     * The cast throws ClassCastException if the host is any other activity.
     */
    private MainActivity mainActivity() {
        return (MainActivity) getActivity();
    }

    @OnClick({R.id.iv_add, R.id.iv_menu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                mainActivity().launcherActivity(AddDeviceActivity.class);
                break;
            case R.id.iv_menu:
                // flowingDrawer is a public field of MainActivity and is opened directly.
                mainActivity().flowingDrawer.openMenu();
                break;
        }
    }

    /**
     * Loads the user's devices; the gateway's topic is saved while the list holds a gateway and
     * cleared when it holds none, and the MQTT service runs once a gateway is known.
     */
    public void startDeviceListRequest(boolean showProgress) {
        // The SampleSubscriber is wrapped in ProgressSubscriber, which receives showProgress
        // unchanged.
        mainActivity().request.getDeviceList(new ProgressSubscriber<>(getActivity(), new SampleSubscriber<List<Device>>() {
            @Override
            public void onNext(List<Device> devices) {
                String gateway = null;
                // The loop does not stop at the first match, so with several gateways the last
                // one's topic wins. For example, topics A then B saves B.
                for (Device device : devices) {
                    if (device.getDevtype() == SHConstant.DEV_GATEWAY) {
                        gateway = device.getTopic();
                    }
                }
                // An empty list leaves gateway null and clears the saved topic.
                if (gateway == null) {
                    UserUtils.clearGateWay(getActivity());
                } else {
                    UserUtils.saveGateWay(getActivity(), gateway);
                    // Called on every successful load that contains a gateway, not only the first
                    // one.
                    App.getInstance().startMQTTService();
                }
                // The grid is refreshed only after the gateway bookkeeping is done.
                devicesGridAdapter.setNewData(devices);
            }
        }, showProgress));
    }

    private void openDevice(Device device) {
        Bundle bundle = new Bundle();
        // Every target screen reads the device from the "data" key.
        bundle.putSerializable("data", device);
        // Types with no case here, and any type not listed, do nothing on a tap.
        switch (device.getDevtype()) {
            case SHConstant.DEV_HUMITURE:
                mainActivity().launcherActivity(HumitureInfoActivity.class, bundle);
                break;
            case SHConstant.DEV_SMOKE:
            // Smoke, gas and urgent-button devices share the monitor list screen.
            case SHConstant.DEV_GAS:
            case SHConstant.DEV_URGENTBTN:
                mainActivity().launcherActivity(DeviceMonitorListActivity.class, bundle);
                break;
            case SHConstant.DEV_GATEWAY:
                mainActivity().launcherActivity(DeviceInfoActivity.class, bundle);
                break;
        }
    }

    /**
     * The area of the phone's last known location, posted once as EventMessage 10; with no
     * location there is no weather.
     */
    private void postAdCode() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        try {
            // A null location makes the next line throw NullPointerException, and an empty address
            // list makes get(0) throw IndexOutOfBoundsException. Both end in the catch below.
            Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            List<Address> addresses = new Geocoder(getActivity()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            Bundle bundle = new Bundle();
            // Only the first address is used. getPostalCode can return null, and a null is posted
            // as it is.
            bundle.putString("adCode", addresses.get(0).getPostalCode());
            EventBus.getDefault().post(new EventMessage(10, bundle));
        } catch (Exception e) {
            // no location, no permission or no address: no weather
        }
    }

    public void getWeatherInfo(String adCode) {
        // Passing false means no progress indicator. The text is joined with two spaces, for
        // example city X, weather Sunny and temperature 20 give "X  Sunny  20".
        mainActivity().request.getWeatherInfo(adCode, new ProgressSubscriber<>(getActivity(), new SampleSubscriber<Weather>() {
            @Override
            public void onNext(Weather weather) {
                tvWeather.setText(weather.getCity() + "  " + weather.getWeather() + "  " + weather.getTemperature());
            }
        }, false));
    }

    /**
     * The home screen slides with the drawer.
     */
    @Override
    public void drawerStateChange(float slideOffset, int offsetPixels) {
        // Only the pixel offset is used: the root view moves by exactly that amount, for example
        // 300 px open gives a 300 px shift, and 0 puts it back.
        getView().setTranslationX(offsetPixels);
    }
}
