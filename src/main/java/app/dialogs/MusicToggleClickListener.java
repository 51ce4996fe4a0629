/*
 * Toggles the background-music setting stored under "KeyMusicBg" and reads it back into the
 * activity's musicBgOn field. It then swaps the button icon to match and passes the new state to
 * SoundHelper.sendServiceAction.
 */
package app.dialogs;

import android.view.View;
import android.widget.ImageButton;

import crazy.twopicsonewordguess.pictwoword.game.studios.R;
import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.SelectLevelActivity;

import sound.SoundHelper;

public class MusicToggleClickListener implements View.OnClickListener {
    public final SelectLevelActivity activity;
    public final ImageButton button;

    public MusicToggleClickListener(SelectLevelActivity activity, ImageButton button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        SoundHelper.playSelectSound(activity.getApplicationContext());
        (this.activity).preferences.edit().putBoolean(
                "KeyMusicBg",
                !(this.activity).musicBgOn).apply();
        (this.activity).musicBgOn = (this.activity)
                .preferences
                .getBoolean("KeyMusicBg", true);

        // apply() updates the in-memory preferences at once, so the value just read is already
        // flipped. For example, musicBgOn true writes false, reads false and shows the off icon.
        if ((this.activity).musicBgOn) {
            button.setImageResource(R.drawable.ic_music_on);
        } else {
            button.setImageResource(R.drawable.ic_music_off);
        }

        // The reread flag is passed here, so the service action always agrees with the icon set
        // above.
        SoundHelper.sendServiceAction(activity, (this.activity).musicBgOn);
    }
}
