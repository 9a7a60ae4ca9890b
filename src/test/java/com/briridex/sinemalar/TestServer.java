package com.briridex.sinemalar;

import com.briridex.sinemalar.stub.StubServer;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowLooper;

/** Starts the stand-in server once and points the app's one host setting at it. */
public final class TestServer {
    private static StubServer server;

    public static synchronized StubServer start() throws Exception {
        if (server == null) {
            server = StubServer.start(0, Paths.get("stubs/server/stub-data.json"));
            System.setProperty("sinemalar.server", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper until the condition holds (results arrive on it), 10 s at most. */
    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    /** Lets pending answers arrive for a short while. */
    public static void idle() throws InterruptedException {
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20); }
    }
}
