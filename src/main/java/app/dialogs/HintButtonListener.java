/*
 * Turns taps on the hint dialog's buttons into coin-priced actions on the shared MainActivity.
 * Each hint button plays a sound, then checks the activity's coin balance against that hint's
 * price. If the balance is too low it opens the not-enough-coins dialog; otherwise it opens the
 * confirm dialog with one flag set to pick the hint. After any tap the hint dialog is dismissed,
 * so the follow-up dialog takes its place.
 */
package app.dialogs;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import crazy.twopicsonewordguess.pictwoword.game.studios.R;
import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.MainActivity;

import sound.SoundHelper;

public class HintButtonListener implements View.OnClickListener {

    public final MainActivity activity;
    public final AlertDialog hintDialog;

    public HintButtonListener(MainActivity activity, AlertDialog hintDialog) {
        this.activity = activity;
        this.hintDialog = hintDialog;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ib_remove_letter) {
            SoundHelper.playButtonSound(activity);
            // The price check is strict: with exactly 5 coins the confirm dialog opens, and with 4
            // the shortage dialog opens. The same rule applies to the 30, 60 and 150 prices below.
            if (5 > activity.coins) {
                activity.showNotEnoughCoinsDialog();
            } else {
                // The six booleans are passed by position. This button sets only the last one, and
                // each other hint below sets a different single position (second, third, fourth,
                // fifth), so the flag position is what tells the hints apart in this call.
                activity.showUseCoinDialog("Do you want to use 5 coins to reveal a letter?",
                        false, false, false,
                        false, false, true);
            }
        } else if (id == R.id.ib_reveal_letter) {
            SoundHelper.playButtonSound(activity);
            if (30 > activity.coins) {
                activity.showNotEnoughCoinsDialog();
            } else {
                activity.showUseCoinDialog("Do you want to use 30 coins to reveal a letter?",
                        false, true, false,
                        false, false, false);
            }
        } else if (id == R.id.ib_reveal_first_image) {
            // The image and skip buttons play the click sound, while the two letter buttons above
            // play the button sound.
            SoundHelper.playClickSound(activity);
            if (60 > activity.coins) {
                activity.showNotEnoughCoinsDialog();
            } else {
                activity.showUseCoinDialog("Do you want to use 60 coins to reveal 1st image?",
                        false, false, true,
                        false, false, false);
            }
        } else if (id == R.id.ib_reveal_second_image) {
            SoundHelper.playClickSound(activity);
            if (60 > activity.coins) {
                activity.showNotEnoughCoinsDialog();
            } else {
                activity.showUseCoinDialog("Do you want to use 60 coins to reveal 2nd image?",
                        false, false, false,
                        true, false, false);
            }
        } else if (id == R.id.ib_skip_puzzle) {
            SoundHelper.playClickSound(activity);
            if (150 > activity.coins) {
                activity.showNotEnoughCoinsDialog();
            } else {
                activity.showUseCoinDialog("Do you want to use 150 coins to skip puzzle?",
                        false, false, false,
                        false, true, false);
            }
        } else if (id == R.id.ib_reset_close) {
            hintDialog.dismiss();
        }
        // This runs for every id, including ids that match no branch, so the hint dialog closes
        // whichever button was tapped.
        hintDialog.dismiss();
    }
}
