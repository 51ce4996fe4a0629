/*
 * Opens the hint dialog for a tap: the adapter's listener, cast to MainActivity, supplies the
 * layout inflater, the image resource ids and the state views that drive the dialog. The inflated
 * dialog_help_layout is shown in an AlertDialog and each of the six hint buttons gets its image.
 * The reveal-first, reveal-second and skip buttons switch to their pressed image and are disabled
 * when the matching text view in the activity is already visible. The close button is sized from
 * the activity's screen width and pulsed, and one HintButtonListener built with the activity and
 * the dialog takes clicks from all six buttons.
 */
package crazy.twopicsonewordguess.pictwoword.game.studios.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialogs.HintButtonListener;
import app.dialogs.ImageLayoutRunnable;
import app.dialogs.LayoutParamsHelper;
import crazy.twopicsonewordguess.pictwoword.game.studios.R;
import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.MainActivity;
import sound.SoundHelper;

import java.util.Objects;

public class HelpDialogClickListener implements View.OnClickListener {
    public final WordLatterAdapter adapter;

    public HelpDialogClickListener(WordLatterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The cast throws ClassCastException if the listener is not a MainActivity, before any
        // dialog is built.
        MainActivity mainActivity = (MainActivity) adapter.listener;

        AlertDialog.Builder _dialog = new AlertDialog.Builder(mainActivity);
        View viewP = mainActivity.getLayoutInflater().inflate(R.layout.dialog_help_layout, null);
        _dialog.setView(viewP);
        AlertDialog dialog = _dialog.create();
        dialog.show();
        // The dialog is already showing when its window is changed; a null window fails
        // requireNonNull and that exception, like any other here, is swallowed, leaving the
        // default background.
        try {
            Window dW = dialog.getWindow();
            Objects.requireNonNull(dW);
            dW.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception ignored) {
        }
        ImageButton ib_fullReset = viewP.findViewById(R.id.ib_reset_close);
        ImageButton ib_removeLetter = viewP.findViewById(R.id.ib_remove_letter);
        ImageButton ib_revealLetter = viewP.findViewById(R.id.ib_reveal_letter);
        ImageButton ib_revealFirstPhoto = viewP.findViewById(R.id.ib_reveal_first_image);
        ImageButton ib_revealSecondPhoto = viewP.findViewById(R.id.ib_reveal_second_image);
        ImageButton ib_skipLevel = viewP.findViewById(R.id.ib_skip_puzzle);
        ImageView iv_dialogBg = viewP.findViewById(R.id.iv_dialog_bg);
        ConstraintLayout ll_dialogResetLayput = viewP.findViewById(R.id.ll_reset_layput);

        iv_dialogBg.setImageResource(mainActivity.needHelpRes);

        ib_fullReset.setImageResource(mainActivity.closeIconRes);
        ib_removeLetter.setImageResource(mainActivity.removeLetterRes);
        ib_revealLetter.setImageResource(mainActivity.revealLetterRes);
        ib_revealFirstPhoto.setImageResource(mainActivity.revealFirstPicRes);
        ib_revealSecondPhoto.setImageResource(mainActivity.revealSecondPicRes);
        ib_skipLevel.setImageResource(mainActivity.skipLevelRes);

        // A visible name text view gives this button its pressed image and disables it, so it
        // sends no click to the shared listener; the else branch repeats the image already set
        // above.
        if (mainActivity.tv_firstImageName.getVisibility() == View.VISIBLE) {
            ib_revealFirstPhoto.setImageResource(mainActivity.revealFirstPicPressRes);
            ib_revealFirstPhoto.setEnabled(false);
        } else {
            ib_revealFirstPhoto.setImageResource(mainActivity.revealFirstPicRes);
        }
        if (mainActivity.tv_secondImageName.getVisibility() == View.VISIBLE) {
            ib_revealSecondPhoto.setImageResource(mainActivity.revealSecondPicPressRes);
            ib_revealSecondPhoto.setEnabled(false);
        } else {
            ib_revealSecondPhoto.setImageResource(mainActivity.revealSecondPicRes);
        }
        // The same rule applies to skipping, keyed on the activity's word name text view.
        if (mainActivity.tv_wordName.getVisibility() == View.VISIBLE) {
            ib_skipLevel.setImageResource(mainActivity.skipLevelPressRes);
            ib_skipLevel.setEnabled(false);
        } else {
            ib_skipLevel.setImageResource(mainActivity.skipLevelRes);
        }
        // post queues ImageLayoutRunnable on the image view's message queue, so it runs after this
        // method returns.
        iv_dialogBg.post(new ImageLayoutRunnable(mainActivity, iv_dialogBg, ll_dialogResetLayput));

        int sWidth = mainActivity.screenWidth;

        // Integer division: on a 1080 px wide screen the close button is 120 px wide and
        // topPointMargin is 90 px; the height follows its content.
        FrameLayout.LayoutParams paramsForFullResetButton =
                new FrameLayout.LayoutParams(sWidth / 9, FrameLayout.LayoutParams.WRAP_CONTENT);
        paramsForFullResetButton.gravity = Gravity.TOP | Gravity.END;
        int topPointMargin = sWidth / 12;
        LayoutParamsHelper.applyLayoutParams(sWidth, 18, 2, paramsForFullResetButton,
                0, topPointMargin, 0);

        ib_fullReset.setLayoutParams(paramsForFullResetButton);
        SoundHelper.startPulseAnimation(ib_fullReset);

        // One listener instance serves all six buttons, so any per-button behaviour depends on the
        // clicked view it receives, together with the activity and this dialog.
        HintButtonListener mHintButtonListener = new HintButtonListener(mainActivity, dialog);

        ib_removeLetter.setOnClickListener(mHintButtonListener);
        ib_revealLetter.setOnClickListener(mHintButtonListener);
        ib_revealFirstPhoto.setOnClickListener(mHintButtonListener);
        ib_revealSecondPhoto.setOnClickListener(mHintButtonListener);
        ib_fullReset.setOnClickListener(mHintButtonListener);
        ib_skipLevel.setOnClickListener(mHintButtonListener);
    }
}
