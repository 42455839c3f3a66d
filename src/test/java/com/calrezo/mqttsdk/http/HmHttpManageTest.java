package com.calrezo.mqttsdk.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cloud.CloudStandIn;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.zenrilin.sh.TestEnv;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HmHttpManageTest {
    private static CloudStandIn cloud;
    private final List<JsonObject> replies = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startCloud() throws Exception {
        if (cloud == null) {
            cloud = new CloudStandIn();
            // The sdk.cloud.url property is set here, before any test calls into HmHttpManage.
            System.setProperty("sdk.cloud.url", cloud.url());
        }
    }

    private Callback<String> reply() {
        return new Callback<String>() {
            @Override
            public String convertResponse(okhttp3.Response response) throws Throwable {
                // Reads the raw body as a string; onSuccess then parses that string as a JSON
                // object.
                return response.body().string();
            }

            @Override
            public void onSuccess(Response<String> response) {
                replies.add(new JsonParser().parse(response.body()).getAsJsonObject());
            }

            @Override
            public void onError(Response<String> response) {
                // The error is not added to replies, so the waiting call() never sees the list
                // grow, and TestEnv.waitFor fails after ten seconds.
                throw new AssertionError(response.getException());
            }
        };
    }

    /** Sends the call and waits for its reply. */
    private JsonObject call(java.util.function.Consumer<Callback<String>> request) throws InterruptedException {
        // Snapshot of the count before sending: the entry at this index is this call's reply,
        // provided calls are made one at a time. For example, after the two registrations count is
        // 2, so the login reply is replies.get(2).
        int count = replies.size();
        request.accept(reply());
        // waitFor idles the main looper on each pass, which lets callbacks posted there run.
        TestEnv.waitFor(() -> replies.size() > count);
        return replies.get(count);
    }

    @Test
    public void registerPicksTheMailOrPhoneUrlAndATokenGuardsTheCalls() throws Exception {
        HmHttpManage cloudCalls = HmHttpManage.getInstance();
        assertEquals(0, call(cb -> cloudCalls.onRegister("ann@example.com", "secret", true, cb)).get("result_code").getAsInt());
        assertEquals(0, call(cb -> cloudCalls.onRegister("13800138000", "secret", true, cb)).get("result_code").getAsInt());

        JsonObject login = call(cb -> cloudCalls.onLogin("ann@example.com", "secret", cb)).getAsJsonObject("result_data");
        // The token and user id are set statically, so the device calls that follow carry them.
        HmHttpManage.setAccessToken(login.get("token").getAsString());
        HmHttpManage.setUserId(login.get("userId").getAsString());
        int deviceId = call(cb -> cloudCalls.onRegisterDevice("10", "AC:CF:23:00:00:01", "1", "2", "网关", cb))
                .getAsJsonObject("result_data").get("deviceId").getAsInt();
        call(cb -> cloudCalls.onSubscribeDevice(deviceId, cb));
        JsonObject devices = call(cb -> cloudCalls.getDevices("0", "10", cb));
        assertEquals("AC:CF:23:00:00:01", devices.getAsJsonArray("result_data").get(0).getAsJsonObject().get("mac").getAsString());

        // With the token cleared, the refresh is expected to be refused.
        HmHttpManage.setAccessToken(null);
        JsonObject refused = call(cloudCalls::onRefreshToken);
        assertEquals(401, refused.get("result_code").getAsInt());
        // Gson's get returns null for an absent member, so this asserts that the refusal carries
        // no result_data at all.
        assertTrue(refused.get("result_data") == null);
    }
}
