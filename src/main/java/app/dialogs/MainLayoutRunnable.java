/*
 * Once the background image is measured, gives the content layout two thirds of the image height
 * with a sixteenth as top margin. It then sizes the left and right buttons from the screen width
 * and sets their images to MainActivity's reward-over and ok resources.
 */
package app.dialogs;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.MainActivity;

public class MainLayoutRunnable implements Runnable{

    public final MainActivity activity;
    public final ImageView view;
    public final ConstraintLayout layout;
    public final ImageButton leftBtn;
    public final ImageButton rightBtn;

    public MainLayoutRunnable(MainActivity activity, ImageView view, ConstraintLayout layout, ImageButton leftBtn, ImageButton rightBtn) {
        this.activity = activity;
        this.view = view;
        this.layout = layout;
        this.leftBtn = leftBtn;
        this.rightBtn = rightBtn;
    }

    @Override
    public void run() {

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                (view.getHeight() - (view.getHeight()/3)));
        layoutParams.setMargins(0, (view.getHeight()/16), 0, 0);
        layoutParams.gravity = Gravity.CENTER;
        layout.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = leftBtn.getLayoutParams();
        // The left button is a sixth of the screen width and the right a quarter: on a 1080 px
        // screen, 180 px and 270 px. Both are edited in place and take effect at the next layout
        // pass.
        layoutParams1.width = activity.screenWidth/6;

        ViewGroup.LayoutParams layoutParams2 = rightBtn.getLayoutParams();
        layoutParams2.width = activity.screenWidth/4;

        leftBtn.setImageResource(activity.rewardOverRes);
        rightBtn.setImageResource(activity.okIconRes);
    }
}
