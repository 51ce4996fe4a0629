/*
 * Keeps the activity only for the application context the sound call needs, and keeps the dialog
 * to dismiss. RetryListener calls this onClick first and then adds its own step.
 */
package dialogs;

import android.app.Dialog;
import android.view.View;

import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.StartActivity;

import sound.SoundHelper;

/**
 * Closes a start screen dialog with the select sound.
 */
public class CloseListener implements View.OnClickListener {
    public final StartActivity activity;
    public final Dialog dialog;

    public CloseListener(StartActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SoundHelper.playSelectSound(activity.getApplicationContext());
        dialog.dismiss();
    }
}
