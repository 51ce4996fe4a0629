/*
 * Once the background image of the level screen's dialog is measured, gives its content layout two
 * thirds of the image height with a sixteenth as top margin. It then sizes the two buttons from
 * SelectLevelActivity's screen width. Unlike the MainActivity runnables, it sets fixed drawable
 * resources rather than reading image ids from the activity.
 */
package app.dialogs;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import crazy.twopicsonewordguess.pictwoword.game.studios.R;
import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.SelectLevelActivity;

public class SelectLevelLayoutRunnable implements Runnable {

    public final SelectLevelActivity activity;
    public final ImageView view;
    public final ConstraintLayout layout;
    public final ImageButton exitBtn;
    public final ImageButton rateBtn;

    public SelectLevelLayoutRunnable(SelectLevelActivity activity, ImageView view, ConstraintLayout layout, ImageButton exitBtn, ImageButton rateBtn) {
        this.activity = activity;
        this.view = view;
        this.layout = layout;
        this.exitBtn = exitBtn;
        this.rateBtn = rateBtn;
    }

    @Override
    public void run() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                (view.getHeight() - (view.getHeight()/3)));
        layoutParams.setMargins(0, (view.getHeight()/16), 0, 0);
        layoutParams.gravity = Gravity.CENTER;
        layout.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = exitBtn.getLayoutParams();
        // The buttons are a sixth and a quarter of the screen width: on a 1080 px screen, 180 px
        // and 270 px. These edits apply at the next layout pass.
        layoutParams1.width = activity.screenWidth/6;

        ViewGroup.LayoutParams layoutParams2 = rateBtn.getLayoutParams();
        layoutParams2.width = activity.screenWidth/4;

        exitBtn.setImageResource(R.drawable.img_reset_levels);
        rateBtn.setImageResource(R.drawable.ic_reset_dialog);
    }
}
