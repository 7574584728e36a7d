/*
 * Starts the Python test server once per test class on a free loopback port, publishes its address
 * in the dsb.server.url property, and records each line it prints as a request. before() blocks
 * until the server announces itself, and after() clears the property and stops the process. await
 * and settle let tests wait for asynchronous work by idling Robolectric's main looper repeatedly.
 */
package testsupport;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Shadows;

/**
 * Runs the server stand-in (stubs/server) on a free loopback port for one test class and points
 * the app's base-URL setting at it; {@link #requests} holds the request lines it logged.
 */
public class StubServer extends ExternalResource {
    /**
     * The reader thread appends to this list while tests stream over it, hence the copy-on-write
     * list.
     */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private Process process;

    @Override
    protected void before() throws Throwable {
        int port;
        // Binding port 0 lets the OS pick a free port. The socket is then closed so the server can
        // bind the same port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Stderr is merged into stdout so all server output reaches the single reader thread.
        process = new ProcessBuilder("python3", "stubs/server/server.py", "--port", String.valueOf(port),
                "--data", "stubs/server/data.json").directory(new File(System.getProperty("user.dir")))
                .redirectErrorStream(true).start();
        CountDownLatch ready = new CountDownLatch(1);
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = in.readLine()) != null; ) {
                    // The first such line releases before(); every other line is logged as a
                    // request.
                    if (line.startsWith("serving on")) {
                        ready.countDown();
                    } else {
                        requests.add(line);
                    }
                }
            } catch (IOException ignored) {
                // the process ended
            }
        });
        reader.setDaemon(true);
        reader.start();
        if (!ready.await(20, TimeUnit.SECONDS)) {
            throw new IllegalStateException("server stand-in did not start");
        }
        // Set only once the server is ready, so tests never get an address before it is serving.
        System.setProperty("dsb.server.url", "http://127.0.0.1:" + port + "/");
    }

    @Override
    protected void after() {
        System.clearProperty("dsb.server.url");
        process.destroy();
    }

    /** Lets background work (network, database) finish and runs what it posted to the main thread. */
    public static void settle() {
        // The condition never holds, so this always runs for about one second and ignores the
        // false result.
        await(() -> false, 1000);
    }

    /** Runs the main looper until the condition holds; false if it still fails after the timeout. */
    public static boolean await(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            // Work that background threads post to the main looper runs only when the looper is
            // idled here. For example, a 15000 ms timeout allows about 300 rounds with 50 ms
            // sleeps between them.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }
}
