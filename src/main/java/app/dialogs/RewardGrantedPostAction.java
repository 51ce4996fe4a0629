/*
 * run applies the parent's sizing first and then sets the left button to
 * activity.rewardGrantedRes. If the parent also sets that image, this later call wins.
 */
package app.dialogs;

import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.MainActivity;

/**
 * Sizes the reward-granted dialog like the reward-over one, with the granted image on the left.
 */
public class RewardGrantedPostAction extends MainLayoutRunnable {

    public RewardGrantedPostAction(MainActivity activity, ImageView view, ConstraintLayout layout, ImageButton leftBtn, ImageButton rightBtn) {
        super(activity, view, layout, leftBtn, rightBtn);
    }

    @Override
    public void run() {
        super.run();
        leftBtn.setImageResource(activity.rewardGrantedRes);
    }
}
