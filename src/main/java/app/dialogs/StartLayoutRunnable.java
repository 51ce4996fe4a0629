/*
 * Once the start dialog's background image is measured, gives the content layout two thirds of the
 * image height with a sixteenth as top margin. It sizes the exit image and the button row from the
 * image width. It then sets fixed drawables on all five image buttons. The activity argument is
 * accepted but not stored.
 */
package app.dialogs;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import crazy.twopicsonewordguess.pictwoword.game.studios.R;
import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.StartActivity;

public class StartLayoutRunnable implements Runnable{
    public final ImageView view;
    public final ConstraintLayout layout;
    public final ImageButton exitBtn;
    public final LinearLayout llButtons;
    public final ImageButton privacyBtn;
    public final ImageButton rateBtn;
    public final ImageButton noBtn;
    public final ImageButton yesBtn;

    public StartLayoutRunnable(StartActivity activity, ImageView view, ConstraintLayout layout, ImageButton exitBtn, LinearLayout llButtons, ImageButton privacyBtn, ImageButton rateBtn, ImageButton noBtn, ImageButton yesBtn) {
        this.view = view;
        this.layout = layout;
        this.exitBtn = exitBtn;
        this.llButtons = llButtons;
        this.privacyBtn = privacyBtn;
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
        // Width comes from the image, not the screen: a 600 px wide image gives a 100 px exit
        // image.
        layoutParams1.width = view.getWidth()/6;

        ViewGroup.LayoutParams layoutParams2 = llButtons.getLayoutParams();
        // The row is half plus a sixth of the image width, about two thirds: 600 px gives 300 +
        // 100 = 400 px. This is wider than the half used in MainButtonsLayoutRunnable, which may
        // leave room for the extra privacy button in this row.
        layoutParams2.width = view.getWidth()/2 + view.getWidth()/6;

        exitBtn.setImageResource(R.drawable.img_exit_1);
        privacyBtn.setImageResource(R.drawable.ic_privacy_1);
        rateBtn.setImageResource(R.drawable.ic_rate_1);
        noBtn.setImageResource(R.drawable.ic_no_1);
        yesBtn.setImageResource(R.drawable.ic_yes_1);
    }
}
