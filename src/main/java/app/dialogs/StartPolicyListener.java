/*
 * On tap, plays the select sound, opens PolicyActivity and dismisses the start screen's dialog.
 * StartActivity itself keeps running.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.PolicyActivity;
import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.StartActivity;

import sound.SoundHelper;

public class StartPolicyListener implements View.OnClickListener {
    public final StartActivity activity;
    public final Dialog exitDialog;

    public StartPolicyListener(StartActivity activity, Dialog exitDialog) {
        this.activity = activity;
        this.exitDialog = exitDialog;
    }

    @Override
    public void onClick(View view) {
        SoundHelper.playSelectSound(activity.getApplicationContext());
        // PolicyActivity is started from the application context, while startActivity is still
        // called on the activity.
        activity.startActivity(new Intent(activity.getApplicationContext(), PolicyActivity.class));
        exitDialog.dismiss();
    }
}
