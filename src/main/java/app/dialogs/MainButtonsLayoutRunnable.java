/*
 * Sizes and fills in a dialog that holds an exit image, a button row and rate, no and yes buttons,
 * once its background image has been measured. The content layout gets two thirds of the image
 * height, the exit image a sixth of the screen width, and the button row half the image width. The
 * images come from MainActivity's resource fields, so they follow whatever ids the activity holds
 * when this runs.
 */
package app.dialogs;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.MainActivity;

public class MainButtonsLayoutRunnable implements Runnable{

    public final MainActivity activity;
    public final ImageView view;
    public final ConstraintLayout layout;
    public final ImageButton exitBtn;
    public final LinearLayout llButtons;
    public final ImageButton rateBtn;
    public final ImageButton noBtn;

    public final ImageButton yesBtn;

    public MainButtonsLayoutRunnable(MainActivity activity, ImageView view, ConstraintLayout layout, ImageButton exitBtn, LinearLayout llButtons, ImageButton rateBtn, ImageButton noBtn, ImageButton yesBtn) {
        this.activity = activity;
        this.view = view;
        this.layout = layout;
        this.exitBtn = exitBtn;
        this.llButtons = llButtons;
        this.rateBtn = rateBtn;
        this.noBtn = noBtn;
        this.yesBtn = yesBtn;
    }

    @Override
    public void run() {

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                (view.getHeight() - (view.getHeight()/3)));
        layoutParams.setMargins(0, (view.getHeight()/16), 0, 0);
        layoutParams.gravity = Gravity.CENTER;
        layout.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = exitBtn.getLayoutParams();
        // This edits the existing params object without calling setLayoutParams, so the new width
        // applies at the next layout pass.
        layoutParams1.width = activity.screenWidth/6;

        ViewGroup.LayoutParams layoutParams2 = llButtons.getLayoutParams();
        // The row width comes from the image width, not the screen width: a 600 px image gives a
        // 300 px row.
        layoutParams2.width = view.getWidth()/2;

        exitBtn.setImageResource(activity.exitImgRes);
        rateBtn.setImageResource(activity.rateIconRes);
        noBtn.setImageResource(activity.noIconRes);
        yesBtn.setImageResource(activity.yesIconRes);
    }
}
