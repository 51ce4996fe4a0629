/*
 * Drives the level-selection screen end to end under Robolectric. Each test first stores puzzle
 * rows and progress preferences through seed, then walks from the start screen's play button into
 * SelectLevelActivity through openLevels, and finally taps keys, dialogs and buttons while
 * checking preferences, stored rows, drawable ids and started intents. setUp forces offline with
 * storage granted and starts no server, so the start screen can only use the rows seed stored. The
 * helpers key, assertKey and tap read the grid's view holders directly. They depend on openLevels
 * having waited until position 2 is bound, since findViewHolderForAdapterPosition returns null for
 * an unbound position.
 */
package crazy.twopicsonewordguess.pictwoword.game.studios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import app.puzzle.data.DatabaseHolder;
import app.puzzle.data.PuzzleDao;
import app.puzzle.data.PuzzleModel;
import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.MainActivity;
import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.SelectLevelActivity;
import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.SelectThemeActivity;
import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.StartActivity;
import crazy.twopicsonewordguess.pictwoword.game.studios.ui.adapter.LevelAdapter;

/** The level screen: grid, reset, settings, themes and back, reached from the start screen's play button. */
@RunWith(RobolectricTestRunner.class)
public class SelectLevelActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept as a field so backReturnsToStartScreen can check that the start screen is still alive
     * after the level screen closes.
     */
    private StartActivity start;

    @Before
    public void setUp() {
        // Clearing the static holder makes getInstance build a database for this test's
        // application instead of reusing one left by an earlier test.
        DatabaseHolder.instance = null;
        TestSupport.grantStorage();
        // Offline with no server means the start screen can only show play from the rows that seed
        // stored.
        TestSupport.setOnline(false);
    }

    /** Stores the stub server's three puzzles through the app's DAO; the first `completed` are complete. */
    private void seed(int completed, int nextLevel) throws Exception {
        // Index i becomes id i + 1, so seed(1, …) marks only id 1 complete and seed(2, …) marks
        // ids 1 and 2.
        String[] words = {"rainbow", "football", "starfish"};
        // DAO calls go through TestSupport.onWorker, which hands back the lambda's result; the
        // trailing null only satisfies that value-returning shape.
        TestSupport.onWorker(() -> {
            PuzzleDao dao = DatabaseHolder.getInstance(app).database.getPuzzleDao();
            for (int i = 0; i < words.length; i++) {
                PuzzleModel puzzle = new PuzzleModel();
                puzzle.id = i + 1;
                puzzle.word = words[i];
                puzzle.folder = words[i];
                puzzle.levelComplete = i < completed;
                dao.insert(puzzle);
            }
            return null;
        });
        // commit writes synchronously, so the next level and coin count are in place before any
        // activity reads them.
        prefs("PuzzlePrefKey").edit().putInt("PuzzleNextLevel", nextLevel).putInt("PuzzleCoins", 40).commit();
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Start screen (offline, puzzles stored) → play → the level screen with its grid laid out. */
    private ActivityController<SelectLevelActivity> openLevels() {
        start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Clicking before play is visible would act on a screen that has not finished loading.
        TestSupport.waitFor(() -> start.iv_play_gif.getVisibility() == View.VISIBLE);
        start.iv_play_gif.performClick();
        // Advancing the main looper clock by 30 ms runs any posted or delayed work from the click
        // before the started intent is read.
        idleMillis(30);
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(SelectLevelActivity.class.getName(), intent.getComponent().getClassName());
        // The level screen is built from the exact intent the start screen sent, so any extras it
        // carries reach it.
        ActivityController<SelectLevelActivity> controller = Robolectric.buildActivity(SelectLevelActivity.class, intent).setup();
        SelectLevelActivity levels = controller.get();
        // This waits for three things: the adapter exists, the loading dialog has been cleared
        // from the holder, and the third key is bound, because every later assertion reads holders
        // 0 to 2 directly.
        TestSupport.waitFor(() -> levels.levelAdapter != null && levels.loadingHolder.dialog == null && key(levels, 2) != null);
        return controller;
    }

    private static void idleMillis(long millis) {
        // idleFor moves the paused looper's clock forward and runs everything that is due by then,
        // delayed posts included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static LevelAdapter.ViewHolder key(SelectLevelActivity levels, int position) {
        return (LevelAdapter.ViewHolder) levels.rv_levels.findViewHolderForAdapterPosition(position);
    }

    private static int resId(Drawable drawable) {
        // The drawable's shadow records the resource it was inflated from, so images are compared
        // by resource id.
        return shadowOf(drawable).getCreatedFromResId();
    }

    /**
     * A locked key, for example, must show an empty label over level_key_lock.
     */
    private static void assertKey(SelectLevelActivity levels, int position, String label, int background) {
        assertEquals(label, key(levels, position).tv_level.getText().toString());
        assertEquals(background, resId(key(levels, position).iv_bg.getDrawable()));
    }

    /** Taps a key and returns the id of the puzzle it opened, or null. */
    private static Integer tap(SelectLevelActivity levels, int position) {
        key(levels, position).itemView.performClick();
        // 50 ms gives a delayed click handler time to start the board before the intent is read.
        idleMillis(50);
        Intent next = shadowOf(levels).getNextStartedActivity();
        // Null means the tap started nothing, as happens for a locked key.
        if (next == null) {
            return null;
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return ((PuzzleModel) next.getSerializableExtra("PuzzleObject")).id;
    }

    private List<PuzzleModel> stored() throws Exception {
        return TestSupport.onWorker(() -> DatabaseHolder.getInstance(app).database.getPuzzleDao().getAll());
    }

    @Test
    public void gridShowsProgressOpensPlayableKeysAndReloadsOnReturn() throws Exception {
        // One level complete and next level 2: key 0 is done, key 1 is current and key 2 is
        // locked.
        seed(1, 2);
        ActivityController<SelectLevelActivity> controller = openLevels();
        SelectLevelActivity levels = controller.get();
        assertEquals(5, ((GridLayoutManager) levels.rv_levels.getLayoutManager()).getSpanCount());
        assertEquals(3, levels.levelAdapter.getItemCount());
        assertKey(levels, 0, "1", R.drawable.level_key_done);
        assertKey(levels, 1, "2", R.drawable.level_key_current);
        assertKey(levels, 2, "", R.drawable.level_key_lock);

        // The locked key opens nothing, while both the current key and the done key open their own
        // puzzle, so solved levels stay replayable.
        assertNull(tap(levels, 2));
        assertEquals(Integer.valueOf(2), tap(levels, 1));
        assertEquals(Integer.valueOf(1), tap(levels, 0));

        // The player solves level 2 on the board and comes back.
        prefs("PuzzlePrefKey").edit().putInt("PuzzleNextLevel", 3).commit();
        // Remembered so the test can prove that the reload builds a new loading dialog rather than
        // reusing this one.
        Dialog before = ShadowDialog.getLatestDialog();
        LevelAdapter old = levels.levelAdapter;
        // This full stop and restart cycle stands in for coming back from the board; the screen
        // must reload on the way back and replace its adapter.
        controller.pause().stop().restart().start().resume();
        TestSupport.waitFor(() -> levels.levelAdapter != old && levels.loadingHolder.dialog == null && key(levels, 2) != null);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotSame(before, loading);
        assertTrue(loading.findViewById(R.id.lottieView) instanceof LottieAnimationView);
        assertFalse(loading.isShowing());
        // Only row 1 is stored complete, yet key 1 now shows done, because the grid followed
        // PuzzleNextLevel = 3 for this key.
        assertKey(levels, 1, "2", R.drawable.level_key_done);
        assertKey(levels, 2, "3", R.drawable.level_key_current);
    }

    @Test
    public void theCurrentKeyFlashesUntilItsHolderIsBoundToAnotherLevel() throws Exception {
        seed(1, 2);
        SelectLevelActivity levels = openLevels().get();
        // A paused choreographer draws a frame each time the clock moves, so the flash is seen midway.
        ShadowChoreographer.setPaused(true);
        // Holder for level 2, which is the current level when the next level is 2.
        LevelAdapter.ViewHolder holder = key(levels, 1);
        // Rebinding directly restarts the flash while the choreographer is paused, so every clock
        // step draws a frame.
        levels.levelAdapter.onBindViewHolder(holder, 1);
        // Ten 50 ms steps make 500 ms, and by then the label's alpha must have dropped below 0.5.
        for (int frame = 0; frame < 10; frame++) {
            idleMillis(50);
        }
        assertTrue(holder.tv_level.getAlpha() < 0.5f);
        levels.levelAdapter.onBindViewHolder(holder, 0); // recycled for a done level
        // After the holder is rebound to a done level, alpha must read exactly 1 on every frame,
        // so the rebind must both stop the running flash and restore full opacity.
        for (int frame = 0; frame < 10; frame++) {
            idleMillis(50);
            assertEquals(1f, holder.tv_level.getAlpha(), 0f);
        }
    }

    @Test
    public void resetClearsProgressAndMarksLevelsIncompleteWhileCloseOnlyCloses() throws Exception {
        // Two levels done and next level 3, so resetting has real progress to clear.
        seed(2, 3);
        // A reward flag that reset must wipe along with the progress; the key is used exactly as
        // it stands.
        prefs("rewardPrefKey").edit().putBoolean("2026115", true).commit();
        SelectLevelActivity levels = openLevels().get();

        // In this first round close is pressed, so the next level stays 3 and the reward flag
        // survives.
        levels.ib_reset.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ib_reset_close).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(3, prefs("PuzzlePrefKey").getInt("PuzzleNextLevel", 1));
        assertTrue(prefs("rewardPrefKey").contains("2026115"));

        levels.ib_reset.performClick();
        dialog = ShadowDialog.getLatestDialog();
        LevelAdapter old = levels.levelAdapter;
        // Confirming must empty both preference files and raise the loading dialog at once while
        // the reload runs.
        dialog.findViewById(R.id.ib_reset).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(prefs("PuzzlePrefKey").getAll().isEmpty());
        assertTrue(prefs("rewardPrefKey").getAll().isEmpty());
        // Captured now because the holder's dialog field is null once loading ends, which is the
        // condition the wait below relies on.
        Dialog loading = levels.loadingHolder.dialog;
        assertTrue(loading.isShowing());
        assertNotNull(loading.findViewById(R.id.lottieView));

        TestSupport.waitFor(() -> levels.levelAdapter != old && levels.loadingHolder.dialog == null && key(levels, 2) != null);
        assertFalse(loading.isShowing());
        // Every stored row must be marked incomplete; each puzzle's word serves as the failure
        // message.
        for (PuzzleModel puzzle : stored()) {
            assertFalse(puzzle.word, puzzle.levelComplete);
        }
        // With progress gone, level 1 becomes current and level 2 is locked again.
        assertKey(levels, 0, "1", R.drawable.level_key_current);
        assertKey(levels, 1, "", R.drawable.level_key_lock);
    }

    @Test
    public void settingsTogglesFlipStoredFlagsIconsAndMusicService() throws Exception {
        seed(0, 1);
        // Music starts off, while the tap-sound key is left unset, so its icon must show the
        // default of on.
        prefs("PrefMusicKey").edit().putBoolean("KeyMusicBg", false).commit();
        SelectLevelActivity levels = openLevels().get();
        List<Boolean> musicOrders = new ArrayList<>();
        // Collects each music on/off order sent as a local broadcast with action ServiceAction.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                musicOrders.add(intent.getBooleanExtra("ServiceIsPlayMusic", false));
            }
        }, new IntentFilter("ServiceAction"));

        levels.ib_settings.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ImageButton music = dialog.findViewById(R.id.ib_music_background);
        ImageButton sound = dialog.findViewById(R.id.ib_tap_sound);
        assertEquals(R.drawable.ic_music_off, resId(music.getDrawable()));
        assertEquals(R.drawable.ic_sound_on, resId(sound.getDrawable()));

        music.performClick();
        // Local broadcasts reach receivers through the main looper, so it is idled before
        // musicOrders is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs("PrefMusicKey").getBoolean("KeyMusicBg", false));
        assertEquals(R.drawable.ic_music_on, resId(music.getDrawable()));
        // Turning music on sends exactly one order, which is true.
        assertEquals(List.of(true), musicOrders);

        sound.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs("PrefMusicKey").getBoolean("KeySoundTap", true));
        assertEquals(R.drawable.ic_sound_off, resId(sound.getDrawable()));
        // Toggling tap sound changes only its own flag and icon and sends no music order.
        assertEquals(List.of(true), musicOrders);

        dialog.findViewById(R.id.ib_setting_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void chosenThemeIsStoredCheckedAndReachesTheBoard() throws Exception {
        seed(0, 1);
        SelectLevelActivity levels = openLevels().get();
        levels.ib_theme.performClick();
        Intent themeIntent = shadowOf(levels).getNextStartedActivity();
        SelectThemeActivity themes = Robolectric.buildActivity(SelectThemeActivity.class, themeIntent).setup().get();
        // With nothing stored yet, theme 1 is shown as the selected theme.
        assertEquals(View.VISIBLE, themes.ib_selected_1.getVisibility());

        themes.ib_theme_3.performClick();
        assertEquals(3, prefs("ThemePrefKey").getInt("SelecteThemePos", 0));
        // A second screen built from the same intent proves that the selection is read back from
        // preferences and not only held by the live screen.
        SelectThemeActivity reopened = Robolectric.buildActivity(SelectThemeActivity.class, themeIntent).setup().get();
        for (SelectThemeActivity screen : new SelectThemeActivity[]{themes, reopened}) {
            assertEquals(View.GONE, screen.ib_selected_1.getVisibility());
            assertEquals(View.GONE, screen.ib_selected_2.getVisibility());
            assertEquals(View.VISIBLE, screen.ib_selected_3.getVisibility());
            assertEquals(View.GONE, screen.ib_selected_4.getVisibility());
        }

        // Opening level 1 after choosing theme 3 checks that the board picks up the stored theme.
        key(levels, 0).itemView.performClick();
        idleMillis(50);
        MainActivity board = Robolectric.buildActivity(MainActivity.class, shadowOf(levels).getNextStartedActivity()).setup().get();
        // Both letter grids must have bound their first item before their backgrounds can be read.
        TestSupport.waitFor(() -> board.rv_letters.findViewHolderForAdapterPosition(0) != null
                && board.rv_final_letters.findViewHolderForAdapterPosition(0) != null);
        // The coin background, word colour, letter key and answer slot must all use their theme 3
        // variants.
        assertEquals(R.drawable.ic_coins_3, resId(board.iv_coin_bg.getDrawable()));
        assertEquals(app.getColor(R.color.colorLatterTheme3), board.tv_wordName.getCurrentTextColor());
        RecyclerView.ViewHolder letter = board.rv_letters.findViewHolderForAdapterPosition(0);
        assertEquals(R.drawable.key_3, resId(((ImageView) letter.itemView.findViewById(R.id.iv_bg)).getDrawable()));
        RecyclerView.ViewHolder slot = board.rv_final_letters.findViewHolderForAdapterPosition(0);
        assertEquals(R.drawable.key_3_upper, resId(((ImageView) slot.itemView.findViewById(R.id.iv_bg)).getDrawable()));
    }

    @Test
    public void backReturnsToStartScreen() throws Exception {
        seed(0, 1);
        SelectLevelActivity levels = openLevels().get();
        // Back finishes only the level screen, so the start screen still underneath is left
        // running.
        levels.ib_back.performClick();
        assertTrue(levels.isFinishing());
        assertFalse(start.isFinishing());
    }
}
