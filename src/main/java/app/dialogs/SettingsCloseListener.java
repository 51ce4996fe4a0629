/*
 * Hands the level select activity and its dialog to DismissDialogClickListener, which supplies all
 * the click handling.
 */
package app.dialogs;

import android.app.Dialog;

import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.SelectLevelActivity;

/**
 * Close button of the settings dialog.
 */
public class SettingsCloseListener extends DismissDialogClickListener {
    public SettingsCloseListener(SelectLevelActivity activity, Dialog dialog) {
        super(activity, dialog);
    }
}
