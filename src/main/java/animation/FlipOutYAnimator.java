package animation;

import android.view.View;

import animator.PropertyAnimator;

import effects.FlipAnimator;

public class FlipOutYAnimator extends FlipAnimator {

    @Override
    public void animate(final View target) {

        // The pivots are animated from a value to the same value, so they stay fixed while it
        // turns away.
        final float pivotX = this.pivotX;
        final float pivotY = this.pivotY;

        // alpha only ends at 0 when fading is enabled
        animatorSet.playTogether(PropertyAnimator.ofFloat(target, "rotationY", 0, 90),
                PropertyAnimator.ofFloat(target, "alpha", 1f, !fadeIn ? 1 : 0),
                PropertyAnimator.ofFloat(target, "pivotX", pivotX, pivotX),
                PropertyAnimator.ofFloat(target, "pivotY", pivotY, pivotY));
    }
}
