/*
 * On tap, plays the select sound through the application context and dismisses the given dialog.
 * Nothing else on MainActivity changes.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.MainActivity;

import sound.SoundHelper;

public class MainOkListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Dialog resetDialog;

    public MainOkListener(MainActivity activity, Dialog resetDialog) {
        this.activity = activity;
        this.resetDialog = resetDialog;
    }

    @Override
    public void onClick(View view) {
        SoundHelper.playSelectSound(activity.getApplicationContext());
        resetDialog.dismiss();
    }
}
