package com.example.administrator.free_will_android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.BeforeClass;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Test support: the backend replacement on loopback, the app's settings pointed at it, and a wait
 * that runs the main looper until the replies have arrived.
 */
public abstract class AppTest {
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = BackendServer.start(0);
        }
        System.setProperty("freewill.api.url", server.url());
        System.setProperty("freewill.oss.endpoint", "http://127.0.0.1:" + server.port());
    }

    /** ButterKnife drops clicks until the main looper has run after the last one. */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until no request is running and every reply has been handled on the main looper. */
    protected static void settle() {
        for (int i = 0; i < 3; i++) {
            waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        }
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
