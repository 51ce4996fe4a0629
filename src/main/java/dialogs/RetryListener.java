package dialogs;

import android.app.Dialog;
import android.view.View;

import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.StartActivity;

import sound.SoundHelper;

/**
 * OK button of the no-internet dialog: closes it and tries the puzzle load again.
 */
public class RetryListener implements View.OnClickListener {
    public final StartActivity activity;
    public final Dialog dialog;

    public RetryListener(StartActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SoundHelper.playSelectSound(activity.getApplicationContext());
        dialog.dismiss();
        activity.askPermission();
    }
}
