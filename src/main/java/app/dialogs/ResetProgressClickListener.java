/*
 * Clears the "rewardPrefKey" and "PuzzlePrefKey" private preference files and shows the activity's
 * loading indicator. It then starts a LoadCompletedLevelsTask and closes the dialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.SelectLevelActivity;

import sound.SoundHelper;

public class ResetProgressClickListener implements View.OnClickListener {
    public final SelectLevelActivity activity;
    public final Dialog dialog;

    public ResetProgressClickListener(SelectLevelActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SoundHelper.playSelectSound(this.activity.getApplicationContext());

        //clear prefs
        SharedPreferences.Editor editor = activity.getSharedPreferences("rewardPrefKey", Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();

        // The editor is reassigned so the second file gets its own clear and apply, separate from
        // the first.
        editor = activity.getSharedPreferences("PuzzlePrefKey", Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();

        activity.loadingHolder.show(activity, false);

        // The task is started only after both files are cleared and the loader is showing. The
        // dialog is dismissed last.
        new LoadCompletedLevelsTask(activity).execute();

        dialog.dismiss();
    }
}
