package com.zenrilin.sh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import backend.AppBackend;

import com.zenrilin.sh.http.ProgressSubscriber;
import com.zenrilin.sh.http.RetrofitRequest;
import com.zenrilin.sh.http.SampleSubscriber;
import com.zenrilin.sh.model.DeviceDto;
import com.zenrilin.sh.model.NullEntity;
import com.zenrilin.sh.model.User;
import com.zenrilin.sh.services.SHService;
import com.zenrilin.sh.utils.UserUtils;

import io.moquette.broker.Server;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptSubscribeMessage;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.Shadows;

/**
 * The servers the app talks to, started once on 127.0.0.1: the backend stand-in and a real MQTT
 * broker (Moquette); and waiting on the main looper for work done on other threads.
 */
public class TestEnv {
    public static AppBackend backend;
    public static String brokerUrl;
    /**
     * Every controller opened through open(), so that closeAll can destroy them.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();
    private static ServiceController<SHService> mqttService;
    /**
     * A concurrent set, because broker threads add topics while the test thread checks them.
     */
    private static final Set<String> subscribed = ConcurrentHashMap.newKeySet();

    /** Starts the servers once, points the app at them and clears the backend's state. */
    public static AppBackend servers() throws Exception {
        if (backend == null) {
            int port;
            // Port 0 lets the system pick a free port. The socket is closed so the broker can bind
            // that port.
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            Properties config = new Properties();
            config.setProperty("host", "127.0.0.1");
            config.setProperty("port", String.valueOf(port));
            // The broker accepts clients without credentials, keeps nothing on disk and serves no
            // websocket, so every run starts empty.
            config.setProperty("allow_anonymous", "true");
            config.setProperty("persistence_enabled", "false");
            config.setProperty("websocket_port", "disabled");
            config.setProperty("telemetry_enabled", "false");
            Server broker = new Server();
            broker.startServer(config);
            // Records each subscribed topic filter, which is what startMqttService waits on.
            broker.addInterceptHandler(new AbstractInterceptHandler() {
                @Override
                public String getID() {
                    return "subscriptions";
                }

                @Override
                public void onSessionLoopError(Throwable error) {
                }

                @Override
                public void onSubscribe(InterceptSubscribeMessage message) {
                    subscribed.add(message.getTopicFilter());
                }
            });
            brokerUrl = "tcp://127.0.0.1:" + port;
            backend = new AppBackend();
            backend.setMqttHost(brokerUrl);
        }
        // set on each call: each Robolectric sandbox (one with native graphics too) has its own TestEnv and servers
        System.setProperty("sh.api.url", backend.url());
        System.setProperty("sh.mqtt.host", brokerUrl);
        System.setProperty("sh.image.host", backend.imageHost());
        // The servers outlive each test, but the backend's state is cleared on every call.
        backend.reset();
        return backend;
    }

    /** A logged-in user whose home holds a gateway and the given sensors (devtype, subindex pairs). */
    public static void home(String gateway, int... sensors) throws Exception {
        // sensors must have an even length, because an odd one throws on sensors[i + 1].
        // Registrations go one at a time: each sensor waits until all earlier ones have reached
        // onNext.
        App app = (App) RuntimeEnvironment.getApplication();
        UserUtils.saveSession(app, backend.login("13800138000"));
        UserUtils.saveUserInfo(app, new User() {{ setMobile("13800138000"); }});
        RetrofitRequest request = app.getAppComponent().retrofitRequest();
        AtomicInteger done = new AtomicInteger();
        // The name is "网关" plus the first three characters, so "AB:CD:EF:00:00:01" gives "网关AB:".
        request.registerGateway(dto("网关" + gateway.substring(0, 3), 0, gateway, 0), ok(done));
        for (int i = 0; i < sensors.length; i += 2) {
            // This counts the gateway plus the sensors before this one. For example, i = 2 waits
            // for 2.
            int registered = i / 2 + 1;
            waitFor(() -> done.get() == registered);
            request.registerDevice(dto("设备" + sensors[i + 1], sensors[i], gateway, sensors[i + 1]), ok(done));
        }
        // All of them: with two sensor pairs (4 ints), this waits for 3.
        waitFor(() -> done.get() == sensors.length / 2 + 1);
    }

    private static DeviceDto dto(String name, int devtype, String gateway, int subindex) {
        DeviceDto dto = new DeviceDto();
        dto.setDevname(name);
        dto.setDevtype(devtype);
        dto.setTopic(gateway);
        // The subindex is not zero-padded, so 3 gives "00:11:22:33:44:3".
        dto.setDevmac("00:11:22:33:44:" + subindex);
        dto.setSubindex(subindex);
        dto.setPoint("客厅");
        return dto;
    }

    private static ProgressSubscriber<NullEntity> ok(AtomicInteger done) {
        return new ProgressSubscriber<>(RuntimeEnvironment.getApplication(), new SampleSubscriber<NullEntity>() {
            @Override
            public void onNext(NullEntity nullEntity) {
                done.incrementAndGet();
            }

            @Override
            public void onError(Throwable e) {
                // A refused registration fails the test instead of leaving the count short.
                throw new AssertionError(e);
            }
        }, false);
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Work posted to the main looper runs only when it is idled, so the looper is idled every
        // 10 ms until the deadline.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not met in time");
    }

    /** Opens the screen the activity started last, as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        // This takes the intent off the queue, so a second call sees the next one. It throws if no
        // screen was started.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(expected, intent);
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup runs create, start and resume. The controller is kept for closeAll.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Runs the MQTT service (SHService) until it has subscribed to the saved gateway's topic. */
    public static void startMqttService(String gateway) throws InterruptedException {
        // Cleared so that a subscription from an earlier start cannot satisfy the wait.
        subscribed.clear();
        mqttService = Robolectric.buildService(SHService.class).create().startCommand(0, 1);
        // The service subscribes to "1000/10000/<gateway>/Z", for example
        // "1000/10000/AB:CD:EF:00:00:01/Z".
        waitFor(() -> subscribed.contains("1000/10000/" + gateway + "/Z"));
    }

    /** Destroys the screens and the service the test opened, which unregisters them from EventBus. */
    public static void closeAll() {
        if (mqttService != null) {
            mqttService.destroy();
            mqttService = null;
        }
        for (ActivityController<?> controller : opened) {
            // Screens a test has already destroyed are skipped, so each one is destroyed only
            // once.
            if (!controller.get().isDestroyed()) {
                controller.destroy();
            }
        }
        opened.clear();
    }

    /** A user's tap: ButterKnife takes one click a frame, so the frame before it is run first. */
    public static void click(View view) {
        advance(0);
        view.performClick();
    }

    /** Lays the activity's window out on a 1080x1920 screen and draws it, as the screen would show it. */
    public static Bitmap draw(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // EXACTLY forces 1080x1920 whatever the layout would ask for.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Moves the main looper's clock on, running what falls due. */
    public static void advance(long millis) {
        // A value of 0 runs only what is already due.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
