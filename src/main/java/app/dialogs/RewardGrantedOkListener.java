/*
 * Adds no fields or overrides; the constructor passes the activity and dialog straight to
 * MainOkListener.
 */
package app.dialogs;

import android.app.Dialog;

import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.MainActivity;

/**
 * Closes the dialog with the select sound, as MainOkListener does.
 */
public class RewardGrantedOkListener extends MainOkListener {
    public RewardGrantedOkListener(MainActivity activity, Dialog dialog) {
        super(activity, dialog);
    }
}
