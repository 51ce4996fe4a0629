/*
 * On tap, plays the select sound, dismisses the start screen's dialog and finishes StartActivity.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.StartActivity;

import sound.SoundHelper;

public class StartExitListener implements View.OnClickListener{
    public final StartActivity activity;
    public final Dialog exitDialog;

    public StartExitListener(StartActivity activity, Dialog exitDialog) {
        this.activity = activity;
        this.exitDialog = exitDialog;
    }

    @Override
    public void onClick(View view) {
        SoundHelper.playSelectSound(activity.getApplicationContext());
        exitDialog.dismiss();
        // The dialog is dismissed before finish, so it is not left attached to a finishing
        // activity.
        activity.finish();
    }
}
