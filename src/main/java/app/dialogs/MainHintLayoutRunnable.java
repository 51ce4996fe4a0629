/*
 * Sizes a dialog whose content is a FrameLayout, once its background image has a measured size,
 * then sets the excellence and next images from MainActivity's resource fields. Both button widths
 * come from the image width.
 */
package app.dialogs;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.MainActivity;

public class MainHintLayoutRunnable implements Runnable {

    public final MainActivity activity;
    public final ImageView view;
    public final FrameLayout layout;
    public final ImageButton exitBtn;
    public final ImageButton rateBtn;

    public MainHintLayoutRunnable(MainActivity activity, ImageView view, FrameLayout layout, ImageButton exitBtn, ImageButton rateBtn) {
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
        layoutParams.setMargins(0, (view.getHeight()/12), 0, 0);
        layoutParams.gravity = Gravity.CENTER;
        layout.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = exitBtn.getLayoutParams();
        // The button widths are a quarter and a half of the image width: on a 720 px wide image,
        // 180 px and 360 px. MainLayoutRunnable uses the screen width instead.
        layoutParams1.width = view.getWidth()/4;

        ViewGroup.LayoutParams layoutParams2 = rateBtn.getLayoutParams();
        layoutParams2.width = view.getWidth()/2;

        exitBtn.setImageResource(activity.excellenceImgRes);
        rateBtn.setImageResource(activity.nextIconRes);
    }
}
