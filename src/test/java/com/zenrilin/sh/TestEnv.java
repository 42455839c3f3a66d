package com.zenrilin.sh;

import static org.junit.Assert.fail;

import android.os.Looper;

import backend.AppBackend;

import io.moquette.broker.Server;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import org.robolectric.Shadows;

/**
 * The servers the app talks to, started once on 127.0.0.1: the backend stand-in and a real MQTT
 * broker (Moquette); and waiting on the main looper for work done on other threads.
 */
public class TestEnv {
    public static AppBackend backend;
    public static String brokerUrl;

    /** Starts the servers once, points the app at them and clears the backend's state. */
    public static AppBackend servers() throws Exception {
        if (backend == null) {
            int port;
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            Properties config = new Properties();
            config.setProperty("host", "127.0.0.1");
            config.setProperty("port", String.valueOf(port));
            config.setProperty("allow_anonymous", "true");
            config.setProperty("persistence_enabled", "false");
            config.setProperty("websocket_port", "disabled");
            config.setProperty("telemetry_enabled", "false");
            new Server().startServer(config);
            brokerUrl = "tcp://127.0.0.1:" + port;
            backend = new AppBackend();
            backend.setMqttHost(brokerUrl);
            System.setProperty("sh.api.url", backend.url());
            System.setProperty("sh.mqtt.host", brokerUrl);
        }
        backend.reset();
        return backend;
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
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

    /** Moves the main looper's clock on, running what falls due. */
    public static void advance(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
