/*
 * Marks the given puzzle complete in the database on a background thread. Then, on the UI thread,
 * it sets the shared flag to true and starts LoadPuzzleTask for the next id.
 */
package app.dialogs;

import android.os.AsyncTask;

import app.puzzle.data.DatabaseHolder;
import app.puzzle.data.PuzzleModel;
import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.MainActivity;

public class SolvePuzzleTask extends AsyncTask<Void, Void, Void> {

    public final MainActivity activity;
    public final PuzzleModel puzzle;
    public final boolean[] solved;

    public SolvePuzzleTask(MainActivity activity, PuzzleModel puzzle, boolean[] solved) {
        this.activity = activity;
        this.puzzle = puzzle;
        this.solved = solved;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // A database write, so it runs in doInBackground and not on the UI thread.
        DatabaseHolder.getInstance(activity).database.getPuzzleDao().updateLevelComplete(puzzle.id, true);
        return null;
    }

    @Override
    public void onPostExecute(Void unused) {
        super.onPostExecute(unused);
        solved[0] = true;
        // The next puzzle is found by adding one to the id: solving id 7 loads id 8, and if no
        // such row exists LoadPuzzleTask shows the coming-soon notice. Starting the load here
        // means it begins only after the update has finished.
        new LoadPuzzleTask(activity, puzzle.id + 1).execute();
    }
}
