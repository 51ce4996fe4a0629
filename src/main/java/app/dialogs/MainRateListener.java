/*
 * On tap, plays the select sound, dismisses the dialog and opens this app's store page. It tries
 * the store app's market scheme first and falls back to the web store address.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.view.View;

import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.MainActivity;

import sound.SoundHelper;

public class MainRateListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Dialog resetDialog;

    public MainRateListener(MainActivity activity, Dialog resetDialog) {
        this.activity = activity;
        this.resetDialog = resetDialog;
    }

    @Override
    public void onClick(View view) {
        SoundHelper.playSelectSound(activity.getApplicationContext());
        resetDialog.dismiss();
        try {
            // The activity is still running here, since only the dialog was dismissed, so it can
            // start the store intent.
            activity.startActivity(SoundHelper.buildStoreIntent("market://details", activity));
        } catch (ActivityNotFoundException e) {
            // ActivityNotFoundException means nothing on the device handles the market scheme, so
            // a browser-handled web address is tried instead.
            activity.startActivity(SoundHelper.buildStoreIntent("https://play.google.com/store/apps/details", activity));
        }
    }
}
