/*
 * CloseListener.onClick runs first, so the sound plays and the dialog is gone before askPermission
 * starts the next attempt.
 */
package dialogs;

import android.app.Dialog;
import android.view.View;

import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.StartActivity;

/**
 * OK button of the no-internet dialog: closes it and tries the puzzle load again.
 */
public class RetryListener extends CloseListener {
    public RetryListener(StartActivity activity, Dialog dialog) {
        super(activity, dialog);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        activity.askPermission();
    }
}
