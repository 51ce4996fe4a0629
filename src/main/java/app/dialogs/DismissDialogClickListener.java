/*
 * Plays the select sound through the activity's application context, then dismisses the dialog it
 * was given, so the sound is started before the dialog closes.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.SelectLevelActivity;

import sound.SoundHelper;

public class DismissDialogClickListener implements View.OnClickListener {
    public final SelectLevelActivity activity;
    public final Dialog dialog;

    public DismissDialogClickListener(SelectLevelActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SoundHelper.playSelectSound(activity.getApplicationContext());
        dialog.dismiss();
    }
}
