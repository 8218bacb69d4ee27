package com.bradavia.diandadang;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.bradavia.diandadang.constant.AppSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.StubServer;

/**
 * Runs each test against a fresh stand-in server, with the app's settings pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StubTest {
    protected StubServer stub;

    @Before
    public void startStub() throws IOException {
        stub = new StubServer();
        AppSetting.serverUrl = stub.url();
        AppSetting.accNo = "10001";
        AppSetting.isNew10 = true;
    }

    @After
    public void stopStub() {
        stub.stop();
    }

    protected static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Idles the main looper until the requests' answers have made done true, for five seconds at most. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
