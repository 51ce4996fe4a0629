/*
 * On tap, plays the select sound, dismisses the start screen's dialog and opens this app's store
 * page. It tries the store app's market scheme first and falls back to the web store address.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.view.View;

import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.StartActivity;

import sound.SoundHelper;

public class StartRateListener  implements View.OnClickListener {
    public final StartActivity activity;
    public final Dialog exitDialog;

    public StartRateListener(StartActivity activity, Dialog exitDialog) {
        this.activity = activity;
        this.exitDialog = exitDialog;
    }

    @Override
    public void onClick(View view) {
        SoundHelper.playSelectSound(activity.getApplicationContext());
        exitDialog.dismiss();
        try {
            // StartActivity stays open after the dialog closes, so the store page opens on top of
            // it.
            activity.startActivity(SoundHelper.buildStoreIntent("market://details", activity));
        } catch (ActivityNotFoundException e) {
            // ActivityNotFoundException means nothing on the device handles the market scheme, so
            // the web address is opened instead.
            activity.startActivity(SoundHelper.buildStoreIntent("https://play.google.com/store/apps/details", activity));
        }
    }
}
