/*
 * Tests the start screen's load paths and its surrounding features. These cover loading from the
 * stub server or from stored rows, the storage permission flow, the no-internet and exit dialogs,
 * the policy page, background music and the daily coin reminder. Each test starts the stub server
 * in setUp and shuts it down in tearDown, then chooses connectivity and permission through
 * TestSupport before calling launch. playShown is the common sign that loading finished: the play
 * animation is visible and the loading animation is gone. shownDialog and click idle the main
 * looper, so dialog shows and dismissals have run before their state is checked.
 */
package crazy.twopicsonewordguess.pictwoword.game.studios;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.puzzle.data.DatabaseHolder;
import app.puzzle.data.PuzzleDao;
import app.puzzle.data.PuzzleModel;
import crazy.twopicsonewordguess.pictwoword.game.studios.bean.puzzle.PicToGame;
import crazy.twopicsonewordguess.pictwoword.game.studios.notify.MyAlarmService;
import crazy.twopicsonewordguess.pictwoword.game.studios.notify.MyReceiver;
import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.PolicyActivity;
import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.SelectLevelActivity;
import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.StartActivity;
import crazy.twopicsonewordguess.pictwoword.game.studios.utils.BackgroundSoundService;
import crazy.twopicsonewordguess.pictwoword.game.studios.utils.RetrofitInterface;
import okhttp3.mockwebserver.MockWebServer;
import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The start screen: loading puzzles, permission, exit dialog, privacy, play, music, daily reminder. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * The order matters because the permission request is compared to this array element by
     * element.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private MockWebServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startPuzzleServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private ActivityController<StartActivity> launch() {
        return Robolectric.buildActivity(StartActivity.class, new Intent(app, StartActivity.class)).setup();
    }

    private static boolean playShown(StartActivity a) {
        // Both views are checked so that a half-finished switch between loading and play does not
        // count as done.
        return a.iv_play_gif.getVisibility() == View.VISIBLE && a.iv_loading_gif.getVisibility() == View.GONE;
    }

    private PuzzleDao dao() {
        return DatabaseHolder.getInstance(app).database.getPuzzleDao();
    }

    /** Offline with one stored puzzle: play shows at once, without the server. */
    private StartActivity launchWithStoredPuzzle() throws Exception {
        PuzzleModel puzzle = new PuzzleModel();
        puzzle.id = 1;
        puzzle.word = "rainbow";
        puzzle.folder = "rainbow";
        TestSupport.onWorker(() -> {
            dao().insert(puzzle);
            return null;
        });
        TestSupport.grantStorage();
        TestSupport.setOnline(false);
        StartActivity a = launch().get();
        TestSupport.waitFor(() -> playShown(a));
        // Neither a no-internet dialog nor a permission dialog may appear along the way.
        assertNull(ShadowDialog.getLatestDialog());
        return a;
    }

    private static Dialog shownDialog() {
        // Idling first lets a queued show() run before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void onlineLoadStoresServerPuzzlesThenShowsPlay() throws Exception {
        TestSupport.grantStorage();
        TestSupport.setOnline(true);
        StartActivity a = launch().get();
        TestSupport.waitFor(() -> playShown(a));

        // Exactly one request reached the server, for the puzzle file path.
        assertEquals("/WordPuzzleGame/pictowordtxt.txt", server.takeRequest().getPath());
        List<PuzzleModel> stored = TestSupport.onWorker(() -> dao().getAll());
        assertEquals(3, stored.size());
        PuzzleModel p = stored.get(2);
        // The third stored row, with its fields joined by spaces: id 3, word and folder starfish,
        // the two spellings star and fish, a reward of 15 and difficulty medium.
        assertEquals("3 starfish starfish star fish 15 medium",
                p.id + " " + p.word + " " + p.folder + " " + p.spellingFirst + " " + p.spellingSecond + " " + p.coinReward + " " + p.hardLevel);
    }

    @Test
    public void theServersGameWithItsPuzzlesCanBeSerialized() throws Exception {
        // Builds a separate Retrofit client against the same stub server, so the model is tested
        // apart from any activity.
        PicToGame game = new Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
                .create(RetrofitInterface.class).getPuzzleData("WordPuzzleGame/pictowordtxt.txt").execute().body().getPicToGame();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // A round trip through Java serialization fails with NotSerializableException if any
        // nested type of the game is not Serializable.
        new ObjectOutputStream(bytes).writeObject(game);
        PicToGame copy = (PicToGame) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("bow", copy.getPuzzles().get(0).getImagesecond().getSpelling());
    }

    @Test
    public void unreachableServerFallsBackToStoredPuzzles() throws Exception {
        // Shutting the server down before launch makes the online load fail, even though the
        // device reports a connection.
        server.shutdown();
        PuzzleModel puzzle = new PuzzleModel();
        puzzle.id = 7;
        TestSupport.onWorker(() -> {
            dao().insert(puzzle);
            return null;
        });
        TestSupport.grantStorage();
        TestSupport.setOnline(true);
        StartActivity a = launch().get();
        TestSupport.waitFor(() -> playShown(a));
        // No server answer ever arrived, yet play shows from the single stored row, and no error
        // dialog appears.
        assertNull(a.puzzleBean);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void offlineWithNothingStoredShowsNoInternetDialogWhoseRetryLoadsAgainAndCloseCloses() {
        TestSupport.grantStorage();
        TestSupport.setOnline(false);
        StartActivity a = launch().get();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog first = shownDialog();
        assertEquals("No internet connection!", ((TextView) first.findViewById(R.id.tv_reset)).getText().toString());
        // The dialog buttons are sized from the screen width; for example, a 480 px wide screen
        // gives 120 px for ok and 80 px for the reward icon.
        int width = a.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width / 4, first.findViewById(R.id.ib_ok).getLayoutParams().width);
        assertEquals(width / 6, first.findViewById(R.id.ib_reward_icon).getLayoutParams().width);

        // Ok acts as a retry: the dialog closes, the load runs again, still offline, and a second
        // dialog appears.
        click(first, R.id.ib_ok);
        assertFalse(first.isShowing());
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != first);
        Dialog second = shownDialog();

        click(second, R.id.ib_reset_close);
        assertFalse(second.isShowing());
        // Close only dismisses the dialog: no new dialog follows and play never appears.
        assertSame(second, ShadowDialog.getLatestDialog());
        assertFalse(playShown(a));
    }

    @Test
    public void playOpensSelectLevel() throws Exception {
        StartActivity a = launchWithStoredPuzzle();
        a.iv_play_gif.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(SelectLevelActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void permissionIsRequestedAndOnceGrantedTheLoadRuns() {
        TestSupport.setOnline(true);
        StartActivity a = launch().get();
        // Without the permission granted, the screen asks for both storage permissions under code
        // 101 and loads nothing.
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);
        assertFalse(playShown(a));

        TestSupport.grantStorage();
        // Granting through the result callback must start the load, and that load makes exactly
        // one server request.
        a.onRequestPermissionsResult(101, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        TestSupport.waitFor(() -> playShown(a));
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void rationaleWhereAskedThenPermanentDenialOpensAppSettingsDialog() {
        // While a rationale is due, the screen shows its explanation dialog instead of asking
        // straight away.
        for (String perm : STORAGE) {
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(perm, true);
        }
        StartActivity a = launch().get();
        assertNull(shadowOf(a).getLastRequestedPermission());
        androidx.appcompat.app.AlertDialog rationale = (androidx.appcompat.app.AlertDialog) shownDialog();
        assertEquals("This app may not work correctly without the requested permission.!",
                ((TextView) rationale.findViewById(android.R.id.message)).getText().toString());
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(101, shadowOf(a).getLastRequestedPermission().requestCode);

        // Rationale off together with a denial counts as permanent denial, which must open the
        // app-settings dialog under the asserted request code 16061.
        for (String perm : STORAGE) {
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(perm, false);
        }
        a.onRequestPermissionsResult(101, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        ShadowActivity.IntentForResult forResult = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(16061, forResult.requestCode);
        assertEquals(AppSettingsDialogHolderActivity.class.getName(), forResult.intent.getComponent().getClassName());

        // The holder activity is built by hand so that its dialog and its positive button can be
        // checked.
        AppSettingsDialogHolderActivity holder = Robolectric.buildActivity(AppSettingsDialogHolderActivity.class, forResult.intent).setup().get();
        androidx.appcompat.app.AlertDialog settings = (androidx.appcompat.app.AlertDialog) shownDialog();
        assertEquals(app.getString(R.string.rationale_ask_again),
                ((TextView) settings.findViewById(android.R.id.message)).getText().toString());
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent toSettings = shadowOf(holder).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, toSettings.getAction());
        // The settings screen opened must be the details page for this exact package.
        assertEquals("package:" + app.getPackageName(), toSettings.getDataString());
    }

    @Test
    public void backOpensExitDialogWhoseButtonsCloseOpenPrivacyRateAndExit() throws Exception {
        StartActivity a = launchWithStoredPuzzle();
        a.onBackPressed();
        Dialog dialog = shownDialog();
        assertEquals("Do you want to quite game?", ((TextView) dialog.findViewById(R.id.tv_reset)).getText().toString());
        click(dialog, R.id.ib_no);
        assertFalse(dialog.isShowing());
        // No simply closes the dialog and starts nothing.
        assertNull(shadowOf(a).getNextStartedActivity());

        a.onBackPressed();
        dialog = shownDialog();
        click(dialog, R.id.ib_privacy);
        assertFalse(dialog.isShowing());
        assertEquals(PolicyActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        a.onBackPressed();
        dialog = shownDialog();
        click(dialog, R.id.ib_rate);
        // Rate first tries the market scheme for this package.
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());

        // With checkActivities on, starting an intent that nothing resolves throws
        // ActivityNotFoundException; only the web store URL has a resolver here, so rate must fall
        // back to it.
        String web = "https://play.google.com/store/apps/details?id=" + app.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(app).checkActivities(true);
        a.onBackPressed();
        click(shownDialog(), R.id.ib_rate);
        assertEquals(web, shadowOf(a).getNextStartedActivity().getDataString());
        // Rate never closes the start screen; only yes does.
        assertFalse(a.isFinishing());

        a.onBackPressed();
        click(shownDialog(), R.id.ib_yes);
        assertTrue(a.isFinishing());
    }

    @Test
    public void policyLoadsPrivacyPageWhenConnectedElseToasts() {
        // Connectivity is on by default, so the page loads the privacy URL, which must be plain
        // http and end in /privacy.html.
        PolicyActivity online = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        String url = shadowOf(online.webView).getLastLoadedUrl();
        assertEquals(PolicyActivity.privacyUrl, url);
        assertTrue(url, url.startsWith("http://") && url.endsWith("/privacy.html"));

        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // A null active network reads as offline, so no WebView is set up and a toast is shown
        // instead.
        shadowOf(cm).setActiveNetworkInfo(null);
        PolicyActivity offline = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        assertNull(offline.webView);
        assertEquals("Please Check Your Network Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backgroundMusicLoopsAndFollowsPauseResumeWhileSettingIsOn() {
        // Registers the raw music resource with a 60000 ms duration and no preparation delay, so
        // the shadow player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.bg_music),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        ActivityController<StartActivity> controller = launch();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BackgroundSoundService.class.getName(), started.getComponent().getClassName());
        // The service is built from the intent the screen recorded, because services are not
        // started on their own under the test runner.
        BackgroundSoundService service = Robolectric.buildService(BackgroundSoundService.class, started).create().startCommand(0, 1).get();
        assertTrue(service.player.isPlaying());
        assertTrue(service.player.isLooping());

        // Music follows the screen's lifecycle: it pauses on pause and plays again on resume.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(service.player.isPlaying());
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.player.isPlaying());

        // With the background-music setting off, resuming must leave the player stopped.
        app.getSharedPreferences("PrefMusicKey", 0).edit().putBoolean("KeyMusicBg", false).commit();
        controller.pause();
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(service.player.isPlaying());
    }

    private Notification onlyNotification() {
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        // Exactly one notification is expected, carrying the coin text on a channel that has been
        // registered.
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals("Your daily Coin is ready.", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(nm.getNotificationChannel(n.getChannelId()));
        return n;
    }

    @Test
    public void dailyAlarmTargetsMyReceiverWhichPostsTheCoinNotification() {
        launch();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // Launch schedules a daily RTC_WAKEUP alarm whose pending intent targets MyReceiver.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(MyReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // Firing the alarm must post the coin notification on ForegroundServiceChannel.
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ForegroundServiceChannel", onlyNotification().getChannelId());
    }

    @Test
    public void alarmServicePostsTheCoinNotificationWhenStarted() {
        // Starting the service by itself must post the same single notification.
        Robolectric.buildService(MyAlarmService.class).create().startCommand(0, 1);
        onlyNotification();
    }
}
