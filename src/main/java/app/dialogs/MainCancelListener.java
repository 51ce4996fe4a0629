/*
 * On tap, plays the select sound through the application context and dismisses the given dialog.
 * The activity and its state are left as they are.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.MainActivity;

import sound.SoundHelper;

public class MainCancelListener implements View.OnClickListener{

    public final MainActivity activity;
    public final Dialog resetDialog;

    public MainCancelListener(MainActivity activity, Dialog resetDialog) {
        this.activity = activity;
        this.resetDialog = resetDialog;
    }

    @Override
    public void onClick(View view) {
        SoundHelper.playSelectSound(activity.getApplicationContext());
        resetDialog.dismiss();
    }
}
