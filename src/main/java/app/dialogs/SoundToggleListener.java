/*
 * Each click plays the select sound, writes the inverse of activity.soundTapOn to preferences,
 * reads the value back into that field and shows the matching icon.
 */
package app.dialogs;

import android.view.View;
import android.widget.ImageButton;

import crazy.twopicsonewordguess.pictwoword.game.studios.R;
import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.SelectLevelActivity;

import sound.SoundHelper;

/**
 * Flips the stored tap sound setting, then updates the button icon.
 */
public class SoundToggleListener implements View.OnClickListener {
    public final SelectLevelActivity activity;
    public final ImageButton button;

    public SoundToggleListener(SelectLevelActivity activity, ImageButton button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        SoundHelper.playSelectSound(activity.getApplicationContext());
        activity.preferences.edit().putBoolean("KeySoundTap", !activity.soundTapOn).apply();
        // apply updates the in-memory preferences at once, so this read already sees the new
        // value. The default true is used only if the key is missing.
        activity.soundTapOn = activity.preferences.getBoolean("KeySoundTap", true);

        if (activity.soundTapOn) {
            button.setImageResource(R.drawable.ic_sound_on);
        } else {
            button.setImageResource(R.drawable.ic_sound_off);
        }
    }
}
