/*
 * Flips the target out about its Y axis, turning rotationY from 0 to 90 so it ends edge-on, with
 * alpha and pivots in the same animatorSet.
 */
package animation;

import android.view.View;

import android.animation.ObjectAnimator;

import effects.FlipAnimator;

public class FlipOutYAnimator extends FlipAnimator {

    @Override
    public void animate(final View target) {

        // Each pivot is animated to its own value, so the flip turns about a fixed point.
        final float pivotX = this.pivotX;
        final float pivotY = this.pivotY;

        // alpha only ends at 0 when fading is enabled
        animatorSet.playTogether(ObjectAnimator.ofFloat(target, "rotationY", 0, 90),
                ObjectAnimator.ofFloat(target, "alpha", 1f, !fadeIn ? 1 : 0),
                ObjectAnimator.ofFloat(target, "pivotX", pivotX, pivotX),
                ObjectAnimator.ofFloat(target, "pivotY", pivotY, pivotY));
    }
}
