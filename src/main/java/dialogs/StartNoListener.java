/*
 * Declares no fields or overrides, so a click runs CloseListener.onClick unchanged with the
 * activity and dialog given here.
 */
package dialogs;

import android.app.Dialog;

import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.StartActivity;

/**
 * The exit dialog's no button: closes the dialog with the select sound, as CloseListener does.
 */
public class StartNoListener extends CloseListener {
    public StartNoListener(StartActivity activity, Dialog dialog) {
        super(activity, dialog);
    }
}
