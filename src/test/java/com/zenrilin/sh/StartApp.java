package com.zenrilin.sh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.zenrilin.sh.ui.activity.WelcomeActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: App and the launcher activity in Robolectric, with the backend stand-in (which also
 * serves the product sheets) and the MQTT broker on 127.0.0.1, following the screens it opens; the
 * screen reached is drawn to target/start.png and its activity's name printed. Run by the README's
 * start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestEnv.servers();
        Activity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent next;
        // Follows each started screen until one starts nothing more. A cycle of screens would
        // never end this loop.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            // Only explicit intents carry a component, so each screen must be started by class.
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, next).setup().get();
        }
        // Runs pending posts so that the last screen has finished its setup before it is drawn.
        ShadowLooper.idleMainLooper();
        Bitmap bitmap = TestEnv.draw(activity);
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("START reached " + activity.getClass().getName() + ", screen in target/start.png");
    }
}
