/*
 * Tests the launcher splash. When its video completes, it either shows an interstitial ad it is
 * already holding and then moves on, or goes straight to the start screen, and in both cases it
 * finishes itself. setUp starts the stub puzzle server, goes online and grants storage, so the
 * start screen it hands over to can load puzzles from the server.
 */
package crazy.twopicsonewordguess.pictwoword.game.studios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.StartActivity;

import okhttp3.mockwebserver.MockWebServer;

/** The launcher (also the README's start command: it saves target/screens/splash.png and start.png). */
@RunWith(RobolectricTestRunner.class)
public class SplashMainActivityTest {
    /**
     * Started before and shut down after every test, so no test sees another test's requests.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startPuzzleServer();
        TestSupport.grantStorage();
        TestSupport.setOnline(true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void videoEndWithAdHeldShowsAdThenStartScreen() throws Exception {
        SplashMainActivity splash = Robolectric.buildActivity(SplashMainActivity.class).setup().get();
        // A second of looper time lets the ad load complete, so an ad is held by the time the
        // video ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(splash.interstitialAd);
        TestSupport.screenshot(splash, "splash");

        // The completion listener is invoked by hand because no video actually plays under the
        // test runner.
        shadowOf(splash.videoView).getOnCompletionListener().onCompletion(null);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class, next).setup();
        StartActivity start = controller.get();
        TestSupport.waitFor(() -> start.iv_play_gif.getVisibility() == View.VISIBLE);
        TestSupport.screenshot(start, "start");
        // Once play is visible, the loading animation must be hidden.
        assertEquals(View.GONE, start.iv_loading_gif.getVisibility());
    }

    @Test
    public void videoEndBeforeAnyAdOpensStartScreen() {
        SplashMainActivity splash = Robolectric.buildActivity(SplashMainActivity.class).setup().get();
        // Right after setup no ad is held yet, yet the video's end must still lead on to the start
        // screen.
        assertNull(splash.interstitialAd);

        shadowOf(splash.videoView).getOnCompletionListener().onCompletion(null);

        assertNotNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }
}
