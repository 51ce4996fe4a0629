/*
 * run calls the parent's run first and then changes two things: the left button's image becomes
 * levelUpImgRes, and the message text is narrowed.
 */
package app.dialogs;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.MainActivity;

/**
 * Sizes the "coming soon" dialog like the other information dialogs; the message takes two thirds
 * of the background width.
 */
public class EnoughCoinLayoutRunnable extends MainLayoutRunnable {
    public final TextView textView;

    public EnoughCoinLayoutRunnable(MainActivity activity, ImageView view, ConstraintLayout layout, ImageButton leftBtn, ImageButton rightBtn, TextView textView) {
        super(activity, view, layout, leftBtn, rightBtn);
        this.textView = textView;
    }

    @Override
    public void run() {
        super.run();
        leftBtn.setImageResource(activity.levelUpImgRes);
        // Integer pixels: a 900 px background gives 900 - 300 = 600 px. Since this is set after
        // super.run(), it overrides any width the parent gave.
        textView.getLayoutParams().width = view.getWidth() - view.getWidth() / 3;
    }
}
