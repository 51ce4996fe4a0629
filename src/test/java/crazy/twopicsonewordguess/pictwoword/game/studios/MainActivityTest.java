/*
 * Robolectric tests drive MainActivity through its real views. Each test starts the activity from
 * an Intent carrying one stored puzzle, taps keys, slots and buttons, and runs the main looper. It
 * then checks the shown text, the coins and level saved in preferences, and the dialogs. setUp
 * resets the database holder, inserts two puzzles on a worker, and records every media source
 * given to a player, so sounds can be checked by asset. Dialog checks go through latest, which
 * returns the newest dialog only while it is showing.
 */
package crazy.twopicsonewordguess.pictwoword.game.studios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.puzzle.data.DatabaseHolder;
import app.puzzle.data.PuzzleDao;
import app.puzzle.data.PuzzleModel;
import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.MainActivity;

/** The board: letters, next level, tools, hints, daily reward, zoom and exit. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;
    private List<PuzzleModel> puzzles;
    /**
     * Every DataSource a player was given, in order; played(asset) searches this list.
     */
    private final List<DataSource> played = new ArrayList<>();
    /**
     * Counts y7.a_2 children added to the content view of any activity started in this test.
     * JUnit's new instance per test resets it to 0.
     */
    private int bursts;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Clears the cached holder so the next getInstance call does not return the previous
        // test's instance.
        DatabaseHolder.instance = null;
        // The level select stores the server's puzzles and hands one to MainActivity.
        puzzles = TestSupport.onWorker(() -> {
            PuzzleDao dao = DatabaseHolder.getInstance(app).database.getPuzzleDao();
            dao.insert(puzzle(1, "rainbow", "rain", "bow", 10));
            dao.insert(puzzle(2, "football", "foot", "ball", 10));
            return dao.getAll();
        });
        // Sounds: every asset fd is known by its offset in the apk, and each one set on a player is recorded.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
        // Giving every source a MediaInfo stops the shadow player from rejecting sources it has no
        // information for.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo();
        });
    }

    private static PuzzleModel puzzle(int id, String word, String first, String second, int reward) {
        PuzzleModel p = new PuzzleModel();
        p.id = id;
        p.word = word;
        p.folder = word;
        p.spellingFirst = first;
        p.spellingSecond = second;
        p.coinReward = reward;
        p.hardLevel = "easy";
        return p;
    }

    private MainActivity start(PuzzleModel puzzle) {
        // The whole model travels in the Intent, so a test can change fields such as levelComplete
        // before starting, without touching the database.
        Intent intent = new Intent(app, MainActivity.class).putExtra("PuzzleObject", puzzle);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ((ViewGroup) activity.findViewById(android.R.id.content)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                bursts += child instanceof y7.a_2 ? 1 : 0;
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        // Lets posted layout work and short delays run before the caller's first assertion.
        idle();
        return activity;
    }

    private static void idle() {
        // Advances the paused main looper's clock by 200 ms and runs everything due in that time;
        // longer delays stay pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static View item(RecyclerView rv, int position) {
        // The holder is null when no view is bound at that position, and the assert turns that
        // into a readable failure.
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no view at " + position, holder);
        return holder.itemView;
    }

    private static String text(View item) {
        // Letter keys and answer slots both use tv_wordLatter, so one helper reads either list.
        return ((TextView) item.findViewById(R.id.tv_wordLatter)).getText().toString();
    }

    /** The first key showing this letter. */
    private static int keyOf(MainActivity a, char letter) {
        // indexOf gives the lowest position, and used keys show "_", so with repeated letters the
        // first unused copy is chosen.
        int key = keys(a).indexOf(letter);
        assertTrue("no key " + letter, key >= 0);
        return key;
    }

    private static void tapKey(MainActivity a, int position) {
        // Clicks the key's real view, so the same listener runs as for a user's tap.
        item(a.rv_letters, position).performClick();
        idle();
    }

    private static void spell(MainActivity a, String letters) {
        // Each letter is looked up after the previous tap has blanked its key. For "football" the
        // second o and the second l are found at later keys.
        for (char c : letters.toCharArray()) {
            tapKey(a, keyOf(a, c));
        }
    }

    private boolean played(String asset) throws IOException {
        // Reopening the asset gives the same start offset, so the rebuilt DataSource equals the
        // one recorded when the activity played it.
        AssetFileDescriptor afd = app.getAssets().openFd(asset);
        return played.contains(DataSource.toDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength()));
    }

    private int prefInt(String key) {
        // Returns -1 when the key was never written, so tests can tell "nothing saved" from a
        // saved 0.
        return app.getSharedPreferences("PuzzlePrefKey", 0).getInt(key, -1);
    }

    private MainActivity startWithCoins(int coins) {
        // commit writes synchronously, so the activity sees these coins as it starts.
        app.getSharedPreferences("PuzzlePrefKey", 0).edit().putInt("PuzzleCoins", coins).commit();
        return start(puzzles.get(0));
    }

    private static Dialog latest() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // ShadowDialog keeps a dismissed dialog as the latest one. Filtering it out here lets
        // tests assert that no dialog is showing.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static String message(Dialog dialog) {
        // Every message dialog checked here shows its text in tv_reset.
        return ((TextView) dialog.findViewById(R.id.tv_reset)).getText().toString();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    /** "?" key, a hint button, then the confirmation's OK. */
    private static void buyHint(MainActivity a, int button) {
        // The "?" key follows all the letter keys, at index items.size(), which is 13 for the
        // first puzzle.
        tapKey(a, a.latterAdapter.items.size());
        click(latest(), button);
        click(latest(), R.id.ib_ok);
    }

    private static String keys(MainActivity a) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < a.latterAdapter.items.size(); i++) {
            // Blank keys become "_", so the string has one character per key and its indexes match
            // adapter positions.
            shown.append(text(item(a.rv_letters, i)).isEmpty() ? "_" : text(item(a.rv_letters, i)));
        }
        return shown.toString();
    }

    @Test
    public void tappedKeysFillSlotsAndTheWordWinsTheLevel() throws Exception {
        MainActivity a = start(puzzles.get(0));
        // Thirteen letter keys plus the "?" key give 14 items.
        assertEquals(14, a.latterAdapter.getItemCount());
        assertEquals("?", text(item(a.rv_letters, 13)));

        int r = keyOf(a, 'r');
        tapKey(a, r);
        assertEquals("", text(item(a.rv_letters, r)));
        assertEquals("r", text(item(a.rv_final_letters, 0)));
        tapKey(a, r); // a used key only shakes
        assertEquals("", text(item(a.rv_final_letters, 1)));

        item(a.rv_final_letters, 0).performClick(); // the slot gives the letter back, with a burst
        idle();
        assertEquals(1, bursts);
        assertEquals("r", text(item(a.rv_letters, r)));
        assertEquals("", text(item(a.rv_final_letters, 0)));

        // The r went back to its key, so spelling the full word starts from empty slots.
        spell(a, "rainbow");
        assertTrue(played("sound/win_2.mp3"));
        Dialog dialog = latest();
        RecyclerView word = dialog.findViewById(R.id.rv_complete_word);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < word.getAdapter().getItemCount(); i++) {
            shown.append(((TextView) item(word, i).findViewById(R.id.tv_letter)).getText());
        }
        assertEquals("rainbow", shown.toString());
        // 0 stored coins plus puzzle 1's reward of 10 gives 10, on screen and in preferences.
        assertEquals("10", a.tv_coins.getText().toString());
        assertEquals(10, prefInt("PuzzleCoins"));
        // Puzzle 1's id is followed by 2, which the test expects as the saved next level.
        assertEquals(2, prefInt("PuzzleNextLevel"));
    }

    @Test
    public void wrongWordPlaysFailSoundOnly() throws Exception {
        MainActivity a = start(puzzles.get(0));
        // The right letters in the wrong order fill every slot without matching the word.
        spell(a, "rainbwo");
        assertTrue(played("sound/failed_2.mp3"));
        assertFalse(played("sound/win_2.mp3"));
        assertEquals(null, latest());
        // Both keys stay unwritten (-1), so a failed guess saves nothing.
        assertEquals(-1, prefInt("PuzzleCoins"));
        assertEquals(-1, prefInt("PuzzleNextLevel"));
    }

    @Test
    public void replayingASolvedLevelPaysNothing() {
        PuzzleModel solved = puzzles.get(0);
        // Only the copy sent in the Intent is flagged; the stored row stays incomplete.
        solved.levelComplete = true;
        MainActivity a = start(solved);
        spell(a, "rainbow");
        assertNotNull(latest().findViewById(R.id.rv_complete_word));
        // The completion dialog still opens, but no coins are paid and no next level is saved.
        assertEquals(0, a.coins);
        assertEquals(-1, prefInt("PuzzleNextLevel"));
    }

    @Test
    public void afterShuffleASlotGivesItsLetterToTheFirstUsedKey() {
        MainActivity a = start(puzzles.get(0));
        spell(a, "r");
        a.ib_shuffle_latter.performClick();
        idle();
        item(a.rv_final_letters, 0).performClick();
        idle();
        // After the shuffle, the slot's r goes to the first used key. The shuffle put that key
        // last among the letters, at index 12.
        assertEquals("r", text(item(a.rv_letters, 12)));
    }

    @Test
    public void nextButtonMarksTheLevelCompleteAndLoadsTheNextPuzzle() throws Exception {
        MainActivity a = start(puzzles.get(0));
        spell(a, "rainbow");
        click(latest(), R.id.ib_next);
        // The next puzzle loads asynchronously, so the test polls until the activity's puzzle id
        // becomes 2.
        TestSupport.waitFor(() -> a.puzzle.id == 2);
        assertEquals("2", a.tv_level_no.getText().toString());
        // "football" has 8 letters, so it gets 8 answer slots.
        assertEquals(8, a.finalAdapter.getItemCount());
        assertFalse(a.levelDialog.isShowing());
        // Read on a worker because of Room's thread rule. The test expects getAll's first row to
        // be puzzle 1, now stored as complete.
        assertTrue(TestSupport.onWorker(() -> DatabaseHolder.getInstance(app).database.getPuzzleDao().getAll()).get(0).levelComplete);
    }

    @Test
    public void nextAfterTheLastPuzzleShowsComingSoon() {
        // Puzzle 2 is the last stored puzzle, so Next has nothing to load.
        MainActivity a = start(puzzles.get(1));
        spell(a, "football");
        click(latest(), R.id.ib_next);
        // Awaited with waitFor, since one idle call is not enough for this dialog to appear.
        TestSupport.waitFor(() -> latest() != null && message(latest()).equals("New puzzle coming soon..!"));
        assertFalse(a.levelDialog.isShowing());
        click(latest(), R.id.ib_ok);
        assertEquals(null, latest());
    }

    @Test
    public void clearShuffleAndRemoveExtraLetters() {
        MainActivity a = startWithCoins(100);
        spell(a, "ra");
        a.ib_clear.performClick();
        idle();
        // Clear returned both filled letters to their keys, so no key is blank.
        assertFalse(keys(a).contains("_"));
        assertEquals("", text(item(a.rv_final_letters, 0)));

        spell(a, "r");
        a.ib_shuffle_latter.performClick();
        idle();
        assertEquals(12, keys(a).indexOf('_')); // the used key goes last

        a.ib_delete.performClick();
        idle();
        // The price of 100 equals the starting coins, so paying leaves exactly 0.
        assertEquals("Do you want to use 100 coins to remove extra letter?", message(latest()));
        click(latest(), R.id.ib_ok);
        // Only letters of rainbow or blanks may remain. The keys string doubles as the failure
        // message.
        assertTrue(keys(a), keys(a).matches("[rainbow_]+"));
        assertEquals(0, a.coins);
    }

    @Test
    public void wrongLetterRemovedAsExtraLeavesTheWordSolvable() {
        MainActivity a = startWithCoins(100);
        // Removing every letter of rainbow from the keys leaves only extra letters, and the first
        // of them is tapped.
        spell(a, keys(a).replaceAll("[rainbow]", "").substring(0, 1)); // an extra letter
        a.ib_delete.performClick();
        idle();
        click(latest(), R.id.ib_ok);
        // The extra letter in slot 0 was taken back along with the other extras, so the slot is
        // empty.
        assertEquals("", text(item(a.rv_final_letters, 0)));
        spell(a, "rainbow");
        assertNotNull(latest().findViewById(R.id.rv_complete_word));
    }

    @Test
    public void paidActionsBelowTheirPriceShowNotEnoughCoins() {
        // 29 is below both prices tried here: 100 to remove extras and 30 to reveal a letter.
        MainActivity a = startWithCoins(29);
        a.ib_delete.performClick();
        idle();
        assertTrue(message(latest()).startsWith("You have not enough coins!"));
        click(latest(), R.id.ib_ok);
        // 13 is the "?" key of the first puzzle.
        tapKey(a, 13);
        click(latest(), R.id.ib_reveal_letter);
        assertTrue(message(latest()).startsWith("You have not enough coins!"));
        // Neither refusal charged anything or filled a slot.
        assertEquals(29, a.coins);
        assertEquals("", text(item(a.rv_final_letters, 0)));
    }

    @Test
    public void revealLetterHintFillsTheNextSlotForThirtyAndCanCompleteTheWord() {
        MainActivity a = startWithCoins(30);
        // "rainbo" fills six slots, so the reveal can only go to slot 6.
        spell(a, "rainbo");
        tapKey(a, 13);
        click(latest(), R.id.ib_reveal_letter);
        assertEquals("Do you want to use 30 coins to reveal a letter?", message(latest()));
        click(latest(), R.id.ib_ok);
        assertEquals("w", text(item(a.rv_final_letters, 6)));
        assertNotNull(latest().findViewById(R.id.rv_complete_word));
        assertEquals(10, a.coins); // 30 - 30 + the reward

        item(a.rv_final_letters, 6).performClick(); // a revealed slot ignores taps
        idle();
        assertEquals("w", text(item(a.rv_final_letters, 6)));
        // Still 0 because the ignored tap gave no letter back to a key.
        assertEquals(0, bursts);
    }

    @Test
    public void aRevealedLetterStaysThroughShuffleAndTheWordCanBeFinished() {
        MainActivity a = startWithCoins(30);
        spell(a, "r");
        // With r in slot 0, the reveal fills slot 1, the next empty slot, with a.
        buyHint(a, R.id.ib_reveal_letter);
        a.ib_shuffle_latter.performClick();
        idle();
        // The shuffle and the tap must both leave the revealed a in slot 1.
        item(a.rv_final_letters, 1).performClick();
        idle();
        assertEquals("a", text(item(a.rv_final_letters, 1)));
        spell(a, "inbow");
        assertNotNull(latest().findViewById(R.id.rv_complete_word));
    }

    @Test
    public void revealLetterOnAFullBoardChargesNothingAndKeysStillFillFreedSlots() {
        MainActivity a = startWithCoins(30);
        // All seven slots are full, so the reveal has no empty slot and the 30 coins stay.
        spell(a, "rainbwo");
        buyHint(a, R.id.ib_reveal_letter);
        assertEquals(30, a.coins);
        item(a.rv_final_letters, 6).performClick();
        idle();
        // In "rainbwo", slot 5 holds w and slot 6 holds o. Freeing both lets "ow" complete
        // "rainbow".
        item(a.rv_final_letters, 5).performClick();
        idle();
        spell(a, "ow");
        assertNotNull(latest().findViewById(R.id.rv_complete_word));
    }

    @Test
    public void removeWrongLetterHintBlanksOneExtraKeyForFive() {
        MainActivity a = startWithCoins(5);
        String before = keys(a);
        buyHint(a, R.id.ib_remove_letter);
        int blank = keys(a).indexOf('_');
        // Exactly one key turned blank and every other key is unchanged; the next line checks that
        // the blanked letter is not in rainbow.
        assertEquals(keys(a), before.substring(0, blank) + "_" + before.substring(blank + 1), keys(a));
        assertFalse("rainbow".contains(before.substring(blank, blank + 1)));
        // The hint costs 5, taking the coins from 5 to 0.
        assertEquals(0, a.coins);
    }

    @Test
    public void pictureAndWordHintsShowNamesAndThenShowPressed() {
        // 270 is exactly enough for the three hints bought, which leave 0.
        MainActivity a = startWithCoins(270);
        buyHint(a, R.id.ib_reveal_first_image);
        buyHint(a, R.id.ib_reveal_second_image);
        buyHint(a, R.id.ib_skip_puzzle);
        assertEquals("rain", a.tv_firstImageName.getText().toString());
        assertEquals("bow", a.tv_secondImageName.getText().toString());
        assertEquals("rainbow", a.tv_wordName.getText().toString());
        assertEquals(View.VISIBLE, a.tv_wordName.getVisibility());
        assertEquals(0, a.coins);
        tapKey(a, 13);
        // A new hint dialog shows the three bought hints disabled, while reveal letter stays
        // enabled.
        assertFalse(latest().findViewById(R.id.ib_reveal_first_image).isEnabled());
        assertFalse(latest().findViewById(R.id.ib_reveal_second_image).isEnabled());
        assertFalse(latest().findViewById(R.id.ib_skip_puzzle).isEnabled());
        assertTrue(latest().findViewById(R.id.ib_reveal_letter).isEnabled());
    }

    @Test
    public void dailyRewardGivesTwentyCoinsOncePerDay() {
        // Both automatic time settings are on; the next test shows the reward is refused when
        // automatic time is off.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 1);
        MainActivity a = start(puzzles.get(0));
        a.btnrwrd.performClick();
        idle();
        assertEquals(app.getString(R.string.reward_granted), message(latest()));
        // 20 coins saved from an empty start.
        assertEquals(20, prefInt("PuzzleCoins"));
        click(latest(), R.id.ib_ok);
        assertEquals(null, latest());

        // A second activity on the same day finds the claim already saved and refuses.
        MainActivity again = start(puzzles.get(0));
        again.btnrwrd.performClick();
        idle();
        assertEquals(app.getString(R.string.reward_over), message(latest()));
        // The refusal adds nothing, so the coins stay at 20.
        assertEquals(20, again.coins);
    }

    @Test
    public void dailyRewardWithoutAutomaticTimeIsOver() {
        // Automatic time off is enough to refuse, even with automatic time zone on.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 0);
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 1);
        MainActivity a = start(puzzles.get(0));
        a.btnrwrd.performClick();
        idle();
        assertEquals(app.getString(R.string.reward_over), message(latest()));
        assertEquals(0, a.coins);
    }

    /** Strongly red minus strongly blue pixels of the zoomed picture (the placeholders: a blue and a red shape). */
    private static int redness(View picture) {
        picture.performClick();
        idle();
        SubsamplingScaleImageView zoom = latest().findViewById(R.id.iv_imageZoom);
        Bitmap bitmap = Bitmap.createBitmap(zoom.getWidth(), zoom.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws inside the wait so the tiles load, then draws once more after loading so the
        // bitmap holds the finished image.
        TestSupport.waitFor(() -> {
            zoom.draw(new Canvas(bitmap)); // it loads its tiles while drawing
            return zoom.isImageLoaded();
        });
        zoom.draw(new Canvas(bitmap));
        // Dismissed so the next call's latest finds that call's own zoom dialog.
        latest().dismiss();
        int score = 0;
        // Samples every fourth pixel both ways. A pixel counts +1 when red exceeds blue by more
        // than 100 and -1 in the opposite case; pure blue (0, 0, 255) scores -1.
        for (int x = 0; x < bitmap.getWidth(); x += 4) {
            for (int y = 0; y < bitmap.getHeight(); y += 4) {
                int c = bitmap.getPixel(x, y);
                score += (Color.red(c) - Color.blue(c) > 100 ? 1 : 0) - (Color.blue(c) - Color.red(c) > 100 ? 1 : 0);
            }
        }
        return score;
    }

    @Test
    public void tappingAPictureZoomsThatPicture() {
        MainActivity a = start(puzzles.get(0));
        // The first picture is mostly blue and the second mostly red, so each zoom shows the
        // picture that was tapped.
        assertTrue(redness(a.iv_firstImage) < -100);
        assertTrue(redness(a.iv_secondImage) > 100);
    }

    private static void back(MainActivity a) {
        // Both down and up are sent, because Android handles the back key on its up event.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    public void backOpensTheExitDialog() {
        MainActivity a = start(puzzles.get(0));
        back(a);
        click(latest(), R.id.ib_no);
        assertEquals(null, latest());
        // No closes the dialog without finishing the activity.
        assertFalse(a.isFinishing());

        back(a);
        click(latest(), R.id.ib_rate);
        // Rate starts an intent whose data is the market details URI for this package.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(a).getNextStartedActivity().getDataString());

        back(a);
        click(latest(), R.id.ib_yes);
        // Yes finishes the activity.
        assertTrue(a.isFinishing());
    }
}
