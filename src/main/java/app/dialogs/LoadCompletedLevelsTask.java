/*
 * One hand-written Room query runs on the worker thread, and the next step is chosen on the main
 * thread. The query goes through the DAO's database field and maps each column onto a PuzzleModel
 * field. A column added to the table must also be read here, or it keeps whatever the PuzzleModel
 * constructor gives it. The activity reference is used on both threads.
 */
package app.dialogs;

import android.database.Cursor;
import android.os.AsyncTask;

import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.SelectLevelActivity;

import java.util.ArrayList;
import java.util.List;

import app.puzzle.data.DatabaseHolder;
import app.puzzle.data.PuzzleModel;
import app.puzzle.data.PuzzleModelDao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Reads every PuzzleModel row whose levelComplete column is 1 and passes them to ResetLevelsTask;
 * when no row matches, the level list is reloaded directly.
 */
public class LoadCompletedLevelsTask extends AsyncTask<Void, Void, List<PuzzleModel>> {
    /**
     * On the worker thread it is only a Context for DatabaseHolder. On the main thread it receives
     * the follow-up call.
     */
    public final SelectLevelActivity activity;

    public LoadCompletedLevelsTask(SelectLevelActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public List<PuzzleModel> doInBackground(Void... voids) {
        // Cast to PuzzleModelDao to reach its database field, which the transaction check and the
        // query below need.
        PuzzleModelDao dao = (PuzzleModelDao) DatabaseHolder.getInstance(activity).database.getPuzzleDao();
        // The 1 given to acquire is the number of placeholders; bindLong then fills that single
        // placeholder with 1, so only rows stored as complete are returned.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM PuzzleModel WHERE levelComplete = ? ", 1);
        query.bindLong(1, 1);
        // Room throws here if the call runs inside a suspending transaction, so that misuse fails
        // before any cursor is opened.
        dao.database.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first, and null means no cancellation
        // signal is given.
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        List<PuzzleModel> list;
        try {
            // Indexes are looked up once by name, so column order in the table does not matter; a
            // missing column throws here, before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int wordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "word");
            int folderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folder");
            int spellingFirstIndex = CursorUtil.getColumnIndexOrThrow(cursor, "spellingFirst");
            int spellingSecondIndex = CursorUtil.getColumnIndexOrThrow(cursor, "spellingSecond");
            int coinRewardIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coinreward");
            int hardLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hardlevel");
            int levelCompleteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "levelComplete");
            int levelAdShowIndex = CursorUtil.getColumnIndexOrThrow(cursor, "levelAdShow");
            // Sized to the row count, so an empty result gives an empty list, never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                PuzzleModel model = new PuzzleModel();
                // getInt returns 0 for a NULL id or coinreward, while the text columns give null.
                model.id = cursor.getInt(idIndex);
                model.word = cursor.getString(wordIndex);
                model.folder = cursor.getString(folderIndex);
                model.spellingFirst = cursor.getString(spellingFirstIndex);
                model.spellingSecond = cursor.getString(spellingSecondIndex);
                model.coinReward = cursor.getInt(coinRewardIndex);
                model.hardLevel = cursor.getString(hardLevelIndex);
                // Booleans are stored as integers; any nonzero value reads as true.
                model.levelComplete = cursor.getInt(levelCompleteIndex) != 0;
                model.levelAdShow = cursor.getInt(levelAdShowIndex) != 0;
                list.add(model);
            }
        } finally {
            // Runs even when a column lookup throws, so the cursor is always closed and the query
            // released.
            cursor.close();
            query.release();
        }
        // Reached only when the loop finishes. An exception above propagates after the finally
        // block, so a half-built list is never returned.
        return list;
    }

    @Override
    public void onPostExecute(List<PuzzleModel> puzzleModels) {
        super.onPostExecute(puzzleModels);
        // The list from doInBackground is never null, so only its size decides the path.
        if (puzzleModels.size() > 0) {
            // Completed levels are marked incomplete again before the levels are reloaded.
            new ResetLevelsTask(activity, puzzleModels).execute();
        } else {
            activity.loadLevels();
        }
    }
}
