/*
 * Sizes a dialog's content layout from the height of its background image. That height is non-zero
 * only after the image view has been laid out, which is why this is a Runnable to post to the
 * view.
 */
package app.dialogs;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.MainActivity;

public class ImageLayoutRunnable implements Runnable {
    public final ImageView view;
    public final ConstraintLayout layout;

    public ImageLayoutRunnable(MainActivity activity, ImageView view, ConstraintLayout layout) {
        this.view = view;
        this.layout = layout;
    }

    @Override
    public void run() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                (view.getHeight() - (view.getHeight()/4)));
        layoutParams.setMargins(0, (view.getHeight()/32), 0, 0);
        layoutParams.gravity = Gravity.CENTER;
        layout.setLayoutParams(layoutParams);
    }
}
