/*
 * Declares no fields or overrides, so every click behaviour comes unchanged from
 * MainCloseListener.
 */
package app.dialogs;

import android.app.Dialog;

import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.MainActivity;

/**
 * Closes the dialog with the select sound, as MainCloseListener does.
 */
public class EnoughCoinCloseListener extends MainCloseListener {
    public EnoughCoinCloseListener(MainActivity activity, Dialog dialog) {
        super(activity, dialog);
    }
}
