/*
 * Test helpers for Robolectric tests: a local HTTP server that answers each request path with the
 * matching file under stubs/server, faked storage permissions and network state on the shadowed
 * application, blocking work moved off the test thread, a loop that pumps the main looper until a
 * condition holds, and PNG screenshots of an activity's window. startPuzzleServer has to run
 * before any code reads the native.base.url or native.privacy.url system properties, because it
 * sets them to the server's address. waitFor is how a test lets main-looper callbacks and real
 * background threads advance together.
 */
package crazy.twopicsonewordguess.pictwoword.game.studios;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.puzzle.data.DatabaseHolder;

/** The phone's part for tests: the stub puzzle server, permissions, network, waiting, screenshots. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Serves the files under stubs/server and points native-lib's addresses at it. */
    public static MockWebServer startPuzzleServer() throws IOException {
        // Clears the static holder first, so whatever it kept from an earlier test in the same JVM
        // is not reused.
        DatabaseHolder.instance = null;
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The request path is appended as is, relative to the working directory: a request
                // for /privacy.html reads stubs/server/privacy.html.
                File file = new File("stubs/server" + request.getPath());
                try {
                    return new MockResponse().setBody(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                } catch (IOException e) {
                    // Any read failure becomes a 404, whether the file is missing or the path
                    // names a directory.
                    return new MockResponse().setResponseCode(404);
                }
            }
        });
        server.start();
        // The properties are set only after start, once the port is known. url("/") gives the
        // server root with a trailing slash.
        System.setProperty("native.base.url", server.url("/").toString());
        System.setProperty("native.privacy.url", server.url("/privacy.html").toString());
        return server;
    }

    public static void grantStorage() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Online is a validated active network; offline has no capabilities. */
    public static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline keeps this null, so the active network is given no capabilities at all.
        NetworkCapabilities capabilities = null;
        if (online) {
            capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    /** Room refuses the main thread, which is the test's thread. */
    public static <T> T onWorker(Callable<T> work) throws Exception {
        // A new single thread for each call. get() blocks the test until the work ends, and an
        // exception thrown by the work arrives wrapped in an ExecutionException.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(work).get();
        } finally {
            worker.shutdown();
        }
    }

    /** Runs the main looper until the condition holds; background work runs on real threads. */
    public static void waitFor(BooleanSupplier condition) {
        // A 15-second deadline on the wall clock, not Robolectric's virtual clock.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Queued main-looper tasks run before every check, so the condition sees their
            // effects.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked after the condition, so a condition that becomes true at the
            // last poll still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            try {
                // Sleeping gives real background threads time to progress between polls. An
                // interruption fails the test.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    public static void screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Before layout the decor view is 0x0, and createBitmap rejects a zero size, so an
        // unmeasured window yields a 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Runs anything the first draw queued on the main looper, so the second draw captures its
        // result.
        shadowOf(Looper.getMainLooper()).idle();
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The result of mkdirs is ignored, and an existing folder is fine. A screenshot with the
        // same name overwrites the old file.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
