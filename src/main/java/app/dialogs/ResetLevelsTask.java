package app.dialogs;

import android.os.AsyncTask;

import crazy.twopicsonewordguess.pictwoword.game.studios.room.AppDatabase;
import app.puzzle.data.DatabaseHolder;
import app.puzzle.data.PuzzleDao;
import app.puzzle.data.PuzzleModel;
import app.puzzle.data.PuzzleModelDao;

import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.SelectLevelActivity;

import java.util.List;

/**
 * Clears the levelComplete flag of each given level, one update per row, then reloads the level
 * list on the UI thread.
 */
public class ResetLevelsTask extends AsyncTask<Void, Void, Void> {
    public final SelectLevelActivity activity;
    public final List levels;

    public ResetLevelsTask(SelectLevelActivity activity, List levels) {
        super();
        this.activity = activity;
        this.levels = levels;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // Items must be PuzzleModel, since each one is cast; an empty list makes no updates but
        // still reloads.
        for (int i = 0; i < levels.size(); i++) {
            DatabaseHolder databaseHolder = DatabaseHolder.getInstance(activity);
            AppDatabase database = databaseHolder.database;
            PuzzleDao dao = database.getPuzzleDao();
            ((PuzzleModelDao) dao).updateLevelComplete(((PuzzleModel) levels.get(i)).id, false);
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        activity.loadLevels();
    }
}
