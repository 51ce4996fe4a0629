/*
 * Loads one puzzle row by id on a background thread, then acts on the result on the UI thread. If
 * the row exists it hands the puzzle to MainActivity and rebuilds the board; if not, it replaces
 * the level dialog with a non-cancelable coming-soon notice. The query is built by hand with
 * Room's helpers, and each column is mapped into a new PuzzleModel. SolvePuzzleTask starts this
 * task with the next id, so going past the last row ends in the notice.
 */
package app.dialogs;

import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import crazy.twopicsonewordguess.pictwoword.game.studios.R;
import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.MainActivity;

import app.puzzle.data.DatabaseHolder;
import app.puzzle.data.PuzzleModelDao;
import app.puzzle.data.PuzzleModel;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import sound.SoundHelper;

import java.util.Objects;

public class LoadPuzzleTask extends AsyncTask<Void, Void, PuzzleModel> {

    public final MainActivity activity;
    /**
     * The row id to look up; it may not exist, and a missing row is handled in onPostExecute.
     */
    public final int puzzleId;

    public LoadPuzzleTask(MainActivity activity, int puzzleId) {
        this.activity = activity;
        this.puzzleId = puzzleId;
    }

    @Override
    public PuzzleModel doInBackground(Void... voids) {
        PuzzleModelDao dao = (PuzzleModelDao) DatabaseHolder.getInstance(activity).database.getPuzzleDao();
        // Takes a one-argument query from Room's pool, which is why it must be released in the
        // finally block below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM PuzzleModel WHERE id = ? ", 1);
        query.bindLong(1, puzzleId);
        // Room's check that this blocking query is not running inside a suspending transaction; if
        // it is, this line throws.
        dao.database.assertNotSuspendingTransaction();
        PuzzleModel puzzle = null;
        // Runs the query without copying the cursor and with no cancellation signal.
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Column indexes are looked up by name once, before reading. getColumnIndexOrThrow
            // throws if a column is missing, so a renamed column fails here instead of reading the
            // wrong field.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int wordColumn = CursorUtil.getColumnIndexOrThrow(cursor, "word");
            int folderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "folder");
            int spellingFirstColumn = CursorUtil.getColumnIndexOrThrow(cursor, "spellingFirst");
            int spellingSecondColumn = CursorUtil.getColumnIndexOrThrow(cursor, "spellingSecond");
            int coinRewardColumn = CursorUtil.getColumnIndexOrThrow(cursor, "coinreward");
            int hardLevelColumn = CursorUtil.getColumnIndexOrThrow(cursor, "hardlevel");
            int levelCompleteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "levelComplete");
            int levelAdShowColumn = CursorUtil.getColumnIndexOrThrow(cursor, "levelAdShow");
            // Only the first row is read. With no row, puzzle stays null, and onPostExecute turns
            // that into the coming-soon dialog.
            if (cursor.moveToFirst()) {
                puzzle = new PuzzleModel();
                puzzle.id = cursor.getInt(idColumn);
                puzzle.word = cursor.getString(wordColumn);
                puzzle.folder = cursor.getString(folderColumn);
                puzzle.spellingFirst = cursor.getString(spellingFirstColumn);
                puzzle.spellingSecond = cursor.getString(spellingSecondColumn);
                puzzle.coinReward = cursor.getInt(coinRewardColumn);
                puzzle.hardLevel = cursor.getString(hardLevelColumn);
                // SQLite stores booleans as integers, so any non-zero value reads as true.
                puzzle.levelComplete = cursor.getInt(levelCompleteColumn) != 0;
                puzzle.levelAdShow = cursor.getInt(levelAdShowColumn) != 0;
            }
        } finally {
            cursor.close();
            query.release();
        }
        return puzzle;
    }

    @Override
    public void onPostExecute(PuzzleModel puzzle) {
        super.onPostExecute(puzzle);
        if (puzzle != null) {
            activity.puzzle = puzzle;
            // loadBoard takes no arguments, so the puzzle must be stored on the activity before it
            // is called.
            activity.loadBoard();
        } else {
            // The level dialog may not exist yet, hence the null check; if it is showing, it is
            // closed so the notice does not stack over it.
            if (activity.levelDialog != null && activity.levelDialog.isShowing()) {
                activity.levelDialog.dismiss();
            }
            Dialog enoughLayoutDialog = new Dialog(activity);
            try {
                // getWindow can return null; requireNonNull turns that into an exception, which is
                // swallowed, and the default background stays.
                Objects.requireNonNull(enoughLayoutDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (Exception ignored) {}
            enoughLayoutDialog.setCancelable(false);
            enoughLayoutDialog.setContentView(R.layout.dialog_enough_coin_layout);
            enoughLayoutDialog.setCancelable(false);
            // Back-press cancel and outside-touch cancel are both off, so only the dialog's own
            // buttons close it.
            enoughLayoutDialog.setCanceledOnTouchOutside(false);
            enoughLayoutDialog.show();
            ImageButton closeBtn = enoughLayoutDialog.findViewById(R.id.ib_reset_close);
            ImageButton rewardBtn = enoughLayoutDialog.findViewById(R.id.ib_reward_icon);
            ImageButton okBtn = enoughLayoutDialog.findViewById(R.id.ib_ok);
            ImageView resetView = enoughLayoutDialog.findViewById(R.id.iv_dialog_bg);
            ConstraintLayout resetLayout = enoughLayoutDialog.findViewById(R.id.ll_reset_layput);
            TextView resetTextView = enoughLayoutDialog.findViewById(R.id.tv_reset);
            resetTextView.setText("New puzzle coming soon..!");
            resetTextView.setTextColor(activity.titleColor);
            // Resource id 0 clears the images on the reward and ok buttons.
            rewardBtn.setImageResource(0);
            okBtn.setImageResource(0);
            resetView.setImageResource(activity.infoDialogRes);
            // Posting defers the runnable until the background view's message queue runs it, which
            // is after this dialog has been shown and laid out.
            resetView.post(new EnoughCoinLayoutRunnable(activity, resetView, resetLayout, rewardBtn, okBtn, resetTextView));

            // The close button is a ninth of the screen wide, so a 1080 px screen gives 120 px. It
            // is pinned top-right, and END follows right-to-left layouts.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(activity.screenWidth / 9, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.TOP | Gravity.END;
            int screenWidth = activity.screenWidth;
            // Called before setLayoutParams, so whatever the helper changes on layoutParams is
            // already in place when the button takes them. The value screenWidth / 12 is 90 px on
            // a 1080 px screen.
            LayoutParamsHelper.applyLayoutParams(screenWidth, 18, 9, layoutParams, 0, screenWidth / 12, 0);
            closeBtn.setLayoutParams(layoutParams);
            closeBtn.setImageResource(activity.closeIconRes);

            SoundHelper.startPulseAnimation(closeBtn);
            okBtn.setOnClickListener(new EnoughCoinOkListener(activity, enoughLayoutDialog));
            closeBtn.setOnClickListener(new EnoughCoinCloseListener(activity, enoughLayoutDialog));
        }
    }
}
