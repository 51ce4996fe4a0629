/*
 * On tap, plays the select sound and starts a SolvePuzzleTask for the puzzle captured at
 * construction. That task marks the puzzle complete and then loads the next one.
 */
package app.dialogs;

import android.view.View;

import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.MainActivity;

import app.puzzle.data.PuzzleModel;
import sound.SoundHelper;

public class SolvePuzzleListener implements View.OnClickListener {

    public final MainActivity activity;
    public final PuzzleModel puzzle;

    public SolvePuzzleListener(MainActivity activity, PuzzleModel puzzle) {
        this.activity = activity;
        this.puzzle = puzzle;
    }

    @Override
    public void onClick(View view) {
        SoundHelper.playSelectSound(activity.getApplicationContext());
        // A one-element array lets the task write a value back into a variable created in this
        // method.
        boolean[] solved = new boolean[] { false };
        new SolvePuzzleTask(activity, puzzle, solved).execute();
    }
}
