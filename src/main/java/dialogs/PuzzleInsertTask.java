/*
 * Each PuzzlesItem becomes a PuzzleModel that is inserted on the worker thread. Back on the main
 * thread, loadPuzzles is called with the activity's current puzzleBean. The list is iterated
 * during doInBackground, so it must not be changed while the task runs.
 */
package dialogs;

import android.os.AsyncTask;

import app.puzzle.data.DatabaseHolder;
import app.puzzle.data.PuzzleDao;
import app.puzzle.data.PuzzleModel;

import crazy.twopicsonewordguess.pictwoword.game.studios.bean.puzzle.PuzzlesItem;
import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.StartActivity;

import java.util.List;

/**
 * Stores each downloaded puzzle off the main thread, then loads the stored puzzles again.
 */
public class PuzzleInsertTask extends AsyncTask<Void, Void, Void> {
    public final StartActivity activity;
    public final List<PuzzlesItem> puzzles;

    public PuzzleInsertTask(StartActivity activity, List<PuzzlesItem> puzzles) {
        this.activity = activity;
        this.puzzles = puzzles;
    }

    @Override
    public Void doInBackground(Void... voids) {
        PuzzleDao dao = DatabaseHolder.getInstance(activity).database.getPuzzleDao();
        for (PuzzlesItem item : puzzles) {
            PuzzleModel puzzle = new PuzzleModel();
            // id and coinreward arrive as strings. parseInt throws NumberFormatException on null
            // or non-numeric text, which stops the loop, keeps the earlier inserts and skips
            // onPostExecute.
            puzzle.id = Integer.parseInt(item.getId());
            puzzle.word = item.getWord();
            puzzle.folder = item.getFolder();
            puzzle.spellingFirst = item.getImagefirst().getSpelling();
            puzzle.spellingSecond = item.getImagesecond().getSpelling();
            puzzle.coinReward = Integer.parseInt(item.getCoinreward());
            puzzle.hardLevel = item.getHardlevel();
            dao.insert(puzzle);
        }
        return null;
    }

    @Override
    public void onPostExecute(Void unused) {
        super.onPostExecute(unused);
        activity.loadPuzzles(activity.puzzleBean);
    }
}
