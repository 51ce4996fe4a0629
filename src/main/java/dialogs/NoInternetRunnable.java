/*
 * run reads view.getHeight(), so it must run after layout; before that the height is 0 and the
 * container would get zero height. It replaces the container's layout parameters outright and
 * sizes both buttons from the screen width it was given. Only after that does it set the two
 * button images.
 */
package dialogs;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import crazy.twopicsonewordguess.pictwoword.game.studios.R;

/**
 * Sizes the no-internet dialog after its background image has been laid out, like the other
 * dialog runnables.
 */
public class NoInternetRunnable implements Runnable {
    public final ImageView view;
    public final ConstraintLayout layout;
    public final ImageButton rewardBtn;
    public final int screenWidth;
    public final ImageButton okBtn;

    public NoInternetRunnable(ImageView view, ConstraintLayout layout, ImageButton rewardBtn, int screenWidth, ImageButton okBtn) {
        this.view = view;
        this.layout = layout;
        this.rewardBtn = rewardBtn;
        this.screenWidth = screenWidth;
        this.okBtn = okBtn;
    }

    @Override
    public void run() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                (view.getHeight() - (view.getHeight()/3)));
        layoutParams.setMargins(0, (view.getHeight()/16), 0, 0);
        layoutParams.gravity = Gravity.CENTER;
        layout.setLayoutParams(layoutParams);

        rewardBtn.getLayoutParams().width = screenWidth/6;
        okBtn.getLayoutParams().width = screenWidth/4;

        rewardBtn.setImageResource(R.drawable.img_try_again_1);
        okBtn.setImageResource(R.drawable.ic_ok_1);
    }
}
