package it.callario.verdimuseum;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import it.callario.verdimuseum.core.MDDConstants;
import it.callario.verdimuseum.gui.activities.SplashScreenActivity;

import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * Starts the content server stand-in (stubs/server) once per test run and points the app at it; waits on the
 * main looper for what the app does in the background.
 */
public final class TestServer {

    private static String url;

    private TestServer() {
    }

    public static synchronized String start() throws Exception {
        if (url == null) {
            int port;
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                    "stubs/server/ContentServer.java", String.valueOf(port)).inheritIO().start();
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            url = "http://localhost:" + port + "/";
            waitFor(() -> answers(url + "it/v6/cat"), 30000);
        }
        System.setProperty(MDDConstants.SERVER_PROPERTY, url);
        return url;
    }

    /**
     * The first run as the app does it: the splash downloads from the stand-in and opens the main screen,
     * whose intent is returned.
     */
    public static Intent firstRun() throws Exception {
        start();
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = app.getNextStartedActivity()) != null, 20000);
        return next[0];
    }

    private static boolean answers(String address) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            return connection.getResponseCode() == 200;
        } catch (Exception e) {
            return false;
        }
    }

    /** Runs the main looper until the condition holds; fails after the timeout. */
    public static void waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            if (Looper.myLooper() == Looper.getMainLooper()) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
