/*
 * Flips the target in about its X axis: rotationX swings 90, -15, 15, 0 while alpha rises, all
 * started together on the inherited animatorSet.
 */
package animation;

import android.view.View;

import android.animation.ObjectAnimator;

import effects.FlipAnimator;

public class FlipInXAnimator extends FlipAnimator {

    @Override
    public void animate(final View target) {

        // Animating each pivot from itself to itself holds the rotation point fixed for the whole
        // flip.
        final float pivotX = this.pivotX;
        final float pivotY = this.pivotY;

        // alpha only starts from 0 when fading is enabled
        animatorSet.playTogether(ObjectAnimator.ofFloat(target, "rotationX", 90, -15, 15, 0),
                ObjectAnimator.ofFloat(target, "alpha", !fadeIn ? 1 : 0, 1f),
                ObjectAnimator.ofFloat(target, "pivotX", pivotX, pivotX),
                ObjectAnimator.ofFloat(target, "pivotY", pivotY, pivotY));
    }
}
