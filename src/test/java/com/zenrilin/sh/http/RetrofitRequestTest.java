/*
 * Two checks of the app's request plumbing. First, a device-list call with no saved session is
 * refused, and ProgressSubscriber hands the server's message to SampleSubscriber.onError. Second,
 * starting DialogHelper's progress dialog twice adds only one fragment.
 */
package com.zenrilin.sh.http;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.zenrilin.sh.App;
import com.zenrilin.sh.TestEnv;
import com.zenrilin.sh.model.Device;
import com.zenrilin.sh.ui.activity.LoginActivity;
import com.zenrilin.sh.utils.DialogHelper;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RetrofitRequestTest {

    @Test
    public void aRefusedRequestReachesOnErrorWithTheServersText() throws Exception {
        // servers() resets the backend, and no session is saved in this test, so the request goes
        // out unauthenticated.
        TestEnv.servers();
        App app = (App) RuntimeEnvironment.getApplication();
        AtomicReference<Throwable> error = new AtomicReference<>();
        app.getAppComponent().retrofitRequest().getDeviceList(new ProgressSubscriber<>(app, new SampleSubscriber<List<Device>>() {
            @Override
            public void onNext(List<Device> devices) {
            }

            @Override
            public void onError(Throwable e) {
                error.set(e);
            }
        }, false));
        // The error arrives asynchronously, so the test idles the main looper until onError has
        // stored it.
        TestEnv.waitFor(() -> error.get() != null);
        assertEquals("请先登录", error.get().getMessage());
    }

    @Test
    public void theLoadingDialogStartedTwiceShowsOnce() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        DialogHelper helper = new DialogHelper();
        helper.startProgressDialog(login, null);
        helper.startProgressDialog(login, null);
        // advance(0) runs the pending main-looper work, such as fragment transactions, before the
        // fragments are counted.
        TestEnv.advance(0);
        assertEquals(1, login.getFragmentManager().getFragments().size());
    }
}
