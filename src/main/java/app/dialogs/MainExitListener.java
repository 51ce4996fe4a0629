/*
 * On tap, plays the select sound, dismisses the given dialog and then finishes MainActivity,
 * ending that screen.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.MainActivity;

import sound.SoundHelper;

public class MainExitListener implements View.OnClickListener{

    public final MainActivity activity;
    public final Dialog resetDialog;

    public MainExitListener(MainActivity activity, Dialog resetDialog) {
        this.activity = activity;
        this.resetDialog = resetDialog;
    }

    @Override
    public void onClick(View view) {
        SoundHelper.playSelectSound(activity.getApplicationContext());
        resetDialog.dismiss();
        // The dialog is dismissed before finish, so it is not left attached to a finishing
        // activity.
        activity.finish();
    }
}
