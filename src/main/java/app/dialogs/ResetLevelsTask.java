/*
 * Marks every given level as not complete through the puzzle DAO on a background thread. Then, on
 * the main thread, it has the activity reload its levels.
 */
package app.dialogs;

import android.os.AsyncTask;

import app.puzzle.data.DatabaseHolder;
import app.puzzle.data.PuzzleModel;

import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.SelectLevelActivity;

import java.util.List;

public class ResetLevelsTask extends AsyncTask<Void, Void, Void> {
    public final SelectLevelActivity activity;
    public final List<PuzzleModel> levels;

    public ResetLevelsTask(SelectLevelActivity activity, List<PuzzleModel> levels) {
        super();
        this.activity = activity;
        this.levels = levels;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // An empty list makes no updates but still reloads.
        for (int i = 0; i < levels.size(); i++) {
            // Each row is updated by its level id, and the complete flag is always written as
            // false.
            DatabaseHolder.getInstance(activity).database.getPuzzleDao().updateLevelComplete(levels.get(i).id, false);
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // onPostExecute runs only after doInBackground has returned, so the reload sees every
        // update made above.
        activity.loadLevels();
    }
}
